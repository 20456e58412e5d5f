/*
 * Listens to one APK download from the install library and shows its progress in the update dialog
 * that SplashActivity owns, reaching that dialog's widgets through the activity's static
 * accessors. When the download starts, the message gives way to a progress bar. Each loading call
 * updates the percentage. On completion the confirm button is rewired to install the saved file
 * through InstallClickListener. On failure the update dialog is replaced by the browser-download
 * dialog.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.view.View;

import com.maning.updatelibrary.InstallUtils;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.utils.LogUtils;

class DownloadListener implements InstallUtils.DownloadCallBack {
    /**
     * The url is kept so that a later download or install failure can offer the same address for a
     * browser download.
     */
    final SplashActivity activity;
    final String apkUrl;

    public DownloadListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.apkUrl = url;
    }

    @Override
    public void onStart() {
        LogUtils.i("SplashActivity", "InstallUtils---onStart");
        // contentView is set only when the update dialog is built, so this check skips all UI
        // changes if that dialog does not exist.
        if (SplashActivity.getContentView(activity) != null) {
            SplashActivity.getProgressText(activity).setText("已下载" + 0 + "%");
            SplashActivity.getProgressText(activity).setVisibility(View.VISIBLE);
            SplashActivity.getContentView(activity).setVisibility(View.GONE);
            SplashActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            SplashActivity.getProgressBar(activity).setProgress(0);
            SplashActivity.getConfirmButton(activity).setVisibility(View.GONE);
            SplashActivity.getCancelButton(activity).setText("取消下载");
        }
    }

    @Override
    public void onComplete(final String path) {
        LogUtils.i("SplashActivity", "InstallUtils---onComplete:" + path);
        SplashActivity.getProgressText(activity).setText("下载完成");
        SplashActivity.getProgressBar(activity).setProgress(100);
        SplashActivity.getConfirmButton(activity).setVisibility(View.VISIBLE);
        SplashActivity.getConfirmButton(activity).setText("立即安装");
        SplashActivity.getCancelButton(activity).setText("取消");
        // Setting a new listener replaces the download handler the dialog was built with, so the
        // next tap installs the file instead of downloading again.
        SplashActivity.getConfirmButton(activity).setOnClickListener(new DebouncedClickListener(new InstallClickListener(this, path)));
    }

    @Override
    public void onLoading(long total, long current) {
        LogUtils.i("SplashActivity", "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
        // The value is multiplied before dividing so integer division keeps precision. For
        // example, current 2,500,000 and total 10,000,000 give 250,000,000 / 10,000,000 = 25.
        int progress = (int) (current * 100 / total);
        SplashActivity.getProgressText(activity).setText("已下载" + progress + "%");
        SplashActivity.getProgressBar(activity).setProgress(progress);
    }

    @Override
    public void onFail(Exception e) {
        LogUtils.i("SplashActivity", "InstallUtils---onFail:" + e.getMessage());
        // The failure dialog appears only while the update dialog is still showing. If it was
        // already dismissed, nothing further is shown.
        if (SplashActivity.getUpdateDialog(activity) != null && SplashActivity.getUpdateDialog(activity).isShowing()) {
            SplashActivity.getUpdateDialog(activity).dismiss();
            SplashActivity.showInstallFailedDialog(activity, true, apkUrl);
        }
    }

    @Override
    public void cancle() {
    }
}
