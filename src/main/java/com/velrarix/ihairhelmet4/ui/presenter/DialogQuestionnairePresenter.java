/*
 * Submits questionnaire answers and purchase-source codes to the API and tells the view whether
 * the submission worked. Both requests go through RxResultHelper.resultHelper and a MyObserver
 * that splits the outcome into onSuccess and onFailed. Both report through the same addSuccess and
 * addFail callbacks, so the view cannot tell which request finished. No schedulers are set in this
 * file.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.rxjava.FailedBean;
import com.velrarix.ihairhelmet4.rxjava.MyObserver;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.DialogQuestionnaireView;
import com.velrarix.ihairhelmet4.util.GsonUtils;

public class DialogQuestionnairePresenter extends BasePresenter<DialogQuestionnaireView> {
    public void commitQuestionnaire(QuestionnaireBean questionnaireBean) {
        // The problem list is serialized to JSON text with GsonUtils and sent together with the
        // question id. The string returned on success is ignored.
        String problemStr = GsonUtils.bean2Json(questionnaireBean.getProblem());
        Network.getIheimetApi()
                .commitQuestionnaire(questionnaireBean.getQuestion().getId(), problemStr)
                .compose(RxResultHelper.resultHelper())
                .subscribe(new MyObserver<String>() {
                    @Override
                    protected void onSuccess(String user) {
                        if (isViewAttached()) {
                            getView().addSuccess();
                        }
                    }

                    @Override
                    protected void onFailed(FailedBean bean) {
                        if (isViewAttached()) {
                            // The Throwable is taken out of FailedBean and turned into a message
                            // by the same helper used elsewhere.
                            getView().addFail(RxResultHelper.getErrorMessage(bean.getE()));
                        }
                    }
                });
    }

    public void addBuySource(String code) {
        // Uses the wrapping form of resultHelper, which takes the observable as an argument,
        // instead of compose as in commitQuestionnaire.
        RxResultHelper.resultHelper(Network.getIheimetApi().addBuySource(code))
                .subscribe(new MyObserver<String>() {
                    @Override
                    protected void onSuccess(String user) {
                        if (isViewAttached()) {
                            getView().addSuccess();
                        }
                    }

                    @Override
                    protected void onFailed(FailedBean bean) {
                        if (isViewAttached()) {
                            getView().addFail(RxResultHelper.getErrorMessage(bean.getE()));
                        }
                    }
                });
    }
}
