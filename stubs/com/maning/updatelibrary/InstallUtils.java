// Stand-in for MNUpdateAPK's InstallUtils (com.maning.updatelibrary): downloads an APK with OkHttp into the
// app's update folder, reports progress, and hands the file to the system package installer.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InstallUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile Call sCall;
    private static volatile boolean sDownloading;

    private final Context mContext;
    private String mApkUrl;
    private String mAppVersion;
    private DownloadCallBack mCallBack;

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private InstallUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /** The version being downloaded; it names the file (see getFinalApkPath). */
    public InstallUtils setAppVersion(String appVersion) {
        mAppVersion = appVersion;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /** The file an APK of the given version is downloaded to: <external or internal cache>/update/update_<version>.apk. */
    public static String getFinalApkPath(Context context, String appVersion) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = "update_" + (appVersion == null ? "latest" : appVersion.replaceAll("[^A-Za-z0-9._-]", "_")) + ".apk";
        return new File(new File(base, "update"), name).getAbsolutePath();
    }

    public static boolean isDownloading() {
        return sDownloading;
    }

    /** Stops a running download; its callback gets cancle(). */
    public static void cancleDownload() {
        Call call = sCall;
        if (call != null) call.cancel();
    }

    public void startDownload() {
        if (sDownloading) return;
        final File target = new File(getFinalApkPath(mContext, mAppVersion));
        final File part = new File(target.getPath() + ".part");
        final DownloadCallBack callBack = mCallBack;
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        sDownloading = true;
        if (callBack != null) callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(mApkUrl).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            sDownloading = false;
            if (callBack != null) callBack.onFail(e);
            return;
        }
        Call call = CLIENT.newCall(request);
        sCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, callBack, e, null, part);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long current = 0;
                    long lastReport = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            if (callBack != null && total > 0 && (now - lastReport > 150 || current == total)) {
                                lastReport = now;
                                final long c = current;
                                MAIN.post(() -> callBack.onLoading(total, c));
                            }
                        }
                    }
                    if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
                    if (!part.renameTo(target)) throw new IOException("cannot write " + target);
                    finish(call, callBack, null, target.getAbsolutePath(), part);
                } catch (IOException e) {
                    finish(call, callBack, e, null, part);
                }
            }
        });
    }

    private static void finish(Call call, DownloadCallBack callBack, Exception error, String path, File part) {
        sDownloading = false;
        if (sCall == call) sCall = null;
        if (error != null) part.delete();
        if (callBack == null) return;
        MAIN.post(() -> {
            if (call.isCanceled()) {
                callBack.cancle();
            } else if (error != null) {
                callBack.onFail(error);
            } else {
                callBack.onComplete(path);
            }
        });
    }

    /**
     * Opens the system installer for the APK. From Android 7 the file is passed as a content URI of
     * this package's InstallFileProvider (authority "<package>.updatefileprovider").
     */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            File file = new File(filePath);
            if (!file.isFile()) throw new IOException("no APK at " + filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = InstallFileProvider.uriFor(activity, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (callBack != null) callBack.onSuccess();
        } catch (IOException | ActivityNotFoundException | SecurityException e) {
            if (callBack != null) callBack.onFail(e);
        }
    }
}
