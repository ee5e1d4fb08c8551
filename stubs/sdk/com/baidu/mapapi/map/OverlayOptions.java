// Stand-in for the Baidu map SDK's OverlayOptions: options of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
