/* Stand-in for the B4A network library's SocketWrapper: the server socket and the device's IPs. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import anywheresoftware.b4a.BA;

public class SocketWrapper {

    public static class ServerSocketWrapper {
        private ServerSocket socket;

        /** Opens the socket; port 0 takes any free port. */
        public void Initialize(BA ba, int port, String eventName) throws IOException {
            socket = new ServerSocket(port);
        }

        public void Close() throws IOException {
            socket.close();
        }

        /** The first non-loopback IPv4 address of the device, or 127.0.0.1. */
        public String GetMyIP() throws IOException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        return a.getHostAddress();
                    }
                }
            }
            return "127.0.0.1";
        }

        /** The Wi-Fi connection's IPv4 address, or 127.0.0.1 without one. */
        public String GetMyWifiIP() {
            WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
            int ip = wm.getConnectionInfo().getIpAddress();
            if (ip == 0) {
                return "127.0.0.1";
            }
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
    }
}
