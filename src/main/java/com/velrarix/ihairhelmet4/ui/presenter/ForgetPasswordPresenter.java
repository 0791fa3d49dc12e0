/*
 * Drives the forgot-password screen: it loads an image captcha, asks the server to send a
 * verification code for a phone number plus the typed captcha text, and then submits the new
 * password with that code. Each public method starts one asynchronous request and reports only
 * through the attached ForgetPasswordView, dropping the result if the view has gone. The two Rx
 * requests run on the io scheduler and deliver on the main thread, while the image request uses a
 * plain Retrofit Call. The presenter holds no request state, so the screen decides the order of
 * calls.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ForgetPasswordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    private static final String TAG = "ForgetPasswordPresenter";
    /**
     * Compared with the code field inside the response body, not the HTTP status; transport and
     * HTTP failures arrive in onError instead.
     */
    private static final int RESPONSE_SUCCESS_CODE = 200;

    public ForgetPasswordPresenter() {
    }

    /**
     * Sends the reset request and maps a body code of 200 to ChangePasswordSuccess, and any other
     * code to ChangePasswordFail with the server's message.
     */
    public void toChangePassword(String phoneNumber, String password, String code) {
        // The API takes the code before the password, so the arguments are passed in a different
        // order than this method's parameters; keep them matched if either signature changes.
        Network.getIheimetApi().changePassword(phoneNumber, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            if (responseData.getCode() == RESPONSE_SUCCESS_CODE) {
                                getView().ChangePasswordSuccess();
                            } else {
                                getView().ChangePasswordFail(responseData.getMsg());
                            }
                        }
                    }

                    // Network or parse errors are turned into a display string by RxResultHelper,
                    // so the view gets one failure callback for both server refusals and transport
                    // errors.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().ChangePasswordFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the captcha image as raw bytes and decodes it into a Bitmap for the view; failures
     * of the call go to requestFail.
     */
    public void getPicCodeCaptcha() {
        Call<ResponseBody> responseBodyCall = Network.getIheimetApi().getPicCode();
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful responses. The view is then told
                // through requestFail.
                if (response.body()!=null){
                    // Decoding runs in the callback, which Retrofit on Android delivers on the
                    // main thread.
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // A body that is not a decodable image yields null; it is logged but still
                    // forwarded, so getBitmap must accept null.
                    if (bitmap==null){
                        Log.e(TAG, "onResponse为空");
                    }
                    if (isViewAttached()){
                        getView().getBitmap(bitmap);
                    }
                } else if (isViewAttached()){
                    getView().requestFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isViewAttached()){
                    getView().requestFail();
                }
            }
        });
    }

    /**
     * Requests a verification code for the phone number, gated by the captcha text the user read
     * from the image; a body code of 200 means the code was sent.
     */
    public void getCaptcha(String phoneNumber,String captcha){
        Network.getIheimetApi().getCaptchaPassword(phoneNumber, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseData) {
                if (isViewAttached()) {
                    if (responseData.getCode() == RESPONSE_SUCCESS_CODE) {
                        getView().getCaptchaSuccess();
                    } else {
                        getView().getCaptchaFail(responseData.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().getCaptchaFail(RxResultHelper.getErrorMessage(e));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
