/*
 * Holds final references to four views of one app list row. It also declares setModel, through
 * which a subclass writes an AppListModel into the row. The constructor stores its arguments
 * unchanged.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvonor.updatesoftwarechecker.models.AppListModel;

/**
 * Binding for the views of layout app_list_holder that the code uses.
 */
public abstract class AppListHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteApp;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView next;

  protected AppListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteApp, View divider, ImageView imgIcon, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteApp = deleteApp;
    this.divider = divider;
    this.imgIcon = imgIcon;
    this.next = next;
  }

  /**
   * The subclass fills the row's texts and the check icon from the model.
   */
  public abstract void setModel(@Nullable AppListModel model);
}
