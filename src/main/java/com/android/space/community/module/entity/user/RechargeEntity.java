/*
 * Declares a BaseBean subclass that adds no fields or methods.
 */
package com.android.space.community.module.entity.user;

import com.android.librarys.base.bean.BaseBean;

public class RechargeEntity extends BaseBean {
}
