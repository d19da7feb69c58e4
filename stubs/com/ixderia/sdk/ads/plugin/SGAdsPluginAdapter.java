// Stand-in for the SDK host's ads plug-in base, with the methods the plug-ins override.
package com.ixderia.sdk.ads.plugin;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;

import java.util.Collections;
import java.util.Map;

public abstract class SGAdsPluginAdapter {
    public abstract void initPluginInActivity(SGAdsListener listener);

    public abstract void initPluginInApplication(SGAdsListener listener);

    public abstract void loadAds();

    public abstract boolean isAdsPrepared();

    public abstract String showAds();

    public abstract boolean isSupportMethod(String method);

    public abstract void onDestroy();

    /** The key and its ads config value, or null when the config has none. */
    protected Map<String, String> getOneAnalyseData(String key) {
        String value = SGAdsProxy.getInstance().getString(key);
        return value == null ? null : Collections.singletonMap(key, value);
    }
}
