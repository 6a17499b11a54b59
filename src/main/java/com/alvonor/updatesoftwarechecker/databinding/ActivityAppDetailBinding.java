/*
 * Holds final references to eight views of the app detail layout. It also declares setModel,
 * through which a subclass writes one AppListModel's texts into further views that the subclass
 * keeps itself. The constructor only stores what it is given and does no lookups, so callers must
 * pass the views in parameter order.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvonor.updatesoftwarechecker.models.AppListModel;

/**
 * Binding for the views of layout activity_app_detail that the code uses.
 */
public abstract class ActivityAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView allView;

  @NonNull
  public final FrameLayout cardNative;

  @NonNull
  public final Button checkUpdateButton;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final Button unInstallApps;

  /**
   * cardNative, flPlaceHolder and shimmerLayout are all FrameLayouts, and the two Buttons also
   * share a type. A swap within either group compiles but binds the wrong view.
   */
  protected ActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView allView, FrameLayout cardNative, Button checkUpdateButton, FrameLayout flPlaceHolder, ImageView imgIcon, ProgressBar progressBar, FrameLayout shimmerLayout, Button unInstallApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.cardNative = cardNative;
    this.checkUpdateButton = checkUpdateButton;
    this.flPlaceHolder = flPlaceHolder;
    this.imgIcon = imgIcon;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.unInstallApps = unInstallApps;
  }

  public abstract void setModel(@Nullable AppListModel model);
}
