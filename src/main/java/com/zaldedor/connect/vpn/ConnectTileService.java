package com.zaldedor.connect.vpn;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.zaldedor.connect.ui.MainActivity;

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
    if (qsTile == null) {
      return;
    }
    VpnState value = ConnectionStatus.INSTANCE.getStatus().getValue();
    // 1 and 2 are Tile.STATE_INACTIVE and STATE_ACTIVE. A connecting VPN already shows as active.
    qsTile.setState((!VpnStatesKt.isActive(value) && !(value instanceof ConnectingState)) ? 1 : 2);
    qsTile.setLabel("SampleTunnel");
    if (Build.VERSION.SDK_INT >= 29) {
      String subtitle;
      // The first matching branch wins. Other states show the current profile's name, or "Off"
      // when there is no profile.
      if (value instanceof ConnectedState) {
        subtitle = "Connected";
      } else if (value instanceof CheckingState) {
        subtitle = "Checking…";
      } else if (value instanceof FailedState) {
        subtitle = "Proxy not working";
      } else if (value instanceof ReconnectingState) {
        subtitle = "Reconnecting…";
      } else if (value instanceof WaitingForNetworkState) {
        subtitle = "Waiting for network";
      } else if (value instanceof ConnectingState) {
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
    VpnState value = ConnectionStatus.INSTANCE.getStatus().getValue();
    if (!VpnStatesKt.isActive(value) && !(value instanceof ConnectingState)) {
      ProfileStore profileStore = ProfileStore.getInstance(this);
      // Starts directly only with consent granted, a profile selected and quickConnect on.
      // Otherwise the activity opens with "connect", which sets connectRequested.
      if (VpnService.prepare(this) == null && profileStore.activeProfile() != null && profileStore.getSettings().getValue().quickConnect) {
        VpnStarter.start(this);
      } else {
        Intent addFlags = new Intent(this, MainActivity.class).addFlags(268435456);
        addFlags.putExtra("connect", true);
        // From API 34 only the PendingIntent form of startActivityAndCollapse is allowed.
        if (Build.VERSION.SDK_INT >= 34) {
          startActivityAndCollapse(PendingIntent.getActivity(this, 2, addFlags, 201326592));
        } else {
          startActivityAndCollapse(addFlags);
        }
      }
    } else {
      // Disconnect goes through the service as an action rather than stopping it here.
      startService(new Intent(this, ProxyVpnService.class).setAction("com.zaldedor.connect.DISCONNECT"));
    }
    // Refreshes straight away. The state may still be changing, so the tile can show an
    // intermediate step.
    refreshTile();
  }

  @Override
  public final void onStartListening() {
    refreshTile();
  }
}
