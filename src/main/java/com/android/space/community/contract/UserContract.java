/*
 * Declares the roles for loading and updating a user. Both model methods take a string map and a
 * DialogJsonCallback typed to User, so read and update results share one type, while the view
 * keeps the separate methods showUser and showUpdatedUser. The presenter is named just Presenter,
 * so it is written UserContract.Presenter wherever other contracts' Presenter classes are also in
 * use.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface UserContract {
    interface UserModel extends BaseModel {
        void fetchUser(Map<String, String> params, DialogJsonCallback<User> callback, BasePresenter presenter);
        void sendUserUpdate(Map<String, String> params, DialogJsonCallback<User> callback, BasePresenter presenter);
    }

    interface UserView extends BaseView {
        void showUser(User data);
        void showUpdatedUser(User data);
        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<UserView, UserModel> {
        public abstract void requestUser(Map<String, String> params);
        public abstract void updateUser(Map<String, String> params);
    }
}
