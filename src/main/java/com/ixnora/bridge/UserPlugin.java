/*
 * Exposes the channel's user features to the SDK's plugin layer by forwarding login, switch-login,
 * pause and exit calls unchanged to the shared ChannelSdk singleton. Building the plugin is what
 * starts the channel: the constructor takes the current activity and SDK parameter JSON from
 * SGProxy and runs ChannelSdk.init with them.
 */
package com.ixnora.bridge;

import android.app.Activity;

import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserPluginAdapter;
import com.soul.sdk.utils.Arrays;
import com.soul.sdk.utils.SGDebug;

import java.util.Map;

public class UserPlugin extends UserPluginAdapter {
    private String[] supportedMethods = new String[]{"login", "switchLogin", "exit"};
    private Activity mActivity;

    /**
     * Each construction calls init again on the same singleton, so the full SDK setup repeats for
     * every instance.
     */
    public UserPlugin() {
        SGDebug.i(this, "BaiduUserPlugin()");
        mActivity = SGProxy.getInstance().getActivity();
        ChannelSdk.getInstance().init(mActivity, SGProxy.getInstance().getSDKParamsJSON(mActivity));
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Answers true only for the three names listed in supportedMethods.
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login(Activity pActivity, Map<String, String> pLoginCustomParams) {
        ChannelSdk.getInstance().login(pActivity, pLoginCustomParams);
    }

    @Override
    public void switchLogin(Activity pActivity, Map<String, String> pSwitchLoginCustomParams) {
        ChannelSdk.getInstance().switchLogin(pActivity, pSwitchLoginCustomParams);
    }

    @Override
    public void pauseGame(Activity activity) {
        ChannelSdk.getInstance().pauseGame(activity);
    }

    @Override
    public void exit(Activity activity, Map<String, String> customParams, IExitListener pExitListener) {
        ChannelSdk.getInstance().exit(activity, customParams, pExitListener);
    }
}
