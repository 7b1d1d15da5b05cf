package com.android.space.community.util;

/**
 * 空的占位类
 */
public class EmptyHolder {
}
