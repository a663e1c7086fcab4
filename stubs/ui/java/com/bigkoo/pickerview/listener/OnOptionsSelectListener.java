/*
 * Stand-in for PickerView (com.bigkoo.pickerview), an options-picker library that no registry
 * reached here serves. Written for this app from its caller (the pay-way choice in
 * BaoxiaMakeOrderActivity): a bottom dialog listing the options; the user taps one and confirms,
 * and the listener gets its index. Only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options1 is the index of the picked option; this one-column picker passes 0 for the others. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
