// Stand-in for the Baidu map SDK's Marker: an added marker overlay.
package com.baidu.mapapi.map;

public class Marker {
}
