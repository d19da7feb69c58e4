// Stand-in for the SDK host's order-event manager; sendPayEvent stands in for the game server's order log.
package com.soul.sdk.game.order;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.soul.sdk.plugin.pay.PayParams;

import java.util.HashMap;
import java.util.Map;

public class OrderEventManager {
    public static final String TAG = "OrderEvent";

    public void packPayParams(PayParams payParams, String userId) {
        payParams.setUserId(userId);
    }

    public Map<String, String> packPayEventData(PayParams payParams) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("productId", payParams.getProductId());
        data.put("productName", payParams.getProductName());
        data.put("price", payParams.getPrice());
        data.put("orderId", payParams.getSdkOrderId());
        data.put("notifyUrl", payParams.getPayNotifyUrl());
        data.put("userId", payParams.getUserId());
        return data;
    }

    /** Logs the event with its status; it fails when there is no URL to send it to. */
    public void sendPayEvent(String url, Map<String, String> eventData, String status, final IOrderCallback callback) {
        final boolean success = !TextUtils.isEmpty(url);
        Log.i(TAG, "status=" + status + " sent=" + success + " " + eventData);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(success);
                }
            });
        }
    }
}
