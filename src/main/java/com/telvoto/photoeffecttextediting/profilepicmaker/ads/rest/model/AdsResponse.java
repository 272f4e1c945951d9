/*
 * Gson maps an ads JSON payload onto these classes: the top-level object holds one list of circle
 * ads and one list of app details, each matched by the serialized key shown. The nested classes
 * have no-argument constructors, so their field initializers give empty strings or fixed ints for
 * any key missing from the JSON. Rating and download are kept as strings.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsResponse {

    @SerializedName("advDetail_Circle_Ads")
    public ArrayList<CircleAd> circleAds;
    @SerializedName("adsDetails")
    public ArrayList<AppDetail> adsDetails;

    public static final class AppDetail {

        @SerializedName("no")
        private int number = 0;
        @SerializedName("id")
        private int id = 1;
        @SerializedName("app_name")
        public String appName = "";
        @SerializedName("app_package")
        public String appPackage = "";
        @SerializedName("app_icon")
        public String appIcon = "";
        @SerializedName("gdc_name")
        private String gdcName = "";
        @SerializedName("banner")
        public String banner = "";
        @SerializedName("description")
        public String description = "";
        @SerializedName("rating")
        public String rating = "";
        @SerializedName("download")
        public String download = "";
    }

    public static final class CircleAd {

        @SerializedName("name")
        private String name = "";
        @SerializedName("link")
        public String link = "";
        @SerializedName("banner")
        private String banner = "";
        @SerializedName("icon")
        public String icon = "";
        /**
         * Without an annotation, Gson matches this field by its own name.
         */
        private int id = 1;
    }
}
