package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest;

import retrofit2.Retrofit;

/**
 * One Retrofit shared by every ApiInterface call; the interface's relative paths resolve against
 * the ad server's base URL.
 */
public class ApiClient {
    public static final String BASE_URL = "http://adserver.example/";
    private static Retrofit retrofit;

    /**
     * synchronized, so two threads making the first call cannot build two Retrofit instances;
     * every later call returns the same one.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
        }
        return retrofit;
    }
}
