/*
 * Declares an empty class with no fields or methods to carry.
 */
package com.android.space.community.module.entity.activities;

public class CreateActivityBean {
}
