// Part of the stand-in for the XLink Wi-Fi SDK (not served): the simulated devices' side of the
// Wi-Fi configuration, on 127.0.0.1. A device waiting for a Wi-Fi (SimulatedDevices.powerOn)
// answers the app's one-key configuration (a UDP datagram "ssid\npassword", answered "MAC,IP") and
// the gateway's access-point configuration (TCP "#wificonfig,ssid:..,pwd:..!", answered
// "#wificonfig,succeed!,wifimac,MAC!" or "#wificonfig,failed!").
package io.xlink.wifi.sdk.sim;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class SimulatedWifiConfig {
    private static DatagramSocket udp;
    private static ServerSocket ap;

    private SimulatedWifiConfig() {
    }

    /**
     * Starts answering on 127.0.0.1 (once): UDP on udpPort, TCP on apPort (0: any free port), and
     * points the app's settings calrezo.wificonfig.* and calrezo.gateway.ap.* at them.
     */
    public static synchronized void start(int udpPort, int apPort) throws java.io.IOException {
        if (udp != null) {
            return;
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(udpPort, local);
        ap = new ServerSocket(apPort, 5, local);
        System.setProperty("calrezo.wificonfig.host", "127.0.0.1");
        System.setProperty("calrezo.gateway.ap.host", "127.0.0.1");
        System.setProperty("calrezo.wificonfig.port", String.valueOf(udp.getLocalPort()));
        System.setProperty("calrezo.gateway.ap.port", String.valueOf(ap.getLocalPort()));
        daemon(() -> {
            byte[] buffer = new byte[512];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    udp.receive(request);
                    SimulatedDevice d = SimulatedDevices.configure();
                    if (d != null) {
                        byte[] answer = (d.mac + ",127.0.0.1").getBytes(StandardCharsets.UTF_8);
                        udp.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                    }
                } catch (Exception e) {
                    // the next datagram is served
                }
            }
        });
        daemon(() -> {
            while (!ap.isClosed()) {
                try (Socket s = ap.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    StringBuilder request = new StringBuilder();
                    int c;
                    while ((c = in.read()) != -1) {
                        if (c != '!') {
                            request.append((char) c);
                            continue;
                        }
                        SimulatedDevice d = request.toString().contains("ssid:") ? SimulatedDevices.configure() : null;
                        out.write((d == null ? "#wificonfig,failed!" : "#wificonfig,succeed!,wifimac," + d.mac + "!")
                                .getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        request.setLength(0);
                    }
                } catch (Exception e) {
                    // the next connection is served
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "simulated-wifi-config");
        t.setDaemon(true);
        t.start();
    }
}
