/*
 * Maps this module's layout resource ids and root-view tags to generated binding classes for the
 * data-binding framework. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag before constructing the binding.
 * getLayoutId runs the other way, from tag to resource id, and convertBrIdToString names variable
 * ids. collectDependencies returns the mappers of the modules this one builds on.
 */
package com.velrarix.feature_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_user.databinding.ActivityInfoUserBindingImpl;
import com.velrarix.feature_user.databinding.ActivityInvoiceUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYINFOUSER = 1;

  private static final int LAYOUT_ACTIVITYINVOICEUPDATE = 2;

  /**
   * The table is filled once in the static block below and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrarix.feature_user.R.layout.activity_info_user, LAYOUT_ACTIVITYINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrarix.feature_user.R.layout.activity_invoice_update, LAYOUT_ACTIVITYINVOICEUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table gives 0, the branch is skipped, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINFOUSER: {
          // Only the exact tag string is accepted; any other tag throws instead of returning a
          // binding.
          if ("layout/activity_info_user_0".equals(tag)) {
            return new ActivityInfoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEUPDATE: {
          if ("layout/activity_invoice_update_0".equals(tag)) {
            return new ActivityInvoiceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout the method still
    // throws when the first view has no tag, and otherwise it returns null.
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

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrarix.core_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder builds its table only on first use, through class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys here must match the tags checked in getDataBinder. A tag added to one place but not
   * the other breaks the round trip between tag and layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_info_user_0", com.velrarix.feature_user.R.layout.activity_info_user);
      sKeys.put("layout/activity_invoice_update_0", com.velrarix.feature_user.R.layout.activity_invoice_update);
    }
  }
}
