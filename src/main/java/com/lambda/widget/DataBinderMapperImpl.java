/*
 * Maps layout resource ids and layout tag strings to data binding classes for this module, with a
 * single layout, layout_alert_content, registered. getDataBinder turns the resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected tag string before creating LayoutAlertContentBindingImpl. getLayoutId goes from tag
 * back to resource id, and collectDependencies adds the base adapters mapper alongside this one.
 */
package com.lambda.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lambda.widget.databinding.LayoutAlertContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_LAYOUTALERTCONTENT = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_content, LAYOUT_LAYOUTALERTCONTENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 gives null, since SparseArray.get returns null for keys it lacks.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids not registered here come back as 0 and fall through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTALERTCONTENT: {
                    // Only the exact tag string is accepted. A tag that is present but different
                    // throws rather than returning null.
                    if ("layout/layout_alert_content_0".equals(tag)) {
                        return new LayoutAlertContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_alert_content is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags give 0, the same value getDataBinder treats as not handled.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With a known layout id, this variant checks only that the first view has a tag and then
        // returns null. It builds no binding.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // BR id 0 is the only entry, named _all.
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // The tag string checked in getDataBinder resolves back to the same layout id stored
            // in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/layout_alert_content_0", com.lambda.widget.R.layout.layout_alert_content);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
