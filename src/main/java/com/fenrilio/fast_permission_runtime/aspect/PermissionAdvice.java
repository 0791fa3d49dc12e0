/*
 * Asks PermissionRequest for a NeedPermission's permissions on the activity behind its host, then
 * routes the outcome. A grant runs the caller's action. A cancel or denial is handed by reflection
 * to the host method whose PermissionCanceled or PermissionDenied lists the permission that
 * NeedPermission names for that case. The bean passed along carries a runnable: retry after a
 * cancel, and after a denial, proceed only when isAllowExecution allows it.
 */
package com.fenrilio.fast_permission_runtime.aspect;

import android.app.Activity;

import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.fenrilio.fast_permission_runtime.annotation.PermissionCanceled;
import com.fenrilio.fast_permission_runtime.annotation.PermissionDenied;
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean;
import com.fenrilio.fast_permission_runtime.util.PermissionRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Makes the request a NeedPermission names for its host (the object whose method or onCreate
 * carries it) and hands a refusal to the host's method annotated PermissionCanceled or
 * PermissionDenied for the permission the NeedPermission names for that case.
 */
final class PermissionAdvice {

    private PermissionAdvice() {
    }

    static void request(Object host, NeedPermission need, Runnable onGranted, Runnable proceedAnyway) {
        Activity activity = PermissionRequest.findActivity(host);
        PermissionRequest.request(activity, need.value(), new PermissionRequest.Outcome() {
            @Override
            public void granted() {
                onGranted.run();
            }

            @Override
            public void canceled(List<String> permissions) {
                // Re-issues the same request with the same callbacks, so a handler can ask again.
                Runnable again = () -> request(host, need, onGranted, proceedAnyway);
                call(host, PermissionCanceled.class, need.permissionCanceled(),
                        new PermissionCanceledBean(activity, permissions, again));
            }

            @Override
            public void denied(List<String> permissions) {
                // Without isAllowExecution the handler's proceed does nothing.
                Runnable proceed = need.isAllowExecution() ? proceedAnyway : () -> { };
                call(host, PermissionDenied.class, need.permissionDenied(),
                        new PermissionDeniedBean(activity, permissions, proceed));
            }
        });
    }

    private static void call(Object host, Class<? extends Annotation> kind, String permission, Object bean) {
        // Searches the host's class first, then each superclass, so a subclass handler wins; if no
        // method matches, the refusal is dropped.
        for (Class<?> type = host.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(kind);
                if (annotation == null || !Arrays.asList(values(annotation)).contains(permission)) {
                    continue;
                }
                // Lets private handlers be called.
                method.setAccessible(true);
                try {
                    // A handler with no parameters is called without the bean.
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(host);
                    } else {
                        method.invoke(host, bean);
                    }
                } catch (ReflectiveOperationException e) {
                    // Failures inside the handler arrive as InvocationTargetException and are
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                // Only the first match runs; within one class getDeclaredMethods has no set order,
                // so two matching handlers there make the choice undefined.
                return;
            }
        }
    }

    private static String[] values(Annotation annotation) {
        // Only ever called with PermissionCanceled or PermissionDenied, as call passes one of
        // those two as kind.
        return annotation instanceof PermissionCanceled
                ? ((PermissionCanceled) annotation).value()
                : ((PermissionDenied) annotation).value();
    }
}
