/*
 * Resolves two layouts of this module to their generated binding classes for the data-binding
 * runtime. getDataBinder maps a layout resource ID to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then accepts the view only if its tag equals that layout's tag
 * string. getLayoutId and convertBrIdToString do the reverse lookups through holder classes that
 * load on first use, and collectDependencies adds the base adapters mapper.
 */
package com.velrarix.core_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.core_common.databinding.ActivityBaseBindingImpl;
import com.velrarix.core_common.databinding.ActivityScanBindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYBASE = 1;

    private static final int LAYOUT_ACTIVITYSCANBIND = 2;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the local layout numbers start
     * at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_bind, LAYOUT_ACTIVITYSCANBIND);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout maps to 0, so this mapper returns null for it.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASE: {
                    // The tag must match exactly, including the _0 suffix. For example,
                    // R.layout.activity_base with tag "layout/activity_base_0" yields
                    // ActivityBaseBindingImpl, and any other tag throws.
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANBIND: {
                    if ("layout/activity_scan_bind_0".equals(tag)) {
                        return new ActivityScanBindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_bind is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // For multi-view roots, a missing tag on the first view still throws, but neither layout
        // has a case here, so every other input returns null.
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
        // Reverse of the tag check: a null or unknown tag gives 0, otherwise the layout resource
        // ID.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and null for any other ID.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The keys must stay identical to the tag strings tested in getDataBinder, or getLayoutId and
     * the binder lookup disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_base_0", com.velrarix.core_common.R.layout.activity_base);
            sKeys.put("layout/activity_scan_bind_0", com.velrarix.core_common.R.layout.activity_scan_bind);
        }
    }
}
