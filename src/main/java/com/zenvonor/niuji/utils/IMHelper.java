/*
 * Coordinates login to the Tencent IM SDK and the opening of one-to-one chats. startSingleChat,
 * startDiagnoseChat and checkBeforeLive first require the cached user info to allow chat. If the
 * SDK is logged out, they call fetchImKeyAndLogin, which fetches a signature and either logs in
 * directly or, for a plain chat, first goes through checkStudioSettings. login hands an
 * ImLoginCallback to IMUtils.login, and that callback either opens the chat page or reports to a
 * LoginCallback. initIM sets up the SDK in the main process and keeps initStatus in step with the
 * connection listener; checkInitStatus reads initStatus to retry.
 */
package com.zenvonor.niuji.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.LoadingView;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.IMKeyResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.im.sys.ChatInfoActivity;
import com.zenvonor.niuji.listener.AppLifecycleTracker;
import com.zenvonor.niuji.ui.diagnose.DiagnoseDealActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.List;

public enum IMHelper {
    INSTANCE;

    private static final String TAG = "IMHelper";
    /**
     * Connection states held in initStatus and set from the SDK listener in initIM; only SUCCESS
     * stops checkInitStatus from calling initIM again.
     */
    public static final int IM_INIT_STATUS_NOT_INIT = 0;//未初始化
    public static final int IM_INIT_STATUS_CONNECTING = 100;//初始化中
    public static final int IM_INIT_STATUS_SUCCESS = 200;//初始化成功
    public static final int IM_INIT_STATUS_FAILED = 400;//初始化失败
    // 腾讯IM SDKAppID（占位值）
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Starts as NOT_INIT, which is the value initIM needs to run its one-time setup; the SDK
     * listener then moves it between CONNECTING, SUCCESS and FAILED through setInitStatus.
     */
    private int initStatus = IM_INIT_STATUS_NOT_INIT;
    /**
     * Lifecycle tracker registered on the app during initIM's one-time setup; it stays null until
     * then, so finishAll does nothing before that setup.
     */
    private AppLifecycleTracker activityListener;

    /**
     * Receives the outcome of checkBeforeLive: true when the SDK is already logged in or login
     * succeeds, false when the user check, key request or login fails.
     */
    public interface LoginCallback {
        void onLogin(boolean success);
    }

