/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): an outline's width and colour.
 */
package com.baidu.mapapi.map;

public class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
