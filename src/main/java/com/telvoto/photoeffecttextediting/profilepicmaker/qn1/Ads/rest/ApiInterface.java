/*
 * Retrofit endpoints that return raw response bodies. Two take a full URL on each call, one posts
 * a form-encoded package name, and one fetches a fixed path. Fixed paths resolve against the
 * Retrofit base URL.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest;

import okhttp3.ResponseBody;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST
    Call<ResponseBody> getUrlData(@Url String url, @Body JsonObject body);

    @GET
    Call<ResponseBody> getVersionDataFromServer(@Url String url);

    @FormUrlEncoded
    @POST("appServices/getQuckcodeAds.php")
    Call<ResponseBody> getHomeAdsData(@Field("pkgname") String packageName);

    @GET("appServices/getAppsHub.php")
    Call<ResponseBody> getStoreAdsData();
}
