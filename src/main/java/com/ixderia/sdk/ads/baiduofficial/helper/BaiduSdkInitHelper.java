/*
 * Wraps DuoKu SDK setup in static synchronized methods: sdkinit initialises it once per process
 * with the application from GetApplicationAnyWhere, and sdkinit2 hands an activity and listener to
 * the SDK's init.
 */
package com.ixderia.sdk.ads.baiduofficial.helper;

import android.app.Activity;
import android.app.Application;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.listener.InitListener;

public class BaiduSdkInitHelper {

    private static volatile boolean alreadyInit = false;

    public static synchronized void sdkinit() {

        Application application = GetApplicationAnyWhere.getApplication();

        if(!alreadyInit) {

            if(application!=null) {

                DuoKuAdSDK.getInstance().initApplication(application);

                DuoKuAdSDK.getInstance().setOnline(true, application);
                DuoKuAdSDK.getInstance().setDebug(true);

                // Set only after a successful setup, so a call made while no application exists
                // lets a later call try again.
                alreadyInit =true;
            }
        }
    }

    public static synchronized void sdkinit2(Activity context, InitListener listener) {

        DuoKuAdSDK.getInstance().init(context,listener);
    }

}
