/*
 * Links a single layout, R.layout.gnv with the tag "layout/activity_web_main_0", to its
 * WebMainBinding for data binding. layoutIds turns a layout resource id into an internal index,
 * and getDataBinder checks the root view's tag before it builds the binding. The two nested
 * lookups convert tag strings to layout ids and indexes to names. Other layouts are left to the
 * LibraryBinderMapper returned by createBinderMappers.
 */
package com.chartboost.heliumsdk.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.extreme.track.horsepower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id with no entry, and every lookup treats 0 as no match.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static class IdNameLookup {
        public static final SparseArray<String> idNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            idNames = sparseArray;
            // getLayoutName returns null for every index other than 0, because SparseArray.get
            // gives null when no entry exists.
            sparseArray.put(0, "_all");
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdMap;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            layoutIdMap = hashMap;
            hashMap.put("layout/activity_web_main_0", Integer.valueOf(R.layout.gnv));
        }
    }

    static {
        layoutIds.put(R.layout.gnv, 1);
    }

    public ViewBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> createBinderMappers() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new LibraryBinderMapper());
        return arrayList;
    }

    @Override
    public BindingType getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int id2 = layoutIds.get(layoutId);
        // An unregistered layout id maps to 0, so the method returns null without looking at the
        // view.
        if (id2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only index 1 is registered, so any other index returns null.
            if (id2 != 1) {
                return null;
            }
            if ("layout/activity_web_main_0".equals(tag)) {
                return new WebMainBinding(dataBindingComponent, view);
            }
            // A tag from any other layout reaches this point and raises.
            throw new IllegalArgumentException(SdkUtilityHelpers.concatObject("The tag for activity_web_main is invalid. Received: ", tag));
        }
        return null;
    }

    @Override
    public BindingType getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // This only checks that the first view has a tag, and it returns null in every case.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag or an unregistered tag gives 0.
        if (tag == null || (num = LayoutIdLookup.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String getLayoutName(int layoutId) {
        return IdNameLookup.idNames.get(layoutId);
    }
}
