package com.fenrilio.fast_permission_runtime.aspect;

import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Around onCreate of an activity annotated NeedPermission. An activity must finish onCreate while
 * it is called, so the body runs at once and the permissions are asked for after it.
 */
@Aspect
public class PermissionActivityAspect {
    private static final PermissionActivityAspect INSTANCE = new PermissionActivityAspect();

    public static PermissionActivityAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* android.app.Activity+.onCreate(..)) && @within(com.fenrilio.fast_permission_runtime.annotation.NeedPermission)")
    public Object adviceOnActivityCreate(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        Object activity = joinPoint.getThis();
        NeedPermission need = activity.getClass().getAnnotation(NeedPermission.class);
        PermissionAdvice.request(activity, need, () -> { }, () -> { });
        return result;
    }
}
