/*
 * Binds the app detail layout: eight views go to the base class, and six TextViews stay private
 * here, filled through setModel. The constructor must run before setModel, because setModel writes
 * into those fields and reads the context from the root.
 */
package com.alvonor.updatesoftwarechecker.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.models.AppListModel;

public class ActivityAppDetailBindingImpl extends ActivityAppDetailBinding {
  @NonNull
  private final TextView appName;

  @NonNull
  private final TextView packageName;

  @NonNull
  private final TextView appVersion;

  @NonNull
  private final TextView appSize;

  @NonNull
  private final TextView installDate;

  @NonNull
  private final TextView updateDate;

  public ActivityAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields means ViewDataBinding watches nothing, so the texts change only when
    // setModel is called.
    super(bindingComponent, root, 0
        , root.findViewById(R.id.allView)
        , root.findViewById(R.id.cardNative)
        , root.findViewById(R.id.checkUpdateButton)
        , root.findViewById(R.id.flPlaceHolder)
        , root.findViewById(R.id.imgIcon)
        , root.findViewById(R.id.progressBar)
        , root.findViewById(R.id.shimmerLayout)
        , root.findViewById(R.id.unInstallApps)
        );
    // These TextViews have no public field, and in this class only setModel writes to them. A
    // missing id leaves the field null.
    this.appName = root.findViewById(R.id.appName);
    this.packageName = root.findViewById(R.id.packageName);
    this.appVersion = root.findViewById(R.id.appVersion);
    this.appSize = root.findViewById(R.id.appSize);
    this.installDate = root.findViewById(R.id.installDate);
    this.updateDate = root.findViewById(R.id.updateDate);
  }

  /**
   * Writes the model's texts into the layout at once.
   */
  @Override
  public void setModel(@Nullable AppListModel model) {
    // Every line reads from model, so a caller must pass a non-null one.
    appName.setText(model.getAppName());
    packageName.setText(model.getAppPackageName());
    appVersion.setText(model.getAppVersionString());
    appSize.setText(model.getSizeLabel());
    // Index 0 of getDateLabel feeds the installed line and index 1 the updated line below. Each
    // label is formatted into its own string resource through Context.getString.
    installDate.setText(getRoot().getContext().getString(R.string.installed_on, model.getDateLabel(0)));
    updateDate.setText(getRoot().getContext().getString(R.string.updated_on, model.getDateLabel(1)));
  }
}
