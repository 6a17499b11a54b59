/*
 * Looks up the three views of one OS list item under the given root.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class OsListItemBindingImpl extends OsListItemBinding {
  public OsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero means no observed fields. A missing id would leave its field null.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.cardMain)
        , root.findViewById(R.id.icon)
        , root.findViewById(R.id.name)
        );
  }
}
