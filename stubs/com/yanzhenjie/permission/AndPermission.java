// Stand-in for AndPermission (com.yanzhenjie.permission): asks for runtime permissions through Android's
// own API and reports the granted ones to onGranted and the others to onDenied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects permissions and the two callbacks through with(...).runtime(). On start() it finds the
 * permissions still missing, asks for them through the hosting activity's ActivityResultRegistry,
 * and reports back. The granted list goes to onGranted only when nothing is denied; otherwise only
 * the denied list goes to onDenied. Options offers only runtime() and the request has no
 * rationale(), which the library offers.
 */
public final class AndPermission {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Activity activity) {
        return new Options(activity);
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment.requireContext());
    }

    /** True when one of the permissions is denied and Android will no longer ask the user for it. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED
                    && !fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Options {
        private final Context mContext;

        Options(Context context) {
            mContext = context;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(mContext);
        }
    }

    public static class PermissionRequest {
        private final Context mContext;
        private final List<String> mPermissions = new ArrayList<>();
        private Action<List<String>> mGranted;
        private Action<List<String>> mDenied;

        PermissionRequest(Context context) {
            mContext = context;
        }

        public PermissionRequest permission(String... permissions) {
            mPermissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            mGranted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            mDenied = denied;
            return this;
        }

        /** Asks for the permissions that are not granted yet, then reports. */
        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                report(new ArrayList<>(mPermissions), new ArrayList<>());
                return;
            }
            Activity activity = findActivity(mContext);
            // The library asks through an activity of its own and so can ask from any Context;
            // this stub asks only when a ComponentActivity wraps the context.
            if (!(activity instanceof ComponentActivity)) {
                // Without an activity there is nobody to ask: the missing ones count as denied.
                List<String> granted = new ArrayList<>(mPermissions);
                granted.removeAll(missing);
                report(granted, missing);
                return;
            }
            ComponentActivity host = (ComponentActivity) activity;
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = host.getActivityResultRegistry().register(
                    "AndPermission#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        for (String permission : mPermissions) {
                            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED
                                    || Boolean.TRUE.equals(result.get(permission))) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                            }
                        }
                        report(granted, denied);
                    });
            holder[0] = launcher;
            launcher.launch(missing.toArray(new String[0]));
        }

        private void report(List<String> granted, List<String> denied) {
            if (denied.isEmpty()) {
                if (mGranted != null) mGranted.onAction(granted);
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }
    }
}
