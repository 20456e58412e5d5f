// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): the service the app declares for JCore to bind to. The
// local stand-in runs in the app's process and needs no binding, so it offers none.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
