// Stand-in for the ad SDK's splash listener.
package com.duoku.alone.ssp.listener;

public interface TimeOutListener extends ViewClickListener {
}
