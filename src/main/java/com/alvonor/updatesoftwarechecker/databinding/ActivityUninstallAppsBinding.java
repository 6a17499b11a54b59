/*
 * Holds final references to ten views of the uninstall layout, among them a button, a list, a
 * progress bar and a count text. The constructor only stores the arguments it gets. The subclass
 * does the lookups and must pass the views in parameter order.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the views of layout activity_uninstall_apps that the code uses.
 */
public abstract class ActivityUninstallAppsBinding extends ViewDataBinding {
  /**
   * The field is named BtnUninstall, but the subclass finds it under the id Btn_uninstall.
   */
  @NonNull
  public final Button BtnUninstall;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView noAppsFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final LinearLayout unInstallAppsLayout;

  /**
   * The three FrameLayouts share one type, so swapping two of their arguments compiles but binds
   * the wrong view.
   */
  protected ActivityUninstallAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button BtnUninstall, FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer, ImageView imgCheck, TextView noAppsFound, ProgressBar progressBar, RecyclerView recyclerViewList, TextView txtCount, LinearLayout unInstallAppsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnUninstall = BtnUninstall;
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgCheck = imgCheck;
    this.noAppsFound = noAppsFound;
    this.progressBar = progressBar;
    this.recyclerViewList = recyclerViewList;
    this.txtCount = txtCount;
    this.unInstallAppsLayout = unInstallAppsLayout;
  }
}
