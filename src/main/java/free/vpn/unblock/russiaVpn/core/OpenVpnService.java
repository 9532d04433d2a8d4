/*
 * Android VPN service that opens no tunnel; binding to it returns a local Binder whose getService
 * gives callers in the same process this instance, so they can read its connection state.
 */
package free.vpn.unblock.russiaVpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

public class OpenVpnService extends VpnService {

    // 5 is connected; no tunnel is opened here, so it stays not connected
    private int mConnectionState = 0;
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public int getConnectionState() {
        return mConnectionState;
    }
}
