// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore, not published): the registry through which
// TUIKit modules offer services and pages to each other and to the app by name.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends Activity>> activities = new ConcurrentHashMap<>();

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /** Registers a page under the name startActivity is called with. */
    public static void registerActivity(String activityName, Class<? extends Activity> activity) {
        activities.put(activityName, activity);
    }

    /** Returns the service's answer, or null when no module offers the service. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ServiceInitializer.startModules(TUIConfig.getAppContext());
        ITUIService service = services.get(serviceName);
        if (service == null) {
            Log.w(TAG, "no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    /** Starts a registered page from the application context; unknown names are logged and ignored. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        ServiceInitializer.startModules(context);
        Class<? extends Activity> activity = activities.get(activityName);
        if (activity == null || context == null) {
            Log.w(TAG, "cannot start " + activityName);
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }
}
