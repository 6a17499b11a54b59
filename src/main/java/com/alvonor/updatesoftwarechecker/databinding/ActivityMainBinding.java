/*
 * Holds final references to nine views of the main layout: three FrameLayouts and six TextViews.
 * The constructor stores each argument as given, and the subclass supplies them from the layout,
 * so each field is set once.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of layout activity_main that the code uses.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * androidOs through userApps are six TextViews of one type, so only their position in the
   * constructor decides which view each field gets.
   */
  @NonNull
  public final TextView androidOs;

  @NonNull
  public final TextView deviceOs;

  @NonNull
  public final TextView phoneUpdate;

  @NonNull
  public final TextView systemApps;

  @NonNull
  public final TextView unInstallApps;

  @NonNull
  public final TextView userApps;

  /**
   * _localFieldCount goes to ViewDataBinding before any field is assigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer, TextView androidOs, TextView deviceOs, TextView phoneUpdate, TextView systemApps, TextView unInstallApps, TextView userApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.androidOs = androidOs;
    this.deviceOs = deviceOs;
    this.phoneUpdate = phoneUpdate;
    this.systemApps = systemApps;
    this.unInstallApps = unInstallApps;
    this.userApps = userApps;
  }
}
