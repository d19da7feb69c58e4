// Stand-in for the SDK host's order helper: the pay notify URL, on a localhost base.
package com.soul.sdk.game.order;

public class OrderEventUtils {
    private static String sPayType = "";

    public static void setPayType(String payType) {
        sPayType = payType;
    }

    public static String getPayCallbackUrl(String urlNickname) {
        return "http://localhost/pay/" + sPayType + "/" + urlNickname;
    }
}
