/*
 * Holds final references to nine views of the device OS layout: three FrameLayouts, one
 * LinearLayout and five TextViews. The constructor stores each argument unchanged. The subclass
 * does the lookups, so its argument order must follow the parameters.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of layout activity_device_os that the code uses.
 */
public abstract class ActivityDeviceOsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * features, name, notes, releaseDate and version are all TextViews, so a swapped argument among
   * them would still compile but fill the wrong field.
   */
  @NonNull
  public final TextView features;

  /**
   * layoutNotes is a LinearLayout, a separate field from the notes TextView.
   */
  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView releaseDate;

  @NonNull
  public final TextView version;

  protected ActivityDeviceOsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer, TextView features, LinearLayout layoutNotes, TextView name, TextView notes, TextView releaseDate, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.features = features;
    this.layoutNotes = layoutNotes;
    this.name = name;
    this.notes = notes;
    this.releaseDate = releaseDate;
    this.version = version;
  }
}
