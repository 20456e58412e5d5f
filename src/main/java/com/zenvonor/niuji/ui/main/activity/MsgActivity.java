/*
 * Shows the conversation list after two chained requests. The first reads the current user's
 * studio home settings and records in MainActivity.sPendingFlag whether the inquiry entrance
 * status is 1. The second fetches message counts and puts a CustomConversationFragment into
 * fl_container with those counts and the same flag. The first request uses
 * notDismissLoadingWhenSuccess so loading carries on into the second.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.MsgCountResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.AcMsgBinding;
import com.zenvonor.niuji.im.ui.CustomConversationFragment;

/**
 * 系统消息，和会话列表
 */
public class MsgActivity extends BaseActivity<AcMsgBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        loadStudioSettings();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_msg;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }

    /**
     * 获取当前直播室是否开启牛问
     */
    private void loadStudioSettings() {
        // The {userId} placeholder in the path is replaced with the current Niuji user id.
        RetrofitHelper.with(this).get("api/v3/general/studios/{userId}/home-setting".replace("{userId}",
                NiujiApp.getApp().getNiujiUserId()))
                .showLoading().notDismissLoadingWhenSuccess().callback(new BaseResponseCallback<NewStudioSettingsResp>() {
            @Override
            public void onSuccess(NewStudioSettingsResp resp) {
                if (resp != null && resp.data != null) {
                    NewStudioSettingsResp.NewStudioSettingsBean data = resp.data;
                    // The flag is only written when settings data is present; otherwise it keeps
                    // its earlier value.
                    MainActivity.sPendingFlag = data.inquiringEntranceStatus == 1;
                }
                // The fragment is still requested when settings are missing, with the inquiry
                // entrance treated as closed.
                addConversationFragment(resp != null && resp.data != null && resp.data.inquiringEntranceStatus == 1);
            }
        }).start();
    }

    /**
     * 加载消息数量后添加会话列表页面
     *
     * @param isDiagnoseOpen 是否开启牛问
     */
    private void addConversationFragment(boolean isDiagnoseOpen) {
        RetrofitHelper.with(this).get("api/general/message/counts")
                .showLoading().callback(new BaseResponseCallback<MsgCountResp>() {
            // A failure only runs the shared handling, so no conversation fragment is added and
            // the container stays empty.
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(MsgCountResp data) {
                // commitAllowingStateLoss keeps this commit from throwing if the network response
                // arrives after the activity has saved its state.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container,
                                CustomConversationFragment.newInstance(data, false, isDiagnoseOpen),
                                CustomConversationFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
        }).start();
    }
}
