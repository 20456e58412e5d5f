/*
 * Shows one customer's analysis screen: it takes the customer record from the saved state or the
 * launching intent, binds its avatar, labels and contact fields to the header, and hosts two pager
 * tabs built from the same record. The customer field is the shared state. Bus events for customer
 * edits, label edits and clue-time updates rewrite that field and the header, and the Presenter's
 * click handlers read it to forward, chat, dial or edit labels. Starting a chat first asks the
 * server for the studio settings and refuses while the inquiry entrance is open.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CustomerLabelBean;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.AcCustomerAnalyseBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt;
import com.zenvonor.niuji.ui.tools.fragment.ForwardFt;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.CustomerLabels;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.IMHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnalyseActivity extends BaseActivity<AcCustomerAnalyseBinding> {
    /**
     * The customer being shown, filled lazily by loadCustomerFromIntent or from the restored
     * bundle. The edit and label events later replace or change it in place, and it is what
     * onSaveInstanceState writes back.
     */
    private NewCustomerListResp.DataBean customer;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_customer_analyse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the saved copy wins, so the edits received before the activity was
            // destroyed survive instead of the launch extra.
            customer = (NewCustomerListResp.DataBean) savedInstanceState.getSerializable("intent_data");
        } else {
            customer = loadCustomerFromIntent();
        }
        // The header labels are drawn from the record's own riskTolerance and level codes; the
        // label-edit event redraws them later with new codes.
        showTags(customer.riskTolerance, customer.level);

        AvatarLoader.loadNormalAvatar(this, getBinding().ivShare,
                customer.userItem != null && customer.userItem.avatar != null ? customer.userItem.avatar : "");
        getBinding().setUser(customer);
        refreshContactInfo(customer);
    }

    /**
     * Asks the server for the current user's studio home settings before opening the chat.
     * MainActivity.sPendingFlag mirrors inquiringEntranceStatus on every successful reply, whether
     * or not the chat then opens. A null result or null data shows the network error toast
     * instead.
     */
    private void startSingleChat(String chatName, String name) {
        RetrofitHelper.with(this).get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp result) {
                        if (result != null && result.data != null) {
                            MainActivity.sPendingFlag = result.data.inquiringEntranceStatus == 1;

                            // Chat is not available while the studio's inquiry entrance is open
                            if (result.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                                return;
                            }

                            // The peer name goes through checkEmptyText because startChat passes
                            // an empty string when the customer has no name.
                            IMHelper.INSTANCE.startSingleChat(CustomerAnalyseActivity.this, chatName, checkEmptyText(name));
                            return;
                        }
                        showToast(getString(R.string.network_net_error));
                    }
                }).start();
    }

    private NewCustomerListResp.DataBean loadCustomerFromIntent() {
        // Reads the intent extra at most once and caches it in the field. Once the field is set,
        // whether by restore or by an edit event, the intent is no longer consulted.
        return customer != null ? customer : (customer = (NewCustomerListResp.DataBean) getIntent().getSerializableExtra("intent_data"));
    }

    @Override
    public void initView() {

    }

    /**
     * Maps the raw codes to display names, and hides each label when its name comes back empty.
     * ivBack shows if either name is empty and hides only when both exist; for example, a risk
     * name with an empty level name shows tvDesc, hides tvTag and shows ivBack.
     */
    private void showTags(String desc, String tag) {
        String riskText = CustomerLabels.getName(CustomerLabels.PERSONALITY_TYPE, desc);
        String levelText = CustomerLabels.getName(CustomerLabels.GRADE_TYPE, tag);
        getBinding().tvDesc.setText(riskText);
        getBinding().tvTag.setText(levelText);
        getBinding().tvDesc.setVisibility(TextUtils.isEmpty(riskText) ? View.GONE : View.VISIBLE);
        getBinding().tvTag.setVisibility(TextUtils.isEmpty(levelText) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(riskText) || TextUtils.isEmpty(levelText)) {
            getBinding().ivBack.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the customer's dynamic form fields, using the first entry whose title
     * matches. tvName is enabled only when a phone value was found. Callers always pass the
     * customer field, so the phone scan on user and the name scan on customer read the same list.
     */
    private void refreshContactInfo(NewCustomerListResp.DataBean user) {
        String phoneNumber = null;
        if (user.res != null)
            for (NewCustomerListResp.ResBean fieldsBean : user.res) {
                if ("客户电话".equals(fieldsBean.fieldTitle)) {
                    phoneNumber = fieldsBean.value;
                    break;
                }
            }
        getBinding().tvName.setEnabled(!TextUtils.isEmpty(phoneNumber));

        String customerName = null;
        if (customer.res != null && !customer.res.isEmpty())
            for (NewCustomerListResp.ResBean fieldsBean : customer.res) {
                if ("客户姓名".equals(fieldsBean.fieldTitle)) {
                    customerName = fieldsBean.value;
                    break;
                }
            }
        getBinding().tvCount.setText(checkEmptyText(customerName));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current, possibly edited, record under the same key that initData reads back.
        outState.putSerializable("intent_data", customer);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().viewPager.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Both tabs get the record as it stands at this point; later edit events update only this
        // activity's field and header, not these fragment arguments.
        fragments.add(ForwardFt.newInstance(String.valueOf(loadCustomerFromIntent().id), true));
        fragments.add(CustomerDetailFt.newInstance(loadCustomerFromIntent()));
        String[] titles = getResources().getStringArray(R.array.customer_analyse_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    @Override
    public void initListener() {
        LiveEventBus.get("event_on_customer_edit", NewCustomerListResp.DataBean.class).observe(this, new Observer<NewCustomerListResp.DataBean>() {
            @Override
            public void onChanged(NewCustomerListResp.DataBean editedCustomer) {
                // The edited record replaces the field outright, so later clicks, label edits and
                // saved state all use it.
                customer = editedCustomer;
                showTags(customer.riskTolerance, customer.level);
                refreshContactInfo(customer);
            }
        });

        LiveEventBus.get("event_on_customer_label_edit", CustomerLabelBean.class).observe(this, new Observer<CustomerLabelBean>() {
            @Override
            public void onChanged(CustomerLabelBean labelBean) {
                // A null label event is ignored. Otherwise the new codes are copied into the
                // customer so a later addLabel pre-fills them.
                if (labelBean == null) {
                    return;
                }
                if (customer != null) {
                    customer.riskTolerance = labelBean.selectedRiskTolerance;
                    customer.level = labelBean.level;
                }
                showTags(labelBean.selectedRiskTolerance, labelBean.level);
            }
        });

        LiveEventBus.get("event_on_set_customer_clues_time", CustomerAnalyseResp.AnalyseBean.class).observe(this, new Observer<CustomerAnalyseResp.AnalyseBean>() {
            @Override
            public void onChanged(CustomerAnalyseResp.AnalyseBean analyseBean) {
                // Converts updateAt from the source date-time format to month-day hour:minute;
                // checkEmptyText covers an empty formatting result.
                String time = DateUtils2.formatTime(analyseBean.updateAt, getString(R.string.format_source_date_time), "MM-dd HH:mm");
                getBinding().tvEdit.setText(getString(R.string.customer_analyse_format_time, checkEmptyText(time)));
            }
        });
    }


    @Override
    public void initObserver() {
        getBinding().setPresenter(new Presenter());
    }

    public class Presenter {
        public void forward(View v) {
            // Each handler drops rapid repeat taps through isDoubleClick before doing anything.
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", loadCustomerFromIntent().id);
            navigateTo(AddForwardActivity.class, bundle);
        }

        public void startChat(View v) {
            if (isDoubleClick()) {
                return;
            }
            if (loadCustomerFromIntent().userItem == null || TextUtils.isEmpty(loadCustomerFromIntent().userItem.chatName)) {
                showToast("该客户没有即时通讯账号");
                return;
            }
            // A present chatName with chatStatus 0 still cannot chat; any other status goes on to
            // the studio-settings check.
            if (loadCustomerFromIntent().userItem.chatStatus == 0) {
                showToast(getString(R.string.customer_manage_customer_chat_fail));
            } else {
                NewCustomerListResp.DataBean dataBean = loadCustomerFromIntent();
                startSingleChat(loadCustomerFromIntent().userItem.chatName,
                        dataBean.customerName == null || dataBean.customerName.name == null ? "" : dataBean.customerName.name);
            }
        }

        public void call(View v) {
            if (isDoubleClick()) {
                return;
            }
            // Repeats refreshContactInfo's phone lookup, but on the current cached record, so an
            // edited number is dialled.
            String phoneNumber = null;
            List<NewCustomerListResp.ResBean> fields = loadCustomerFromIntent().res;
            if (fields != null)
                for (NewCustomerListResp.ResBean fieldsBean : fields) {
                    if ("客户电话".equals(fieldsBean.fieldTitle)) {
                        phoneNumber = fieldsBean.value;
                        break;
                    }
                }
            if (!TextUtils.isEmpty(phoneNumber)) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            } else {
                showToast("该客户没有电话");
            }
        }

        public void addLabel(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Builds the label editor's input from the current customer so it opens on the saved
            // level and risk tolerance; AddLabelActivity's result returns through the label-edit
            // event.
            CustomerLabelBean bean = new CustomerLabelBean();
            bean.id = customer.id;
            bean.level = customer.level;
            bean.selectedRiskTolerance = customer.riskTolerance;
            bean.isCustomer = true;
            bundle.putParcelable("intent_data", bean);
            navigateTo(AddLabelActivity.class, bundle);
        }
    }
}
