/*
 * Turns ResponseData replies into Rx streams. The handleResult variants read the response code:
 * 200 is success, 444 becomes a TokenExpiredException, and other codes become a ServerException or
 * pass through. Each variant attaches a retryWhen that, on an expired token, logs in again with
 * the phone and password stored in preferences and resubscribes, so the original request runs
 * again, up to maxRetries times. resultHelper wraps handleResult with IO-thread subscription and
 * main-thread delivery, and getErrorMessage turns the resulting errors into display text.
 */
package com.velrarix.ihairhelmet4.helper.rxjavahelper;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.exception.NetworkException;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 用于判断并处理从网络返回过来的json数据的问题
 */

public class RxResultHelper {

      /**
       * Only this code counts as success; every other code is a failure of some kind.
       */
      private static final int RESPONSE_SUCCESS_CODE = 200;
      /**
       * Code read as an expired session, which leads to a re-login and a repeat of the request.
       */
      private static final int RESPONSE_ERROR_CODE = 444;

      /**
       * Cap on re-login retries per counter; each handler below shows how its counter is advanced.
       */
      private static final int maxRetries = 3;

      private static String TAG = "RxResultHelper";


      /**
       * 处理返回数据中的code：200时取出数据，444时重新登录并重试，
       * 其他code返回ServerException
       */
      public static <T> ObservableTransformer<ResponseData<T>, T> handleResult() {
            // A one-element array lets the anonymous classes below change the count, since
            // captured locals must be effectively final. One array is made per handleResult call
            // and never reset, so every stream the returned transformer is applied to shares it.
            final int[] retryCount = {0};
            return new ObservableTransformer<ResponseData<T>, T>() {
                  @Override
                  public ObservableSource<T> apply(Observable<ResponseData<T>> observable) {

                        // Runs once per reply; the Observable returned here replaces that reply
                        // downstream.
                        return observable.flatMap(new Function<ResponseData<T>, Observable<T>>() {
                              @Override
                              public Observable<T> apply(ResponseData<T> responseData) throws Exception {
                                    Log.i(TAG, "code: " + responseData.getCode());
                                    // A 200 reply emits only its data payload. If the payload is
                                    // null, Observable.just throws a NullPointerException whose
                                    // message getErrorMessage checks for.
                                    if (responseData.getCode() == RESPONSE_SUCCESS_CODE) {
                                          return Observable.just(responseData.getData());
                                    } else if (responseData.getCode() == RESPONSE_ERROR_CODE) {
                                          // The expired session is raised as an error so that the
                                          // retryWhen below can react to it.
                                          return Observable.error(new TokenExpiredException());

                                    } else if (responseData.getCode() != RESPONSE_SUCCESS_CODE) {
                                          // Any other code fails with the server's msg as the
                                          // exception message, which getErrorMessage shows
                                          // unchanged.
                                          return Observable.error(new ServerException(responseData.getMsg()));
                                    } else {
                                          return Observable.empty();
                                    }
                              }
                        })
                                    .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                                          @Override
                                          public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                                                // Each upstream error reaches this flatMap.
                                                // Returning an Observable that emits an item makes
                                                // retryWhen resubscribe to the source, and returning
                                                // an error ends the stream with it.
                                                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                                      @Override
                                                      public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                                            Log.e(TAG, "Throwable " + throwable.getMessage());
                                                            // The counter is incremented before the type test,
                                                            // so every error, not only expired tokens, takes a
                                                            // slot. With maxRetries 3, a fourth error of any
                                                            // kind is passed through.
                                                            if (++retryCount[0] <= maxRetries && throwable instanceof TokenExpiredException) {
                                                                  Log.i(TAG, "session过期了 ");
                                                                  String phone = PrefUtils.getString(App.getmContext(), "user_phone", "");
                                                                  String password = PrefUtils.getString(App.getmContext(), "user_password", "");
                                                                  // With no saved credentials, the expired-token error
                                                                  // is passed through and ends the stream.
                                                                  if (phone.equals("") || password.equals("")){
                                                                        return Observable.error(throwable);
                                                                  }
                                                                  // The login reply arrives on the main thread, and
                                                                  // that emission triggers the resubscription whatever
                                                                  // code the login returned. A failed login request
                                                                  // ends the stream with its own error.
                                                                  return Network.getIheimetApi().login(phone, password)
                                                                              .subscribeOn(Schedulers.io())//请求在新的线程中执行
                                                                              .observeOn(AndroidSchedulers.mainThread())
                                                                              .doOnNext(new Consumer<ResponseData<User>>() {
                                                                                    @Override
                                                                                    public void accept(ResponseData<User> data) throws Exception {
                                                                                          Log.i(TAG, "重新登录了 ");
                                                                                          // Only a 200 login reply with a non-null user
                                                                                          // refreshes the cache; other replies still cause the
                                                                                          // retry.
                                                                                          if (data.getCode() == RESPONSE_SUCCESS_CODE) {
                                                                                                User user = data.getData();
                                                                                                if (user != null) {
                                                                                                      //重新登录成功后更新UserCache中的id和realname
                                                                                                      UserCache.INSTANCE.setUserId(user.getId());
                                                                                                      UserCache.INSTANCE.setRealname(user.getRealName());
                                                                                                }

                                                                                          }
                                                                                    }
                                                                              });

                                                            }
                                                            // Reached for non-token errors and once the budget
                                                            // is spent; the error ends the stream.
                                                            return Observable.error(throwable);
                                                      }
                                                });
                                          }
                                    });
                  }
            };
      }

      /**
       * Same code handling and re-login retry as handleResult, but a 200 reply emits the whole
       * ResponseData instead of just its data.
       */
      public static ObservableTransformer<ResponseData, ResponseData> handleResult1() {
            final int[] retryCount = {0};
            return new ObservableTransformer<ResponseData, ResponseData>() {
                  @Override
                  public ObservableSource<ResponseData> apply(Observable<ResponseData> observable) {

                        return observable.flatMap(new Function<ResponseData, ObservableSource<ResponseData>>() {
                              @Override
                              public ObservableSource<ResponseData> apply(ResponseData responseData) throws Exception {
                                    Log.i(TAG, "" + responseData.getCode());
                                    if (responseData.getCode() == RESPONSE_SUCCESS_CODE) {
                                          // The full envelope is kept, so callers can still read
                                          // msg on success.
                                          return Observable.just(responseData);
                                    } else if (responseData.getCode() == RESPONSE_ERROR_CODE) {
                                          return Observable.error(new TokenExpiredException());

                                    } else if (responseData.getCode() != RESPONSE_SUCCESS_CODE) {
                                          return Observable.error(new ServerException(responseData.getMsg()));
                                    } else {
                                          return Observable.empty();
                                    }
                              }
                        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                              @Override
                              public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                                    return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                          @Override
                                          public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                                // As in handleResult, the counter advances on every
                                                // error before the type test.
                                                if (++retryCount[0] <= maxRetries && throwable instanceof TokenExpiredException) {
                                                      Log.i(TAG, "session过期了 ");
                                                      String phone = PrefUtils.getString(App.getmContext(), "user_phone", "");
                                                      String password = PrefUtils.getString(App.getmContext(), "user_password", "");
                                                      if (phone.equals("") || password.equals("")){
                                                            return Observable.error(throwable);
                                                      }
                                                      // The login reply triggers the resubscription here
                                                      // too, but its user data is not written to
                                                      // UserCache.
                                                      return Network.getIheimetApi().login(phone, password)
                                                                  .subscribeOn(Schedulers.io())//请求在新的线程中执行
                                                                  .observeOn(AndroidSchedulers.mainThread())
                                                                  .doOnNext(new Consumer<ResponseData<User>>() {
                                                                        @Override
                                                                        public void accept(ResponseData<User> data) throws Exception {
                                                                              Log.i(TAG, "重新登录了 ");
                                                                        }
                                                                  });
                                                }
                                                return Observable.error(throwable);
                                          }
                                    });
                              }
                        });
                  }
            };
      }

      /**
       * Like handleResult1, except that only code 444 becomes an error. 200 and every other code
       * are emitted as the full ResponseData, so callers must check getCode themselves.
       */
      public static ObservableTransformer<ResponseData, ResponseData> handleResult2() {
            final int[] retryCount = {0};
            return new ObservableTransformer<ResponseData, ResponseData>() {
                  @Override
                  public ObservableSource<ResponseData> apply(Observable<ResponseData> observable) {

                        return observable.flatMap(new Function<ResponseData, ObservableSource<ResponseData>>() {
                              @Override
                              public ObservableSource<ResponseData> apply(ResponseData responseData) throws Exception {
                                    Log.i(TAG, "" + responseData.getCode());
                                    if (responseData.getCode() == RESPONSE_SUCCESS_CODE) {
                                          return Observable.just(responseData);
                                    } else if (responseData.getCode() == RESPONSE_ERROR_CODE) {
                                          return Observable.error(new TokenExpiredException());

                                    } else if (responseData.getCode() != RESPONSE_SUCCESS_CODE) {
                                          // Failure codes other than 444 go downstream unchanged
                                          // instead of being raised as ServerException.
                                          return Observable.just(responseData);
                                    } else {
                                          return Observable.empty();
                                    }
                              }
                        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                              @Override
                              public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                                    return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                          @Override
                                          public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                                // Because only 444 is raised in this variant, the
                                                // other errors that reach here come from the request
                                                // itself; like expired tokens past the budget, they
                                                // end the stream.
                                                if (++retryCount[0] <= maxRetries && throwable instanceof TokenExpiredException) {
                                                      Log.i(TAG, "session过期了 ");
                                                      String phone = PrefUtils.getString(App.getmContext(), "user_phone", "");
                                                      String password = PrefUtils.getString(App.getmContext(), "user_password", "");
                                                      if (phone.equals("") || password.equals("")){
                                                            return Observable.error(throwable);
                                                      }
                                                      return Network.getIheimetApi().login(phone, password)
                                                                  .subscribeOn(Schedulers.io())//请求在新的线程中执行
                                                                  .observeOn(AndroidSchedulers.mainThread())
                                                                  .doOnNext(new Consumer<ResponseData<User>>() {
                                                                        @Override
                                                                        public void accept(ResponseData<User> data) throws Exception {
                                                                              Log.i(TAG, "重新登录了 ");
                                                                        }
                                                                  });
                                                }
                                                return Observable.error(throwable);
                                          }
                                    });
                              }
                        });
                  }
            };
      }



      //用于管理异常
      public static String getErrorMessage(Throwable e) {
            // A ServerException carries the server's msg, so that text is shown directly.
            if (e instanceof ServerException) {
                  return e.getMessage();
            }
            // A TokenExpiredException has no message, so an expired session that outlasts its
            // retries yields an empty string here.
            if (e.getMessage() == null) {
                  return "";
            }
            // Any other error with a message is reported through CrashReport, wrapped in a
            // NetworkException, and replaced by a generic poor-network text. The null-item message
            // from Observable.just is returned as is and not reported.
            if (!e.getMessage().equals("The item is null")) {
                  CrashReport.postCatchedException(new NetworkException(e));
                  return "网络状况较差!";
            } else {
                  return e.getMessage();
            }

      }

      /**
       * Applies handleResult to an existing Observable, subscribes it on the IO scheduler and
       * delivers results on the Android main thread. Each call builds a new transformer, and with
       * it a fresh retry counter.
       */
      public static <R> Observable<R> resultHelper(Observable<ResponseData<R>> observable) {

            return observable
                        .compose(handleResult()) //通过该方法处理解析过程
                        .subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread());
      }

      /**
       * Transformer form of the same chain, for use with compose. handleResult is called inside
       * the lambda, so every stream this is applied to gets its own retry counter.
       */
      public static <T> ObservableTransformer<ResponseData<T>, T> resultHelper() {
            return observable -> observable
                        .compose(RxResultHelper.<T>handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
      }

      /**
       * Raised for any code other than 200 and 444 in handleResult and handleResult1; its message
       * is the server's msg.
       */
      public static class ServerException extends Exception {
            public ServerException(String msg) {
                  super(msg);
            }
      }

      /**
       * Signals code 444, and is the only error the retry handlers answer with a re-login.
       */
      public static class TokenExpiredException extends Exception {
      }

}
