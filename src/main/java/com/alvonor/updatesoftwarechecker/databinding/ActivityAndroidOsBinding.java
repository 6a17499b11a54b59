/*
 * Keeps typed, final references to four views of one inflated layout. A subclass finds each view
 * under the root and passes it to the protected constructor. The constructor stores each view
 * unchanged, so every field is set once and never reassigned.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the views of layout activity_android_os that the code uses.
 */
public abstract class ActivityAndroidOsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final RecyclerView osListRecycler;

  /**
   * Views bind by position. The three FrameLayouts share one type, so swapping two of their
   * arguments still compiles but binds the wrong view.
   */
  protected ActivityAndroidOsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer, RecyclerView osListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.osListRecycler = osListRecycler;
  }
}
