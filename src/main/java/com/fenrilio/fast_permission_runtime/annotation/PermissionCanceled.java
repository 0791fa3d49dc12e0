package com.fenrilio.fast_permission_runtime.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method (taking a PermissionCanceledBean) that hears a request was canceled when the
 * NeedPermission names one of these permissions as its permissionCanceled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCanceled {
    String[] value();
}
