// Stand-in for the SDK host's ads proxy: holds the activity and the ads config, logs analytics.
package com.ixderia.sdk.ads.proxy;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class SGAdsProxy {
    public static final String TAG = "SGAdsAnalyse";
    private static final SGAdsProxy instance = new SGAdsProxy();
    private Activity mActivity;
    private Map<String, String> mAdsConfig;

    public static SGAdsProxy getInstance() {
        return instance;
    }

    public void setUp(Activity activity, Map<String, String> adsConfig) {
        mActivity = activity;
        mAdsConfig = adsConfig;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /** Null when the config has no such key. */
    public String getString(String key) {
        return mAdsConfig.get(key);
    }

    public void reportAnalyse(String event, String umengEvent, Map<String, String> data, Map<String, String> eventsMap) {
        Log.i(TAG, event + " " + umengEvent + " " + data + " " + eventsMap);
    }
}
