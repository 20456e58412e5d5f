/*
 * Offers two entry choices, adviser and customer. Each choice sets NiujiApp's userType (2 for
 * adviser, 1 for customer), opens MainActivity and closes this screen. The presenter is attached
 * in initObserver, and each of its handlers first checks isDoubleClick. The class is marked
 * deprecated.
 */
package com.zenvonor.niuji.ui.login;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.databinding.AcChooseEntryBinding;
import com.zenvonor.niuji.ui.main.activity.MainActivity;

@Deprecated
public class ChooseEntryActivity extends BaseActivity<AcChooseEntryBinding> {

    /**
     * The static helpers only forward to isDoubleClick or navigateTo, so the inner presenter
     * reaches the activity through them.
     */
    public static boolean isCustomerClickBlocked(ChooseEntryActivity activity) {
        return activity.isDoubleClick();
    }

    public static void navigateToCustomer(ChooseEntryActivity activity, Class targetClass) {
        activity.navigateTo(targetClass);
    }

    public static boolean isAdviserClickBlocked(ChooseEntryActivity activity) {
        return activity.isDoubleClick();
    }

    public static void navigateToAdviser(ChooseEntryActivity activity, Class targetClass) {
        activity.navigateTo(targetClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_entry;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle extras) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        // The presenter is only available to the binding after initObserver runs.
        getBinding().setPresenter(new ChooseEntryPresenter());
    }

    public class ChooseEntryPresenter {

        public void onChooseAdviser(View view) {
            if (isAdviserClickBlocked(ChooseEntryActivity.this)) {
                return;
            }
            // 选择投顾入口：设置 userType = 2
            NiujiApp.getApp().setUserType(2);
            // userType is set before navigating, so MainActivity starts with the adviser value
            // already in place.
            navigateToAdviser(ChooseEntryActivity.this, MainActivity.class);
            // Finishing removes the chooser from the back stack once an entry has been picked.
            finish();
        }

        public void onChooseCustomer(View view) {
            if (isCustomerClickBlocked(ChooseEntryActivity.this)) {
                return;
            }
            // 选择客户入口：设置 userType = 1
            NiujiApp.getApp().setUserType(1);
            // userType is set before navigating, so MainActivity starts with the customer value
            // already in place.
            navigateToCustomer(ChooseEntryActivity.this, MainActivity.class);
            finish();
        }
    }
}
