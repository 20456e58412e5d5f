/*
 * Holds one lazily created Retrofit instance shared by the app and hands out service proxies from
 * it. Its OkHttp client runs HeaderInterceptor and then the logging interceptor, with 10-second
 * connect and read timeouts, and callbacks are posted to the main thread. Separately, mapToMD5
 * produces a lower-case MD5 signature over sorted request parameters plus a timestamp and the user
 * token.
 */
package com.zenvonor.niuji.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.JsonUtils;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager{

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    /**
     * Converter order matters: Retrofit uses the first factory that accepts a type, so String and
     * primitive bodies go through the scalars converter and all other types go through Gson.
     */
    private RetrofitManager() {
        final Gson gson = JsonUtils.getSetting();
        // Callbacks run on the main thread, as Retrofit does by itself only when it detects Android.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        //初始化 retrofit
        retrofit = new Retrofit.Builder()
                // -Dniuji.baseUrl points the app at another backend (e.g. the local stand-in).
                .baseUrl(System.getProperty("niuji.baseUrl", "https://api.app.example"))
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();
    }

    /**
     * Hashes the bytes of text in the platform default charset and hex-encodes them at two digits
     * per byte. Masking with 0xFF turns a negative byte such as -1 into 255, written as ff, and
     * 0x0A is padded to 0a.
     */
    private String md5(String text) {
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        byte[] hash = msgDigest.digest(text.getBytes());
        StringBuilder hexString = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            int i = (b & 0xFF);
            if (i < 0x10) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(i));
        }
        return hexString.toString();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Builds a new client on each call; the constructor calls it once.
     */
    public OkHttpClient getClient() {
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(LoggingInterceptor.Level.NONE);
        SSLSocketFactory factory = null;
        X509TrustManager trustManager = null;
        try {
            //使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager from the default keystore is the system's X509 manager, used
            // for the socket factory below; if any step throws, factory and trustManager stay
            // null.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslcontext = SSLContext.getInstance("SSL");
            sslcontext.init(null, new TrustManager[]{trustManager},
                    new SecureRandom());
            factory = sslcontext.getSocketFactory();
        } catch (Exception e) {
        }
        // Below Android Q, the client is given that system-trust SSL socket factory explicitly;
        // from Q on, OkHttp's own default TLS setup is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(logging)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .sslSocketFactory(factory, trustManager)
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(logging)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Holds the timestamp put into the most recent mapToMD5 signature.
     */
    private String lastTimestamp;

    /**
     * Signs a parameter map without changing it. Timestamp and token are added (replacing any
     * caller entries with those names), keys are sorted case-insensitively, and empty or null
     * values are dropped. The remaining pairs are joined with & and the fixed key suffix is
     * appended before hashing. For example, {b=2, A=1} at timestamp T with no token gives
     * A=1&b=2&timestamp=T followed by the key suffix.
     */
    public String mapToMD5(Map<String, String> map) {
        Map<String, String> copyMap = new TreeMap<>(map);
        String timestamp = DateUtils2.getStringTime();
        copyMap.put("timestamp", lastTimestamp = timestamp);
        String token = NiujiApp.getApp().getUserToken();
        copyMap.put("token", token);
        List<String> keys = new ArrayList<>(copyMap.keySet());
        Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String key : keys) {
            String value = copyMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                // The separator is written only before a pair that follows an included one, so
                // skipped values leave no stray &.
                builder.append(String.format("%s%s=%s", first ? "" : "&", key, value));
            } else {
                continue;
            }
            first = false;
        }
        //拼接不参与排序的
        builder.append("&key=SIGN_KEY_PLACEHOLDER");
        return md5(builder.toString()).toLowerCase();
    }
}
