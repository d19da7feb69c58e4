/*
 * Reaches the current Application by reflection for code that holds no Context; any failure is
 * printed and yields null.
 */
package com.ixderia.sdk.ads.baiduofficial.helper;

import android.app.Application;

/**
 * Finds the running Application without a Context, through ActivityThread. Null when it can't be
 * had, so that BaiduSdkInitHelper.sdkinit retries on its next call.
 */
public class GetApplicationAnyWhere {

    public static Application getApplication() {
        try {
            // The method is static, so invoke gets a null receiver.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