    /**
     * 检查工作室配置并登录IM
     */
    private void checkStudioSettings(final Context context, IMKeyResp imKeyResp, String userId, String userName) {
        // The {userId} segment is filled with the app's current user id, not with the userId
        // argument, which only travels on to login.
        String url = "api/v3/general/studios/{userId}/home-setting";
        url = url.replace("{userId}", NiujiApp.getApp().getNiujiUserId());
        // Loading stays up after success so it carries on into login, which shows it again; each
        // branch of onSuccess that does not log in dismisses it itself.
        RetrofitHelper.with(context)
                .get(url)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
                    }

                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        if (resp != null && resp.data != null) {
                            // The MainActivity flag mirrors whether the diagnose entrance is open
                            // (status 1), and is set before the branch below decides whether to
                            // log in.
                            MainActivity.sPendingFlag = resp.data.inquiringEntranceStatus == 1;

                            //诊断性聊天入口开启
                            if (resp.data.inquiringEntranceStatus == 1) {
                                if (context instanceof LoadingView) {
                                    ((LoadingView) context).dismissLoading();
                                }
                                ToastUtils.showToast(context, context.getString(R.string.studio_disable_chat_diagnose_open));
                                return;
                            }
                            //其他情况可以去聊天
                            runLogin(IMHelper.this, context, imKeyResp, userId, userName, null, false, null);
                            return;
                        }
                        // Reached when the response or its data is null.
                        if (context instanceof LoadingView) {
                            ((LoadingView) context).dismissLoading();
                        }
                        ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
                    }
                })
                .start();
    }

    public static void runStudioCheck(IMHelper helper, Context context, IMKeyResp imKeyResp, String userId, String userName) {
        helper.checkStudioSettings(context, imKeyResp, userId, userName);
    }

    /**
     * Fetches the IM signature and routes on to login in one of three modes. isCheckLogin reports
     * through callback without opening a chat. A non-null diagnoseInfo logs in and opens the
     * diagnose chat directly. Otherwise the studio setting check runs first.
     */
    private void fetchImKeyAndLogin(final Context context, final String userId, final String userName, DiagnoseInfo diagnoseInfo, boolean isCheckLogin, LoginCallback callback) {
        RetrofitHelper.with(context)
                .get("api/general/im")
                .showLoading()
                .callback(new BaseResponseCallback<IMKeyResp>() {
                    @Override
                    public void onSuccess(IMKeyResp data) {
                        // A missing response or data, or an empty sign, counts as failure; only
                        // check mode has a callback to tell.
                        if (data == null || data.data == null || TextUtils.isEmpty(data.data.sign)) {
                            ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
                            if (isCheckLogin && callback != null) {
                                callback.onLogin(false);
                            }
                            return;
                        }

                        if (isCheckLogin) {
                            // In check mode login runs only when a callback exists to receive the
                            // result; no chat ids are passed because no chat is opened.
                            if (callback != null) {
                                runLogin(IMHelper.this, context, data, null, null, null, true, callback);
                            }
                            return;
                        }

                        if (diagnoseInfo != null) {
                            runLogin(IMHelper.this, context, data, userId, userName, diagnoseInfo, false, null);
                            return;
                        }

                        // Plain chats go through the studio home setting, which may refuse the
                        // chat.
                        runStudioCheck(IMHelper.this, context, data, userId, userName);
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
                        if (isCheckLogin && callback != null) {
                            callback.onLogin(false);
                        }
                    }
                })
                .start();
    }

    /**
     * Static entry points like this let other classes in the package reach the private instance
     * methods; LoginSuccessTask, for one, uses runOpenChat.
     */
    public static void runLogin(IMHelper helper, Context context, IMKeyResp imKeyResp, String userId, String userName, DiagnoseInfo diagnoseInfo, boolean isCheckLogin, LoginCallback callback) {
        helper.login(context, imKeyResp, userId, userName, diagnoseInfo, isCheckLogin, callback);
    }

    private void login(final Context context, IMKeyResp data, final String userId, final String userName, DiagnoseInfo diagnoseInfo, boolean isCheckLogin, LoginCallback callback) {
        if (context instanceof LoadingView) {
            ((LoadingView) context).showLoading("正在初始化");
        }
        // Logs in as the current user's chatName with the fetched sign, so data and data.data must
        // be non-null; fetchImKeyAndLogin checks this before any path reaches here. userId and
        // userName name the chat partner and only travel inside the callback so the chat can open
        // after login.
        IMUtils.login(NiujiApp.getApp().getUserInfo().items.chatName, data.data.sign, new ImLoginCallback(this,context,callback,isCheckLogin,userId,userName,diagnoseInfo));
    }

    /**
     * 判断是否在主进程
     */
    private boolean isMainProcess() {
        // A process counts as the main one when its pid is this process's pid and its name equals
        // the package name.
        boolean result = false;
        ActivityManager am = ((ActivityManager) NiujiApp.getApp().getSystemService(Context.ACTIVITY_SERVICE));
        String mainProcessName = NiujiApp.getApp().getPackageName();
        int myPid = Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // If the process list is null, running services are searched instead: a service of this
        // package in this pid means true. If both lists are null, the result is false.
        if (null == processInfos) { //getRunningAppProcesses返回null时，改用getRunningServices判断
            LogUtils.i(TAG, "isMainProcess get getRunningAppProcesses null");
            List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(Integer.MAX_VALUE);
            if (null == serviceInfos) {
                LogUtils.i(TAG, "isMainProcess get getRunningServices null");
            } else {
                for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
                    if (serviceInfo.pid == myPid && (mainProcessName.equals(serviceInfo.service.getPackageName()))) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static void runOpenChat(IMHelper helper, String userId, String userName, DiagnoseInfo diagnoseInfo) {
        helper.openChatActivity(userId, userName, diagnoseInfo);
    }

    private void openChatActivity(String userId, String userName, DiagnoseInfo diagnoseInfo) {
        Bundle bundle = new Bundle();
        // Extras for TUI's C2C chat page: chatId is the partner's user id, a null userName becomes
        // an empty name, and diagnose_info is only put when a diagnose chat is being opened.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", userId);
        bundle.putString("chatName", userName == null ? "" : userName);
        bundle.putBoolean("isTopChat", false);
        if (diagnoseInfo != null) {
            bundle.putSerializable("diagnose_info", diagnoseInfo);
        }
        // The page is started by its registered TUICore name rather than by class.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    /**
     * Makes sure IM is usable before going live: the user needs chatStatus 1 and a non-empty
     * chatName. If the SDK reports logged out, a key is fetched and login runs in check mode; any
     * other login status is reported as success at once.
     */
    public void checkBeforeLive(Context context, LoginCallback callback) {
        UserInfoResp.ItemsBean items = NiujiApp.getApp().getUserInfo().items;
        if (items == null || items.chatStatus != 1 || TextUtils.isEmpty(items.chatName)) {
            ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
            if (callback != null) {
                callback.onLogin(false);
                return;
            }

            return;
        }

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            fetchImKeyAndLogin(context, null, null, null, true, callback);
            return;
        }

        if (callback != null) {
            callback.onLogin(true);
        }
    }

    /**
     * Reconnect hook: any state other than SUCCESS, including CONNECTING, runs initIM again.
     */
    public void checkInitStatus() {
        // 重连机制
        if (initStatus != IM_INIT_STATUS_SUCCESS) {
            initIM();
        }
    }

    /**
     * 关闭所有界面
     */
    public void finishAll() {
        if (activityListener != null) {
            activityListener.finishAll();
        }
    }

    /**
     * 初始化IM
     */
    public void initIM() {
        // Works only in the main process; in any other process nothing is initialised and
        // initStatus stays as it is.
        if (isMainProcess()) {
            // The listener maps SDK connection events to initStatus; being kicked offline counts
            // as FAILED, so the next checkInitStatus call initialises again.
            IMUtils.init(NiujiApp.getApp(), IM_SDK_APP_ID,null, new V2TIMSDKListener() {
                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    setInitStatus(IMHelper.this, IM_INIT_STATUS_FAILED);
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    setInitStatus(IMHelper.this, IM_INIT_STATUS_SUCCESS);
                }

                @Override
                public void onConnecting() {
                    super.onConnecting();
                    setInitStatus(IMHelper.this, IM_INIT_STATUS_CONNECTING);
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    setInitStatus(IMHelper.this, IM_INIT_STATUS_FAILED);
                }
            });

            // Runs while initStatus is still NOT_INIT; once a connection event has changed it,
            // later calls from checkInitStatus re-run IMUtils.init but skip this block.
            if (initStatus == IM_INIT_STATUS_NOT_INIT) {
                TUIConfig.setUserType(NiujiApp.getApp().getUserType());
                TUIConfig.setOnMoreActivity(ChatInfoActivity.class);
                TUIConfig.setDiagnoseDealActivity(DiagnoseDealActivity.class);
                activityListener = new AppLifecycleTracker(NiujiApp.getApp());
                NiujiApp.getApp().registerActivityLifecycleCallbacks(activityListener);
                V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                    @Override
                    public void onRecvNewMessage(V2TIMMessage msg) {
                        // Messages that ChatMessageParser cannot parse are ignored; every other
                        // new message raises a notification.
                        if (ChatMessageParser.parseMessage(msg) == null) {
                            return;
                        }
                        // 消息通知提示
                        NotificationHelper.getInstance().showNotification(NiujiApp.getApp(), msg);
                    }

                    @Override
                    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                    }

                    @Override
                    public void onRecvMessageModified(V2TIMMessage msg) {
                    }

                    @Override
                    public void onRecvMessageRevoked(String msgID) {
                    }
                });
            }
        }
    }

    /**
     * Same user gate as startSingleChat, but carries the diagnose info. When logged out,
     * fetchImKeyAndLogin logs in directly, skipping the studio setting check, and the chat then
     * opens with diagnose_info.
     */
    public void startDiagnoseChat(Context context, String userId, String userName, DiagnoseInfo diagnoseInfo) {
        UserInfoResp.ItemsBean items = NiujiApp.getApp().getUserInfo().items;
        if (items == null || items.chatStatus != 1 || TextUtils.isEmpty(items.chatName)) {
            ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
            return;
        }

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            fetchImKeyAndLogin(context, userId, userName, diagnoseInfo, false, null);
            return;
        }

        openChatActivity(userId, userName, diagnoseInfo);
    }

    /**
     * Opens a plain one-to-one chat. Example: with chatStatus 1 and the SDK logged out, the key is
     * fetched and the studio setting is read. If its entrance status is not 1, login runs and
     * LoginSuccessTask opens the chat. If the SDK is already logged in, the chat opens at once.
     */
    public void startSingleChat(Context context, String userId, String userName) {
        UserInfoResp.ItemsBean items = NiujiApp.getApp().getUserInfo().items;
        if (items == null || items.chatStatus != 1 || TextUtils.isEmpty(items.chatName)) {
            ToastUtils.showToast(context, context.getString(R.string.main_im_init_failed));
            return;
        }

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            fetchImKeyAndLogin(context, userId, userName, null, false, null);
            return;
        }

        openChatActivity(userId, userName, null);
    }

    /**
     * Returns the value it stores, so callers can use it inline.
     */
    public static int setInitStatus(IMHelper helper, int value) {
        helper.initStatus = value;
        return value;
    }

}
