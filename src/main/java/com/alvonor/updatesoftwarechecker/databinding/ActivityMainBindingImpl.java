/*
 * Fills the main binding by finding each of its nine views by id under the root.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero means no observed fields. A view absent from the layout leaves its field null, and a
    // view of another type throws ClassCastException here.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.bannerView)
        , root.findViewById(R.id.frmMainBannerView)
        , root.findViewById(R.id.frmShimmer)
        , root.findViewById(R.id.androidOs)
        , root.findViewById(R.id.deviceOs)
        , root.findViewById(R.id.phoneUpdate)
        , root.findViewById(R.id.systemApps)
        , root.findViewById(R.id.unInstallApps)
        , root.findViewById(R.id.userApps)
        );
  }
}
