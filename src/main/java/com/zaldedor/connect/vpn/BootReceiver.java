/*
 * Restarts the VPN after boot or an app update, but only when the "wanted" flag in the
 * "jp_service" preferences is set; after boot it also needs the startOnBoot setting.
 */
package com.zaldedor.connect.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ProfileStore;
import unnamed.SettingsState;
import unnamed.VpnStarter;

public final class BootReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Skips when VPN consent would be needed, since no prompt can be shown here; e.g. a
    // package-replaced broadcast with wanted true and startOnBoot false still starts the VPN.
    if (!((Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) ||
         Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) &&
         context.getSharedPreferences("jp_service", Context.MODE_PRIVATE).getBoolean("wanted", false) &&
        (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) ||
         ProfileStore.getInstance(context).getSettings().getValue().startOnBoot)) ||
         VpnService.prepare(context) != null) {
      return;
    }
    // Failures while starting are ignored.
    try {
      VpnStarter.start(context);
    } catch (Throwable th) {
    }
  }
}
