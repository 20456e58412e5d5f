/*
 * Edits the profile introduction. The editor is prefilled from the user info the app holds, a
 * counter tracks the text length as the user types, and the top bar's right action sends the
 * trimmed text as a PUT to the users endpoint. On success the returned user replaces the app's
 * copy and is posted on the "event_on_own_info_edit" bus channel, and the screen closes one second
 * later.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcIntroductionBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;

/**
 * 编辑简介
 */
public class IntroductionActivity extends BaseActivity<AcIntroductionBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_introduction;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo is dereferenced without a null check, so this screen needs the app to already
        // hold a user.
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        if (userInfo.items != null && userInfo.items.introduction != null) {
            getBinding().introEdit.setText(userInfo.items.introduction);
            // Selection and focus are posted to the handler so they run in a later message, after
            // setText and the rest of setup. The cursor lands at the end of the existing text.
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    getBinding().introEdit.setSelection(userInfo.items.introduction.length());
                    getBinding().introEdit.requestFocus();
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().introEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length in chars, so leading and trailing spaces are counted
                // here even though the save trims them.
                getBinding().noticeText.setText(getString(R.string.my_info_format_input_num, s.toString().length()));
            }
        });
        getBinding().topBar.setRightTextBackgroundColor(ContextCompat.getColorStateList(this, R.color.colorAccent)).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveIntroduction();
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    //提交修改
    private void saveIntroduction() {
        String newIntro = getBinding().introEdit.getText().toString().trim();
        RetrofitHelper.with(this).put("api/general/users")
                .param("introduction", newIntro)
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp userData) {
                        // The cached user is replaced before the bus post, so listeners that read
                        // getUserInfo when the event arrives see the new introduction.
                        NiujiApp.getApp().setUser(userData);
                        showSuccess("修改成功");
                        LiveEventBus.get("event_on_own_info_edit", UserInfoResp.class).post(userData);
                        // Finishes after 1000 ms instead of at once, so the success message
                        // appears while the screen is still open.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                })
                .start();
    }
}
