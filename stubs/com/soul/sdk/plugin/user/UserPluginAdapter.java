// Stand-in for the SDK host's user plug-in base, with the methods a channel overrides.
package com.soul.sdk.plugin.user;

import android.app.Activity;

import java.util.Map;

public abstract class UserPluginAdapter {
    public abstract boolean isSupportMethod(String methodName);

    public abstract void login(Activity activity, Map<String, String> loginCustomParams);

    public abstract void switchLogin(Activity activity, Map<String, String> switchLoginCustomParams);

    public abstract void pauseGame(Activity activity);

    public abstract void exit(Activity activity, Map<String, String> customParams, IExitListener exitListener);
}
