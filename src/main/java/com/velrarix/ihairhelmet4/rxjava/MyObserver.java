/*
 * Base RxJava Observer that sends each item to onSuccess and each error to onFailed, so subclasses
 * implement only those two methods. Subscribe and complete events are ignored, and the Disposable
 * is not kept.
 */
package com.velrarix.ihairhelmet4.rxjava;

import com.example.common_tools.utils.ClassUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 拦截rxjava 回调信息，不影响原来 api使用
 * </pre>
 */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);

    }

    @Override
    public void onError(Throwable e) {
        // an empty result is delivered as a fresh instance of the generic type
        if ("The item is null".equals(e.getMessage())) {
            try {
                // Takes the first type argument of the concrete subclass and calls its public
                // no-argument constructor. If that fails, the trace is printed and the error goes
                // on to onFailed.
                onSuccess((T) ClassUtils.getGenericsClass(getClass(), 0).getConstructor().newInstance());
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        onFailed(new FailedBean(e));
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailed(FailedBean failedBean);
}
