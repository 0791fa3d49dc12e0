/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * global R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before it builds the binding.
 * getLayoutId goes the other way, from tag to layout id. Layouts not listed here give null or 0,
 * and collectDependencies names the base-adapter and core_common mappers this one depends on.
 */
package com.velrarix.feature_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.databinding.ActivityInvoiceApplyBindingImpl;
import com.velrarix.feature_home.databinding.ActivitySplashBindingImpl;
import com.velrarix.feature_home.databinding.ActivityUpdateOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, so 0, which SparseIntArray.get returns for a missing key, means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIVITYINVOICEAPPLY = 2;

  private static final int LAYOUT_ACTIVITYUPDATEORDER = 3;

  /**
   * Keys are R.layout ids and values the local constants above; the capacity of 3 matches the
   * three entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrarix.feature_home.R.layout.activity_invoice_apply, LAYOUT_ACTIVITYINVOICEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrarix.feature_home.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrarix.feature_home.R.layout.activity_update_order, LAYOUT_ACTIVITYUPDATEORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag on a binding layout's root names its variant; without a tag the view cannot be
        // matched, so this throws.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINVOICEAPPLY: {
          // Only the _0 tag is accepted, so each layout has a single variant; any other tag throws
          // IllegalArgumentException.
          if ("layout/activity_invoice_apply_0".equals(tag)) {
            return new ActivityInvoiceApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEORDER: {
          if ("layout/activity_update_order_0".equals(tag)) {
            return new ActivityUpdateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is matched from a view array. Only the first view's tag is checked,
    // and every path that does not throw returns null.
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
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_splash_0" gives R.layout.activity_splash; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrarix.core_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so this table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag to R.layout id, built the first time
   * getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_invoice_apply_0", com.velrarix.feature_home.R.layout.activity_invoice_apply);
      sKeys.put("layout/activity_splash_0", com.velrarix.feature_home.R.layout.activity_splash);
      sKeys.put("layout/activity_update_order_0", com.velrarix.feature_home.R.layout.activity_update_order);
    }
  }
}
