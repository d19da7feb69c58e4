/*
 * Connects the game's generic SDK layer to the DKPlatform SDK through one eagerly created
 * singleton. init builds the pay config and then starts DKPlatform; on success, its init callback
 * schedules automatic login and ad setup on the main thread. Login responses from both the
 * automatic path and the user-started path go through one callback builder. That callback asks the
 * game server to bind the Baidu uid before it reports success to SGProxy. pay fills in a missing
 * price and name from config and records an order event. It then opens the DKPlatform pay center
 * and maps its status code to an IPayCallBack result plus a follow-up order event.
 */
package com.ixnora.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixnora.bridge.slither.Slither;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.soul.sdk.SGProxy;
import com.soul.sdk.constants.ResultCode;
import com.soul.sdk.game.channel.BaseChannelSdk;
import com.soul.sdk.game.channel.ISGLoginCallback;
import com.soul.sdk.game.channel.VoSGLoginData;
import com.soul.sdk.game.order.IOrderCallback;
import com.soul.sdk.game.order.OrderEventUtils;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.plugin.user.UserProxy;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.ixderia.sgsdkproject.sgtool.OrderIdUtils;
import com.ixderia.sgsdkproject.sgtool.ToastUtil;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChannelSdk extends BaseChannelSdk {
    /**
     * Only login and switchLogin set this to true, and every login response clears it. A 7001
     * result therefore reports failure only for user-started logins; the automatic login from
     * initLogin leaves the flag false and fails silently.
     */
    private  boolean isClickLoginBtn = false; // 用户主动点击登录的标志
    /**
     * getInstance always returns this one object, so all state below is shared by every caller.
     */
    private static final ChannelSdk instance = new ChannelSdk();
    /**
     * Built in init and read by pay and doPay, so init must run before any payment.
     */
    private VoPayParam mVoPayParam;
    /**
     * This main-looper handler is created in init before initBaiduSdk runs, because the DKPlatform
     * init callback posts onto it.
     */
    private Handler mHandler;

    public static ChannelSdk getInstance() {
        return instance;
    }

    @Override
    public void init(Activity activity, KJSONObject sdkParamsJson) {
        OrderEventUtils.setPayType("baidu");
        mVoPayParam = new VoPayParam(sdkParamsJson);
        // urlNickname is an inherited field; pay later turns it into the payment notify URL.
        urlNickname = mVoPayParam.getUrlNickname();
        super.init(activity, sdkParamsJson);

        mHandler = new Handler(Looper.getMainLooper());
        UserProxy.getInstance().setHasExitDialog(true);
        initBaiduSdk();
    }

    private void initBaiduSdk() {
        IDKSDKCallBack initCallBack = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("initSDK paramString=" + paramString);
                try {
                    JSONObject resultObject = new JSONObject(paramString);
                    // getInt throws if function_code is absent; the catch below swallows the
                    // exception, so login and ads are then never set up.
                    int state = resultObject.getInt("function_code");
                    // Only 5001 continues: after 500 ms on the main thread, the automatic login
                    // runs and then ad setup. Any other code ends here.
                    if (5001 == state) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initLogin();
                                initAds();
                            }
                        }, 500);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DKPlatform.getInstance().init(mActivity, isLandScape, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, initCallBack);
    }

    private void initLogin() {
        // An empty map, passed through to SGProxy notifications for this automatic login.
        Map<String, String> pLoginCustomParams = new HashMap<String ,String >();
        IDKSDKCallBack loginCallBack = getLoginIDKSDKCallBack(pLoginCustomParams);
        DKPlatform.getInstance().invokeBDInit(mActivity, loginCallBack);
    }

    private IDKSDKCallBack getLoginIDKSDKCallBack(final Map<String, String> pLoginCustomParams) {
        return new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                try {
                    SGDebug.d("登录返回onResponse paramString=" + paramString);
                    JSONObject resultObject = new JSONObject(paramString);
                    // optInt yields 0 and optString yields an empty string when the key is
                    // missing, so a response without function_code matches no branch.
                    final int state = resultObject.optInt("function_code");
                    String bdUid = resultObject.optString("bd_uid");

                    // 7000 and 7007 both lead to server binding with the returned uid; success is
                    // reported only after that request answers.
                    if (7000 == state || 7007 == state) {
                        loginBoundRequest(pLoginCustomParams, bdUid);
                    } else if (7001 == state) {
                        if (isClickLoginBtn) {
                            SGProxy.getInstance().notifyLoginFail(202, pLoginCustomParams);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the flag is cleared even when parsing fails.
                isClickLoginBtn = false;
            }
        };
    }


    /**
     * Sends the Baidu uid to the server through the inherited loginBoundRequest overload and turns
     * the answer into an SGProxy login result.
     */
    private void loginBoundRequest(final Map<String, String> pLoginCustomParams, final String bduid) {

        KJSONObject requestParams = KJSONObject.createJsonObject();
        requestParams.put("bduid", bduid);

        ISGLoginCallback sgLoginCallback  = new ISGLoginCallback() {
            @Override
            public void onCallback(boolean success, VoSGLoginData pVoSGLoginData, String errorMsg) {
                if (success) {
                    UserInfos userInfos = new UserInfos();
                    // If the login data is null, success is still reported, with an empty
                    // UserInfos.
                    if (pVoSGLoginData != null) {
                        // The user id comes from cid when Slither reports true for this activity,
                        // and from mid otherwise; the token is set in both cases.
                        if (Slither.getInstance().isSliter(mActivity)) {
                            SGDebug.e("isSliter bduid=" + bduid);
                            userInfos.setUserId(pVoSGLoginData.cid);
                        } else {
                            SGDebug.e("not isSliter mid="+pVoSGLoginData.mid);
                            userInfos.setUserId(pVoSGLoginData.mid);
                        }
                        userInfos.setToken(pVoSGLoginData.token);
                    }
                    SGProxy.getInstance().notifyLoginSuccess(userInfos, pLoginCustomParams);
                } else {
                    // A server failure carries 202 plus the server's message, while the 7001 path
                    // sends no message.
                    SGProxy.getInstance().notifyLoginFail(202, errorMsg, pLoginCustomParams);
                }
            }
        };
        loginBoundRequest(mActivity, "baidu", "mid", "", requestParams, sgLoginCallback);
    }

    /**
     * The ad-init response is only logged; its content is not checked.
     */
    private void initAds() {
        DKPlatform.getInstance().bdgameInit(mActivity, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("initAds bdgameInit  success");
            }
        });
    }

    public void login(Activity activity, Map<String, String> pLoginCustomParams) {
        SGDebug.d(this, "login");

        // Uses mActivity from init rather than the activity argument, and marks the attempt as
        // user-started before invokeBDLogin is called.
        isClickLoginBtn = true;
        IDKSDKCallBack loginCallBack = getLoginIDKSDKCallBack(pLoginCustomParams);
        DKPlatform.getInstance().invokeBDLogin(mActivity, loginCallBack);
    }

    public void switchLogin(Activity activity, Map<String, String> pLoginCustomParams) {
        // Same flow and callback as login.
        isClickLoginBtn = true;
        IDKSDKCallBack loginCallBack = getLoginIDKSDKCallBack(pLoginCustomParams);
        DKPlatform.getInstance().invokeBDLogin(mActivity, loginCallBack);
    }

    public void pay(Activity activity, final PayParams pPayParams, final IPayCallBack pPayCallBack) {
        SGDebug.d(this, "pay");
        // If the params or the callback are missing, a toast is shown and the method returns
        // without invoking any callback, so the caller gets no result.
        if (pPayParams == null || pPayCallBack == null) {
            ToastUtil.showShort(mActivity, "PayParams & IPayCallBack 均不能为 null");
            return;
        }
        String productId = pPayParams.getProductId();
        String price = pPayParams.getPrice();
        // A price that is empty or exactly "0" is taken from payData; for example, product p1 with
        // price "0" and a payData price of "600" pays "600".
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            pPayParams.setPrice(mVoPayParam.getPayPrice(productId));
        }
        if (TextUtils.isEmpty(pPayParams.getProductName())) {
            pPayParams.setProductName(mVoPayParam.getPayProductName(productId));
        }
        pPayParams.setPayNotifyUrl(OrderEventUtils.getPayCallbackUrl(urlNickname));
        SGDebug.d("NotifyUrl = "+pPayParams.getPayNotifyUrl());

        // Order matters here: the event data is packed only after the SDK order id has been set on
        // the params.
        mOrderEventMrg.packPayParams(pPayParams, mSdkUserId);
        pPayParams.setSdkOrderId(OrderIdUtils.getCharAndNumr(11));

        final Map<String, String> payEventParmsMap = mOrderEventMrg.packPayEventData(pPayParams);
        // Status "0" records the new order. The callback acts only when the server delivers goods:
        // it starts payment on success and fails with 302 otherwise.
        mOrderEventMrg.sendPayEvent(payEventUrl, payEventParmsMap, "0", new IOrderCallback() {
            @Override
            public void onCallback(boolean success) {
                if (isServerNotifyDeliverGoods) {
                    if (success) {
                        SGDebug.d("isOnlineGame order succ , start pay");
                        doPay(pPayParams, pPayCallBack, payEventParmsMap);
                    } else {
                        pPayCallBack.onFail(302, "支付下单失败", pPayParams);
                    }
                }
            }
        });

        // Without server delivery, payment starts at once and does not wait for the order event;
        // both paths use the same event map.
        if (!isServerNotifyDeliverGoods) {
            doPay(pPayParams, pPayCallBack, payEventParmsMap);
        }
    }

    private void doPay(final PayParams pPayParams, final IPayCallBack pPayCallBack, final Map<String, String> payEventParmsMap) {
        String productId = pPayParams.getProductId();
        // A product with no paycode in the config pays with "0".
        String payCode = mVoPayParam.getPayCode(productId);
        // The price string goes through AmountUtils.changeF2Y before it reaches GamePropsInfo,
        // together with the SDK order id set in pay.
        String totalPrice = AmountUtils.changeF2Y(pPayParams.getPrice());
        String productName = pPayParams.getProductName();
        String sdkOrderId = pPayParams.getSdkOrderId();

        final GamePropsInfo pPropsInfo = new GamePropsInfo(payCode, totalPrice, productName, sdkOrderId);
        pPropsInfo.setThirdPay("qpfangshua");

        // The pay center is opened on the UI thread because doPay can also be reached from the
        // order-event callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DKPlatform.getInstance().invokePayCenterActivity(mActivity, pPropsInfo, null, null,
                        null, null, null, getDKSDKCallBack(pPayParams, pPayCallBack, payEventParmsMap));
            }
        });
    }

    /**
     * Maps each pay-center status to exactly one IPayCallBack call and one follow-up order event.
     * Event "1" goes with success 301, "2" with failure 302 and "3" with cancel 303.
     */
    private IDKSDKCallBack getDKSDKCallBack(final PayParams pPayParams, final IPayCallBack pPayCallBack, final Map<String, String> pPayEventParmsMap) {
        return new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("RechargeCallback paramString=" + paramString);
                try {
                    JSONObject resultObject = new JSONObject(paramString);
                    // A missing function_status_code reads as 0 and falls to the unknown branch,
                    // which counts as failure 302.
                    int statusCode = resultObject.optInt("function_status_code");
                    // 3010 is the only success code; its event is sent after the game callback and
                    // has no callback of its own.
                    if (3010 == statusCode) {
                        SGDebug.i("道具购买成功!");
                        pPayCallBack.onSuccess(301, ResultCode.getMessage(301), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "1", null);
                    } else if (3015 == statusCode) {
                        SGDebug.print_w("用户透传数据不合法");
                        pPayCallBack.onFail(302, "用户透传数据不合法", pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (3014 == statusCode) {
                        SGDebug.w("玩家关闭支付中心");
                        pPayCallBack.onFail(303, "玩家关闭支付中心", pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "3", null);
                    } else if (3011 == statusCode) {
                        SGDebug.w("购买失败");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (3013 == statusCode) {
                        SGDebug.w("购买失败");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (3012 == statusCode) {
                        SGDebug.w("玩家取消支付");
                        pPayCallBack.onFail(303, ResultCode.getMessage(303), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "3", null);
                    } else {
                        SGDebug.w("未知情况");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed counts as failure 302, with event "2".
                    pPayCallBack.onFail(302, "支付结果解析报错", pPayParams);
                    mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Statistics pause here and resume in onResume, so the two stay paired with the activity
        // lifecycle.
        DKPlatform.getInstance().pauseBaiduMobileStatistic(mActivity);
        SGDebug.d(this, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        DKPlatform.getInstance().resumeBaiduMobileStatistic(mActivity);
        SGDebug.d(this, "onResume");
    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending Volley requests tied to mActivity are stopped after the base class has handled
        // destroy.
        VolleyRequest.stopRequest(mActivity);
        SGDebug.d(this, "onDestroy");
    }



    public void pauseGame(Activity activity) {
        SGDebug.d(this, "pauseGame");
        // Acts on mActivity, not the activity argument; the response is only logged.
        DKPlatform.getInstance().bdgamePause(mActivity, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("bggamePause success");
            }
        });
    }

    public void exit(Activity activity, final Map<String, String> customParams, final IExitListener pExitListener) {
        SGDebug.d(this, "exit");
        // Unlike pauseGame, exit passes the caller's activity to bdgameExit.
        DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Map<String, String> map;

                // Any response counts as exit. The given map is changed in place with isExit=true,
                // or a new map is made when none was given; with no listener nothing is reported.
                if (pExitListener != null) {
                    if (customParams != null) {
                        map = customParams;
                    } else {
                        map = new HashMap<String ,String>();
                    }
                    map.put("isExit","true");
                    pExitListener.onExit(map);
                }
            }
        });
    }
}
