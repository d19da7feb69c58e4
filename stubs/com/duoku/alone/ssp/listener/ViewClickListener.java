// Stand-in for the ad SDK's ad view listener: onClick(1) is close, onClick(2) a click on the ad.
package com.duoku.alone.ssp.listener;

public interface ViewClickListener {
    void onSuccess(String bid);

    void onFailed(int code);

    void onClick(int type);
}
