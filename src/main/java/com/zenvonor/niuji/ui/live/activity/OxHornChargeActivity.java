/*
 * Runs a recharge screen where the user buys ox horns, either from five fixed packs or by typing a
 * custom count. The six option views behave as a single-choice group through their selected state.
 * selectOption writes that state and the confirm label, and the input's text watcher and focus
 * listener keep the custom label in step with the typed count. submitCharge reads the state back
 * to choose the horn count. Clicks arrive through the Presenter set on the binding, confirm opens
 * the order screen, and an event_on_charge event closes this screen.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcOxHornChargeBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.ui.web.WebActivity;

import java.math.BigDecimal;

public class OxHornChargeActivity extends BaseActivity<AcOxHornChargeBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_ox_horn_charge;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle intent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The second pack is preselected on start, so the screen opens with a valid choice and the
        // button reads 6元.
        selectOption(1);
    }

    @Override
    public void initObserver() {
        // Recomputes the price on every edit so both the description and the button follow the
        // typed horn count.
        getBinding().includedBinding.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // The trimmed text goes straight to BigDecimal, so the input is expected to
                    // hold only a number.
                    BigDecimal num = new BigDecimal(s.toString().trim());
                    // The count is divided by 10 and kept to one decimal place: typing 25 gives
                    // 2.5元 and 123 gives 12.3元. Whole counts divide exactly, so half-up rounding
                    // only changes fractional input.
                    String moneyStr = num.divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                    getBinding().includedBinding.descText.setText(moneyStr);
                    getBinding().includedBinding.confirmButton.setText("立即充值" + moneyStr);
                } else {
                    // An empty field shows 0元 and a bare label with no amount, rather than a
                    // price.
                    getBinding().includedBinding.descText.setText("0元");
                    getBinding().includedBinding.confirmButton.setText("充值");
                }
            }
        });

        // Binds the click handlers that the layout calls: option taps, confirm and the agreement
        // link.
        getBinding().setPresenter(new Presenter());

        // Tapping straight into the input must select the custom option, because it can gain focus
        // without its option view being clicked.
        getBinding().includedBinding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus is ignored, so the presets' clearFocus calls leave their own
                // selection untouched.
                if (hasFocus) {
                    // Only the selection flags and the button label change here, while the
                    // description text is left to the text watcher.
                    getBinding().includedBinding.horn5Item.setSelected(true);
                    getBinding().includedBinding.horn0Item.setSelected(false);
                    getBinding().includedBinding.horn1Item.setSelected(false);
                    getBinding().includedBinding.horn2Item.setSelected(false);
                    getBinding().includedBinding.horn3Item.setSelected(false);
                    getBinding().includedBinding.horn4Item.setSelected(false);
                    String trim = getBinding().includedBinding.input.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        BigDecimal num = new BigDecimal(trim);
                        String moneyStr = num.divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                        getBinding().includedBinding.confirmButton.setText("立即充值" + moneyStr);
                    } else {
                        getBinding().includedBinding.confirmButton.setText("充值");
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Bound to this activity's lifecycle, so the observer is removed when the screen is
        // destroyed.
        LiveEventBus
                .get("event_on_charge", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The event's string payload is not read; any post on this key closes the
                        // screen.
                        finish();
                    }
                });
    }

    /**
     * Positions 0 to 5 match option views horn0Item to horn5Item. Each case sets exactly one as
     * selected, and any other position changes nothing.
     */
    private void selectOption(int position) {
        switch (position) {
            case 0:
                getBinding().includedBinding.horn0Item.setSelected(true);
                getBinding().includedBinding.horn1Item.setSelected(false);
                getBinding().includedBinding.horn2Item.setSelected(false);
                getBinding().includedBinding.horn3Item.setSelected(false);
                getBinding().includedBinding.horn4Item.setSelected(false);
                getBinding().includedBinding.horn5Item.setSelected(false);
                // Each preset label is its horn count from submitCharge divided by 10, for example
                // 10 horns gives 1元.
                getBinding().includedBinding.confirmButton.setText("立即充值1元");
                // Clears focus and hides the keyboard so a preset tap leaves the custom field.
                getBinding().includedBinding.input.clearFocus();
                hideSoftInput(getBinding().includedBinding.input);
                break;
            case 1:
                getBinding().includedBinding.horn0Item.setSelected(false);
                getBinding().includedBinding.horn1Item.setSelected(true);
                getBinding().includedBinding.horn2Item.setSelected(false);
                getBinding().includedBinding.horn3Item.setSelected(false);
                getBinding().includedBinding.horn4Item.setSelected(false);
                getBinding().includedBinding.horn5Item.setSelected(false);
                getBinding().includedBinding.confirmButton.setText("立即充值6元");
                getBinding().includedBinding.input.clearFocus();
                hideSoftInput(getBinding().includedBinding.input);
                break;
            case 2:
                getBinding().includedBinding.horn0Item.setSelected(false);
                getBinding().includedBinding.horn1Item.setSelected(false);
                getBinding().includedBinding.horn2Item.setSelected(true);
                getBinding().includedBinding.horn3Item.setSelected(false);
                getBinding().includedBinding.horn4Item.setSelected(false);
                getBinding().includedBinding.horn5Item.setSelected(false);
                getBinding().includedBinding.confirmButton.setText("立即充值28元");
                getBinding().includedBinding.input.clearFocus();
                hideSoftInput(getBinding().includedBinding.input);
                break;
            case 3:
                getBinding().includedBinding.horn0Item.setSelected(false);
                getBinding().includedBinding.horn1Item.setSelected(false);
                getBinding().includedBinding.horn2Item.setSelected(false);
                getBinding().includedBinding.horn3Item.setSelected(true);
                getBinding().includedBinding.horn4Item.setSelected(false);
                getBinding().includedBinding.horn5Item.setSelected(false);
                getBinding().includedBinding.confirmButton.setText("立即充值98元");
                getBinding().includedBinding.input.clearFocus();
                hideSoftInput(getBinding().includedBinding.input);
                break;
            case 4:
                getBinding().includedBinding.horn0Item.setSelected(false);
                getBinding().includedBinding.horn1Item.setSelected(false);
                getBinding().includedBinding.horn2Item.setSelected(false);
                getBinding().includedBinding.horn3Item.setSelected(false);
                getBinding().includedBinding.horn4Item.setSelected(true);
                getBinding().includedBinding.horn5Item.setSelected(false);
                getBinding().includedBinding.confirmButton.setText("立即充值298元");
                getBinding().includedBinding.input.clearFocus();
                hideSoftInput(getBinding().includedBinding.input);
                break;
            case 5:
                getBinding().includedBinding.horn0Item.setSelected(false);
                getBinding().includedBinding.horn1Item.setSelected(false);
                getBinding().includedBinding.horn2Item.setSelected(false);
                getBinding().includedBinding.horn3Item.setSelected(false);
                getBinding().includedBinding.horn4Item.setSelected(false);
                getBinding().includedBinding.horn5Item.setSelected(true);
                // Only the custom option reveals the input group, and it also hides that option's
                // unit label.
                getBinding().includedBinding.inputGroup.setVisibility(View.VISIBLE);
                getBinding().includedBinding.horn5UnitText.setVisibility(View.GONE);
                // Requesting focus also fires the focus listener, which repeats the selection and
                // label update that this case then redoes.
                getBinding().includedBinding.input.requestFocus();
                // Puts the cursor after any earlier text so typing extends the last custom count.
                getBinding().includedBinding.input.setSelection(getBinding().includedBinding.input.getText().toString().length());
                String trim = getBinding().includedBinding.input.getText().toString().trim();
                getBinding().includedBinding.descText.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                // Restores the price from text left in the field, so switching back to the custom
                // option keeps its previous amount.
                if (!TextUtils.isEmpty(trim)) {
                    BigDecimal num = new BigDecimal(trim);
                    String moneyStr = num.divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                    getBinding().includedBinding.descText.setText(moneyStr);
                    getBinding().includedBinding.confirmButton.setText("立即充值" + moneyStr);
                } else {
                    getBinding().includedBinding.confirmButton.setText("充值");
                    getBinding().includedBinding.descText.setText("0元");
                }
                // The keyboard is shown last, after the field is focused and its labels are set.
                showSoftInput(this, getBinding().includedBinding.input);
                break;
        }
    }

    // Amounts are counted in ox horns; 10 horns cost 1 yuan.
    private void submitCharge() {
        // Stays at zero unless a branch sets it, and the check below then rejects it.
        int num = 0;
        // Checked in view order. selectOption leaves at most one view selected, so the first match
        // is the choice.
        if (getBinding().includedBinding.horn0Item.isSelected()) {
            num = 10;
        } else if (getBinding().includedBinding.horn1Item.isSelected()) {
            num = 60;
        } else if (getBinding().includedBinding.horn2Item.isSelected()) {
            num = 280;
        } else if (getBinding().includedBinding.horn3Item.isSelected()) {
            num = 980;
        } else if (getBinding().includedBinding.horn4Item.isSelected()) {
            num = 2980;
        } else if (getBinding().includedBinding.horn5Item.isSelected()) {
            // The custom count is read only at submit time, not from the labels.
            String trim = getBinding().includedBinding.input.getText().toString().trim();
            // An empty custom field stops with a prompt to enter a horn count before any parsing.
            if (TextUtils.isEmpty(trim)) {
                showToast("请输入牛角数量");
                return;
            }
            if (!TextUtils.isEmpty(trim)) {
                // The typed text is taken as a whole number of horns, not yuan.
                num = Integer.parseInt(trim);
            } else {
                getBinding().includedBinding.confirmButton.setText("充值");
            }
        } else {
            showToast("请选择充值金额");
            return;
        }
        // Rejects a typed count of 0, since every preset sets a nonzero value.
        if (num == 0) {
            showToast("充值金额必须大于0");
            return;
        }
        Bundle bundle = new Bundle();
        // The order screen receives the horn count, such as 60 for the 6元 pack, not the price.
        bundle.putInt("data_num", num);
        // Order type 3 is passed with every charge made from this screen.
        bundle.putInt("order_type", 3);
        navigateTo(CourseOrderActivity.class, bundle);
    }


    /**
     * Inner, not static, so the handlers can call the activity's navigation, toast and selection
     * methods directly.
     */
    public class Presenter {

        public void onAgreementClick(View view) {
            // Ignores a repeated tap so only one web page opens.
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", "服务协议");
            bundle.putString("url", "https://www.service.example/#/service");
            navigateTo(WebActivity.class, bundle);
        }

        /**
         * The double-click guard stops a fast second tap from opening two order screens.
         */
        public void onConfirmClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            submitCharge();
        }

        /**
         * Option taps have no double-click guard, since selecting the same option again only
         * redraws it. An unmatched view id is ignored.
         */
        public void onChargeClick(View view) {
            if (view.getId() == R.id.view_bg_0) {
                selectOption(0);
            } else if (view.getId() == R.id.view_bg_1) {
                selectOption(1);
            } else if (view.getId() == R.id.view_bg_2) {
                selectOption(2);
            } else if (view.getId() == R.id.view_bg_3) {
                selectOption(3);
            } else if (view.getId() == R.id.view_bg_4) {
                selectOption(4);
            } else if (view.getId() == R.id.view_bg_5) {
                selectOption(5);
            }
        }

    }
}
