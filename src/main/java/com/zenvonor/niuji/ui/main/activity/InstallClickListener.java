/*
 * Handles the confirm tap after a finished download. It passes the downloaded file path to
 * SplashActivity's install routine, along with the activity and original url taken from its
 * DownloadListener so that a failed install can fall back to the browser.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    private final DownloadListener downloadListener;
    private final String apkPath;

    public InstallClickListener(DownloadListener downloadListener, String apkPath) {
        this.downloadListener = downloadListener;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(View v) {
        SplashActivity.installApk(this.downloadListener.activity, this.downloadListener.apkUrl, this.apkPath);
    }
}
