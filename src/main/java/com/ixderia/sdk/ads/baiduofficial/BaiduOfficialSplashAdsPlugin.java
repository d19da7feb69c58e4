/*
 * Splash plugin whose ad lifecycle methods do no work: isAdsPrepared reports true and showAds
 * returns an empty string. getSplashClass names the activity class used to display the splash.
 */
package com.ixderia.sdk.ads.baiduofficial;

import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGSplashAdsPluginAdapter;
import com.ixderia.sdk.ads.util.Arrays;

public class BaiduOfficialSplashAdsPlugin extends SGSplashAdsPluginAdapter {
	/**
	 * isSupportMethod answers from this list, so isAdsPrepared and onDestroy are reported as
	 * unsupported even though they are overridden.
	 */
	private String[] supportedMethods = {"initAds","loadAds","showAds","onBackPressed"};

	public BaiduOfficialSplashAdsPlugin() {
	}

	@Override
	public void initPluginInActivity(SGAdsListener listener) {
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void loadAds() {
	}

	@Override
	public boolean isAdsPrepared() {
		return true;
	}

	@Override
	public String showAds() {
		return "";
	}

	@Override
	public String getSplashClass() {
		return "com.ixderia.sdk.ads.baiduofficial.activitys.BaiduSplashActivity";
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void onDestroy() {
	}

}
