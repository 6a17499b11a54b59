/*
 * Holds final references to three views of one OS list item: a LinearLayout, an ImageView and a
 * TextView. The subclass finds them under the root, and the constructor stores each one once.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of layout os_list_item that the code uses.
 */
public abstract class OsListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardMain;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Each argument has its own type, so swapping any two of them fails to compile.
   */
  protected OsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardMain, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.icon = icon;
    this.name = name;
  }
}
