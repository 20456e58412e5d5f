/*
 * Runs a single APK update download through InstallUtils, shows its progress in one ongoing
 * notification, and then leads the user to install the file or fall back to a browser download.
 * downloadApk registers callbacks that update the static notification builder and manager under
 * one notification id. When the download completes or fails, it opens DealPushActivity over the
 * current foreground activity, or sets needDealFromBackground if the app is not in front.
 * onNotificationClick picks one of three dialogs, depending on whether a download is still running
 * and whether installPath was set. getInstance must run before the static getters are used,
 * because the constructor creates the builder and manager.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.maning.updatelibrary.InstallUtils;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DealActionBean;
import com.zenvonor.niuji.ui.push.DealPushActivity;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import java.io.File;

public class ApkDownloadNotifier {
    private final static String TAG = "DownloadNotifyUtil";
    /**
     * 通知栏ID
     */
    private final static int NOTIFY_ID = 2020092710;
    /**
     * Request code carried in the DealActionBean that DealPushActivity receives, from both the
     * notification tap and the completion or failure callbacks.
     */
    private final static int DEAL_REQUEST_CODE = 100;

    /**
     * Set by downloadApk and cleared by cancelling. It is the address offered for the browser
     * fallback when downloading or installing fails.
     */
    private String downloadUrl;
    /**
     * Set only in onComplete, so an empty value means no finished file. onNotificationClick relies
     * on this to choose its dialog.
     */
    private String installPath;
    /**
     * Set to true when a download finishes or fails while no foreground activity can show the
     * result. Only the setter changes it back.
     */
    private boolean needDealFromBackground;

    private static ApkDownloadNotifier instance;
    /**
     * Static so the download callbacks, the static getters and every method share one builder that
     * accumulates progress, text and intent.
     */
    private static NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;

    private ApkDownloadNotifier(){
        // Uses the same channel id that is created below on Android O and later; older versions do
        // not use channels.
        notificationBuilder = new NotificationCompat.Builder(NiujiApp.getApp(), "update_download");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = NiujiApp.getApp().getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel("update_download",
                    "更新下载进度通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("下载更新时使用的通知类别");
            // Mutes the channel so that frequent progress updates do not make a sound each time.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) NiujiApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Intent activityIntent = new Intent(NiujiApp.getApp(), DealPushActivity.class);
        DealActionBean actionBean = new DealActionBean(DEAL_REQUEST_CODE, downloadUrl);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deal_action", actionBean);
        activityIntent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT makes a later PendingIntent with request code 0 and the same
        // activity replace the extras of this one instead of keeping the old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(NiujiApp.getApp(), 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentTitle(NiujiApp.getApp().getString(R.string.app_name))
                .setContentText("正在下载更新...")
                .setSound(null)
                .setLargeIcon(BitmapFactory.decodeResource(NiujiApp.getApp().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * Creates the instance lazily on the first call, which also builds the shared notification
     * builder and manager. Later calls return that same object.
     */
    public static ApkDownloadNotifier getInstance() {
        if (instance == null) {
            instance = new ApkDownloadNotifier();
        }
        return instance;
    }

    public static NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilder;
    }

    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Returns true only when versionName is non-empty and a file exists at the path AppVersionUtil
     * derives from it. A null or empty name gives false without touching the file system.
     */
    public boolean checkApkExist(String versionName) {
        if(!TextUtils.isEmpty(versionName)) {
            File file = new File(AppVersionUtil.getFinalApkPath(NiujiApp.getApp(), versionName));
            return file.exists();
        } else {
            return false;
        }
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setNeedDealFromBackground(boolean needDealFromBackground) {
        this.needDealFromBackground = needDealFromBackground;
    }

    public boolean isNeedDealFromBackground() {
        return needDealFromBackground;
    }

    /**
     * Records apkUrl before starting, so that the failure dialogs and the DealActionBean built in
     * the callbacks can refer to it.
     */
    public void downloadApk(String apkUrl, @NonNull String newVersionName) {
        downloadUrl = apkUrl;
        InstallUtils.with(NiujiApp.getApp())
                .setApkUrl(apkUrl)
                .setAppVersion(newVersionName)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        LogUtils.i(TAG, "InstallUtils---onStart");
                    }

                    @Override
                    public void onComplete(String path) {
                        installPath = path;
                        LogUtils.i(TAG, "InstallUtils---onComplete:" + path);
                        notificationBuilder.setContentText("下载完成");
                        notificationManager.notify(NOTIFY_ID, notificationBuilder.build());

                        // The result screen is opened only when the app is in front and a current
                        // activity exists; otherwise the flag below is left for a later check.
                        if (NiujiApp.getApp().getUserLifecycleCallbacks().isFront() &&
                                NiujiApp.getApp().getUserLifecycleCallbacks().current() != null) {
                            Intent activityIntent = new Intent(NiujiApp.getApp().getUserLifecycleCallbacks().current(), DealPushActivity.class);
                            DealActionBean actionBean = new DealActionBean(DEAL_REQUEST_CODE, downloadUrl);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("deal_action", actionBean);
                            activityIntent.putExtras(bundle);
                            NiujiApp.getApp().getUserLifecycleCallbacks().current().startActivity(activityIntent);
                        } else {
                            needDealFromBackground = true;
                        }
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        LogUtils.i(TAG, "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
                        // Multiplies in long before dividing and casting. For example, current
                        // 3,000 of total 12,000 gives 300,000 / 12,000 = 25, so large byte counts
                        // do not overflow an int.
                        int progress = (int) (100 * current / total);
                        ApkDownloadNotifier.getInstance().showDownloadProgress(progress);
                    }

                    @Override
                    public void onFail(Exception e) {
                        LogUtils.i(TAG, "InstallUtils---onFail:" + e.getMessage());
                        notificationBuilder.setContentText("下载失败");
                        notificationManager.notify(NOTIFY_ID, notificationBuilder.build());

                        if (NiujiApp.getApp().getUserLifecycleCallbacks().isFront() &&
                                NiujiApp.getApp().getUserLifecycleCallbacks().current() != null) {
                            Intent activityIntent = new Intent(NiujiApp.getApp().getUserLifecycleCallbacks().current(), DealPushActivity.class);
                            DealActionBean actionBean = new DealActionBean(DEAL_REQUEST_CODE, downloadUrl);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("deal_action", actionBean);
                            activityIntent.putExtras(bundle);
                            NiujiApp.getApp().getUserLifecycleCallbacks().current().startActivity(activityIntent);
                        } else {
                            needDealFromBackground = true;
                        }
                    }

                    @Override
                    public void cancle() {
                        downloadUrl = null;
                        ApkDownloadNotifier.getInstance().hideDownloadProgress();
                    }
                })
                .startDownload();
    }

    public String getInstallPath() {
        return installPath;
    }

    /**
     * Sets a determinate bar with a maximum of 100. Reusing NOTIFY_ID replaces the previous
     * notification rather than stacking new ones.
     */
    public void showDownloadProgress(int progress) {
        notificationBuilder.setProgress(100, progress, false)
                .setContentText("已下载" + progress + "%");
        notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
    }

    public void hideDownloadProgress() {
        notificationManager.cancel(NOTIFY_ID);
    }



    /**
     * Installs the file at installPath. The url argument is used only by the failure dialog, and a
     * successful install triggers nothing here.
     */
    public void installApk(final Activity activity, final String url, final DownloadActionListener listener) {
        InstallUtils.installAPK(activity, installPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(Exception e) {
                showFailureDialog(activity, false, url, listener);
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Clears both fields, so a later notification click while idle takes the branch for an
        // empty installPath.
        downloadUrl = null;
        installPath = null;
        InstallUtils.cancleDownload();
        hideDownloadProgress();
    }

    /**
     * If a download is running, it asks whether to cancel. If no file was recorded, it shows the
     * download-failure dialog. Otherwise it offers to install the finished file.
     */
    public void onNotificationClick(final Activity activity, final DownloadActionListener listener) {
        if (InstallUtils.isDownloading()) {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(activity, R.style.NiujiDialogStyle, LayoutInflater
                    .from(activity).inflate(R.layout.dialog_titled_comfirm, null)).build();
            dialog.setText(R.id.tv_title, "更新提醒")
                    .setText(R.id.tv_content, "是否取消下载更新？")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Checks again because the download may have ended while the dialog
                            // was open.
                            if (InstallUtils.isDownloading()) {
                                cancelDownload();
                            }
                            if (listener != null) {
                                listener.onCancelDownload();
                            }
                        }
                    }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }).show();
        } else if (TextUtils.isEmpty(installPath)) {
            showFailureDialog(activity, true, downloadUrl, listener);
        } else {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(activity, R.style.NiujiDialogStyle, LayoutInflater
                    .from(activity).inflate(R.layout.dialog_titled_comfirm, null)).build();
            dialog.setText(R.id.tv_title, "更新提醒")
                    .setText(R.id.tv_content, "更新已下载完成，是否立即安装？")
                    .setText(R.id.tv_confirm, "立即安装")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startInstallApk(activity, listener);
                        }
                    }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining to install removes the notification but keeps installPath, so the
                    // file can still be installed later through installApk.
                    hideDownloadProgress();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }).show();
        }
    }

    /**
     * needRequest selects the title: true for a failed download and false for a failed install.
     * The body and buttons are the same in both cases.
     */
    private void showFailureDialog(final Activity activity, boolean needRequest, String url,
                                   final DownloadActionListener listener) {
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(activity, R.style.NiujiDialogStyle, LayoutInflater
                .from(activity).inflate(R.layout.dialog_titled_comfirm, null)).build();
        dialog.setText(R.id.tv_title, needRequest ? "下载失败" : "安装失败")
                .setText(R.id.tv_content, "您可通过浏览器下载并安装")
                .setText(R.id.tv_confirm, "浏览器下载")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Uri uri = Uri.parse(url);
                        // A VIEW intent on the URL lets whatever app handles that scheme, normally
                        // a browser, download the file.
                        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                        activity.startActivity(viewIntent);
                        if (listener != null) {
                            listener.onDownloadByBrowser();
                        }
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }).show();
    }

    /**
     * onDownloadByBrowser follows the browser fallback, onCancel follows any dialog's cancel
     * button, and onCancelDownload follows a confirmed stop of a running download.
     */
    public interface DownloadActionListener {
        void onDownloadByBrowser();
        void onCancel();
        void onCancelDownload();
    }

    private void startInstallApk(Activity activity, final DownloadActionListener listener) {
        // Removes the notification before handing the file to the installer. On failure, it falls
        // back to the browser dialog with downloadUrl.
        hideDownloadProgress();
        InstallUtils.installAPK(activity, installPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(Exception e) {
                showFailureDialog(activity, false, downloadUrl, listener);
            }
        });
    }
}
