/*
 * Shows one lead record passed in the launching intent under "intent_data": its avatar and
 * data-bound fields, plus a pager holding a ForwardFt for the record's id. initData and initIntent
 * each read the same intent extra again, and a missing record makes initData show a toast and
 * finish. The Presenter bound into the layout adds the person as a customer or starts a chat, and
 * a chat first checks the studio's home settings from the server. Two LiveEventBus events either
 * close the screen or update the time it shows.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.AcViewerAnalyseBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.tools.fragment.ForwardFt;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;

import java.util.ArrayList;

public class ViewerAnalyseActivity extends BaseActivity<AcViewerAnalyseBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_viewer_analyse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CluesResp.DataBean clue = getClueData();
        if(clue == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // A missing user item or avatar falls back to an empty string, so loadImage never gets
        // null; the width dimension is passed for both sides, so the avatar is square.
        String avatar = clue.userItem == null || clue.userItem.avatar == null ? "" : clue.userItem.avatar;
        ImageUtils.loadImage(getBinding().avatarView, avatar, getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width),
                getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width));
        // Exposes the record to the layout's binding expressions.
        getBinding().setUser(clue);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle extras) {
        getBinding().viewPager.setOffscreenPageLimit(2);

        ArrayList<BaseFragment> fragments = new ArrayList<>();

        CluesResp.DataBean clue = getClueData();
        // With no record the pager gets no adapter; initData handles the toast and finish for this
        // case.
        if (clue == null) {
            return;
        }
        // The fragment gets the record id as a string, for example id 42 becomes "42".
        fragments.add(ForwardFt.newInstance(String.valueOf(clue.id) , false));

        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, null);

        getBinding().viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void initObserver() {
        // Presenter is an inner class, so its click handlers can reach this activity's intent,
        // toasts and navigation.
        getBinding().setPresenter(new Presenter());
    }

    @Override
    public void initListener() {
        // Any post to this event closes the screen; the payload is ignored.
        LiveEventBus.get("event_on_add_customer_form_analyse", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        LiveEventBus.get("event_on_set_customer_clues_time", CustomerAnalyseResp.AnalyseBean.class).observe(this, new Observer<CustomerAnalyseResp.AnalyseBean>() {
            @Override
            public void onChanged(CustomerAnalyseResp.AnalyseBean bean) {
                // Converts updateAt from the source date-time format to month-day hour:minute, so
                // a matching timestamp shows as something like "03-14 09:05".
                String time = DateUtils2.formatTime(bean.updateAt, getString(R.string.format_source_date_time), "MM-dd HH:mm");
                getBinding().emailView.setText(getString(R.string.customer_analyse_format_time, checkEmptyText(time)));
            }
        });
    }

    private CluesResp.DataBean getClueData() {
        // Reads the extra on every call with no caching, so it returns null whenever the extra is
        // absent.
        return (CluesResp.DataBean) getIntent().getSerializableExtra("intent_data");
    }

    public class Presenter {

        public void addCustomer(View view) {
            // Repeated taps are dropped so the add screen is not opened twice.
            if (isDoubleClick()) {
                return;
            }
            Bundle extras = new Bundle();
            // Passes the record's customer id and user item on to AddCustomerActivity.
            extras.putString("customer_user_id", getClueData().customerId);
            extras.putSerializable("customer_user_item", getClueData().userItem);
            navigateTo(AddCustomerActivity.class, extras);
        }

        public void startChat(View v) {
            if (isDoubleClick()) {
                return;
            }
            // There are three outcomes: no user item or chat name gives a fixed toast, chatStatus
            // 0 gives the chat-failure toast, and anything else goes on to the settings check.
            if (getClueData().userItem == null || TextUtils.isEmpty(getClueData().userItem.chatName)) {
                showToast("该用户没有即时通讯账号");
            } else {
                if (getClueData().userItem.chatStatus == 0) {
                    showToast(getString(R.string.customer_manage_customer_chat_fail));
                } else {
                    // The display name is null when the record has no user.
                    startSingleChat(getClueData().userItem.chatName, getClueData().user != null ? getClueData().user.name : null);
                }
            }
        }

        private void startSingleChat(String toChatName, String userName) {
            // Fills the current user's id into the settings path and shows a loading indicator
            // while the request runs.
            RetrofitHelper.with(this)
                    .get("api/v3/general/studios/{userId}/home-setting"
                            .replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                    .showLoading()
                    .callback(new BaseResponseCallback<NewStudioSettingsResp>() {

                        @Override
                        public void onSuccess(NewStudioSettingsResp response) {
                            // A response with no body or no data is reported as a network error.
                            if (response == null || response.data == null) {
                                showToast(getString(R.string.network_net_error));
                            } else {
                                // Records on MainActivity whether the inquiry entrance is on;
                                // status 1 blocks the chat with a toast, and any other value opens
                                // the IM chat.
                                MainActivity.sPendingFlag = response.data.inquiringEntranceStatus == 1;
                                if(response.data.inquiringEntranceStatus == 1) {
                                    showToast(getString(R.string.studio_disable_chat_diagnose_open));
                                } else {
                                    IMHelper.INSTANCE.startSingleChat(ViewerAnalyseActivity.this, toChatName, checkEmptyText(userName));
                                }
                            }
                        }
                    })
                    .start();
        }

    }
}
