/*
 * Static holders for the parsed ads response and a list of app details, shared across the process.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage;

import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;

import java.util.ArrayList;

public final class AdData {

    public static AdsResponse response;
    public static ArrayList<AdsResponse.AppDetail> appDetails;
}
