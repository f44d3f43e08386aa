// Stand-in for the push service through which the NB-IoT cloud pushes data to the app (the one
// whose token HmHttpManage.onRegisterXG hands to the cloud), which is not rebuilt: an app registers
// a receiver and gets a token; a server pushes a message to a token and the receiver has it on the
// app's main thread.
package com.calrezo.push;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushService {

    /** What the app does with a pushed message. */
    public interface Receiver {
        void onMessage(String content);
    }

    private static final Map<String, Receiver> receivers = new HashMap<>();

    private PushService() {
    }

    /** Registers the app's receiver; returns the token that a server pushes to. */
    public static synchronized String register(Receiver receiver) {
        String token = UUID.randomUUID().toString();
        receivers.put(token, receiver);
        return token;
    }

    /** Hands content to the receiver of token on the main thread; false when no receiver has it. */
    public static boolean push(String token, final String content) {
        final Receiver receiver;
        synchronized (PushService.class) {
            receiver = receivers.get(token);
        }
        if (receiver == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onMessage(content);
            }
        });
        return true;
    }
}
