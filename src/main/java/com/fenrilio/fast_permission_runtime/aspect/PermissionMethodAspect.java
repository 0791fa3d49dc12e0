package com.fenrilio.fast_permission_runtime.aspect;

import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Around a method annotated NeedPermission: the method runs once its permissions are granted.
 */
@Aspect
public class PermissionMethodAspect {
    private static final PermissionMethodAspect INSTANCE = new PermissionMethodAspect();

    public static PermissionMethodAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.fenrilio.fast_permission_runtime.annotation.NeedPermission * *(..))")
    public Object requestPermissionAround(ProceedingJoinPoint joinPoint) {
        NeedPermission need = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(NeedPermission.class);
        Runnable body = () -> {
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throw new IllegalStateException(throwable);
            }
        };
        PermissionAdvice.request(joinPoint.getThis(), need, body, body);
        return null;
    }
}
