// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): request keys, request codes and the error
// codes this stand-in answers with.
package com.tencent.connect.common;

public final class Constants {
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_QRCODE = "KEY_QRCODE";
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "KEY_ENABLE_SHOW_DOWNLOAD_URL";
    /** Extra of a sign-in result intent holding the JSON answer. */
    public static final String KEY_RESPONSE = "key_response";

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;

    /** The user has not agreed to the privacy terms (setIsPermissionGranted). */
    public static final int ERROR_PERMISSION_NOT_GRANTED = -1;
    /** No QQ account can be reached on this device. */
    public static final int ERROR_NO_ACCOUNT = -6;
    /** No signed-in session (access token and open ID). */
    public static final int ERROR_NO_SESSION = -7;
    /** A sign-in result that cannot be read. */
    public static final int ERROR_JSON = -4;

    private Constants() {
    }
}
