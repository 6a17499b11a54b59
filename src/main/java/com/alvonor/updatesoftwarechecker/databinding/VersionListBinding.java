/*
 * Holds final references to the two views of one version list item, a FrameLayout and a TextView,
 * which the constructor stores unchanged.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of layout version_list that the code uses.
 */
public abstract class VersionListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardMain;

  @NonNull
  public final TextView version;

  protected VersionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardMain, TextView version) {
    // The root and field count go to ViewDataBinding before the two fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.version = version;
  }
}
