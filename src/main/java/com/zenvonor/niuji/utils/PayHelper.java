/*
 * Starts Alipay and WeChat payments and turns Alipay's result into app events. startAliPay runs
 * the blocking PayTask.payV2 call on a new thread and passes the result map to a Handler on the
 * main looper. The Handler maps resultStatus to a success, cancel, processed or failed string,
 * then posts it on the "pay_result" LiveEventBus channel. startWechatPay checks that WeChat is
 * installed and new enough, stores the caller's source flag in a static field and sends a PayReq
 * built from the server response. Each Alipay event carries that static flag as it stands when the
 * result arrives.
 */
package com.zenvonor.niuji.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.pay.AliPayResultBean;
import com.zenvonor.niuji.bean.pay.PayStringResp;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public final class PayHelper {

    /**
     * Tags the message sent by the payment thread so that handleMessage picks the Alipay branch.
     */
    private final static int MSG_ALIPAY_RESULT = 1;

    // 来源标志
    private static String sPayFromFlag;

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * built instance.
     */
    private static volatile PayHelper sInstance;

    private PayHelper (){}

    /**
     * Bound to the main looper, so results sent from the payment thread are handled, and events
     * posted, on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:

                    // msg.obj is the Map returned by payV2, placed there by the runnable in
                    // startAliPay.
                    AliPayResultBean resultBean = new AliPayResultBean((Map<String, String>) msg.obj);

                    String resultInfo = resultBean.getResult();
                    String resultStatus = resultBean.getResultStatus();

                    // resultStatus 为 "9000" 代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LiveEventBus.get("pay_result", PayResultEvent.class)
                                .post(new PayResultEvent(PayResultEvent.RESULT_ALIPAY, "on_pay_success", getCurrentPayFrom()));

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        LiveEventBus.get("pay_result", PayResultEvent.class)
                                .post(new PayResultEvent(PayResultEvent.RESULT_ALIPAY, "on_pay_cancel", getCurrentPayFrom()));

                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                        // Both "8000" and "6004" are reported as processed, which is neither a
                        // final success nor a failure.
                        LiveEventBus.get("pay_result", PayResultEvent.class)
                                .post(new PayResultEvent(PayResultEvent.RESULT_ALIPAY, "on_pay_processed", getCurrentPayFrom()));

                    } else {
                        // Any other status, including a null one, is reported as a failure,
                        // because TextUtils.equals never matches null against a literal.
                        LiveEventBus.get("pay_result", PayResultEvent.class)
                                .post(new PayResultEvent(PayResultEvent.RESULT_ALIPAY, "on_pay_failed", getCurrentPayFrom()));
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static PayHelper getInstance () {
        if (sInstance == null) {
            synchronized (PayHelper.class) {
                if (sInstance == null) {
                    sInstance = new PayHelper();
                }
            }
        }
        return sInstance;
    }

    public static String getCurrentPayFrom () {
        return sPayFromFlag;
    }

    /**
     * payV2 blocks until the user finishes, so it runs on its own thread and its result comes back
     * through mHandler instead of being returned.
     */
    public void startAliPay (final Activity activity, final String payInfoString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfoString, true);

                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a new plain thread that ends once the result message is sent.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * When WeChat is missing or too old, the method returns after a toast and the stored source
     * flag stays unchanged.
     */
    public void startWechatPay (Context context, PayStringResp resp, String payFromFlag) {
        if (!isWechatAvailable(context)) return;

        sPayFromFlag = payFromFlag;

        // The API object is built and registered with the app id from the server response before
        // the request is sent; all PayReq fields come from that same response.
        IWXAPI api = WXAPIFactory.createWXAPI(context, resp.getAppid());

        // 将该app注册到微信
        api.registerApp(resp.getAppid());

        PayReq request = new PayReq(); //调微信支付
        request.appId = resp.getAppid();
        request.partnerId = resp.getPartnerid();
        request.prepayId= resp.getPrepayid();
        request.packageValue = resp.getPackageX();
        request.nonceStr= resp.getNoncestr();
        request.timeStamp= resp.getTimestamp();
        request.sign = resp.getSign();

        // The WeChat result is not reported back to this class; sendReq only hands the request to
        // WeChat.
        api.sendReq(request);
    }

    /**
     * Reads the same static field as getCurrentPayFrom.
     */
    public String getPayFromFlag () {
        return sPayFromFlag;
    }

    /**
     * 是否安装微信，且版本支持
     */
    private boolean isWechatAvailable(Context context) {
        // A client with no app id, built on the application context, is enough for the install and
        // version checks.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, context.getString(R.string.wechat_not_installed));
            return false;
        }
        // 微信支付所需的最低 SDK 版本
        if (iwxapi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            // A supported API level below the SDK's payment minimum shows a toast and blocks
            // payment, as a missing app does.
            ToastUtils.showToast(context, context.getString(R.string.wechat_version_not_support));
            return false;
        }
        return true;
    }

}
