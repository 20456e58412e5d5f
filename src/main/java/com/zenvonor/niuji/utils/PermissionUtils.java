/*
 * Tells the user which permissions are permanently refused and offers a jump to the settings page.
 * Both checkAlwaysDenied overloads ask AndPermission whether the list holds an always-denied
 * permission, and only then call showPermissionDeniedDialog. That method turns each permission
 * string into a Chinese label with getPermissionName, joins the labels into the message and builds
 * a ViewDialog. Its confirm button opens the XXPermissions settings page for the same list. The
 * Fragment overload needs an attached fragment, since the dialog is built from its activity.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtils {

    private static final int REQUEST_PERMISSION = 0x01;

    private PermissionUtils() {}

    /**
     * Maps a full permission string to a readable label by exact, case-sensitive match; a string
     * not in the table yields an empty label, and a null string throws NullPointerException in the
     * switch.
     */
    private static String getPermissionName(String permission) {
        String permissionName = "";
        switch (permission) {
            case "android.permission.READ_EXTERNAL_STORAGE":
                permissionName = "读取文件";
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
                permissionName = "基站定位";
                break;
            case "android.permission.READ_CALL_LOG":
                permissionName = "读取通话记录";
                break;
            case "android.permission.SEND_SMS":
                permissionName = "发送短信";
                break;
            case "android.permission.ANSWER_PHONE_CALLS":
                permissionName = "接听电话";
                break;
            case "android.permission.RECEIVE_WAP_PUSH":
                permissionName = "接收服务信息";
                break;
            case "android.permission.WRITE_CALL_LOG":
                permissionName = "写入通话记录";
                break;
            case "android.permission.BODY_SENSORS":
                permissionName = "身体传感器";
                break;
            case "android.permission.RECEIVE_SMS":
                permissionName = "接收短信";
                break;
            case "android.permission.GET_ACCOUNTS":
                permissionName = "访问Gmail账户列表";
                break;
            case "android.permission.USE_SIP":
                permissionName = "使用SIP视频服务";
                break;
            case "android.permission.READ_PHONE_NUMBERS":
                permissionName = "读取手机号";
                break;
            case "android.permission.CAMERA":
                permissionName = "拍照";
                break;
            case "android.permission.READ_SMS":
                permissionName = "读取短信";
                break;
            case "android.permission.RECEIVE_MMS":
                permissionName = "接收彩信";
                break;
            // This permission uses the com.android.voicemail prefix rather than
            // android.permission, so it needs its own full string.
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                permissionName = "添加语音邮件";
                break;
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                permissionName = "后台定位";
                break;
            case "android.permission.ACTIVITY_RECOGNITION":
                permissionName = "动作识别";
                break;
            case "android.permission.WRITE_CALENDAR":
                permissionName = "写入日程";
                break;
            case "android.permission.READ_CALENDAR":
                permissionName = "读取日程信息";
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                permissionName = "写入文件";
                break;
            case "android.permission.ACCESS_FINE_LOCATION":
                permissionName = "定位";
                break;
            case "android.permission.READ_PHONE_STATE":
                permissionName = "访问电话状态";
                break;
            case "android.permission.PROCESS_OUTGOING_CALLS":
                permissionName = "监视，修改或放弃播出电话";
                break;
            case "android.permission.CALL_PHONE":
                permissionName = "拨打电话";
                break;
            case "android.permission.WRITE_CONTACTS":
                permissionName = "写入通讯录";
                break;
            case "android.permission.READ_CONTACTS":
                permissionName = "读取通讯录";
                break;
            case "android.permission.RECORD_AUDIO":
                permissionName = "录音";
                break;

            // Unknown permissions keep the empty label, so they show as a blank item between
            // separators in the dialog text.
            default:
                break;
        }
        return permissionName;
    }

    private static void showPermissionDeniedDialog (final Activity activity, final List<String> permissions) {
        // The message is a fixed first line, the joined labels and a closing line telling the user
        // to enable the permissions in settings.
        StringBuilder content = new StringBuilder("以下权限被您拒绝，功能无法使用：\n");
        for (int i = 0; i < permissions.size(); i++) {
            // The separator goes only between items, so [CAMERA, RECORD_AUDIO] gives "拍照，录音" with
            // no leading or trailing comma.
            if (i > 0) {
                content.append("，");
            }
            content.append(getPermissionName(permissions.get(i)));
        }
        content.append("\n请在设置中找到本应用，并手动开启所需权限。");

        // The dialog uses the app's dialog style and the titled-confirm layout, inflated with no
        // parent; the setText calls that follow fill that layout's title, content and button views
        // by id.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(activity, R.style.NiujiDialogStyle,
                activity.getLayoutInflater().inflate(R.layout.dialog_titled_comfirm, null))
                .build();
        dialog.setText(R.id.tv_title, "权限被拒绝")
                .setText(R.id.tv_content, content.toString())
                .setText(R.id.tv_confirm, "去设置")
                .setText(R.id.tv_cancel, "稍后")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the settings page for exactly the permissions that were listed,
                        // then closes the dialog, so that it does not remain on screen when the
                        // user returns.
                        XXPermissions.startPermissionActivity(activity, permissions);
                        dialog.dismiss();
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; nothing is re-checked, so the feature stays
                // blocked until the next check.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * No dialog is shown unless AndPermission reports an always-denied permission in the list; the
     * dialog lists every permission passed in, not only the denied ones.
     */
    public static void checkAlwaysDenied(Activity activity, List<String> permissions){
        if(AndPermission.hasAlwaysDeniedPermission(activity, permissions)){
            showPermissionDeniedDialog(activity, permissions);
        }
    }

    /**
     * Same check through the fragment; getActivity supplies the host activity that inflates and
     * shows the dialog.
     */
    public static void checkAlwaysDenied(Fragment fragment, List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) {
            showPermissionDeniedDialog(fragment.getActivity(), permissions);
        }
    }
}
