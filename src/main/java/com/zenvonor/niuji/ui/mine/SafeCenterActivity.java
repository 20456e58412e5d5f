/*
 * Security-center screen with a recommendation switch and two buttons. initData sets the switch
 * from the user info cached on the app object, and initObserver binds the click handler and the
 * switch listener. Each toggle sends a PUT to the users endpoint. Only when that call succeeds are
 * the cached user info and the switch updated, and a message is shown.
 */
package com.zenvonor.niuji.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.github.iielse.switchbutton.SwitchView;
import com.hjq.permissions.XXPermissions;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcSafeCenterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 安全中心
 */
public class SafeCenterActivity extends BaseActivity<AcSafeCenterBinding> {

    @Override
    public void initData(Bundle data) {

        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.items != null) {
            // Only a value of 1 shows the switch on, and 0 or any other number shows it off.
            getBinding().suggestSwitch.setOpened(user.items.recommendStatus == 1);
        } else {
            // With no cached user or no items, the switch defaults to on.
            getBinding().suggestSwitch.setOpened(true);
        }
    }

    @Override
    public void initObserver() {
        // The layout's click bindings call the ClickHandler methods through this presenter.
        getBinding().setPresenter(new ClickHandler());
        getBinding().suggestSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchView switchView) {
                saveRecommendStatus(false);
            }

            @Override
            public void toggleToOn(SwitchView switchView) {
                saveRecommendStatus(true);
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_safe_center;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle data) {

    }

    @Override
    public void initListener() {

    }

    private void saveRecommendStatus(boolean open) {
        // The switch state is sent as 1 or 0, the same encoding initData reads back.
        RetrofitHelper.with(this)
                .put("api/general/users")
                .param("recommend_status", open ? 1 : 0)
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp response) {
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null && user.items != null) {
                            // Updating the cache lets initData show the new state the next time
                            // this screen opens, with no refetch.
                            user.items.recommendStatus = open ? 1 : 0;
                        }
                        getBinding().suggestSwitch.setOpened(open);
                        if (open) {
                            showSuccess("已开启推荐");
                        } else {
                            showToast("已关闭推荐");
                        }
                    }
                })
                .start();
    }

    /**
     * Target of the layout's click bindings. Each method first returns when isDoubleClick()
     * reports a rapid repeat, so a double tap opens only one screen.
     */
    public class ClickHandler {
        public void permissionManage(final View v) {
            if (isDoubleClick()) return;
            List<String> permissionList = new ArrayList<>();
            // Only the storage read permission is passed to XXPermissions.
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Opens the permission settings screen for the listed permissions.
            XXPermissions.startPermissionActivity(SafeCenterActivity.this, permissionList);
        }

        public void cancellation(final View v) {
            if (isDoubleClick()) return;
            navigateTo(CancellationActivity.class);

        }
    }
}
