// Stand-in for the SDK host's order-event callback.
package com.soul.sdk.game.order;

public interface IOrderCallback {
    void onCallback(boolean success);
}
