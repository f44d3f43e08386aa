/*
 * Binds a reusable UDP socket, then reads and decodes packets on a background thread until the
 * socket is closed. Results reach the owner only through the Handler given to setCallBack, which
 * should be set before StartListen so that a bind error is reported too.
 */
package com.landalia.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Listens on a UDP port for the packet a camera sends when it has joined a Wi-Fi network: little
 * endian ints, command 1 at 0, then its id, type, sub type and flag. Each such packet goes to the
 * callback as message 2 (contactId, type, subType, frag, ipFlag, ip); a port that can't be bound as
 * message 1.
 */
public class UDPHelper {
    public static final int HANDLER_MESSAGE_BIND_ERROR = 1;
    public static final int HANDLER_MESSAGE_RECEIVE_MSG = 2;
    private static final int CMD_DEVICE_ONLINE = 1;

    private final int port;
    private Handler callBack;
    private volatile DatagramSocket socket;

    public UDPHelper(Context context, int port) {
        this.port = port;
    }

    public void setCallBack(Handler handler) {
        this.callBack = handler;
    }

    public void StartListen() {
        try {
            // The socket is created unbound so that address reuse can be switched on before bind,
            // which it must be to take effect.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new java.net.InetSocketAddress(port));
        } catch (SocketException e) {
            send(HANDLER_MESSAGE_BIND_ERROR, null);
            return;
        }
        // The thread keeps its own reference, so StopListen can set the field to null while
        // closing this socket still ends the loop: receive throws and the loop breaks.
        final DatagramSocket s = socket;
        new Thread(() -> {
            // One buffer is reused for every packet, and anything past 1024 bytes is cut off.
            byte[] buf = new byte[1024];
            while (!s.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(packet);
                } catch (IOException e) {
                    break;
                }
                // Five 4-byte ints sit at offsets 0, 4, 8, 12 and 16, so shorter packets are
                // skipped.
                if (packet.getLength() < 20) {
                    continue;
                }
                ByteBuffer data = ByteBuffer.wrap(packet.getData(), 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (data.getInt(0) != CMD_DEVICE_ONLINE) {
                    continue;
                }
                Bundle bundle = new Bundle();
                bundle.putString("contactId", String.valueOf(data.getInt(4)));
                bundle.putInt("type", data.getInt(8));
                bundle.putInt("subType", data.getInt(12));
                bundle.putString("frag", String.valueOf(data.getInt(16)));
                bundle.putString("ipFlag", String.valueOf(packet.getAddress().getAddress()[3] & 0xff));
                bundle.putString("ip", packet.getAddress().getHostAddress());
                send(HANDLER_MESSAGE_RECEIVE_MSG, bundle);
            }
        }, "udp-helper-" + port).start();
    }

    /**
     * Messages are dropped silently when no callback has been set.
     */
    private void send(int what, Bundle bundle) {
        if (callBack != null) {
            Message msg = callBack.obtainMessage(what);
            if (bundle != null) {
                msg.setData(bundle);
            }
            callBack.sendMessage(msg);
        }
    }

    public void StopListen() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
    }
}
