// Stands in for the system UI that hosts the quick-settings tile: from API 34 a tile opens its activity through
// startActivityAndCollapse(PendingIntent), which the host sends (Robolectric's TileService has no host to ask).
package com.zaldedor.connect.host

import android.app.PendingIntent
import android.service.quicksettings.TileService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTileService

@Implements(TileService::class)
class ShadowTileHost : ShadowTileService() {
    @Implementation(minSdk = 34)
    fun startActivityAndCollapse(pendingIntent: PendingIntent) {
        pendingIntent.send()
    }
}
