// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): a custom (pass-through) message; the app shows it itself.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** JSON of the extra fields. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
