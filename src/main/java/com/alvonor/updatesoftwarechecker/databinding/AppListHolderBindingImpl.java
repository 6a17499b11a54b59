/*
 * Binds one app list row: four views go to the base class and three TextViews stay private here.
 * setModel fills all three texts, plus the check icon, from one AppListModel.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.models.AppListModel;

public class AppListHolderBindingImpl extends AppListHolderBinding {
  @NonNull
  private final TextView appName;

  @NonNull
  private final TextView appVersion;

  @NonNull
  private final TextView appSizeDate;

  public AppListHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0
        , root.findViewById(R.id.deleteApp)
        , root.findViewById(R.id.divider)
        , root.findViewById(R.id.imgIcon)
        , root.findViewById(R.id.next)
        );
    // These fields are private, so only setModel writes them. A missing id leaves the field null.
    this.appName = root.findViewById(R.id.appName);
    this.appVersion = root.findViewById(R.id.appVersion);
    this.appSizeDate = root.findViewById(R.id.appSizeDate);
  }

  /**
   * Writes the model's texts into the layout at once.
   */
  @Override
  public void setModel(@Nullable AppListModel model) {
    appName.setText(model.getAppName());
    appVersion.setText(model.getVersionLabel());
    // getDateLabel(0) goes into size_and_date together with the size label, so the row shows both
    // in a single text.
    appSizeDate.setText(getRoot().getContext().getString(R.string.size_and_date, model.getSizeLabel(), model.getDateLabel(0)));
    // isChecked picks the check or the un_check drawable, so the icon follows the model on each
    // call.
    deleteApp.setImageResource(model.isChecked() ? R.drawable.check : R.drawable.un_check);
  }
}
