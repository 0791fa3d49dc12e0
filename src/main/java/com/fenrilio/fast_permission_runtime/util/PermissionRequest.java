package com.fenrilio.fast_permission_runtime.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One runtime permission request through the host activity: what is granted is checked with
 * checkSelfPermission, the rest is asked for with the activity's requestPermissions, and the answer
 * is told as granted, canceled (refused, the system may ask again) or denied (refused for good).
 */
public final class PermissionRequest {

    public interface Outcome {
        void granted();

        void canceled(List<String> permissions);

        void denied(List<String> permissions);
    }

    private static final AtomicInteger nextKey = new AtomicInteger();

    private PermissionRequest() {
    }

    /**
     * The activity behind an activity, a fragment, a view or a context.
     */
    public static Activity findActivity(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).requireActivity();
        }
        Object context = host instanceof View ? ((View) host).getContext() : host;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("No activity to ask for permissions: " + host);
    }

    public static List<String> notGranted(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static void request(Activity activity, String[] permissions, Outcome outcome) {
        List<String> missing = notGranted(activity, permissions);
        if (missing.isEmpty()) {
            outcome.granted();
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "fast_permission_runtime#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> refused = new ArrayList<>();
                    boolean mayAskAgain = false;
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            refused.add(permission);
                            mayAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        outcome.granted();
                    } else if (mayAskAgain) {
                        outcome.canceled(refused);
                    } else {
                        outcome.denied(refused);
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
