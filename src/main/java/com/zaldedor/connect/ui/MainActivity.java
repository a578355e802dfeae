/*
 * Main screen hosting Compose content and starting the VPN. The constructor creates the
 * connectRequested state, initially false, and registers two result launchers. onCreate styles the
 * system bars, then calls super.onCreate, records the "connect" extra, and sets the Compose
 * content. It either reuses an existing host view or creates one, tagging the decor view with
 * lifecycle, view-model-store and saved-state owners. onNewIntent can only raise the flag.
 * startVpn asks for notification permission where needed, then requests VPN consent or starts the
 * VPN directly.
 */
package com.zaldedor.connect.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import com.zaldedor.connect.R;

import unnamed.Api26BarStyler;
import unnamed.Api28BarStyler;
import unnamed.Api29BarStyler;
import unnamed.Api30BarStyler;
import unnamed.Api35BarStyler;
import unnamed.BarStyleRunnable;
import unnamed.BarStyleView;
import unnamed.BarStylerHolder;
import unnamed.BaseActivity;
import unnamed.BaseBarStyler;
import unnamed.NightModeFunction;
import unnamed.ComposeHostView;
import unnamed.ComposeLambda;
import unnamed.ContentBlock;
import unnamed.CoroutineErrors;
import unnamed.LayoutDefaults;
import unnamed.LegacyBarStyler;
import unnamed.LifecycleLookup;
import androidx.compose.runtime.MutableState;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SavedStateLookup;
import unnamed.StateFactory;
import unnamed.SystemBarStyler;
import unnamed.ViewModelStoreLookup;
import unnamed.VpnResultCallback;
import unnamed.VpnStarter;

public final class MainActivity extends BaseActivity {
  /**
   * Set when launched with the "connect" extra, e.g. from the quick-settings tile, to begin connecting.
   */
  public final MutableState connectRequested;

  public final ResultLauncher vpnPermissionLauncher;
  public final ResultLauncher notificationPermissionLauncher;

  /**
   * Launchers are registered during construction, ahead of onCreate.
   */
  public MainActivity() {
    this.connectRequested = StateFactory.stateOf(Boolean.FALSE);
    // VPN consent results go to VpnResultCallback, which holds this activity.
    this.vpnPermissionLauncher = registerForActivityResult(new VpnResultCallback(this), new ResultContract((byte) 1));
    this.notificationPermissionLauncher = registerForActivityResult(new CoroutineErrors((byte) 18), new ResultContract((byte) 0));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    SystemBarStyler statusBarStyle = new SystemBarStyler(0, 0, new NightModeFunction((byte) 15));
    SystemBarStyler navigationBarStyle = new SystemBarStyler(-419430401, -2145707237, new NightModeFunction((byte) 15));
    View decorView = getWindow().getDecorView();
    // The styler is chosen once and cached in BarStylerHolder.current, newest SDK first; e.g. SDK
    // 31 fails the VANILLA_ICE_CREAM (35) test, passes R (30), and gets Api30BarStyler.
    BaseBarStyler barStyler = BarStylerHolder.current;
    if (barStyler == null) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        barStyler = new Api35BarStyler();
      } else if (sdk >= Build.VERSION_CODES.R) {
        barStyler = new Api30BarStyler();
      } else if (sdk >= Build.VERSION_CODES.Q) {
        barStyler = new Api29BarStyler();
      } else if (sdk >= Build.VERSION_CODES.P) {
        barStyler = new Api28BarStyler();
      } else if (sdk >= Build.VERSION_CODES.O) {
        barStyler = new Api26BarStyler();
      } else {
        barStyler = new LegacyBarStyler();
      }
      BarStylerHolder.current = barStyler;
    }
    BarStyleRunnable barStyleRunnable = new BarStyleRunnable(barStyler, statusBarStyle, navigationBarStyle, this, decorView);
    // Adds a hidden view tagged with the styler unless the decor view already holds one.
    ViewGroup decorGroup = (ViewGroup) decorView;
    // With N children, indexes 0 to N-1 are checked; reaching N without a child tagged with a
    // BaseBarStyler adds the view, so the decor holds at most one.
    int index = 0;
    while (true) {
      if (index >= decorGroup.getChildCount()) {
        Context context = decorGroup.getContext();
        View styleView = new BarStyleView(barStyleRunnable, context);
        styleView.setTag(barStyler);
        styleView.setVisibility(View.GONE);
        // GONE plus willNotDraw keeps the added view from taking space or drawing.
        styleView.setWillNotDraw(true);
        decorGroup.addView(styleView);
        break;
      }
      View child = decorGroup.getChildAt(index);
      // A null child inside the counted range is treated as an index error.
      if (child == null) {
        throw new IndexOutOfBoundsException();
      }
      if (child.getTag() instanceof BaseBarStyler) {
        break;
      }
      index++;
    }
    // Both styles are applied to the window before super.onCreate runs.
    barStyleRunnable.run();
    Window window = getWindow();
    barStyler.apply(window);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // A missing intent or absent extra yields false.
    this.connectRequested.setValue(Boolean.valueOf(intent != null && intent.getBooleanExtra("connect", false)));
    ComposeLambda content = new ComposeLambda(1552809495, true, new ContentBlock(this, (byte) 2));
    // If the content root's first child is already a host view, only its content is replaced and
    // the method returns, skipping the owner tagging below.
    View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView hostView = existing instanceof ComposeHostView ? (ComposeHostView) existing : null;
    if (hostView != null) {
      hostView.setParentCompositionContext(null);
      hostView.setContent(content);
      return;
    }
    ComposeHostView newHostView = new ComposeHostView(this);
    newHostView.setParentCompositionContext(null);
    newHostView.setContent(content);
    View rootView = getWindow().getDecorView();
    // Each owner tag is set only when no owner is found, so existing ones are kept; this is done
    // before setContentView attaches the new host view.
    if (LifecycleLookup.find(rootView) == null) {
      rootView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewModelStoreLookup.find(rootView) == null) {
      rootView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (SavedStateLookup.find(rootView) == null) {
      rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    setContentView(newHostView, LayoutDefaults.DEFAULT_PARAMS);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only true is written; an intent without the extra leaves an earlier request in place.
    if (intent.getBooleanExtra("connect", false)) {
      this.connectRequested.setValue(Boolean.TRUE);
    }
  }

  /**
   * Any failure to open the link, such as no app handling it, is silently ignored.
   */
  public final void openUrl(String url) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (Throwable th) {
    }
  }

  public final void startVpn() {
    // On API 33+ the notification request is launched without waiting; the VPN flow continues
    // immediately.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
    // prepare returns null when consent is already granted, so the VPN starts without a prompt.
    Intent consentIntent = VpnService.prepare(this);
    if (consentIntent != null) {
      vpnPermissionLauncher.launch(consentIntent);
    } else {
      VpnStarter.start(this);
    }
  }
}
