package com.zenvonor.niuji.base;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.listener.ActivityStackTracker;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * <pre>
 *     desc  :  Application，保存当前用户、token 等全局状态
 * </pre>
 * The user, its id, its type and the saved token live in the app preferences, so they survive a
 * restart; the token in use and the update-checked flag live only in memory.
 */
public class NiujiApp extends Application {

    private static final String KEY_USER = "preference_user";
    private static final String KEY_USER_ID = "preference_user_id";
    private static final String KEY_USER_TYPE = "preference_user_type";
    private static final String KEY_TOKEN = "preference_token";
    /**
     * Sequence number handed to the push alias call; the push SDK echoes it in its result.
     */
    private static final int PUSH_ALIAS_SEQUENCE = 1;

    private static NiujiApp app;

    private ActivityStackTracker userLifecycleCallbacks;
    /**
     * Token sent with every request. After setUserToken(token, false) it differs from the saved
     * one until saveToken2Local() runs.
     */
    private String userToken;
    private UserInfoResp user;
    private boolean updateChecked;

    public static NiujiApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // 图片加载，启动页布局里就有 SimpleDraweeView，必须在任何界面之前初始化
        // 只用 Java 实现的图片管道（不加载 so）
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        userLifecycleCallbacks = new ActivityStackTracker();
        registerActivityLifecycleCallbacks(userLifecycleCallbacks);
        userToken = getLocalToken();
    }

    /**
     * 同意隐私协议后的初始化
     */
    public void lateInit() {
        // IM 首次初始化，之后由 IMHelper.checkInitStatus 负责重连
        IMHelper.INSTANCE.initIM();
    }

    public ActivityStackTracker getUserLifecycleCallbacks() {
        return userLifecycleCallbacks;
    }

    // ---------------- 用户 ----------------

    /**
     * The saved user, or null when nobody is logged in. (Not named getUser: Context has a
     * getUser() that returns the UserHandle.)
     */
    public UserInfoResp getUserInfo() {
        if (user == null) {
            user = PreferencesUtil.getSerializable(this, KEY_USER);
        }
        return user;
    }

    public UserInfoResp getCurrentUser() {
        return getUserInfo();
    }

    public UserInfoResp getLoginUser() {
        return getUserInfo();
    }

    public void setUser(UserInfoResp user) {
        this.user = user;
        if (user == null) {
            PreferencesUtil.removeKey(this, KEY_USER);
        } else {
            PreferencesUtil.putSerializable(this, KEY_USER, user);
        }
    }

    /**
     * Empty string when no user id is saved, so callers can put it into paths.
     */
    public String getNiujiUserId() {
        return PreferencesUtil.getString(this, KEY_USER_ID);
    }

    public void setNiujiUserId(String userId) {
        PreferencesUtil.putString(this, KEY_USER_ID, userId);
    }

    /**
     * 1 客户端，2 投顾端；0 when not chosen yet.
     */
    public int getUserType() {
        return PreferencesUtil.getInt(this, KEY_USER_TYPE);
    }

    public void setUserType(int userType) {
        PreferencesUtil.putInt(this, KEY_USER_TYPE, userType);
    }

    // ---------------- token ----------------

    public String getUserToken() {
        return userToken;
    }

    /**
     * @param saveLocal true saves the token right away; false keeps it in memory only until
     *                  saveToken2Local() (e.g. a WeChat login that still has to bind a phone)
     */
    public void setUserToken(String token, boolean saveLocal) {
        this.userToken = token;
        if (saveLocal) {
            saveToken2Local();
        }
    }

    public void saveToken2Local() {
        PreferencesUtil.putString(this, KEY_TOKEN, userToken);
    }

    /**
     * The saved token; empty when none is saved.
     */
    public String getLocalToken() {
        return PreferencesUtil.getString(this, KEY_TOKEN);
    }

    /**
     * 退出登录：清除本地保存的用户和 token
     */
    public void loginOut() {
        user = null;
        userToken = "";
        PreferencesUtil.removeKey(this, KEY_USER);
        PreferencesUtil.removeKey(this, KEY_USER_ID);
        PreferencesUtil.removeKey(this, KEY_USER_TYPE);
        PreferencesUtil.removeKey(this, KEY_TOKEN);
    }

    // ---------------- 其他 ----------------

    /**
     * 绑定推送用户：推送别名设为当前用户 id，服务端按用户 id 推送 IM 离线消息
     */
    public void bindIMPushUserID() {
        String userId = getNiujiUserId();
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(this, PUSH_ALIAS_SEQUENCE, userId);
        }
    }

    /**
     * Whether the automatic update check already ran in this process.
     */
    public boolean isUpdateChecked() {
        return updateChecked;
    }

    public void setUpdateChecked(boolean updateChecked) {
        this.updateChecked = updateChecked;
    }
}
