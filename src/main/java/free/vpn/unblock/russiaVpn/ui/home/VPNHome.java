/*
 * The tests expect the launcher to open this activity after startup.
 */
package free.vpn.unblock.russiaVpn.ui.home;

import androidx.appcompat.app.AppCompatActivity;

public class VPNHome extends AppCompatActivity {
}
