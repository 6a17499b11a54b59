/*
 * Finds the ten views of the uninstall layout under the root and passes them to the base
 * constructor.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;

public class ActivityUninstallAppsBindingImpl extends ActivityUninstallAppsBinding {
  public ActivityUninstallAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The button's id is Btn_uninstall, with an underscore, while the field is BtnUninstall, so
    // renaming the id in the layout means changing this lookup too. Zero means no observed fields.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.Btn_uninstall)
        , root.findViewById(R.id.bannerView)
        , root.findViewById(R.id.frmMainBannerView)
        , root.findViewById(R.id.frmShimmer)
        , root.findViewById(R.id.imgCheck)
        , root.findViewById(R.id.noAppsFound)
        , root.findViewById(R.id.progressBar)
        , root.findViewById(R.id.recyclerViewList)
        , root.findViewById(R.id.txtCount)
        , root.findViewById(R.id.unInstallAppsLayout)
        );
  }
}
