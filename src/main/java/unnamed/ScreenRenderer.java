/*
 * Draws one of twenty-six small pieces of screen UI, chosen by the variant byte. Each one is a
 * composable lambda that takes a layout scope, a composer and an int of change flags, and always
 * returns the unit value. Most variants put a single text label inside a row. The others draw a
 * themed divider, a scrolling column with the privacy policy, boxes that show optional content
 * held in remembered state, and a padded row with a weighted text column and a trailing arrow.
 * Every variant first checks the flags with shouldExecute and calls skipToGroupEnd when it may
 * skip.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements ComposableLambda {
    /**
     * Chooses the branch of invoke: each value from 0 to 24 has its own case, and every other byte
     * value goes to the default label.
     */
    public final byte variant;

    public ScreenRenderer(byte variant) {
        this.variant = variant;
    }

    // The long argument is not used.
    public ScreenRenderer(long unused, byte variant) {
        this.variant = variant;
    }

    /**
     * Most cases use the scope only for a null check, through getClass, which throws
     * NullPointerException on null. The composer goes to every layout and text call, so all UI
     * this emits ends up in the composer's current group.
     */
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Flag value meaning "divider colors unchanged". Only case 0 reads it, and that case
        // raises it to 4 when the composer reports that the colors changed.
        int colorsState = 2;
        // The sentinel that rememberedValue returns when nothing is remembered yet at this slot.
        // Cases 2 and 3 compare against it by identity.
        Object empty = Composables.EMPTY;
        // Shared by every case that starts a layout node; createNode uses it only while the
        // composer is inserting.
        NodeFactory nodeFactory = UiNodes.FACTORY;
        // The empty starting modifier that each layout chain builds on.
        Modifier baseModifier = BaseModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Each case casts scopeArg, composerArg and changedArg to the types that case expects. A
        // caller that passes the wrong types for its variant gets ClassCastException.
        switch (variant) {
            // Divider variant: here the scope argument is the colors object, not a layout scope.
            case 0: {
                DividerColors colors = (DividerColors) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // If bits 1 and 2 of changed (mask 6) are both zero, the caller did not say
                // whether the colors changed, so the composer is asked. For example, changed = 0
                // becomes 0 | 4 = 4 when the colors are new, and 0 | 2 = 2 when they are equal.
                if ((changed & 6) == 0) {
                    if (composer.changed(colors)) {
                        colorsState = 4;
                    }
                    changed |= colorsState;
                }
                // Only a masked value of exactly 18 lets shouldExecute skip. With changed = 16 on
                // entry, equal colors give 16 | 2 = 18, which may skip. New colors give 16 | 4 =
                // 20, and 20 & 19 = 16, so the divider is drawn.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Modifier order matters here. Padding comes first, then full width, then the
                    // divider thickness as the height, and the background last, so the colored
                    // rectangle covers only the sized strip inside the padding.
                    Modifier padded = ComposeUtil.paddingWithDefaults(baseModifier, 0.0f, Dimens.DIVIDER_PADDING, 1);
                    Modifier sized = SizeModifiers.height(padded.then(SizeModifiers.FILL_MAX_WIDTH), Dimens.DIVIDER_THICKNESS);
                    Modifier background = BackgroundModifiers.background(sized, colors.color, LayoutUtil.RECTANGLE);
                    // A box with no children; it exists only to paint the modified area.
                    BoxLayout.box(background, composer, 0);
                } else {
                    // When skipping, skipToGroupEnd moves past the rest of this group without
                    // emitting the divider again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Privacy policy screen: a vertically scrolling, padded column that holds the full
            // policy text and then a bottom spacer.
            case 1: {
                ColumnScope column = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // getClass only forces a NullPointerException when the column scope is null; the
                // scope is not used after that.
                column.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // verticalScroll comes before the 20-unit padding in the chain, so the padding
                    // belongs to the scrolled content. The scroll state is obtained through the
                    // composer.
                    Modifier padded = ComposeUtil.padding(ScrollModifiers.verticalScroll(baseModifier, ScrollModifiers.rememberScrollState(composer)), 20.0f);
                    MeasurePolicy policy = ColumnLayout.measurePolicy(LayoutUtil.ARRANGE_TOP, LayoutKeys.ALIGN_START, composer, 0);
                    // The measure policy, composite key hash, current locals and materialized
                    // modifier are all read before the node starts, at the composer's current
                    // position for this column.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LayoutUtil.materialize(composer, padded);
                    UiNodeCompanion.INSTANCE.getClass();
                    // Node sequence: startReusableNode, then createNode while inserting or useNode
                    // when an existing node is being recomposed, then the setters, and endNode
                    // after the children. The setters and the child calls must stay between start
                    // and end so they attach to this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(LayoutKeys.SET_LOCALS, composer, locals);
                    NodeUpdater.set(LayoutKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
                    // The theme is read from its composition local during this call, so the text
                    // style follows whichever theme is provided above it.
                    ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME);
                    // The policy body is one long string whose sections are separated by newlines,
                    // styled with the theme's body style; most other optional text arguments are
                    // left at zero or null.
                    Texts.text("Privacy Policy — Northwind Relay (Android)\nLast updated: November 24, 2026\n\nNorthwind Relay (\"the app\") is a free tool published by Northwind (https://northwind.example). This policy explains what the app does with data.\n\n1. VpnService\nThe app uses Android's VpnService API only to route this device's network traffic through the HTTP or SOCKS5 proxy server that you configure. The VPN interface runs entirely on your device. The app does not send your traffic to Northwind unless the proxy you configure is operated by Northwind.\n\n2. Data we collect\nNone. The app has no accounts, no analytics, no advertising, no crash reporting SDKs and no tracking. Apart from the IP lookup request described in section 4, the app sends nothing to Northwind. We do not collect browsing history, DNS queries, app usage, device identifiers or location.\n\n3. Data stored on your device\nProxy profiles (name, protocol, host, port, username, password) and your settings (split-tunneling app list, IPv6/UDP/DNS options, DNS server) are stored in the app's private storage. Profiles are encrypted with AES-256-GCM using a key held in the Android Keystore. App data is excluded from cloud backups. Uninstalling the app deletes this data.\n\n4. Third-party services\n• The proxy server you configure receives your traffic, as with any proxy. Its operator's privacy policy applies.\n• To check that your proxy really works and to show your exit IP address, approximate location and network (ASN, ISP or carrier), the app requests https://northwind.example/ip.json (Northwind IP Lookup, https://northwind.example/ip-lookup) through your proxy: after connecting, about every 5 minutes while connected, and when you tap Test proxy or Retry. The request carries no identifiers; Northwind's server only sees the proxy's IP address and a standard web request. No other IP lookup service is used.\n• To check whether your proxy can reach IPv6, the app opens one encrypted connection through your proxy to the IPv6 address of Cloudflare's public 1.1.1.1 service ([2606:4700:4700::1111], port 443) when you connect and when you tap Test proxy. Only a standard TLS handshake is made; nothing else is sent and no response data is used. You can turn this off with Settings › IPv6 through the proxy (auto).\n• With \"Resolve DNS on the proxy\" (the default), website names are looked up by your proxy server, not by the app or a public DNS service.\n• The \"Get US 5G mobile proxies\" link opens northwind.example in your browser.\n\n5. Permissions\n• VPN (BIND_VPN_SERVICE): route traffic through your proxy.\n• Internet / network state: connect to the proxy and detect connectivity.\n• Notifications / foreground service: show the persistent \"connected\" notification.\n• Package visibility (launcher apps only): list apps for split tunneling. The list never leaves the device.\n\n6. Children\nThe app is not directed at children under 13.\n\n7. Changes\nWe will update this page and the \"Last updated\" date if this policy changes.\n\n8. Contact\nNorthwind — sales@northwind.example — https://northwind.example/contact", null, 0L, 0L, null, 0L, null, null, WindowInsetsHelper.sp(21), 0, false, 0, 0, theme.typography.bodyStyle, composer, 0, 48, 129022);
                    Spacers.bottomSpacer(0, composer);
                    // Closes the column node opened above. It comes after the spacer, so the
                    // spacer is the column's last child.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // A box whose only content is whatever composable lambda is held in a state remembered
            // at this position; while that state holds null, the box stays empty. An empty replace
            // group with a fixed key is opened and closed before the remember call.
            case 2: {
                BoxScope scope = (BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.startReplaceGroup(1575598419);
                    composer.endReplaceGroup();
                    // On the first composition the slot holds the empty sentinel, so a new mutable
                    // state holding null is created and stored. Later compositions get the same
                    // state object back, so a value written to it persists across passes.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = StateFactory.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    State content = (MutableState) rememberedValue;
                    MeasurePolicy policy = BoxLayout.measurePolicy(LayoutKeys.ALIGN_TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LayoutUtil.materialize(composer, baseModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(LayoutKeys.SET_LOCALS, composer, locals);
                    NodeUpdater.set(LayoutKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
                    // Each branch opens a replace group with its own key, so switching between
                    // null and non-null content replaces the group instead of reusing the other
                    // branch's slots. endReplaceGroup closes whichever group was opened.
                    Function2 value = (Function2) content.getValue();
                    if (value == null) {
                        composer.startReplaceGroup(2094511935);
                    } else {
                        composer.startReplaceGroup(1037396226);
                        value.invoke(composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same structure as case 2, but with different group keys and its own remembered
            // content state.
            case 3: {
                BoxScope scope = (BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.startReplaceGroup(-1218883371);
                    composer.endReplaceGroup();
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = StateFactory.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    State content = (MutableState) rememberedValue;
                    MeasurePolicy policy = BoxLayout.measurePolicy(LayoutKeys.ALIGN_TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LayoutUtil.materialize(composer, baseModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(LayoutKeys.SET_LOCALS, composer, locals);
                    NodeUpdater.set(LayoutKeys.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
                    Function2 value = (Function2) content.getValue();
                    if (value == null) {
                        composer.startReplaceGroup(-657207800);
                    } else {
                        composer.startReplaceGroup(671536409);
                        value.invoke(composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits nothing. After the scope null check it only skips the group when allowed, and
            // it returns the unit value either way.
            case 4: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Back label. Its color argument and its flags 390 and 262138 differ from most of the
            // plain labels below, which pass 0L, 6 and 262142.
            case 5: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("‹ Back", null, -4294967296L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // From here on, the plain labels share one shape: a null-checked row scope, the flags
            // test, then a single text call with default styling.
            case 6: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Save", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The label is colored with the theme's error color, which is read from the
                    // composition local each time this case runs.
                    Texts.text("Delete this proxy", null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Delete", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Like the labels around it, this depends on the scope only for its null
                    // check, so the same lambda fits any row.
                    Texts.text("Cancel", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Open battery settings", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // The scope here is a lazy list item, not a row. The empty-list message uses the
                // theme's muted color.
                LazyItemScope item = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                item.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("No proxies saved yet. Tap + Add, or paste a Northwind line like host:port:user:pass.", null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ColumnScope column = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                column.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // A heading and an explanation stacked in a column. The heading uses the
                    // emphasis weight and the explanation uses the theme's caption style, with
                    // flags 1572870 and 131070 in place of the usual 6 and 262142.
                    Texts.text("Kill switch", null, 0L, 0L, FontWeights.EMPHASIS, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    Texts.text("For no traffic outside the proxy even when it drops, turn on Android Settings › Network › VPN › Northwind Relay › Always-on VPN and Block connections without VPN.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.captionStyle, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Cases 13 to 20 follow the plain label pattern. Only case 18 passes a color
                    // and the 390 flags, like the back label.
                    Texts.text("Privacy policy", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Read the full privacy policy", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("northwind.example", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("I agree, continue", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("No thanks", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Settings", null, -4294967296L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Retry", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Proxies", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                ColumnScope column = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                column.getClass();
                // Card content: a padded, vertically centered row that holds a weighted column
                // with a title and a subtitle, then an arrow glyph after the column.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Modifier padded = ComposeUtil.padding(baseModifier, 16.0f);
                    Alignment.Vertical alignment = LayoutKeys.ALIGN_CENTER_VERTICAL;
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutUtil.ARRANGE_START, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = LayoutUtil.materialize(composer, padded);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four setter keys are kept in locals so that the nested column below can
                    // reuse them.
                    Function2 setMeasurePolicy = LayoutKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    Function2 setLocals = LayoutKeys.SET_LOCALS;
                    NodeUpdater.set(setLocals, composer, locals);
                    Function2 setKeyHash = LayoutKeys.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    Function2 setModifier = LayoutKeys.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materialized);
                    // The column's only modifier is a weight of 1.0 with fill set; it is
                    // materialized with the composer, the same way as the row's padding.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutUtil.ARRANGE_TOP, LayoutKeys.ALIGN_START, composer, 0);
                    // The column reads its own key hash and locals after the row node has started,
                    // so they belong to the nested position.
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = LayoutUtil.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    // The column's key hash goes through HashUtil.updateKeyHash, not through set
                    // and commit as it does for the row.
                    HashUtil.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    // The title uses the strong weight and the subtitle uses the caption style;
                    // both pass explicit colors.
                    Texts.text("Get US 5G mobile proxies", null, -4294967296L, 0L, FontWeights.STRONG, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074);
                    Texts.text("Real carrier IPs from Northwind · northwind.example", null, -15545999200092160L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.captionStyle, composer, 390, 0, 131066);
                    // The first endNode closes the column, so the arrow text below becomes the
                    // row's next child; the second endNode closes the row. Removing or reordering
                    // either call breaks the node nesting.
                    composer.endNode();
                    Texts.text("›", null, -50983804424159232L, WindowInsetsHelper.sp(28), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Edit", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The + Add label uses the same color argument and 390 flags as Back and Settings.
            case 23: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("+ Add", null, -4294967296L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Import", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by every variant outside 0 to 24, for example 25 or any negative byte such
            // as -1; each of these draws the paste label.
            default: {
                RowScope row = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                row.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Texts.text("Paste from clipboard", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
