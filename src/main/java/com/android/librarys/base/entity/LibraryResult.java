package com.android.librarys.base.entity;

import com.android.librarys.base.bean.BaseBean;

/**
 * The one result type the contracts, models, presenters and screens share.
 */
public class LibraryResult extends BaseBean {
}
