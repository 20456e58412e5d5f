// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): a notification JPush shows in the status bar.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON of the extra fields. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
