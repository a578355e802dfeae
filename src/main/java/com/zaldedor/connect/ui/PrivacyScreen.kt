/*
 * Two full-screen texts used by AppRoot: the privacy policy, whose body is
 * ScreenLabels.privacyText, and the disclosure shown before connecting, with Read policy, Agree
 * and No thanks. Neither holds state. Each only calls the callbacks it receives, and AppRoot
 * decides where they lead.
 */
package com.zaldedor.connect.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PrivacyScreen(onBack: () -> Unit) {
    // This handler is registered after AppRoot's, so it takes precedence. Back therefore goes to
    // whichever screen opened the policy, not always to connect.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar("Privacy policy", onBack)
        // privacyText is a ColumnScope extension, so it is called with this Column as its
        // receiver.
        ScreenLabels.privacyText(this)
    }
}

/** Shown before the first connection while the disclosure is not accepted. */
@Composable
fun VpnDisclosureScreen(onReadPolicy: () -> Unit, onAgree: () -> Unit, onDecline: () -> Unit) {
    // verticalScroll comes before padding, so the 24 dp inset scrolls with the text instead of
    // staying fixed.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Before you connect", fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        // Explains the VpnService use and what data stays on the device before the user agrees.
        Text(
            "Northwind Relay uses Android's VpnService to route this device's network traffic through the HTTP or " +
                "SOCKS5 proxy server that you configure. The VPN interface runs entirely on your device, and the app " +
                "does not send your traffic to Northwind unless your proxy is operated by Northwind. The app collects " +
                "no personal data; your proxy profiles and settings stay on this device.",
            lineHeight = 21.sp,
        )
        TextButton(onClick = onReadPolicy, content = ScreenLabels.readPolicy)
        // In AppRoot, Agree calls acceptDisclosure and No thanks returns to the connect screen
        // without connecting.
        Button(onClick = onAgree, modifier = Modifier.fillMaxWidth(), content = ScreenLabels.agree)
        OutlinedButton(onClick = onDecline, modifier = Modifier.fillMaxWidth(), content = ScreenLabels.noThanks)
    }
}
