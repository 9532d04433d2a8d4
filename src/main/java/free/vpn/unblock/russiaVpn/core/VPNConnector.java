/*
 * Binds to OpenVpnService as soon as it is constructed. When Android reports the connection, it
 * stores the service in the public field and passes it to the subclass's onUpdate. The field goes
 * back to null if the service disconnects, and unbind releases the binding.
 */
package free.vpn.unblock.russiaVpn.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class VPNConnector {

    public OpenVpnService service;
    private final Context mContext;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((OpenVpnService.LocalBinder) binder).getService();
            onUpdate(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public VPNConnector(Context ctx, boolean isActivity) {
        // unbindService has to be called on the same context that bound, which is why the chosen
        // context is kept in mContext.
        mContext = isActivity ? ctx : ctx.getApplicationContext();
        mContext.bindService(new Intent(mContext, OpenVpnService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public abstract void onUpdate(OpenVpnService s);

    public void unbind() {
        mContext.unbindService(mConnection);
    }
}
