/*
 * Checks whether the user is bound to a doctor, using a code held in the static AppConst.codeCount
 * or, if that is null, read from preferences under "FirstCode". When the server answers with the
 * success code it sends the attached view to destination 6, and otherwise to destination 3. A
 * network error and a missing code each go to the view's requestFail with a fixed message.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ExpertAdviceDiagnosedView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc    :已确诊方案界面
 * </pre>
 */
public class ExpertAdviceDiagnosedPresenter extends BasePresenter<ExpertAdviceDiagnosedView> {



    /**
     * 是否绑定医生
     */
    public void isBindDoctor() {
        // The code is loaded from preferences only while the static is null. The loaded value is
        // written back to the shared static, so later calls here and in ExpertAdvicePresenter
        // reuse it.
        if (AppConst.codeCount == null) {
            AppConst.codeCount = PrefUtils.getString(App.getmContext(), "FirstCode");
        }
        // If the code is still null after the preference lookup, no request is made and the else
        // branch reports an error instead.
        if (AppConst.codeCount != null) {
            Network.getIheimetApi().isBindDoctor(AppConst.codeCount).
                    compose(RxResultHelper.<ResponseData>handleResult2()).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseData value) {
                            if (!isViewAttached()) return;
                            // The response code is compared here: the success code routes to 6,
                            // and any other code routes to 3.
                            if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                getView().toActivity(6);
                            } else {
                                getView().toActivity(3);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!isViewAttached()) return;
                            // The message is fixed text and leaves out the throwable's own
                            // details.
                            getView().requestFail("网络状况较差!");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (!isViewAttached()) return;
            getView().requestFail("发生未知错误！请重启应用");
        }
    }
}
