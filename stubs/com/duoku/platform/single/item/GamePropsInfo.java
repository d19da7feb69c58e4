// Stand-in for the channel platform's product to pay for.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    private final String payCode;
    private final String price;
    private final String name;
    private final String orderId;
    private String thirdPay;

    public GamePropsInfo(String payCode, String price, String name, String orderId) {
        this.payCode = payCode;
        this.price = price;
        this.name = name;
        this.orderId = orderId;
    }

    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }

    @Override
    public String toString() {
        return "paycode=" + payCode + " price=" + price + " name=" + name + " orderId=" + orderId + " thirdPay=" + thirdPay;
    }
}
