// Stand-in for the SDK host's channel base; loginBoundRequest stands in for its account server.
package com.soul.sdk.game.channel;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.soul.sdk.game.order.OrderEventManager;
import com.soul.sdk.utils.json.KJSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class BaseChannelSdk {
    protected Activity mActivity;
    protected boolean isLandScape;
    protected String urlNickname;
    protected String mSdkUserId;
    protected String payEventUrl;
    protected boolean isServerNotifyDeliverGoods;
    protected OrderEventManager mOrderEventMrg = new OrderEventManager();

    public void init(Activity activity, KJSONObject sdkParamsJson) {
        mActivity = activity;
        isLandScape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        payEventUrl = sdkParamsJson.optString("payEventUrl");
        isServerNotifyDeliverGoods = Boolean.parseBoolean(sdkParamsJson.optString("isServerNotifyDeliverGoods"));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Binds the channel's id (params' "bduid") to an account: cid is that id, mid and token are
     * derived from channel and id. An empty id is refused. The answer is posted on the main looper.
     */
    protected void loginBoundRequest(Activity activity, String channel, String idName, String extra,
                                     KJSONObject params, final ISGLoginCallback callback) {
        String channelId = params.optString("bduid");
        final VoSGLoginData data;
        if (TextUtils.isEmpty(channelId)) {
            data = null;
        } else {
            data = new VoSGLoginData();
            data.cid = channelId;
            byte[] account = (channel + ":" + channelId).getBytes(StandardCharsets.UTF_8);
            data.mid = String.valueOf(UUID.nameUUIDFromBytes(account).getMostSignificantBits() >>> 1);
            data.token = UUID.nameUUIDFromBytes((data.mid + ":" + channel).getBytes(StandardCharsets.UTF_8)).toString();
            mSdkUserId = data.mid;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(data != null, data, data != null ? "" : "账号为空，绑定失败");
            }
        });
    }
}
