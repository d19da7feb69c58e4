// Stand-in for the SDK host's splash plug-in base: the host starts the activity getSplashClass names.
package com.ixderia.sdk.ads.plugin;

public abstract class SGSplashAdsPluginAdapter extends SGAdsPluginAdapter {
    public abstract String getSplashClass();
}
