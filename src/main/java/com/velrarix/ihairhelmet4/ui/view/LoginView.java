/*
 * Declares callbacks for a login screen: navigation chosen by an int type, progress hooks, an
 * alert carrying an AlertErrorBean, two failure paths with messages, and a success that delivers a
 * User.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.AlertErrorBean;
import com.velrarix.ihairhelmet4.model.pojo.User;

public interface LoginView {

    void toActivity(int type);

    void showProgress();

    void hideProgress();

    void showAlertNotify(AlertErrorBean alertErrorBean);

    /**
     * requestFail and loginFail have the same signature, so only the method name tells an
     * implementer which failure it received.
     */
    void requestFail(String message);
    void loginFail(String message);

    void loginSuccessSavaInfo(User result);
}
