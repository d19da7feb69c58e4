// Stand-in for the SDK host's exit listener.
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface IExitListener {
    void onExit(Map<String, String> customParams);
}
