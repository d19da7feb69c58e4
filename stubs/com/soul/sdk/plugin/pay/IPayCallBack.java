// Stand-in for the SDK host's pay callback.
package com.soul.sdk.plugin.pay;

public interface IPayCallBack {
    void onSuccess(int code, String message, PayParams payParams);

    void onFail(int code, String message, PayParams payParams);
}
