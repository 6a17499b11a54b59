/*
 * Finds the twelve views of the version checker layout under the root and passes them on to the
 * base constructor.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class ActivityVersionCheckerBindingImpl extends ActivityVersionCheckerBinding {
  public ActivityVersionCheckerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each id is looked up in parameter order. A missing id yields null, and a view of another
    // type throws ClassCastException. Zero means no observed fields.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.appName)
        , root.findViewById(R.id.bannerView)
        , root.findViewById(R.id.bottom)
        , root.findViewById(R.id.frmMainBannerView)
        , root.findViewById(R.id.frmShimmer)
        , root.findViewById(R.id.imageIcon)
        , root.findViewById(R.id.imageIconLayout)
        , root.findViewById(R.id.progressBar)
        , root.findViewById(R.id.remainingScan)
        , root.findViewById(R.id.rlayout)
        , root.findViewById(R.id.top)
        , root.findViewById(R.id.updatedAppCount)
        );
  }
}
