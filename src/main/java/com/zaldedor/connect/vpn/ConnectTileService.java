/*
 * Quick-settings tile mirroring the shared connection status. refreshTile sets the tile state,
 * label and, on API 29+, a subtitle. It runs when the tile starts listening and after every click.
 * A click while idle starts the VPN directly when consent is granted, a profile is active and
 * quickConnect is on; otherwise it opens MainActivity with the "connect" extra. A click while
 * active or connecting sends the disconnect action to ProxyVpnService.
 */
package com.zaldedor.connect.vpn;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.zaldedor.connect.ui.MainActivity;

import unnamed.AppScope;
import unnamed.CheckingState;
import unnamed.ConnectedState;
import unnamed.ConnectingState;
import unnamed.FailedState;
import unnamed.ProfileStore;
import unnamed.ReconnectingState;
import unnamed.ServerProfile;
import unnamed.SettingsState;
import unnamed.ConnectionStatus;
import unnamed.VpnState;
import unnamed.VpnStarter;
import unnamed.VpnStatesKt;
import unnamed.WaitingForNetworkState;

public final class ConnectTileService extends TileService {
  public final void refreshTile() {
    Tile qsTile = getQsTile();
    // getQsTile can return null; there is then nothing to update.
    if (qsTile == null) {
      return;
    }
    VpnState status = ConnectionStatus.INSTANCE.getStatus().getValue();
    // A connecting VPN already shows as active.
    qsTile.setState((!VpnStatesKt.isActive(status) && !(status instanceof ConnectingState)) ? Tile.STATE_INACTIVE : Tile.STATE_ACTIVE);
    qsTile.setLabel("SampleTunnel");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      String subtitle;
      // The first matching state picks the subtitle; idle states show the active profile's name,
      // or "Off" when none is active.
      if (status instanceof ConnectedState) {
        subtitle = "Connected";
      } else if (status instanceof CheckingState) {
        subtitle = "Checking…";
      } else if (status instanceof FailedState) {
        subtitle = "Proxy not working";
      } else if (status instanceof ReconnectingState) {
        subtitle = "Reconnecting…";
      } else if (status instanceof WaitingForNetworkState) {
        subtitle = "Waiting for network";
      } else if (status instanceof ConnectingState) {
        subtitle = "Connecting…";
      } else {
        ServerProfile profile = ProfileStore.getInstance(this).activeProfile();
        subtitle = profile != null ? profile.displayName() : "Off";
      }
      qsTile.setSubtitle(subtitle);
    }
    qsTile.updateTile();
  }

  @Override
  public final void onClick() {
    VpnState status = ConnectionStatus.INSTANCE.getStatus().getValue();
    // Uses the same active-or-connecting test as the tile state, so the tile's appearance matches
    // what a click will do.
    if (!VpnStatesKt.isActive(status) && !(status instanceof ConnectingState)) {
      ProfileStore profileStore = ProfileStore.getInstance(this);
      if (VpnService.prepare(this) == null && profileStore.activeProfile() != null && profileStore.getSettings().getValue().quickConnect) {
        VpnStarter.start(this);
      } else {
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("connect", true);
        // From API 34 the PendingIntent overload is used, with request code 2, immutable and
        // updating any existing intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          startActivityAndCollapse(PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
          startActivityAndCollapse(intent);
        }
      }
    } else {
      // Disconnect is requested as a service action rather than stopped here.
      startService(new Intent(this, ProxyVpnService.class).setAction(AppScope.ACTION_DISCONNECT));
    }
    // Reads the status again so the tile reflects it right after the click.
    refreshTile();
  }

  @Override
  public final void onStartListening() {
    refreshTile();
  }
}
