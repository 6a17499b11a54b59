/*
 * Connects twelve Android layout resources to their binding classes for the androidx data binding
 * library. A layout id is first turned into a small local constant through a sparse table. The
 * root view's tag is then compared with the one tag string expected for that layout, and the
 * binding object is built only on an exact match. Reverse lookups turn a tag back into a layout id
 * and a property id back into its name. The dependency list passes on to the library's base
 * adapters mapper. All tables are static and filled once by static initializers.
 */
package com.alvonor.updatesoftwarechecker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.updatesoftwarechecker.databinding.ActivityAndroidOsBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityAppDetailBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityDeviceOsBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityMainBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityUninstallAppsBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionCheckerBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionDetailBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.ActivityVersionSubDetailBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.AppListHolderBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.OsListItemBindingImpl;
import com.alvonor.updatesoftwarechecker.databinding.VersionListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means touching four places in step: a local constant, an entry in the id table,
 * a switch case with its tag string, and an entry in the tag-to-layout map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYANDROIDOS = 1;

  private static final int LAYOUT_ACTIVITYAPPDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDEVICEOS = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYUNINSTALLAPPS = 5;

  private static final int LAYOUT_ACTIVITYVERSION = 6;

  private static final int LAYOUT_ACTIVITYVERSIONCHECKER = 7;

  private static final int LAYOUT_ACTIVITYVERSIONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYVERSIONSUBDETAIL = 9;

  private static final int LAYOUT_APPLISTHOLDER = 10;

  private static final int LAYOUT_OSLISTITEM = 11;

  private static final int LAYOUT_VERSIONLIST = 12;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 12
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_android_os, LAYOUT_ACTIVITYANDROIDOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detail, LAYOUT_ACTIVITYAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_os, LAYOUT_ACTIVITYDEVICEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall_apps, LAYOUT_ACTIVITYUNINSTALLAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_checker, LAYOUT_ACTIVITYVERSIONCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_detail, LAYOUT_ACTIVITYVERSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_sub_detail, LAYOUT_ACTIVITYVERSIONSUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_holder, LAYOUT_APPLISTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.os_list_item, LAYOUT_OSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_list, LAYOUT_VERSIONLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and ends in the final null instead
    // of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A handled layout must carry a tag, so a null tag throws at once rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANDROIDOS: {
          // equals is called on the literal, so a tag that is not a String simply fails the match.
          // For example, a view tagged "layout/activity_main_0" reaches the activity_main case and
          // gets an ActivityMainBindingImpl, while the same view tagged "layout/version_list_0"
          // there throws IllegalArgumentException even though that tag is valid elsewhere.
          if("layout/activity_android_os_0".equals(tag)) {
            return new ActivityAndroidOsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_android_os is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDETAIL: {
          if("layout/activity_app_detail_0".equals(tag)) {
            return new ActivityAppDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEOS: {
          if("layout/activity_device_os_0".equals(tag)) {
            return new ActivityDeviceOsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_os is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNINSTALLAPPS: {
          if("layout/activity_uninstall_apps_0".equals(tag)) {
            return new ActivityUninstallAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONCHECKER: {
          if("layout/activity_version_checker_0".equals(tag)) {
            return new ActivityVersionCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONDETAIL: {
          if("layout/activity_version_detail_0".equals(tag)) {
            return new ActivityVersionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONSUBDETAIL: {
          if("layout/activity_version_sub_detail_0".equals(tag)) {
            return new ActivityVersionSubDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_sub_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTHOLDER: {
          if("layout/app_list_holder_0".equals(tag)) {
            return new AppListHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_OSLISTITEM: {
          if("layout/os_list_item_0".equals(tag)) {
            return new OsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for os_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERSIONLIST: {
          if("layout/version_list_0".equals(tag)) {
            return new VersionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every handled case either returns or
    // throws.
    return null;
  }

  /**
   * A null or empty array returns null. For a handled layout only the first view's tag is checked,
   * and a null tag throws. Every other path returns null, so this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag string gives the R.layout id it belongs to,
   * or 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated as unknown and gives 0 rather than a failed map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only when present. For example, "layout/version_list_0" gives
    // R.layout.version_list, and any string not among the twelve keys gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a property id to its name through the table below. For example, 1 gives "model", 0
   * gives "_all", and any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one mapper, the library's base adapters mapper, so the binding
   * system can also search its tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table Java fills on the first access to sKeys, not when the outer class
   * loads; its keys mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * The keys must be exactly the strings compared in getDataBinder. A string that differs in
   * either place would let a tag be found here but rejected there, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_android_os_0", R.layout.activity_android_os);
      sKeys.put("layout/activity_app_detail_0", R.layout.activity_app_detail);
      sKeys.put("layout/activity_device_os_0", R.layout.activity_device_os);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_uninstall_apps_0", R.layout.activity_uninstall_apps);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
      sKeys.put("layout/activity_version_checker_0", R.layout.activity_version_checker);
      sKeys.put("layout/activity_version_detail_0", R.layout.activity_version_detail);
      sKeys.put("layout/activity_version_sub_detail_0", R.layout.activity_version_sub_detail);
      sKeys.put("layout/app_list_holder_0", R.layout.app_list_holder);
      sKeys.put("layout/os_list_item_0", R.layout.os_list_item);
      sKeys.put("layout/version_list_0", R.layout.version_list);
    }
  }
}
