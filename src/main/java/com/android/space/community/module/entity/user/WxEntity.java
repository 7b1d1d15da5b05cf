/*
 * Declares an empty class with no fields or methods.
 */
package com.android.space.community.module.entity.user;

public class WxEntity {
}
