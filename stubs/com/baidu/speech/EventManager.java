/*
 * Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not served by any registry):
 * the engine commands are sent to and its events come from.
 */
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
