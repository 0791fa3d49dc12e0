package com.fenrilio.fast_permission_runtime.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The permissions a method (or an activity's onCreate) needs. A method runs once they are all
 * granted; otherwise the method annotated with PermissionCanceled or PermissionDenied for the
 * permission named in permissionCanceled or permissionDenied is called with the outcome.
 * isAllowExecution lets that outcome's proceed() run the method all the same.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface NeedPermission {
    String[] value();

    String permissionCanceled() default "";

    String permissionDenied() default "";

    boolean isAllowExecution() default false;
}
