/*
 * Holds final references to twelve views of the version checker layout, ranging from TextViews and
 * a ProgressBar to two plain Views, a RelativeLayout and an icon container. The constructor hands
 * the root to ViewDataBinding first, then stores each argument as given. The subclass performs the
 * lookups.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of layout activity_version_checker that the code uses.
 */
public abstract class ActivityVersionCheckerBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * bottom and top are typed as plain View, so any widget under those ids fits without a cast
   * error.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final FrameLayout imageIconLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainingScan;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView updatedAppCount;

  /**
   * Parameters run alphabetically by field name. appName, remainingScan and updatedAppCount are
   * all TextViews, so a swap among them compiles but shows text in the wrong place.
   */
  protected ActivityVersionCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, FrameLayout bannerView, View bottom, FrameLayout frmMainBannerView, FrameLayout frmShimmer, ImageView imageIcon, FrameLayout imageIconLayout, ProgressBar progressBar, TextView remainingScan, RelativeLayout rlayout, View top, TextView updatedAppCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.bannerView = bannerView;
    this.bottom = bottom;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imageIcon = imageIcon;
    this.imageIconLayout = imageIconLayout;
    this.progressBar = progressBar;
    this.remainingScan = remainingScan;
    this.rlayout = rlayout;
    this.top = top;
    this.updatedAppCount = updatedAppCount;
  }
}
