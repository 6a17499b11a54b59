/*
 * Finds the nine views of the version sub-detail layout by id under the root.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class ActivityVersionSubDetailBindingImpl extends ActivityVersionSubDetailBinding {
  public ActivityVersionSubDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero means ViewDataBinding observes no fields. The ids line up one to one with the base
    // constructor's parameters, and a missing id leaves its field null.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.bannerView)
        , root.findViewById(R.id.frmMainBannerView)
        , root.findViewById(R.id.frmShimmer)
        , root.findViewById(R.id.features)
        , root.findViewById(R.id.layoutNotes)
        , root.findViewById(R.id.name)
        , root.findViewById(R.id.notes)
        , root.findViewById(R.id.releaseDate)
        , root.findViewById(R.id.version)
        );
  }
}
