/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): a marker's image.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor(int resourceId) {
    }
}
