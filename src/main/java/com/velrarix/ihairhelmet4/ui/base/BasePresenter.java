/*
 * Keeps a weak link to its view and exposes it through a dynamic proxy, so presenter code can call
 * view methods after the view is gone without null checks. attachView reads V from the generic
 * superclass of the runtime class, so a concrete presenter must directly extend BasePresenter with
 * an interface type argument. detachView disposes registered subscriptions and clears the weak
 * reference.
 */
package com.velrarix.ihairhelmet4.ui.base;

import com.velrarix.ihairhelmet4.util.HeLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<V> {

    //view的弱引用
    private Reference<V> mViewRef;
    //view的代理实例
    private V mProxyView;
    /**
     * Subscriptions added here are disposed in detachView.
     */
    protected List<Disposable> disposables=new ArrayList<>();

    public void attachView(V view) {
        //关联view的弱引用
        mViewRef = new WeakReference<V>(view);
        //获取view的类型
        Class<V> viewClass = (Class<V>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        RealViewHandler handler = new RealViewHandler(view);
        // Proxy can implement only interfaces, so a class type argument leaves mProxyView null and
        // getView returns null.
        if (viewClass != null && viewClass.isInterface()) {
            //关联view的代理
            mProxyView = (V) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{viewClass}, handler);
        }
    }

    protected V getView() {
        return mProxyView;
    }

    public boolean isViewAttached() {
        return null != mViewRef && null != mViewRef.get();
    }

    protected void detachView() {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        if (null != mViewRef) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public class RealViewHandler implements InvocationHandler {

        WeakReference<V> mTarget;

        RealViewHandler(V mRealView) {
            mTarget = new WeakReference<V>(mRealView);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Once the view is collected or never set, calls through the proxy log and return null
            // instead of reaching it.
            if (mTarget == null || mTarget.get() == null) {
                HeLog.i( "view是空");
                return null;
            }
            try {
                // Failures thrown by the view method are logged, reported through Bugly's
                // CrashReport and swallowed; the caller gets null.
                return method.invoke(mTarget.get(), args);
            } catch (Exception e) {
                HeLog.i( "view在执行的时候出了异常=====");
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return null;
            }
        }
    }
}
