/*
 * Single-method callback that receives one int index from its caller.
 */
package com.android.space.community.view.span;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
