/*
 * Shows the trade layout with an immersive bar and listens on the event bus for a go-to-messages
 * event. When that event arrives, it opens the message screen if the IM SDK is not logged out, and
 * otherwise shows an init-failure toast.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;

public class TradeActivity extends BaseActivity {


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // Observing with the activity as owner ties event delivery to its lifecycle, so events
        // stop reaching it once it is destroyed.
        LiveEventBus.get("event_on_go_msg", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        //IM未登录
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                            showToast(getString(R.string.main_im_init_failed));
                        } else {
                            navigateTo(MsgActivity.class);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_trade;
    }
}
