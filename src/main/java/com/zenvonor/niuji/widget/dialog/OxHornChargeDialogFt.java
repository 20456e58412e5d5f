/*
 * Bottom-sheet dialog for buying ox horns: the user picks one of five preset packs or types a
 * custom count, and the charge button submits it as an order. The wallet data and the shortfall
 * offset arrive through the arguments bundle that newInstance builds. initView reads them to fill
 * in the balance, offset and title, routes every click to one listener, and preselects the second
 * pack. updateSelection, the input's text watcher and its focus listener keep the selected states
 * and the button label in step, converting horns to yuan by dividing by ten. submitCharge maps the
 * selection to a product id, requestOrder posts it and opens a confirmation dialog, and a message
 * on the event bus closes this dialog.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.OxHornWalletResp;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class OxHornChargeDialogFt extends BaseBottomDialogFt {
    /**
     * Arguments key for the shortfall amount. newInstance writes it and getOffset reads it, so
     * both sides must use this constant.
     */
    public static final String OFFSET_KEY = "offset";
    /**
     * Backgrounds of the six options. Their selected state is the only record of the current
     * choice, and submitCharge reads it back in this order.
     */
    private View option0View, option1View, option2View, option3View, option4View, customOptionView;
    private TextView titleView, balanceView, offsetView;
    /**
     * Group holding the custom-amount input, made visible once the custom option is chosen.
     */
    private Group inputGroup;
    private TextView inputAmountView;
    private EditText inputEdit;
    private View hintView;
    private Button chargeButton;

    /**
     * Posts an order for the given horn count, sending the id as both product_id and number. On
     * success with a body it opens ConfirmGiftChargeDialogFt as a child fragment; a null body
     * shows a network-error toast instead.
     */
    private void requestOrder(final int product_id) {
        RetrofitHelper.with(this)
                .post("api/general/orders")
                .param("product_id", product_id)
                .param("number", product_id)
                .param("type", 5)
                .param("source", 12)
                .showLoading()
                .callback(new BaseResponseCallback<CourseOrderResp>() {
                    @Override
                    public void onSuccess(CourseOrderResp resp) {
                        if (resp != null) {
                            ConfirmGiftChargeDialogFt fragment = ConfirmGiftChargeDialogFt.newInstance(resp, product_id);
                            FragmentManager manager = getChildFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            // The callback arrives asynchronously and may run after the fragment
                            // state is saved, where a plain commit would throw, so state loss is
                            // allowed.
                            transaction.add(fragment, null);
                            transaction.commitAllowingStateLoss();
                        } else {
                            ToastUtils.showToast(getActivity(), getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /**
     * Returns the wallet passed to newInstance, or null when there are no arguments or the key is
     * absent, so callers must handle null.
     */
    private OxHornWalletResp getWalletResp() {
        if (getArguments() != null) {
            return (OxHornWalletResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }

    /**
     * Returns the shortfall, or 0 when there are no arguments. A value of 0 or less hides the
     * offset text and keeps the plain title.
     */
    private double getOffset() {
        if (getArguments() != null) {
            return getArguments().getDouble(OFFSET_KEY);
        }
        return 0.0f;
    }

    /**
     * Maps the selected option to a horn count. The presets give 10, 60, 280, 980 or 2980, each
     * ten times the yuan on its button label; for example, 60 horns go with 6 yuan.
     */
    private void submitCharge() {
        int productId = 0;
        if (option0View.isSelected()) {
            productId = 10;
        } else if (option1View.isSelected()) {
            productId = 60;
        } else if (option2View.isSelected()) {
            productId = 280;
        } else if (option3View.isSelected()) {
            productId = 980;
        } else if (option4View.isSelected()) {
            productId = 2980;
        } else if (customOptionView.isSelected()) {
            // Custom input must not be empty. The text is parsed as an int horn count, so "25"
            // gives product id 25.
            String inputProd = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputProd)) {
                ToastUtils.showToast(getActivity(), "请输入牛角数量");
                return;
            }
            if (!TextUtils.isEmpty(inputProd)) {
                productId = Integer.parseInt(inputProd);
            } else {
                chargeButton.setText("充值");
                productId = 0;
            }
        } else {
            // Reached when no option is selected at all.
            ToastUtils.showToast(getActivity(), "请选择充值金额");
            return;
        }
        // A custom entry of 0 stops here, so no order is posted for zero horns.
        if (productId == 0) {
            ToastUtils.showToast(getActivity(), "充值金额必须大于0");
            return;
        }
        requestOrder(productId);
    }

    /**
     * @param position 0、1、2、3、4对应预设选项 5：自定义
     */
    private void updateSelection(int position) {
        // Marks exactly one option as selected and sets the button label; positions outside 0 to 5
        // change nothing. Only case 0 disables the input, and only case 5 enables it again.
        switch (position) {
            case 0:
                option0View.setSelected(true);
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(false);
                option4View.setSelected(false);
                customOptionView.setSelected(false);
                chargeButton.setText("立即充值1元");
                inputEdit.clearFocus();
                inputEdit.setEnabled(false);
                hideKeyboard(inputEdit);
                break;
            case 1:
                option0View.setSelected(false);
                option1View.setSelected(true);
                option2View.setSelected(false);
                option3View.setSelected(false);
                option4View.setSelected(false);
                customOptionView.setSelected(false);
                chargeButton.setText("立即充值6元");
                inputEdit.clearFocus();
                hideKeyboard(inputEdit);
                break;
            case 2:
                option0View.setSelected(false);
                option1View.setSelected(false);
                option2View.setSelected(true);
                option3View.setSelected(false);
                option4View.setSelected(false);
                customOptionView.setSelected(false);
                chargeButton.setText("立即充值28元");
                inputEdit.clearFocus();
                hideKeyboard(inputEdit);
                break;
            case 3:
                option0View.setSelected(false);
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(true);
                option4View.setSelected(false);
                customOptionView.setSelected(false);
                chargeButton.setText("立即充值98元");
                inputEdit.clearFocus();
                hideKeyboard(inputEdit);
                break;
            case 4:
                option0View.setSelected(false);
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(false);
                option4View.setSelected(true);
                customOptionView.setSelected(false);
                chargeButton.setText("立即充值298元");
                inputEdit.clearFocus();
                hideKeyboard(inputEdit);
                break;
            case 5:
                option0View.setSelected(false);
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(false);
                option4View.setSelected(false);
                customOptionView.setSelected(true);
                // The custom choice reveals the input group and hides the hint. The cursor then
                // moves to the end of any existing text, so new typing appends to it.
                inputGroup.setVisibility(View.VISIBLE);
                inputEdit.setEnabled(true);
                hintView.setVisibility(View.GONE);
                //保持键盘挂起
                inputEdit.requestFocus();
                inputEdit.setSelection(inputEdit.getText().toString().length());
                String inputText = inputEdit.getText().toString().trim();
                inputAmountView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
                if (!TextUtils.isEmpty(inputText)) {
                    // Horns are divided by ten and rounded half up to one decimal: "25" shows 2.5
                    // yuan, "7" shows 0.7 and "100" shows 10.0.
                    String amountStr = new BigDecimal(inputText).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                    inputAmountView.setText(amountStr);
                    chargeButton.setText("立即充值" + amountStr);
                } else {
                    chargeButton.setText("充值");
                    inputAmountView.setText("0元");
                }
                // The keyboard is opened through showSoftInput, which waits 200 ms before asking
                // for it.
                showSoftInput(getActivity(), inputEdit);
                break;
        }
    }

    /**
     * Factory that stores the wallet and the shortfall in the arguments, so they survive fragment
     * recreation. Use it instead of the constructor.
     */
    public static OxHornChargeDialogFt newInstance(OxHornWalletResp walletResp, double offset) {
        OxHornChargeDialogFt dialogFt = new OxHornChargeDialogFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", walletResp);
        bundle.putDouble(OFFSET_KEY, offset);
        dialogFt.setArguments(bundle);
        return dialogFt;
    }

    /**
     * The observer is bound to this fragment's lifecycle. Any String posted on event_on_charge,
     * whatever its value, dismisses the dialog, with state loss allowed.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_charge", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Hides the keyboard for the window of v; a null view is ignored.
     */
    public void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Waits 200 ms on a Timer thread, then switches to the UI thread, because views and the input
     * method must be used there. The context must be an Activity for the cast to succeed.
     */
    public void showSoftInput(final Context activity, final EditText editText) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                ((Activity) activity).runOnUiThread(new Runnable() {
                    public void run() {
                        // Makes the field focusable again before requesting focus, so the keyboard
                        // can attach to it.
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    }
                });
            }
        }, 200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ox_horn_charge;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the dialog full width and the fixed height from the dimension resource, and lets a
        // tap outside or the back key close it.
        int screenHeight = getResources().getDimensionPixelSize(R.dimen.live_charge_dialog_height);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight);
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public void initView() {
        // Registers the close event first, then binds the views from contentView; every listener
        // below depends on these bindings.
        registerLiveEvent();
        titleView = contentView.findViewById(R.id.tv_title);
        balanceView = contentView.findViewById(R.id.tv_balance);
        offsetView = contentView.findViewById(R.id.tv_offset);
        option0View = contentView.findViewById(R.id.view_bg_0);
        option1View = contentView.findViewById(R.id.view_bg_1);
        option2View = contentView.findViewById(R.id.view_bg_2);
        option3View = contentView.findViewById(R.id.view_bg_3);
        option4View = contentView.findViewById(R.id.view_bg_4);
        customOptionView = contentView.findViewById(R.id.view_bg_5);
        inputGroup = contentView.findViewById(R.id.gp_input);
        inputAmountView = contentView.findViewById(R.id.tv_input);
        inputEdit = contentView.findViewById(R.id.edt_input);
        hintView = contentView.findViewById(R.id.tv_ox_horn_5);
        chargeButton = contentView.findViewById(R.id.btn_charge);

        // One listener serves all clickable views and dispatches on view id. Options go to
        // updateSelection with their index, the button submits the order, and the agreement text
        // opens the service agreement in WebActivity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.view_bg_0) {
                    updateSelection(0);
                } else if (v.getId() == R.id.view_bg_1) {
                    updateSelection(1);
                } else if (v.getId() == R.id.view_bg_2) {
                    updateSelection(2);
                } else if (v.getId() == R.id.view_bg_3) {
                    updateSelection(3);
                } else if (v.getId() == R.id.view_bg_4) {
                    updateSelection(4);
                } else if (v.getId() == R.id.view_bg_5) {
                    updateSelection(5);
                } else if (v.getId() == R.id.btn_charge) {
                    submitCharge();
                } else if (v.getId() == R.id.tv_agreement) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "服务协议");
                    bundle.putString("url", "https://www.fundservice.example/#/service");
                    openActivityWithBundle(WebActivity.class, bundle);
                }
            }
        };

        option0View.setOnClickListener(listener);
        option1View.setOnClickListener(listener);
        option2View.setOnClickListener(listener);
        option3View.setOnClickListener(listener);
        option4View.setOnClickListener(listener);
        customOptionView.setOnClickListener(listener);
        chargeButton.setOnClickListener(listener);
        contentView.findViewById(R.id.tv_agreement).setOnClickListener(listener);
        // 底部额外边距
        contentView.findViewById(R.id.view_margin).setVisibility(View.VISIBLE);
        OxHornWalletResp walletResp = getWalletResp();
        if (walletResp != null) {
            // The balance is shown in horns as amount divided by ten, one decimal, with trailing
            // zeros stripped: 123 shows 12.3 and 100 shows 10.
            String horn = BigDecimal.valueOf(walletResp.amount).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            balanceView.setText("余额：" + horn + "牛角");
        } else {
            balanceView.setText("余额：0牛角");
        }
        // The offset text and the title both depend on whether the shortfall is positive.
        offsetView.setText("（还差" + TextHelper.formatDoubleStripTrailingZeros(getOffset()) + "）");
        offsetView.setVisibility(getOffset() > 0.0f ? View.VISIBLE : View.GONE);
        titleView.setText(getOffset() > 0 ? "当前牛角不足" : "充值");
        // Recomputes the yuan label on every edit with the same divide-by-ten rule. Emptying the
        // field resets both the amount label and the button.
        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String amountStr = new BigDecimal(s.toString().trim()).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                    inputAmountView.setText(amountStr);
                    chargeButton.setText("立即充值" + amountStr);
                } else {
                    inputAmountView.setText("0元");
                    chargeButton.setText("充值");
                }
            }
        });
        // Gaining focus, for example by tapping the field, selects the custom option directly
        // without calling updateSelection. The input group and the hint are therefore left as they
        // are.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    customOptionView.setSelected(true);
                    option0View.setSelected(false);
                    option1View.setSelected(false);
                    option2View.setSelected(false);
                    option3View.setSelected(false);
                    option4View.setSelected(false);
                    String inputContent = inputEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(inputContent)) {
                        String amountStr = new BigDecimal(inputContent).divide(BigDecimal.valueOf(10), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
                        chargeButton.setText("立即充值" + amountStr);
                    } else {
                        chargeButton.setText("充值");
                    }
                }
            }
        });
        // Preselects the second preset, 60 horns for 6 yuan, so the button has a valid choice as
        // soon as the dialog opens.
        updateSelection(1);
    }
}
