/*
 * Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not served by any registry):
 * the engine's event callback.
 */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
