/*
 * Carries BaseActivity's deferred onCreate arguments for the permission aspect; run ignores its
 * argument and replays onCreateBody from the stored state, in activity, bundle, join-point order.
 */
package com.velrarix.ihairhelmet4.ui.base;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivityOnCreateClosure extends AroundClosure {

    public BaseActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] params = this.state;
        BaseActivity.onCreateBody((BaseActivity) params[0], (Bundle) params[1], (JoinPoint) params[2]);
        return null;
    }
}
