/*
 * Reads per-product payment settings from the SDK parameter JSON. The expected shape has
 * urlNickname at the top, plus payData mapping each product id to an object with name, price and a
 * channel or baidu sub-object holding paycode. The constructor keeps the root and its payData
 * child, and every getter walks down from there. When any level is null, including when the
 * constructor got null, a getter returns a fixed default: "0" for price and paycode, and empty for
 * name and urlNickname.
 */
package com.ixnora.bridge;

import com.soul.sdk.utils.json.KJSONObject;

public class VoPayParam {

    private KJSONObject mSdkParamesJSON;
    private KJSONObject mPayDataJSON;

    public VoPayParam(KJSONObject sdkparams) {
        mSdkParamesJSON = sdkparams;
        if (mSdkParamesJSON != null) {
            mPayDataJSON = mSdkParamesJSON.getJSONObject("payData");
        }
    }

    public String getUrlNickname() {
        return mSdkParamesJSON != null? mSdkParamesJSON.optString("urlNickname") : "";
    }

    public String getPayCode(String productId) {
        String payCode = "0";
        if (mPayDataJSON != null) {
            KJSONObject productObject = mPayDataJSON.getJSONObject(productId);
            if (productObject != null) {
                KJSONObject channelObject = productObject.getJSONObject("channel");
                // The channel key wins over baidu. For example, product p1 holding only
                // baidu:{paycode:"A"} gives "A", while a missing product gives "0".
                if (channelObject == null) {
                    channelObject = productObject.getJSONObject("baidu");
                }
                if (channelObject != null) {
                    payCode = channelObject.getString("paycode", "0");
                }
            }
        }
        return payCode;
    }

    public String getPayProductName(String productId) {
        String name = "";
        if (mPayDataJSON != null) {
            KJSONObject productObject = mPayDataJSON.getJSONObject(productId);
            if (productObject != null) {
                name = productObject.getString("name", "");
            }
        }
        return name;
    }

    public String getPayPrice(String productId) {
        String price = "0";
        if (mPayDataJSON != null) {
            KJSONObject productObject = mPayDataJSON.getJSONObject(productId);
            if (productObject != null) {
                price = productObject.getString("price", "0");
            }
        }
        return price;
    }


}
