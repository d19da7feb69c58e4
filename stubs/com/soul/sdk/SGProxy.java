// Stand-in for the SDK host's proxy: holds the game's activity, SDK params and login listener.
package com.soul.sdk;

import android.app.Activity;
import android.content.Context;

import com.soul.sdk.constants.ResultCode;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.utils.json.KJSONObject;

import java.util.Map;

public class SGProxy {
    /** Where the host hears the login results. */
    public interface LoginListener {
        void onLoginSuccess(UserInfos userInfos, Map<String, String> customParams);

        void onLoginFail(int code, String message, Map<String, String> customParams);
    }

    private static final SGProxy instance = new SGProxy();
    private Activity mActivity;
    private KJSONObject mSdkParams;
    private LoginListener mLoginListener;

    public static SGProxy getInstance() {
        return instance;
    }

    public void setUp(Activity activity, KJSONObject sdkParams, LoginListener loginListener) {
        mActivity = activity;
        mSdkParams = sdkParams;
        mLoginListener = loginListener;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public KJSONObject getSDKParamsJSON(Context context) {
        return mSdkParams;
    }

    public void notifyLoginSuccess(UserInfos userInfos, Map<String, String> customParams) {
        mLoginListener.onLoginSuccess(userInfos, customParams);
    }

    public void notifyLoginFail(int code, Map<String, String> customParams) {
        notifyLoginFail(code, ResultCode.getMessage(code), customParams);
    }

    public void notifyLoginFail(int code, String message, Map<String, String> customParams) {
        mLoginListener.onLoginFail(code, message, customParams);
    }
}
