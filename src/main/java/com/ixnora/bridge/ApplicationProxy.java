/*
 * Application lifecycle hook reached through IApplicationListener. Attaching the base context only
 * logs, and creating the application logs and then hands the Application to DKPlatform's
 * invokeBDInitApplication. Configuration changes, termination and low-memory events are accepted
 * but do nothing.
 */
package com.ixnora.bridge;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.duoku.platform.single.DKPlatform;
import com.soul.sdk.common.IApplicationListener;
import com.soul.sdk.utils.SGDebug;

public class ApplicationProxy implements IApplicationListener {
    public void onProxyAttachBaseContext(Application pApplication, Context base) {
        SGDebug.print_i("*********onProxyAttachBaseContext*********");
    }

    public void onProxyCreate(Application app) {
        SGDebug.print_i("*********onProxyCreate*********");
        DKPlatform.getInstance().invokeBDInitApplication(app);
    }

    public void onProxyConfigurationChanged(Application pApplication, Configuration newConfig) {
    }

    public void onProxyTerminate(Application pApplication) {
    }

    public void onProxyLowMemory(Application pApplication) {
    }
}
