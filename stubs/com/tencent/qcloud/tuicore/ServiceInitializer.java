// Stand-in for TUIKit's TUICore module (not published): TUIKit modules start themselves with the app process through
// a content provider declared in the manifest. This base sets TUIConfig's application context and then lets the
// module register its services and pages in init(). Where the host does not create manifest providers (Robolectric
// does not), TUICore starts the declared modules on first use through startModules.
package com.tencent.qcloud.tuicore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceInitializer extends ContentProvider {
    private static final String TAG = "ServiceInitializer";
    private static final Set<String> started = ConcurrentHashMap.newKeySet();
    private static volatile boolean scanned;

    public void init(Context context) {
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            TUIConfig.setAppContext(context);
            start(this, context);
        }
        return true;
    }

    /** Starts the modules the app's manifest declares that have not started yet. */
    static void startModules(Context context) {
        if (scanned || context == null) {
            return;
        }
        scanned = true;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            if (started.contains(provider.name)) {
                continue;
            }
            try {
                Class<?> type = Class.forName(provider.name);
                if (ServiceInitializer.class.isAssignableFrom(type)) {
                    start((ServiceInitializer) type.getDeclaredConstructor().newInstance(), context);
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot start " + provider.name, e);
            }
        }
    }

    private static void start(ServiceInitializer module, Context context) {
        if (started.add(module.getClass().getName())) {
            module.init(context.getApplicationContext());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
