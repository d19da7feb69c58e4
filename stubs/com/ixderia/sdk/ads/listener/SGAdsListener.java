// Stand-in for the SDK host's ads listener.
package com.ixderia.sdk.ads.listener;

public interface SGAdsListener {
    void onPrepared();

    void onPreparedFailed(int code);

    void onExposure();

    void onClicked();

    void onClosed();

    void onIncentived();
}
