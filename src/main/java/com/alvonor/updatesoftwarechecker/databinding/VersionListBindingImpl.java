/*
 * Builds the version-list row binding by looking up the card and version views in the inflated
 * root and handing them, with the binding component and a count of 0, to the superclass.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class VersionListBindingImpl extends VersionListBinding {
  public VersionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0
        , root.findViewById(R.id.cardMain)
        , root.findViewById(R.id.version)
        );
  }
}
