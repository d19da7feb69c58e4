// Stand-in for the SDK host's video plug-in base.
package com.ixderia.sdk.ads.plugin;

public abstract class SGMediaAdsPluginAdapter extends SGAdsPluginAdapter {
}
