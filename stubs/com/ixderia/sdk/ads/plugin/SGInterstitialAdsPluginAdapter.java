// Stand-in for the SDK host's interstitial plug-in base.
package com.ixderia.sdk.ads.plugin;

public abstract class SGInterstitialAdsPluginAdapter extends SGAdsPluginAdapter {
    public abstract boolean onBackPressed();
}
