/*
 * Plays full-screen video ads through the DuoKu SDK, caching one video ahead and tracking
 * readiness in a volatile flag. initPluginInActivity stores the listener, picks the direction from
 * the activity's requested orientation and builds the shared ViewEntity, so it must run before
 * loadAds or showAds. loadAds reports a begin event and asks the SDK to cache a video, and its
 * onReady callback sets the flag. isAdsPrepared starts a new load whenever the flag is false, and
 * showAds plays only while the flag is set.
 */
package com.ixderia.sdk.ads.baiduofficial;

import android.content.pm.ActivityInfo;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.ixderia.sdk.ads.baiduofficial.helper.BaiduSdkInitHelper;
import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.plugin.SGMediaAdsPluginAdapter;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sdk.ads.util.Arrays;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

public class BaiduOfficialMediaAdsPlugin extends SGMediaAdsPluginAdapter {
	private String[] supportedMethods = {"initAds","loadAds","isAdsPrepared","showAds","onDestroy"};
	/**
	 * Set by the SDK's onReady callback and read by isAdsPrepared and showAds; volatile makes a
	 * write on one thread visible to reads on another.
	 */
	private volatile boolean videoReady = false;
	private String mAdsPosId = "";
	private int mOrientation = 1;
	private SGAdsListener mAdsListener;
	private ViewEntity viewEntity;
	
	public BaiduOfficialMediaAdsPlugin(){
		mAdsPosId = SGAdsProxy.getInstance().getString("videos_16_AdsID");
		if (mAdsPosId == null) {
			mAdsPosId = "0";
			SGLog.e(AnalyseConstant.SGADSLOGTAG,"BaiduOfficialMediaAdsPlugin::BaiduOfficialMediaAdsPlugin() , mAdsPosId is null");
		}
		BaiduSdkInitHelper.sdkinit();
	}

	@Override
	public void initPluginInActivity(SGAdsListener listener) {
		mAdsListener = listener;
		// Any requested orientation other than portrait, such as landscape, unspecified or sensor,
		// maps to direction 2.
		if (SGAdsProxy.getInstance().getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mOrientation = 1;
		} else {
			mOrientation = 2;
		}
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
		viewEntity = new ViewEntity();
		viewEntity.setType(4);//视频全屏的展现类型
		viewEntity.setDirection(mOrientation);
		// Integer.valueOf throws NumberFormatException for a non-numeric id; the constructor has
		// already replaced a missing config id with "0".
		viewEntity.setSeatId(Integer.valueOf(mAdsPosId)); //广告位Id，必要参数
	}

	@Override
	public void initPluginInApplication(SGAdsListener listener) {
	}

	@Override
	public void loadAds() {

		Map<String, String> eventsMap1 = new HashMap<String, String>();
		eventsMap1.put(AnalyseConstant.ADS_NETTYPE, "16");
		eventsMap1.put(AnalyseConstant.ADS_TYPENAME, "videos");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_BEGIN, AnalyseConstant.UMENG_PLAYADSBEGIN, null, eventsMap1);

		DuoKuAdSDK.getInstance().cacheVideo(SGAdsProxy.getInstance().getActivity(), viewEntity, new CallBackListener() {
			@Override
			public void onComplete() {
				// Finishing a video starts caching the next one, which also reports another begin
				// event.
				loadAds(); //加载下一次
			}

			@Override
			public void onClick(int i) {
				// Code 1 (close) reports closed and the reward. Code 2 is a click.
				if (1 == i) {
					mAdsListener.onClosed();
					mAdsListener.onIncentived();
				} else if (2 == i) {
					mAdsListener.onClicked();
				}
			}

			@Override
			public void onFailMsg(String s) {
				// The failure message is dropped, so the listener gets code 0 for every such
				// failure.
				mAdsListener.onPreparedFailed(0);
			}

			@Override
			public void onReady() {
				mAdsListener.onPrepared();
				videoReady = true;
			}
		});
		videoReady = false;
	}

	@Override
	public String showAds() {

		Map<String, String> eventsMap2 = new HashMap<String, String>();
		eventsMap2.put(AnalyseConstant.ADS_NETTYPE, "16");
		eventsMap2.put(AnalyseConstant.ADS_TYPENAME, "videos");
		SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS, AnalyseConstant.UEMNG_SHOWADS, getOneAnalyseData(AnalyseConstant.SENCES_NAME), eventsMap2);
		// When no video is cached, only the show event is reported and nothing plays; the listener
		// is not told.
		if (videoReady) {
			DuoKuAdSDK.getInstance().showVideoImmediate(SGAdsProxy.getInstance().getActivity(), viewEntity);
			mAdsListener.onExposure();
			// The cached video is used up: the next isAdsPrepared loads another.
			videoReady = false;
		}
		return "";
	}

	@Override
	public boolean isAdsPrepared() {
		// Before the first onReady, each call returns false and starts another cacheVideo request.
		if(videoReady) {
			return videoReady;
		}else{
			loadAds();
		}
		return false;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void onDestroy() {
		DuoKuAdSDK.getInstance().onDestoryVideo();
	}

}
