/*
 * Fills the binding by looking up each of its four views by id under the given root.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class ActivityAndroidOsBindingImpl extends ActivityAndroidOsBinding {
  public ActivityAndroidOsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero tells ViewDataBinding there are no observable fields to watch. The ids must stay in the
    // order of the constructor's parameters.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.bannerView)
        , root.findViewById(R.id.frmMainBannerView)
        , root.findViewById(R.id.frmShimmer)
        , root.findViewById(R.id.osListRecycler)
        );
  }
}
