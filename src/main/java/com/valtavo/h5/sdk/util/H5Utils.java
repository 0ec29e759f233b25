/*
 * Stores the app ID, access token and policy model in static fields shared process-wide, so
 * whatever a setter stores is what every later caller reads; getCommonParams combines the stored
 * app ID with the activity's package name.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;

import com.valtavo.h5.sdk.model.PolicyModel;

import java.util.HashMap;

public class H5Utils {

    private static String appID, accesstoken;
    private static PolicyModel policyModel;

    public static String getAppID() { return appID; }
    public static void setAppID(String appID) { H5Utils.appID = appID; }

    public static String getAccesstoken() { return accesstoken; }
    public static void setAccesstoken(String accesstoken) { H5Utils.accesstoken = accesstoken; }

    public static PolicyModel getPolicyModel() { return policyModel; }
    public static void setPolicyModel(PolicyModel policyModel) { H5Utils.policyModel = policyModel; }

    /**
     * Returns a new map on each call; app_id maps to null until setAppID has run.
     */
    public static HashMap<String, String> getCommonParams(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appID);
        params.put("package_name", activity.getPackageName());
        return params;
    }
}
