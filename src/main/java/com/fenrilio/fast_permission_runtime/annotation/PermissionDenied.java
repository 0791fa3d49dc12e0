package com.fenrilio.fast_permission_runtime.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method (taking a PermissionDeniedBean) that hears a request was denied when the
 * NeedPermission names one of these permissions as its permissionDenied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    String[] value();
}
