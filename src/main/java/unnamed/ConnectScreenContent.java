/*
 * Builds the body of the connect screen as a composable lambda that receives padding, a composer
 * and change flags. It emits one vertically scrolling column that holds a circular
 * connect/disconnect toggle tinted by connection state, a status line with optional reconnect and
 * error details, traffic counters, the proxy profile section, an exit-info card, a Test button, a
 * Settings/Proxies row, a hint and a footer card. All inputs are captured in constructor fields,
 * and testResult and testing are MutableStates shared with the click actions that write them. Each
 * click action is remembered in a composer slot and rebuilt only when the values it captures
 * change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.zaldedor.connect.R;
import com.zaldedor.connect.ui.MainActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectScreenContent implements TripleFunction {
    /**
     * Only read when building the Settings button label.
     */
    public final State screen;
    public final boolean connected;
    /**
     * Non-null selects the error accent color, error text color and strong status weight, and adds
     * the error card.
     */
    public final FailedState proxyError;
    public final boolean reconnecting;
    public final boolean connecting;
    public final boolean networkLost;
    public final ServerProfile proxyConfig;
    public final boolean vpnActive;
    public final Action onProxies;
    public final MainActivity mainActivity;
    public final AppScope app;
    public final Action onDisconnect;
    /**
     * Shared with ToggleClickAction and TestButtonAction; its value feeds the exit card while the
     * VPN is inactive.
     */
    public final MutableState testResult;
    public final State status;
    public final State traffic;
    public final State profiles;
    public final State exitInfo;
    /**
     * Holds a Boolean; while true the Test button is disabled, and it is passed to the Test button
     * label and action.
     */
    public final MutableState testing;
    public final Action onSettings;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        PaddingValues padding = (PaddingValues) scope;
        Composer ui = (Composer) composer;
        int dirty = (Integer) changed;
        // Dereferences padding so that a null scope fails here before any node is emitted.
        padding.getClass();
        // When the caller has not set the padding change bits (mask 6), the composer is asked: 4
        // marks changed, 2 marks unchanged.
        if ((dirty & 6) == 0) {
            dirty |= ui.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18; for example dirty 18 gives 18 &
        // 0x13 = 18 and the previous output is kept through skipToGroupEnd, unless bit 0 makes
        // shouldExecute run it anyway.
        if (ui.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The scroll state is remembered by the composer, so the scroll position survives
            // recomposition.
            Modifier column = UiUtils.padding(ComposeHelpers.verticalScroll(ScopeHost.modifierOf(padding), ComposeHelpers.rememberScroll(ui)), 16.0F, 0.0F, 2);
            Arrangement.Vertical top = Widgets.TOP;
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(top, UiConstants.START, ui, 0);
            int hashCode = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap locals = ui.getCurrentCompositionLocalMap();
            Modifier materialized = Widgets.materialize(ui, column);
            UiNodeInfo.COMPANION.getClass();
            // Every layout node follows one pattern: startNode, create the node when inserting or
            // reuse it otherwise, then set the measure policy, locals, key hash and modifier. Each
            // node opened here must be closed by a matching endNode in reverse order.
            ui.startNode();
            boolean inserting = ui.getInserting();
            NodeFactory productionFactory = UiNode.CONSTRUCTOR;
            if (inserting) {
                ui.createNode(productionFactory);
            } else {
                ui.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, ui, columnPolicy);
            NodeSetter setResolvedCompositionLocals = UiConstants.SET_LOCALS;
            NodeUpdater.set(setResolvedCompositionLocals, ui, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdater.set(setCompositeKeyHash, ui, integer);
            NodeUpdater.afterKeyHash(ui);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            NodeUpdater.set(setModifier, ui, materialized);
            Modifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(ui, SizeModifiers.height(modifier, 20.0F));
            boolean connected1 = this.connected;
            FailedState proxyError1 = this.proxyError;
            boolean reconnecting1 = this.reconnecting;
            boolean connecting1 = this.connecting;
            boolean networkLost1 = this.networkLost;
            // Accent color follows the connection state
            long accentColor;
            if (connected1) {
                accentColor = -64015551244009472L;
            } else if (proxyError1 != null) {
                accentColor = -21631662915846144L;
            } else if (reconnecting1) {
                accentColor = -8831277394296832L;
            } else if (connecting1 || networkLost1) {
                accentColor = -41819929057427456L;
            } else {
                accentColor = -72056846713618432L;
            }
            Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            Alignment center = UiConstants.CENTER;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
            int hashCode1 = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = ui.getCurrentCompositionLocalMap();
            Modifier materialized1 = Widgets.materialize(ui, fillWidth);
            ui.startNode();
            if (ui.getInserting()) {
                ui.createNode(productionFactory);
            } else {
                ui.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, ui, boxPolicy);
            NodeUpdater.set(setResolvedCompositionLocals, ui, locals1);
            KeyHashHelper.setKeyHash(hashCode1, ui, setCompositeKeyHash, ui);
            NodeUpdater.set(setModifier, ui, materialized1);
            Modifier logoSize = SizeModifiers.size(modifier, 176.0F);
            Shape circle = ShapeFactory.CIRCLE;
            // The 176-size circle is filled with the accent color at 0.12 alpha and then given a
            // 6.0-wide accent border.
            Modifier background = ModifierUtils.background(DrawUtils.clip(logoSize, circle), ColorMath.withAlpha(0.12F, accentColor), Widgets.BACKGROUND_SHAPE);
            SolidBrush brush = new SolidBrush(accentColor);
            Modifier bordered = background.then(new BorderModifier(6.0F, brush, circle));
            // Taps on the toggle are ignored while connecting.
            boolean clickEnabled = !connecting1;
            boolean vpnActive1 = this.vpnActive;
            // The results are OR-ed rather than short-circuited, so the composer compares and
            // stores every key on each pass.
            boolean changedActive = ui.changed(vpnActive1);
            MainActivity mainActivity1 = this.mainActivity;
            boolean changedActivity = changedActive | ui.changedInstance(mainActivity1);
            ServerProfile proxyConfig1 = this.proxyConfig;
            boolean changedConfig = changedActivity | ui.changedInstance(proxyConfig1);
            Action onDisconnect1 = this.onDisconnect;
            boolean invalid = changedConfig | ui.changed(onDisconnect1);
            Object logoClick = ui.rememberedValue();
            MutableState testResult1 = this.testResult;
            MutableState testResultState;
            // The toggle action is rebuilt when vpnActive, the activity, the config or
            // onDisconnect changed, or when the slot is still empty on first composition.
            if (invalid || logoClick == Composables.EMPTY) {
                testResultState = testResult1;
                logoClick = new ToggleClickAction(vpnActive1, mainActivity1, proxyConfig1, onDisconnect1, testResultState);
                ui.updateRememberedValue(logoClick);
            } else {
                testResultState = testResult1;
            }
            Modifier clickable = ModifierUtils.clickable(bordered, clickEnabled, null, (Action) logoClick, 14);
            MeasurePolicy boxPolicy2 = BoxLayouts.boxPolicy(center, false);
            int hashCode2 = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = ui.getCurrentCompositionLocalMap();
            Modifier materialized2 = Widgets.materialize(ui, clickable);
            ui.startNode();
            if (ui.getInserting()) {
                ui.createNode(productionFactory);
            } else {
                ui.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, ui, boxPolicy2);
            NodeUpdater.set(setResolvedCompositionLocals, ui, locals2);
            KeyHashHelper.setKeyHash(hashCode2, ui, setCompositeKeyHash, ui);
            NodeUpdater.set(setModifier, ui, materialized2);
            // Inner column, centered horizontally, that holds the logo, a spacer and the label.
            MeasurePolicy columnPolicy2 = ColumnLayouts.columnPolicy(top, UiConstants.CENTER_HORIZONTAL, ui, 48);
            int hashCode3 = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap locals3 = ui.getCurrentCompositionLocalMap();
            Modifier materialized3 = Widgets.materialize(ui, modifier);
            ui.startNode();
            if (ui.getInserting()) {
                ui.createNode(productionFactory);
            } else {
                ui.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, ui, columnPolicy2);
            NodeUpdater.set(setResolvedCompositionLocals, ui, locals3);
            KeyHashHelper.setKeyHash(hashCode3, ui, setCompositeKeyHash, ui);
            NodeUpdater.set(setModifier, ui, materialized3);
            Images.image(ResourceLoader.painter(R.drawable.jp_logo, ui), DrawUtils.clip(SizeModifiers.size(modifier, 84.0F), circle), null, null, 0.0F, ui, 56);
            Spacers.spacer(ui, SizeModifiers.height(modifier, 6.0F));
            // vpnActive is checked first, so an active VPN shows DISCONNECT even while connecting.
            TextWidgets.text(vpnActive1 ? "DISCONNECT" : connecting1 ? "CONNECTING…" : "CONNECT", null, accentColor, 0L, TextWeight.HEAVY, TextSizes.fromSp(1), null, null, 0L, 0, false, 0, 0, null, ui, 102236160, 0, 261818);
            // Closes the inner column, the clickable circle box and the full-width box, in that
            // order.
            ui.endNode();
            ui.endNode();
            ui.endNode();
            Spacers.spacer(ui, SizeModifiers.height(modifier, 12.0F));
            State statusState = this.status;
            // Maps each VpnState to one status line; ConnectedState adds its label, and ErrorState
            // appends its message.
            VpnState value = (VpnState) statusState.getValue();
            String statusText;
            if (value instanceof ConnectedState) {
                statusText = "Connected · traffic goes through " + ((ConnectedState) value).getLabel();
            } else if (value instanceof CheckingState) {
                statusText = "Checking the proxy…";
            } else if (value instanceof FailedState) {
                statusText = "Proxy not working";
            } else if (value instanceof ReconnectingState) {
                statusText = "Reconnecting… (still protected)";
            } else if (value instanceof WaitingForNetworkState) {
                statusText = "Waiting for network… will reconnect automatically";
            } else if (Intrinsics.areEqual(value, ConnectingState.INSTANCE)) {
                statusText = "Connecting…";
            } else if (value instanceof ErrorState) {
                statusText = "Couldn't connect: ".concat(((ErrorState) value).getMessage());
            } else {
                // A state that matches no known case and is not Disconnected is handed to
                // unmatchedBranch and the lambda returns null.
                if (!Intrinsics.areEqual(value, DisconnectedState.INSTANCE)) {
                    SharedLambdas.unmatchedBranch();
                    return null;
                }
                // When disconnected, the text depends on whether a proxy config exists.
                statusText = proxyConfig1 == null ? "Add a proxy to get started" : "Not connected";
            }
            Modifier statusTextModifier = ModifierUtils.testTag(fillWidth, "statusText");
            long statusColor;
            // Each branch opens a replace group with its own key, so switching between primary and
            // error color keeps the composer's slot groups aligned.
            if (!((VpnState) statusState.getValue() instanceof ErrorState) && proxyError1 == null) {
                ui.startReplaceGroup(-1690703002);
                statusColor = ThemeAccess.colors(ui).primaryText;
            } else {
                ui.startReplaceGroup(-1690704190);
                statusColor = ThemeAccess.colors(ui).errorText;
            }
            ui.endReplaceGroup();
            // Strong weight whenever there is a proxy error or the VPN is connected; normal
            // otherwise.
            FontWeight statusWeight = proxyError1 == null && !connected1 ? TextWeight.NORMAL : TextWeight.STRONG;
            CompositionLocal localTheme = ThemeLocals.LOCAL_THEME;
            TextStyle statusStyle = ((ThemeValues) ui.consume(localTheme)).typography.bodyStyle;
            TextWidgets.text(statusText, statusTextModifier, statusColor, 0L, statusWeight, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, statusStyle, ui, 48, 0, 129976);
            if (reconnecting1) {
                ui.startReplaceGroup(-871937415);
                // Wording depends on whether the current status is WaitingForNetworkState.
                String reconnectText = (VpnState) statusState.getValue() instanceof WaitingForNetworkState ? "No internet connection right now. Nothing is sent outside the proxy; the app reconnects by itself when Wi-Fi or mobile data is back." : "The proxy didn't answer for a moment. Reconnecting in the background; nothing is sent outside the proxy.";
                Modifier reconnectModifier = UiUtils.paddingEdges(fillWidth, 0.0F, 4.0F, 0.0F, 13);
                TextStyle reconnectStyle = ((ThemeValues) ui.consume(localTheme)).typography.smallStyle;
                TextWidgets.text(reconnectText, reconnectModifier, ThemeAccess.colors(ui).secondaryText, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, reconnectStyle, ui, 48, 0, 130040);
                ui.endReplaceGroup();
            } else {
                // Empty group for the false branch, so the group structure stays stable when
                // reconnecting toggles.
                ui.startReplaceGroup(-871419963);
                ui.endReplaceGroup();
            }
            MainActivity activity;
            boolean activeNow;
            if (proxyError1 != null) {
                ui.startReplaceGroup(-871352352);
                Spacers.spacer(ui, SizeModifiers.height(modifier, 8.0F));
                // activity is assigned here and on the other branch, so it always equals
                // mainActivity1 after this if.
                DrawUtils.card(fillWidth, ShapeFactory.rounded(14.0F), ComposeHelpers.cardColors(-583935163629568L, ui, 24582), null, null, UiUtils.composableLambda(-1125279367, new CardContent(proxyError1, activity = mainActivity1, (byte) 0), ui), ui, 196614, 24);
                ui.endReplaceGroup();
            } else {
                activity = mainActivity1;
                ui.startReplaceGroup(-870394235);
                ui.endReplaceGroup();
            }
            if (vpnActive1) {
                ui.startReplaceGroup(-870341132);
                State trafficState = this.traffic;
                // Pair first is shown after the up arrow and second after the down arrow, each
                // formatted by formatBytes.
                String trafficText = "↑ " + ScreenParts.formatBytes(((Number) ((Pair) trafficState.getValue()).getFirst()).longValue()) + "   ↓ " + ScreenParts.formatBytes(((Number) ((Pair) trafficState.getValue()).getSecond()).longValue());
                TextStyle trafficStyle = ((ThemeValues) ui.consume(localTheme)).typography.labelStyle;
                TextWidgets.text(trafficText, fillWidth, ThemeAccess.colors(ui).secondaryText, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, trafficStyle, ui, 48, 0, 130040);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-870095643);
                ui.endReplaceGroup();
            }
            Spacers.spacer(ui, SizeModifiers.height(modifier, 16.0F));
            Action proxiesAction = this.onProxies;
            boolean changedToggle = ui.changed(proxiesAction);
            Object sectionClick = ui.rememberedValue();
            // The section action is rebuilt only when onProxies changes or nothing is remembered
            // yet.
            if (changedToggle || sectionClick == Composables.EMPTY) {
                sectionClick = new ActionWrapper(proxiesAction, (byte) 1);
                ui.updateRememberedValue(sectionClick);
            }
            ServerProfile config;
            // Section for the current proxy profile; its content is built from the config and the
            // profiles list.
            ScreenParts.section(ModifierUtils.clickable(modifier, false, null, (Action) sectionClick, 15), UiUtils.composableLambda(-1217971676, new CardContent(config = proxyConfig1, this.profiles, (byte) 5), ui), ui, 48, 0);
            Spacers.spacer(ui, SizeModifiers.height(modifier, 10.0F));
            // While active, the card shows the service's exit info; otherwise the last Test's
            // result.
            IpResult exitCardResult = vpnActive1 ? (IpResult) this.exitInfo.getValue() : (IpResult) testResultState.getValue();
            // The exit card shows when connected, or when inactive with a stored Test result. It is
            // hidden otherwise.
            if (!connected1 && (vpnActive1 || (IpResult) testResultState.getValue() == null)) {
                ui.startReplaceGroup(-866712923);
                ui.endReplaceGroup();
                activeNow = vpnActive1;
            } else {
                ui.startReplaceGroup(-868777151);
                activeNow = vpnActive1;
                // ExitCardContent receives the active flag, the chosen result and the activity.
                ScreenParts.section(null, UiUtils.composableLambda(1211444688, new ExitCardContent(activeNow, exitCardResult, activity), ui), ui, 48, 1);
                Spacers.spacer(ui, SizeModifiers.height(modifier, 10.0F));
                ui.endReplaceGroup();
            }
            MutableState testingState = this.testing;
            boolean testEnabled;
            // Test is enabled only with a config, while no test runs, not connecting and with a
            // network.
            if (config != null && !(Boolean) testingState.getValue() && !connecting1 && !networkLost1) {
                testEnabled = true;
            } else {
                testEnabled = false;
            }
            Modifier buttonModifier = SizeModifiers.height(fillWidth, 48.0F);
            // The Test action is rebuilt when the config, active flag, activity or app scope
            // changes.
            boolean changedButton = ui.changedInstance(config) | ui.changed(activeNow) | ui.changedInstance(activity);
            AppScope app = this.app;
            boolean invalidButton = changedButton | ui.changedInstance(app);
            Object testClick = ui.rememberedValue();
            if (invalidButton || testClick == Composables.EMPTY) {
                // activeCopy and activity2 only alias the same values; activeNow and activity are
                // unchanged afterwards.
                boolean activeCopy;
                MainActivity activity2;
                testClick = new TestButtonAction(config, activeCopy = activeNow, activity2 = activity, app, testingState, testResultState);
                activeNow = activeCopy;
                activity = activity2;
                ui.updateRememberedValue(testClick);
            }
            // The label depends on networkLost, the active flag and the testing state.
            Widgets.button((Action) testClick, buttonModifier, testEnabled, null, null, null, null, UiUtils.composableLambda(1356411915, new TestButtonContent(networkLost1, activeNow, testingState), ui), ui, 805306416, 504);
            Spacers.spacer(ui, SizeModifiers.height(modifier, 10.0F));
            // The modifier spaces children by 10.0 and gives both buttons equal weight 1.0.
            MeasurePolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(10.0F, new SharedLambdas((byte) 0)), UiConstants.CENTER_VERTICAL, ui, 6);
            int hashCode4 = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap locals4 = ui.getCurrentCompositionLocalMap();
            Modifier materialized4 = Widgets.materialize(ui, fillWidth);
            ui.startNode();
            if (ui.getInserting()) {
                ui.createNode(productionFactory);
            } else {
                ui.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
            NodeUpdater.set(setResolvedCompositionLocals, ui, locals4);
            KeyHashHelper.setKeyHash(hashCode4, ui, setCompositeKeyHash, ui);
            NodeUpdater.set(setModifier, ui, materialized4);
            // Settings and Proxies sit in the same row; Proxies reuses onProxies, the same action
            // the profile section triggers.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ComposableLambda settingsLabel = UiUtils.composableLambda(-1205366361, new SettingsButtonContent(this.screen, (byte) 0), ui);
            Widgets.button(this.onSettings, weight, false, null, null, null, null, settingsLabel, ui, 805306368, 508);
            Widgets.button(proxiesAction, new WeightModifier(1.0F, true), false, null, null, null, null, ComposeHelpers.PROXIES_BUTTON_LABEL, ui, 805306368, 508);
            // Closes the button modifier.
            ui.endNode();
            // Shown only while the VPN is active.
            if (activeNow) {
                ui.startReplaceGroup(-865342909);
                TextStyle hintStyle = ((ThemeValues) ui.consume(localTheme)).typography.smallStyle;
                long hintColor = ThemeAccess.colors(ui).secondaryText;
                TextWidgets.text("Changed settings? Disconnect and connect again to apply them.", UiUtils.paddingEdges(modifier, 0.0F, 6.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, ui, 54, 0, 131064);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-865111835);
                ui.endReplaceGroup();
            }
            Spacers.spacer(ui, SizeModifiers.height(modifier, 18.0F));
            // The footer action captures only the activity, so it is rebuilt only when the
            // activity instance changes.
            boolean changedFooter = ui.changedInstance(activity);
            Object footerClick = ui.rememberedValue();
            if (changedFooter || footerClick == Composables.EMPTY) {
                footerClick = new ActivityAction(activity, (byte) 1);
                ui.updateRememberedValue(footerClick);
            }
            DrawUtils.card(ModifierUtils.clickable(fillWidth, false, null, (Action) footerClick, 15), ShapeFactory.rounded(16.0F), ComposeHelpers.cardColors(-71491908190339072L, ui, 24576), null, null, ComposeHelpers.FOOTER_CARD_LABEL, ui, 196608, 24);
            Spacers.spacer(ui, SizeModifiers.height(modifier, 8.0F));
            // Closes the outer scrolling column opened at the start of the body.
            ui.endNode();
            // Emitted after the column closes, outside the scrolling area.
            ScreenParts.bottomSpacer(0, ui);
        } else {
            ui.skipToGroupEnd();
        }
        // Returned on both the executed and the skipped path.
        return UnitValue.INSTANCE;
    }

    /**
     * Arguments map one-to-one onto the fields; screen comes last.
     */
    public ConnectScreenContent(boolean connected, FailedState proxyError, boolean reconnecting, boolean connecting, boolean networkLost, ServerProfile proxyConfig, boolean vpnActive, Action onProxies, MainActivity mainActivity, AppScope app, Action onDisconnect, MutableState testResult, State status, State traffic, State profiles, State exitInfo, MutableState testing, Action onSettings, State screen) {
        this.connected = connected;
        this.proxyError = proxyError;
        this.reconnecting = reconnecting;
        this.connecting = connecting;
        this.networkLost = networkLost;
        this.proxyConfig = proxyConfig;
        this.vpnActive = vpnActive;
        this.onProxies = onProxies;
        this.mainActivity = mainActivity;
        this.app = app;
        this.onDisconnect = onDisconnect;
        this.testResult = testResult;
        this.status = status;
        this.traffic = traffic;
        this.profiles = profiles;
        this.exitInfo = exitInfo;
        this.testing = testing;
        this.onSettings = onSettings;
        this.screen = screen;
    }
}
