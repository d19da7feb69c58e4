/*
 * Shows interstitial ads through the DuoKu SDK on the proxy's activity and passes the SDK's
 * callbacks on to the stored listener. The constructor reads the ad position ids from the proxy
 * config and falls back to "0" when one is missing. initPluginInActivity stores the listener and
 * starts the SDK and its block view, so it must run before showAds, whose callbacks call that
 * listener. Nothing is preloaded: loadAds does nothing, isAdsPrepared returns true, and showAds
 * reports two analytics events and then requests the view.
 */
package com.ixderia.sdk.ads.baiduofficial;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.ViewClickListener;
import com.ixderia.sdk.ads.baiduofficial.helper.BaiduSdkInitHelper;
import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGInterstitialAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class BaiduOfficialInterstitialAdsPlugin extends SGInterstitialAdsPluginAdapter {
	/**
	 * isSupportMethod answers from this list through Arrays.contain, so a method left out here is
	 * reported as unsupported.
	 */
	private String[] supportedMethods = {"initAds","loadAds","showAds","isAdsPrepared","onDestroy","onBackPressed"};
	private String mAdsPosId = "";
	private String mVedioAdsPosId = "";
	/**
	 * Nothing in this class reassigns it, so showAds always passes direction 1 to the SDK.
	 */
	private int mOrientation = 1;
	private SGAdsListener mAdsListener;
	
	public BaiduOfficialInterstitialAdsPlugin(){
		BaiduSdkInitHelper.sdkinit();
		// When getString returns null, "0" is used instead so that the Integer.valueOf call in
		// showAds can still parse the id.
		mAdsPosId  = SGAdsProxy.getInstance().getString("inters_16_AdsID");
		if (mAdsPosId == null) {
			mAdsPosId = "0";
			SGLog.e(AnalyseConstant.SGADSLOGTAG,"BaiduOfficialInterstitialAdsPlugin::BaiduOfficialInterstitialAdsPlugin() , mAdsPosId is null");
		}
		mVedioAdsPosId  = SGAdsProxy.getInstance().getString("videos_16_AdsID");
		if (mVedioAdsPosId == null) {
			mVedioAdsPosId = "0";
			SGLog.e(AnalyseConstant.SGADSLOGTAG,"BaiduOfficialInterstitialAdsPlugin::BaiduOfficialInterstitialAdsPlugin() , mVedioAdsPosId is null");
		}
	}

	@Override
	public void initPluginInActivity(final SGAdsListener listener) {
		mAdsListener = listener;
		// The callback only logs the result code, with 0 meaning success; initBlock below runs
		// right away without waiting for it.
		BaiduSdkInitHelper.sdkinit2(SGAdsProxy.getInstance().getActivity(),new InitListener() {
			@Override
			public void onBack(int i, String s) {
				if (0 == i) {
					SGLog.i("百度广告sdk初始化成功！");
				} else {
					SGLog.e("百度广告sdk初始化失败，code："+i + " desc:"+s);
				}
			}
		});
		DuoKuAdSDK.getInstance().initBlock(SGAdsProxy.getInstance().getActivity());
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void loadAds() {
	}

	@Override
	public boolean isAdsPrepared() {
		return true;//没有预加载,默认true
	}

	@Override
	public String showAds() {
		// Each event gets its own map with the same net type and type name; only the show event
		// also carries the scene data from getOneAnalyseData.
		Map<String, String> eventsMap1 = new HashMap<String, String>();
		eventsMap1.put(AnalyseConstant.ADS_NETTYPE, "16");
		eventsMap1.put(AnalyseConstant.ADS_TYPENAME, "inters");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, eventsMap1);
		Map<String, String> eventsMap2 = new HashMap<String, String>();
		eventsMap2.put(AnalyseConstant.ADS_NETTYPE, "16");
		eventsMap2.put(AnalyseConstant.ADS_TYPENAME, "inters");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), eventsMap2);

		ViewEntity entity = new ViewEntity();
		entity.setType(1); //插屏展现类型
		entity.setDirection(mOrientation);
		// Integer.valueOf throws NumberFormatException if the configured id is not a decimal
		// integer, and then the view is never requested.
		entity.setSeatId(Integer.valueOf(mAdsPosId)); //广告位Id，必要参数
		DuoKuAdSDK.getInstance().showBlockView(SGAdsProxy.getInstance().getActivity(), entity, new ViewClickListener() {
			@Override
			public void onSuccess(String s) {
				// Success is reported as both prepared and exposed, because no earlier load step
				// signals readiness.
				mAdsListener.onPrepared();
				mAdsListener.onExposure();
				SGLog.i(AnalyseConstant.SGADSLOGTAG,"BaiduInterstitialAdsPlugin::showAdView()::onSuccess,bid is "+s);
			}

			@Override
			public void onFailed(int i) {
				mAdsListener.onPreparedFailed(i);
				SGLog.e(AnalyseConstant.SGADSLOGTAG,"BaiduInterstitialAdsPlugin::showAdView()::onFailed,ErrorCode is "+i);
			}

			@Override
			public void onClick(int i) {
				// Close (1) reports closed and then the reward callback; codes other than 1 or 2
				// are ignored.
				if (1 == i) { //关闭
					mAdsListener.onClosed();
					mAdsListener.onIncentived();
					SGLog.i(AnalyseConstant.SGADSLOGTAG,"BaiduInterstitialAdsPlugin::onClick() 关闭");
				}else if(2 ==i){ //点击广告
					mAdsListener.onClicked();
					SGLog.i(AnalyseConstant.SGADSLOGTAG,"BaiduInterstitialAdsPlugin::onClick() 点击广告");
				}
			}
		});
		return "";
	}

	@Override
	public boolean onBackPressed() {
		// Returning false leaves back-button handling to the caller.
		return false;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void onDestroy() {
		DuoKuAdSDK.getInstance().onDestoryBlock();
	}

}
