// Stand-in for the reward SDK's bundled Gson: hands on to the served com.google.code.gson:gson.
package com.liyan.base.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
