/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, not served by any registry): an error as the
 * synthesizer reports it.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
