/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): what is drawn over the map. The stand-in draws no map, so the options keep nothing.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
