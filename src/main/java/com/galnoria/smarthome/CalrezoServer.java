/*
 * Declares a server class that adds nothing to its parent.
 */
package com.galnoria.smarthome;

public class CalrezoServer extends com.calrezo.smarthome.CalrezoServer {
}
