/*
 * Adapts the permission aspect's around-advice to showIconPop: run casts the saved state back to
 * the activity and join point and calls showIconPopBody.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowIconPopClosure extends AroundClosure {
    public ShowIconPopClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PersonalInformationActivity.showIconPopBody((PersonalInformationActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
