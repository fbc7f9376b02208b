package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for Material's BottomSheetBehavior: the behaviour of one sheet's container. */
public class BottomSheetBehavior {
    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior from(View sheet) {
        // Material throws unless the view sits in a CoordinatorLayout with this behavior; this
        // never checks.
        return new BottomSheetBehavior(sheet);
    }
}
