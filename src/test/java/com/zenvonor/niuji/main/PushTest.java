/*
 * Robolectric tests that feed push messages to the app through LocalPushCenter, read the
 * notification the app posts from the shadow NotificationManager, send its content intent as a
 * tap, and check which activity starts next. Two helpers build the message: deliverAndShow sends a
 * CustomMessage whose extra the app's receiver must turn into exactly one notification, and
 * tapNotification sends a NotificationMessage and taps the first notification shown. Each test
 * sets collection auth on the app before anything registers with the push service. Each delivery
 * and each tap is followed by settle(), so queued work runs before the notification list or the
 * started-activity queue is read.
 */
package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenvonor.niuji.bean.common.DealActionBean;
import com.zenvonor.niuji.im.sys.NotificationDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.SplashActivity;
import com.zenvonor.niuji.ui.push.DealPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.LocalPushCenter;
import cn.jpush.android.api.NotificationMessage;

/**
 * A push delivered by the push stand-in reaches the app's receivers; tapping its notification
 * routes it through DealPushActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends MainTestBase {

    /** A system-message push: type 1, its data naming the message. */
    private static final String SYSTEM_MESSAGE_PUSH = "{\"type\":1,\"data\":\"{\\\"message_id\\\":\\\"m1\\\"}\"}";

    @Test
    public void aTappedSystemMessagePushOpensTheMessage() throws Exception {
        // the running app, from its start: the splash registers with the push service
        JCollectionAuth.setAuth(app, true);
        fromStart();

        Notification shown = deliverAndShow(SYSTEM_MESSAGE_PUSH);
        // Sending the PendingIntent plays the person's tap, and settle lets the started activity
        // be recorded before it is read.
        shown.contentIntent.send();
        settle();

        Intent deal = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap started nothing", deal);
        assertEquals(DealPushActivity.class.getName(), className(deal));
        // The router is opened from the recorded intent so that its own routing runs: for a type 1
        // push it takes message_id from the nested data JSON, here "m1", passes it as intent_data
        // to the detail screen, and then finishes itself.
        DealPushActivity router = open(deal);
        Intent detail = nextStarted(router);
        assertEquals(NotificationDetailActivity.class.getName(), className(detail));
        assertEquals("m1", detail.getStringExtra("intent_data"));
        assertTrue(router.isFinishing());
    }

    @Test
    public void aPushTappedWithNobodyLoggedInStartsTheApp() throws Exception {
        JCollectionAuth.setAuth(app, true);
        // Push is initialised directly instead of through the start path, so the app is registered
        // but nobody has logged in, and the tap leads to the splash screen instead of the router.
        JPushInterface.init(app);
        settle();

        Notification shown = deliverAndShow(SYSTEM_MESSAGE_PUSH);
        shown.contentIntent.send();
        settle();

        Intent start = shadowOf(app).getNextStartedActivity();
        assertNotNull(start);
        assertEquals(SplashActivity.class.getName(), className(start));
    }

    @Test
    public void aTappedJPushNotificationGoesToTheRouterOfItsType() throws Exception {
        JCollectionAuth.setAuth(app, true);
        fromStart();

        Intent deal = tapNotification("{\"type\":2,\"data\":\"{}\"}");
        assertEquals(DealPushActivity.class.getName(), className(deal));
        // The router gets a DealActionBean built from the extras, whose type field, here 2, picks
        // the route.
        assertEquals(2, ((DealActionBean) deal.getSerializableExtra(DealPushActivity.DEAL_ACTION)).getType());
    }

    @Test
    public void aTappedJPushNotificationOfAnUnknownTypeOpensTheMainScreen() throws Exception {
        JCollectionAuth.setAuth(app, true);
        fromStart();

        // Type 9 has no route of its own, so the tap falls back to the main screen.
        assertEquals(MainActivity.class.getName(), className(tapNotification("{\"type\":9}")));
    }

    /** JPush shows a notification with these extras; the person taps it. */
    private Intent tapNotification(String extras) throws Exception {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "系统通知";
        message.notificationExtras = extras;
        // deliverNotification returns false while the app is not registered, which is why both
        // callers run the start path first.
        assertTrue("not registered with the push service", LocalPushCenter.deliverNotification(app, message));
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike deliverAndShow, the count is not checked, and the first posted notification is
        // taken to be the one just delivered.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap started nothing", started);
        return started;
    }

    private Notification deliverAndShow(String extra) {
        CustomMessage message = new CustomMessage();
        message.title = "系统通知";
        message.message = "平台升级通知";
        message.extra = extra;
        assertTrue("not registered with the push service", LocalPushCenter.deliverMessage(app, message));
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one is required, so a receiver that posted nothing or posted twice fails here
        // instead of having the wrong notification tapped.
        assertEquals("the receiver showed no notification", 1, all.size());
        return all.get(0);
    }
}
