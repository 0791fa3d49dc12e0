/*
 * Retry handler for retryWhen that answers an expired-session error by logging in again with the
 * phone and password kept in preferences, then lets the source be resubscribed. Each upstream
 * error passes through apply's flatMap. An expired-token error within the retry budget becomes a
 * delayed login call, and the reply that call emits is what triggers the resubscription. Any other
 * error, an exhausted budget or missing credentials passes the error on and ends the stream.
 */
package com.velrarix.ihairhelmet4.helper.rxjavahelper;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @desc session过期时重连(此时只是重新登录)
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
      private String TAG = "RetryWithDelay";

      private final int maxRetries;
      private final int retryDelayMillis;
      /**
       * Counts expired-token retries for this instance; it is never reset, so the budget covers
       * every stream the instance is used with.
       */
      private int retryCount;

      public RetryWithDelay(int maxRetries, int retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
      }

      @Override
      public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
            return observable
                        .flatMap(new Function<Throwable, ObservableSource<?>>() {
                              @Override
                              public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                    // The instanceof test runs first, so only expired-token errors
                                    // use up the budget; with maxRetries 2, the third such error
                                    // is passed through.
                                    if (throwable instanceof RxResultHelper.TokenExpiredException && ++retryCount <= maxRetries) {
                                          Log.i(TAG, "session过期了 ");
                                          String phone = PrefUtils.getString(App.getmContext(), "user_phone", "");
                                          String password = PrefUtils.getString(App.getmContext(), "user_password", "");
                                          // Without stored credentials no login is tried, and the
                                          // original error ends the stream.
                                          if (phone.equals("") || password.equals("")){
                                                return Observable.error(throwable);
                                          }
                                          // The login is subscribed only after retryDelayMillis.
                                          // Its reply, whatever its code, is the item that makes
                                          // retryWhen resubscribe, and a failed login request ends
                                          // the stream with its own error.
                                          return Network.getIheimetApi().login(phone, password)
                                                      .subscribeOn(Schedulers.io())//请求在新的线程中执行
                                                      .delaySubscription(retryDelayMillis, TimeUnit.MILLISECONDS)
                                                      .observeOn(AndroidSchedulers.mainThread())
                                                      .doOnNext(new Consumer<ResponseData<User>>() {
                                                            @Override
                                                            public void accept(ResponseData<User> data) throws Exception {
                                                                  Log.i(TAG, "重新登录了 ");
                                                            }
                                                      });
                                    }
                                    // Non-token errors and errors past the budget end the stream
                                    // unchanged.
                                    return Observable.error(throwable);
                              }
                        });
      }
}
