// Stand-in for the Youzan shop SDK's base of bridge events (what YouzanBridge.add takes).
package com.youzan.sdk.web.bridge;

public abstract class BridgeEvent {
}
