/*
 * Collects a name, a document type and a document number, then posts them to unlock private fund
 * information. On a true result it posts an unlock event, opens the studio or the private fund
 * detail page depending on the intent extras, and closes. On a false result it loads the options
 * (cached in ShareUtil) and opens a web risk questionnaire carrying the user token and the same
 * destination extras. The document type comes from a bottom picker; each change clears the number
 * field and resets its length limit, 18 characters for an ID card and 20 for others.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.PrivateFundUnlockDataBean;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateFundUnlockResp;
import com.zenvonor.niuji.databinding.AcPrivateFundUnlockBinding;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ShareUtil;

public class PrivateFundUnlockActivity extends BaseActivity<AcPrivateFundUnlockBinding> {

    /**
     * Holds the chosen document type (and any restored name and number); the picker and the submit
     * check both read its type.
     */
    private PrivateFundUnlockDataBean unlockData;
    /**
     * Kept as a field because the custom confirm and cancel buttons built inside the builder must
     * call back into the built picker.
     */
    private OptionsPickerView<PickerDataBean.PickerData> picker;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores state from the bundle under "intent_data"; when there is none, a fresh bean
        // defaulting to the ID card type is used.
        if (savedInstanceState != null) {
            this.unlockData = (PrivateFundUnlockDataBean) savedInstanceState.getSerializable("intent_data");
        }

        if (this.unlockData == null) {
            this.unlockData = new PrivateFundUnlockDataBean();
            this.unlockData.type = PickerDataBean.FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD;
        }
        // The length limit follows the type: an ID card allows 18 characters, any other type 20.
        getBinding().numberEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(this.unlockData.type == PickerDataBean.FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD ? 18 : 20)});
        getBinding().nameEdit.setText(checkEmptyText(this.unlockData.name));
        getBinding().numberEdit.setText(checkEmptyText(this.unlockData.no));
        PickerDataBean dataBean = new PickerDataBean(PickerDataBean.PickerType.PRIVATE_UNLOCK_CARD_TYPE);
        // Shows the type's display name from the same picker data the picker itself uses, so label
        // and list match.
        getBinding().filterView.setText(dataBean.getTypeName(this.unlockData.type));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initObserver() {
        // The layout's click bindings call into Presenter, so this must be set before the buttons
        // can do anything.
        getBinding().setPresenter(new Presenter());
    }

    @Override
    public void initListener() {

    }

    private void requestOptions() {
        // Reuses options cached in ShareUtil; only when none are cached does it fetch them, cache
        // them and then open the questionnaire.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            openQuestionnaire();
        } else {
            RetrofitHelper.with(PrivateFundUnlockActivity.this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult baseResult) {
                            super.onFailure(baseResult);
                        }

                        @Override
                        public void onSuccess(OptionsResp response) {
                            ShareUtil.INSTANCE.setOptions(response);
                            openQuestionnaire();
                        }
                    })
                    .start();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_private_fund_unlock;
    }

    public class Presenter {

        public void onConfirm(View v) {
            // isDoubleClick drops rapid repeat taps, so one tap sends at most one submit or opens
            // one picker.
            if (isDoubleClick()) {
                return;
            }
            submitUnlock();
        }

        public void showFilter(View v) {
            if (isDoubleClick()) {
                return;
            }
            showCardTypePicker();
        }
    }

    private void openQuestionnaire() {
        Bundle bundle = new Bundle();
        // The page URL is built from the options' h5Url plus the user token, so this must only run
        // after options are cached, as requestOptions ensures.
        bundle.putString("url", ShareUtil.INSTANCE.getOptions().h5Url +
                "/pages/consult/questionnaire/index?type=2&token=" +
                        NiujiApp.getApp().getUserToken());
        bundle.putString("title", "风险评估问卷");
        // A studio URL in the intent wins; the fund info is passed on only when no studio URL was
        // given, matching the navigation after a successful unlock.
        if (!TextUtils.isEmpty(getStudioUrl())) {
            bundle.putString("studio_user_id", getStudioUserId());
            bundle.putString("studio_url", getStudioUrl());
        } else {
            FundDetailActivity.SimpleFundInfo fundInfo = null;
            // The "intent_data" extra may hold another type; the cast then throws
            // ClassCastException, and fundInfo stays null so no fund is passed.
            try {
                fundInfo = getFundInfo();
            } catch (ClassCastException ignored) {}
            if (fundInfo != null) {
                bundle.putParcelable("intent_data", fundInfo);
            }
        }
        navigateTo(X5WebActivity.class, bundle);
    }

    private FundDetailActivity.SimpleFundInfo getFundInfo() {
        return getIntent().getParcelableExtra("intent_data");
    }

    private String getStudioUrl() {
        return getIntent().getStringExtra("studio_url");
    }

    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    private void showCardTypePicker() {
        final PickerDataBean dataBean = new PickerDataBean(PickerDataBean.PickerType.PRIVATE_UNLOCK_CARD_TYPE);
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in the same list given to setPicker, so it maps
                // straight to a PickerData entry.
                PickerDataBean.PickerData selected = dataBean.getPickerData().get(options1);
                unlockData.type = selected.getType();
                getBinding().filterView.setText(selected.getPickerViewText());
                // Clears the old number before the new length limit applies, since a 20-character
                // value would not fit an ID card's 18.
                getBinding().numberEdit.setText("");
                getBinding().numberEdit.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(unlockData.type == PickerDataBean.FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD ? 18 : 20)});
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView confirm = v.findViewById(R.id.tv_confirm);
                        confirm.setBackgroundColor(ContextCompat.getColor(PrivateFundUnlockActivity.this,
                                R.color.color_red));
                        TextView title = v.findViewById(R.id.tv_title);
                        title.setText("请选择证件类型");

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm calls returnData, which delivers the current row to
                                // onOptionsSelect; cancel only dismisses, leaving the type
                                // unchanged.
                                if (view.getId() == R.id.tv_confirm) {
                                    picker.returnData();
                                }
                                picker.dismiss();
                            }
                        };
                        confirm.setOnClickListener(listener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)
                .setSelectOptions(dataBean.getTypeIndex(unlockData.type))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        picker.setPicker(dataBean.getPickerData());
        // Sizes the dialog container as a bottom sheet with the report filter height.
        picker.getDialogContainerLayout().setLayoutParams(
                DialogHelper.showBottomDialog(picker.getDialog(), R.dimen.report_filter_height));
        picker.show();
    }

    private void submitUnlock() {

        String name = getBinding().nameEdit.getText().toString().trim();
        String idNo = getBinding().numberEdit.getText().toString().trim();

        // A name must have at least two characters after trimming.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            showToast("请输入您的真实姓名");
            return;
        }
        // An ID card number must pass isIDNumber; any other document type only needs a non-empty
        // number.
        if (this.unlockData.type == PickerDataBean.FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD &&
                !isIDNumber(idNo)) {
            showToast("请输入正确的身份证号");
            return;
        } else if(this.unlockData.type != PickerDataBean.FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD &&
                TextUtils.isEmpty(idNo)) {
            showToast("请输入您的证件号码");
            return;
        }

        RetrofitHelper.with(PrivateFundUnlockActivity.this)
                .post("api/general/unlock-information")
                .param("name", name)
                .param("type", this.unlockData.type)
                .param("no", idNo)
                .showLoading()
                .callback(new BaseResponseCallback<PrivateFundUnlockResp>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(PrivateFundUnlockResp response) {
                        // A true result means the unlock succeeded; false sends the user to the
                        // risk questionnaire.
                        if (response.data) {
                            // Posted before navigating so screens listening for the unlock event
                            // can refresh.
                            LiveEventBus.get("event_on_private_fund_unlocked", String.class)
                                    .post("event_on_private_fund_unlocked");
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty(getStudioUrl())) {
                                bundle.putString("studio_user_id", getStudioUserId());
                                bundle.putString("studio_url", getStudioUrl());
                                navigateTo(NewStudioActivity.class, bundle);
                            } else {
                                FundDetailActivity.SimpleFundInfo fundInfo = null;
                                try {
                                    fundInfo = getFundInfo();
                                } catch (ClassCastException ignored) {}
                                if (fundInfo != null) {
                                    bundle.putParcelable("intent_data", fundInfo);
                                    navigateTo(PrivateFundDetailActivity.class, bundle);
                                }
                            }
                            // Runs after either branch, so with neither a studio URL nor fund info
                            // the screen closes without opening anything.
                            finish();
                        } else {
                            requestOptions();
                        }
                    }
                })
                .start();
    }

    /**
     * 验证身份证号码
     */
    public static boolean isIDNumber(String idCard){
        // Null and empty input return false before the regex runs.
        if(idCard == null || "".equals(idCard)) {
            return false;
        }
        // 定义判别用户身份证号的正则表达式（要么是15位，要么是18位，最后一位可以为字母）
        String regularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        //假设18位身份证号码:41000119910101123X  410001 19910101 123X
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区）
        //(18|19|20)                19（现阶段可能取值范围18xx-20xx年）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十七位奇数代表男，偶数代表女）
        //[0-9Xx] 0123456789Xx其中的一个 X（第十八位为校验值）
        //$结尾

        //假设15位身份证号码:410001910101123  410001 910101 123
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十五位奇数代表男，偶数代表女），15位身份证不含X
        //$结尾

        boolean matches = idCard.matches(regularExpression);
        //判断第18位校验值
        if(matches){
            // Only 18-character numbers carry a check character; a 15-digit match is returned as
            // valid by the final return.
            if(idCard.length()==18){
                try {
                    char[] charArray = idCard.toCharArray();
                    //前十七位加权因子
                    int[] idCardWi = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
                    //这是除以11后，可能产生的11位余数对应的验证码
                    String[] idCardY = { "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" };
                    // Each of the first 17 digits is multiplied by its weight and the products are
                    // summed; the sum modulo 11 picks the expected last character from idCardY.
                    // For example, a remainder of 2 means the last character must be X, and a
                    // remainder of 0 means it must be 1.
                    int sum = 0;
                    for (int i = 0; i < idCardWi.length; i++) {
                        // The regex has already limited these 17 positions to digits, so the parse
                        // yields 0 to 9.
                        int current = Integer.parseInt(String.valueOf(charArray[i]));
                        int count = current * idCardWi[i];
                        sum += count;
                    }
                    char idCardLast = charArray[17];
                    int idCardMod = sum % 11;
                    // equalsIgnoreCase lets a lowercase x match the expected X.
                    if (idCardY[idCardMod].equalsIgnoreCase(String.valueOf(idCardLast))) {
                        return true;
                    }else{
                        return false;
                    }

                } catch (Exception e) {
                    // Any parse or index failure is treated as an invalid number.
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return matches;
    }
}
