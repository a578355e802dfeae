package unnamed

import android.view.textclassifier.TextClassifier
import com.zaldedor.connect.engine.jpcore.Jpcore
import com.zaldedor.connect.vpn.ProxyVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class VpnStatsWorker {

    /** Hands [text], [startTime] and the text classifier to the checker. */
    suspend fun checkConnection(checker: SelectionClassifier, text: String, startTime: Long, classifier: TextClassifier) {
        checker.check(text, startTime, classifier)
    }

    /**
     * Polls Jpcore stats every 2s and publishes the accumulated traffic.
     * Asks for a recheck when dial failures pile up without new dials while connected.
     */
    suspend fun collectStats(scope: CoroutineScope, service: ProxyVpnService) {
        // Baseline is read before the loop, so dial failures from before this call never count
        // toward a recheck.
        var lastSnapshot = ProxyVpnService.parseCounters(Jpcore.dialCounters())
        var lastActivityAt = System.currentTimeMillis()
        while (scope.isActive) {
            val (up, down) = ProxyVpnService.parseCounters(Jpcore.stats())

            // The saved totals plus this session's counts, e.g. totals (100, 200) with up 5, down
            // 7 publish (105, 207).
            ConnectionStatus.traffic.value = Pair(
                service.trafficTotals.first + up,
                service.trafficTotals.second + down,
            )

            val snap = ProxyVpnService.parseCounters(Jpcore.dialCounters())
            when {
                // Any new dial resets the idle clock and the baseline, so only failures since the
                // last dial count.
                snap.first > lastSnapshot.first -> {
                    lastActivityAt = System.currentTimeMillis()
                    lastSnapshot = snap
                }
                // E.g. failures 4 to 7, 12s idle and connected: recheck. Resetting baseline and
                // clock keeps the same failures from triggering again.
                snap.second - lastSnapshot.second >= 3L &&
                    System.currentTimeMillis() - lastActivityAt >= 10_000L &&
                    ConnectionStatus.status.value is ConnectedState -> {
                    lastActivityAt = System.currentTimeMillis()
                    service.recheckChannel.submit("errors")
                    lastSnapshot = snap
                }
            }

            delay(2_000)
        }
    }

    /** Animates from 0 to the monitor's value for [startTime], passing every frame back to the monitor. */
    suspend fun animate(monitor: AnimationTarget, text: TextSource, config: ProxyConfig, startTime: Long) {
        // The target is read once, so later changes to it do not redirect a running animation.
        val target = monitor.floatValue(startTime)
        androidx.compose.animation.core.animate(0f, target) { value, _ ->
            monitor.onFrame(config, text, value)
        }
    }
}
