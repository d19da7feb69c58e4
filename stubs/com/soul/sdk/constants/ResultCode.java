// Stand-in for the SDK host's result codes and their messages.
package com.soul.sdk.constants;

public class ResultCode {
    public static String getMessage(int code) {
        switch (code) {
            case 202:
                return "登录失败";
            case 301:
                return "支付成功";
            case 302:
                return "支付失败";
            case 303:
                return "支付取消";
            default:
                return "";
        }
    }
}
