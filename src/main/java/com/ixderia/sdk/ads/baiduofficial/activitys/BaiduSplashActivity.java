/*
 * Shows a full-screen DuoKu splash ad, then opens the activity whose class name is stored in the
 * string resource hm360_splash_success. onCreate loads the ad ids, builds a single-container
 * layout and starts SDK init; a result code of 0 requests the ad, and any other code calls next.
 * Ad callbacks report events through SGAdsProxy, and a failure or close calls next. canJump is
 * shared by next, onPause and onResume so the jump only happens while the activity is in the
 * foreground.
 */
package com.ixderia.sdk.ads.baiduofficial.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sdk.ads.baiduofficial.helper.BaiduSdkInitHelper;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度开屏广告
 */
public class BaiduSplashActivity extends Activity {

    /**
     * Two-step gate: while false, a call to next only sets it to true; a call made while it is
     * true performs the jump.
     */
    public boolean canJump = false;
    private FrameLayout container;
    private String mAppId = null;
    private String mPosId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAgent();
        initData();
        // 防止状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView; with the full-screen flag the ad
        // covers the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        // Height 0 with weight 1 gives the container all the vertical space, here the whole
        // screen, since it is the only child.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        linearLayout.addView(container, params);
        setContentView(linearLayout);
        // The listener runs after SDK init; code 0 shows the ad, and any other code ends the
        // splash through next.
        BaiduSdkInitHelper.sdkinit2(this, new InitListener() {
            @Override
            public void onBack(int code, String body) {
                if (code == 0) {
                    getSplashScreenView();
                } else {
                    next();
                }
            }
        });
    }

    /**
     * 初始化统计SDK
     */
    public void initAgent() {
        SGAgent.setDebugMode(true);
        SGAgent.initSdk(this, true);
    }

    private void initData() {
        mAppId = SGAdsProxy.getInstance().getString("splash_16");
        mPosId = SGAdsProxy.getInstance().getString("splash_16_AdsID");
        // Missing config values fall back to "0" and are logged, so getSplashScreenView always
        // gets a parseable seat id.
        if (mAppId == null) {
            mAppId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "BaiduSplashActivity::initData() , mAppId is null");
        }
        if (mPosId == null) {
            mPosId = "0";
            SGLog.e(AnalyseConstant.SGADSLOGTAG, "BaiduSplashActivity::initData() , mPosId is null");

        }
    }

    public void getSplashScreenView() {
        ViewEntity viewEntity = new ViewEntity();
        viewEntity.setType(2);
        viewEntity.setDirection(1);
        // Integer.valueOf throws NumberFormatException unless the position id is a decimal
        // integer; the default "0" gives seat id 0.
        viewEntity.setSeatId(Integer.valueOf(mPosId));
        DuoKuAdSDK.getInstance().showSplashScreenView(this, viewEntity, container, new TimeOutListener() {
            @Override
            public void onSuccess(String body) {
                Map<String, String> hashData = new HashMap<String, String>();
                hashData.put(AnalyseConstant.ADS_NETTYPE, "16");
                hashData.put(AnalyseConstant.ADS_TYPENAME, "splash");
                SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.SHOW_ADS_SUCCESS, AnalyseConstant.UMENG_SHOWADS_SUCCESS, null, hashData);

                Map<String, String> hashData1 = new HashMap<String, String>();
                hashData1.put(AnalyseConstant.ADS_NETTYPE, "16");
                hashData1.put(AnalyseConstant.ADS_TYPENAME, "splash");
                SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_SUC, AnalyseConstant.UMENG_PLAYADSSUCCESS, null, hashData1);

                Map<String, String> hashData2 = new HashMap<String, String>();
                hashData2.put(AnalyseConstant.ADS_TYPENAME, "splash");
                // This third success report omits the net type.
                SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_CONVERGE_ADS_SHOW_SUCCESS, AnalyseConstant.UMENG_CONVERGE_SHOWADS_SUCCESS, null, hashData2);
            }

            @Override
            public void onFailed(int code) {
                try {
                    // 广告显示失败
                    Map<String, String> hashData = new HashMap<String, String>();
                    hashData.put(AnalyseConstant.ADS_NETTYPE, "16");
                    hashData.put(AnalyseConstant.ADS_TYPENAME, "splash");
                    SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.PLAY_ADS_FAIL, AnalyseConstant.UMENG_PLAYADSFAIL, null, hashData);

                    SGLog.e(AnalyseConstant.SGADSLOGTAG, "BaiduSplashActivity::show fail , ErrorCode = " + code);
                    // A failure ends the splash; any exception from reporting or navigation is
                    // printed and swallowed.
                    next();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick(int type) {
                try {
                    // Only a close (type 1) leaves the splash; a click (type 2) is only reported,
                    // and other types are ignored.
                    if (type == 1) {
                        // 广告关闭
                        Map<String, String> hashData = new HashMap<String, String>();
                        hashData.put(AnalyseConstant.ADS_NETTYPE, "16");
                        hashData.put(AnalyseConstant.ADS_TYPENAME, "splash");
                        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.CLOSE_ADS, AnalyseConstant.UMENG_CLOSEADS, null, hashData);
                        next();
                    } else if (type == 2) {
                        // 广告点击
                        Map<String, String> hashData = new HashMap<String, String>();
                        hashData.put(AnalyseConstant.ADS_NETTYPE, "16");
                        hashData.put(AnalyseConstant.ADS_TYPENAME, "splash");
                        SGAdsProxy.getInstance().reportAnalyse(AnalyseConstant.CLICK_ADS, AnalyseConstant.UMENG_CLICKADS, null, hashData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void next() {
        // Example: the ad closes while paused, so canJump is false and is only set to true; the
        // later onResume sees true and calls next again, which now jumps.
        if (canJump) {
            try {
                // The class name comes from a string resource looked up by name; if the resource
                // or class is missing, the exception is printed and the activity stays open.
                Class target = Class.forName(getString(getResources().getIdentifier("hm360_splash_success","string",getPackageName())));
                startActivity(new Intent(this, target));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disarms the gate so a close or failure arriving in the background defers the jump to
        // onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Performs a jump deferred while paused; the gate is then re-armed so the next close or
        // failure jumps at once.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK splash before the activity is torn down.
        DuoKuAdSDK.getInstance().onDestorySplash();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes back so the splash can only be left through the ad flow.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
