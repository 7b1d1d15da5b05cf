/*
 * Declares the roles for the home activity request. fetchHomeAct reports through a
 * StringDialogCallback, which has no entity type, whereas showHomeAct takes HomeActEntity. The
 * class implementing these must therefore turn the string result into that entity before calling
 * the view.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.HomeActEntity;
import com.android.space.community.network.StringDialogCallback;

import java.util.Map;

/**
 * 首页活动契约
 */
public interface HomeActContract {

    interface HomeActModel extends BaseModel {
        void fetchHomeAct(Map<String, String> params, StringDialogCallback callback, BasePresenter presenter);
    }

    interface HomeActView extends BaseView {
        void showHomeAct(HomeActEntity data);
        void showError(String msg);
    }

    abstract class HomeActPresenter extends BasePresenter<HomeActView, HomeActModel> {
        public abstract void requestHomeAct(Map<String, String> params);
    }
}
