/*
 * Declares the model, view and presenter roles for an exchange request. ExchangePresenter is typed
 * to ExchangeView and ExchangeModel. fetchExchange takes string parameters and a
 * DialogJsonCallback typed to ExchangeEntity, which is the type showExchange accepts, while
 * showError takes a plain message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

/**
 * 兑换契约
 */
public interface ExchangeContract2 {

    interface ExchangeModel extends BaseModel {
        void fetchExchange(Map<String, String> params, DialogJsonCallback<ExchangeEntity> callback, BasePresenter presenter);
    }

    interface ExchangeView extends BaseView {
        void showExchange(ExchangeEntity data);
        void showError(String msg);
    }

    abstract class ExchangePresenter extends BasePresenter<ExchangeView, ExchangeModel> {
        public abstract void requestExchange(Map<String, String> params);
    }
}
