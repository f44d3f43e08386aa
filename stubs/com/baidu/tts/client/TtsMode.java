/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, not served by any registry): the engine mode.
 */
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
