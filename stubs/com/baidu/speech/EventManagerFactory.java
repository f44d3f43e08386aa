/*
 * Stand-in for the Baidu speech recognition SDK (com.baidu.speech, not served by any registry).
 * There is no recognition engine here: the "asr" manager answers each command with the events the
 * engine sends for it, on the main thread, and hears nothing: start makes it ready, stop ends the
 * session with "no match" (error 7), cancel makes it exit. Offline resource loads are accepted.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new AsrManager();
    }

    private static class AsrManager implements EventManager {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            switch (name) {
                case "asr.start":
                    post("asr.ready", "{}");
                    break;
                case "asr.stop":
                    post("asr.end", "{}");
                    post("asr.finish", "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}");
                    break;
                case "asr.cancel":
                    post("asr.exit", "{}");
                    break;
                default:
                    break;
            }
        }

        private void post(final String event, final String params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<>(listeners)) {
                        listener.onEvent(event, params, null, 0, 0);
                    }
                }
            });
        }
    }
}
