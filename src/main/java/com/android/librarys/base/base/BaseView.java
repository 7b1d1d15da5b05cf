/*
 * Marker type for what presenters keep in their view field.
 */
package com.android.librarys.base.base;

public interface BaseView {
}
