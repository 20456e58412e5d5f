/*
 * Runs WeChat login through the open SDK as one shared instance. getSecret derives a time-based
 * key, fetches the app secret from the app's server and then starts SDK authorization, remembering
 * a state string. After WeChat returns a code, getWechatAccessToken trades it for an access token
 * using the stored secret. fetchWechatUserInfo then loads the profile, posts it on LiveEventBus
 * and closes the activity. The appSecret and state fields carry data between these calls, so
 * getSecret must finish before the token exchange, and isSameState checks a response against the
 * latest request.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Base64;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.ApiCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.AppSecretInfoResp;
import com.zenvonor.niuji.bean.response.WeChatAccessTokenResp;
import com.zenvonor.niuji.bean.response.WechatUserInfoResp;
import com.zenvonor.niuji.broadcast.event.WechatInfoEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * 微信认证帮助类
 */
public class WechatAuthManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private volatile static WechatAuthManager instance = null;

    // 微信API
    private final IWXAPI wxApi;
    // 微信appId
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set only by the getSecret response, where it becomes null if that response has no WeChat
     * data; getWechatAccessToken reads it.
     */
    private String appSecret;

    private final BroadcastReceiver authResultReceiver;
    /**
     * The latest state sent with an authorization request, compared by isSameState.
     */
    private String state;

    private WechatAuthManager() {
        // 微信API
        wxApi = WXAPIFactory.createWXAPI(NiujiApp.getApp(), APP_ID, true);
        // 广播接收器
        authResultReceiver = new AuthResultReceiver();
    }

    public static WechatAuthManager getInstance() {
        if (null == instance) {
            // Locks on RetrofitHelper.class; the second null check stops two threads that both
            // passed the first check from building two instances.
            synchronized (RetrofitHelper.class) {
                if (null == instance) {
                    instance = new WechatAuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取机密和客户端id
     */
    public void getSecret(Context context) {
        // The key is derived from a number made of the year, the two-digit day and the two-digit
        // month, in that order, minus the current minute. That number is hashed with MD5 twice,
        // and the first 16 characters are Base64 encoded. For day 5 and month 3 the string is the
        // year followed by 0503, and at minute 20 that number less 20 is hashed.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int minute = calendar.get(Calendar.MINUTE);
        String m = month < 10 ? "0" + month : "" + month;
        final String d = day < 10 ? "0" + day : "" + day;

        String sb = year + d + m;
        int i2 = Integer.parseInt(sb);
        String md5One = TextHelper.md5(String.valueOf(i2 - minute));
        String md5Two = TextHelper.md5(md5One);
        String sub = md5Two.substring(0, 16);
        String key = null;
        // If encoding throws, key stays null and the request is still sent.
        try {
            key = Base64.encodeToString(sub.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception ignored) {
        }


        RetrofitHelper.with(context).post("api/general/oauth-information")
                .param("key", key)
                .showLoading()
                .callback(new ApiCallback<AppSecretInfoResp>() {
                    @Override
                    public void onSuccess(AppSecretInfoResp result) {
                        if (result != null && result.wechat != null) {
                            appSecret = result.wechat.appSecret;
                        } else {
                            appSecret = null;
                        }
                        // 开始调用授权
                        startAuthRequest(context);
                    }
                }).start();

    }

    /**
     * 开始微信授权请求
     */
    private void startAuthRequest(Context context) {
        // 注册广播接收器, 当应用未注册到微信时候, 接收后续广播给应用的注册消息
        // The broadcast comes from the WeChat app, so from Android 13 the receiver is registered as
        // exported; targeting 34, Android 14 refuses a registration without the flag.
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(authResultReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(authResultReceiver, filter);
        }
        // 向微信注册应用
        wxApi.registerApp(APP_ID);
        // 组装微信登录信息
        SendAuth.Req req = new SendAuth.Req();
        // 登录作用域
        req.scope = "snsapi_userinfo";
        // 登录状态码
        req.state = generateState();
        // 调用微信启动API
        wxApi.sendReq(req);
    }

    /**
     * 获取微信访问Token
     *
     * @param code 登陆完成后code
     */
    public void getWechatAccessToken(Activity activity, String appId, String code) {
        // On success the loading dialog stays up because fetchWechatUserInfo continues with its
        // own request; on failure the activity is finished.
        RetrofitHelper.with(activity)
                .replaceHost("https://api.weixin.qq.com")
                .get("sns/oauth2/access_token")
                .param("appid", appId)
                .param("secret", appSecret)
                .param("code", code)
                .param("grant_type", "authorization_code")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new ApiCallback<WeChatAccessTokenResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(WeChatAccessTokenResp result) {
                        fetchWechatUserInfo(activity, result.accessToken, result.openid);
                    }
                }).start();

    }

    /**
     * 生成状态码
     *
     * @return 状态码
     */
    private String generateState() {
        // The millisecond timestamp makes each request's state differ from earlier ones.
        state = "wechat_login_state_" + System.currentTimeMillis();
        return state;
    }

    /**
     * 获取微信用户信息
     */
    private void fetchWechatUserInfo(Activity activity, String accessToken, String openid) {

        // 使用一个指定的根网址
        RetrofitHelper.with(activity)
                .replaceHost("https://api.weixin.qq.com")
                .get("sns/userinfo")
                .param("access_token", accessToken)
                .param("openid", openid)
                .param("lang", "zh_CN")
                .showLoading()
                .callback(new ApiCallback<WechatUserInfoResp>() {
                    @Override
                    public void onSuccess(WechatUserInfoResp result) {
                        // Subscribers on this key receive the unionid, nickname and avatar URL
                        // before the activity closes.
                        LiveEventBus
                                .get("event_on_get_wechat_user_info", WechatInfoEvent.class)
                                .post(new WechatInfoEvent(result.unionid, result.nickname, result.headimgurl));
                        activity.finish();
                    }
                })
                .start();
    }

    /**
     * 获取微信登录状态
     *
     * @return 微信登录状态是否和发起登录时状态相同
     */
    public boolean isSameState(String state) {
        // A null argument, or no request sent yet, both give false.
        return this.state != null && this.state.equals(state);
    }

    /**
     * 微信登录授权结果广播接收器
     */
    private class AuthResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到微信客户端的刷新广播时, 重新向微信注册应用
            wxApi.registerApp(APP_ID);
        }
    }

    /**
     * 检查微信是否已安装
     *
     * @return 微信安装状态
     */
    public boolean isWeChatInstalled(Context context) {
        // Shows a toast only when WeChat is missing; callers still need the returned flag to stop
        // the login.
        boolean wxInstalled = wxApi.isWXAppInstalled();
        if (!wxInstalled) {
            ToastUtils.showToast(context, context.getString(R.string.ac_login_wechat_not_installed));
        }
        return wxInstalled;
    }
}
