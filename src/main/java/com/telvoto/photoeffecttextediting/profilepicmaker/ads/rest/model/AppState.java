/*
 * Gson target for version JSON: a list of entries carrying an int version code, plus a
 * process-wide static loaded flag.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppState {

    public static boolean loaded = false;

    @SerializedName("version")
    public ArrayList<VersionEntry> versions;

    public static final class VersionEntry {

        @SerializedName("version_code")
        public int versionCode;
    }
}
