/*
 * Confirms a recharge. It shows the price of a CourseOrderResp and an amount label, lets the user
 * pick Alipay or WeChat Pay, and starts the payment. The order comes from the arguments set by
 * newInstance, or from saved state. Confirming first posts the chosen method for the order's track
 * number; on success, requestPayment fetches a pay string and passes it to PayHelper to launch the
 * payment app. needDealPayResult becomes true only once a payment app is launched, and it is saved
 * across recreation. The sticky pay_result observer uses that flag to decide whether to show a
 * cancel toast or post event_on_charge.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.pay.PayStringResp;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.utils.PayHelper;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.ToastUtils;

/**
 * 确认支付页面
 */
public class ConfirmGiftChargeDialogFt extends BaseBottomDialogFt {

    private TextView priceView;
    private TextView wechatPayView;
    private TextView alipayView;
    /**
     * Shows the data_num argument followed by the unit text.
     */
    private TextView oxHornView;

    /**
     * Bundle key for the serialized order, used both in the arguments and in saved instance state.
     */
    private final static String KEY_SAVED_DATA = "saved_data";
    private final static String KEY_NEED_DEAL_PAY_RESULT = "need_deal_pay_result";

    private final static String KEY_DATA_NUM = "data_num";

    private CourseOrderResp courseOrder;
    private Button confirmButton;
    /**
     * Set true once a payment app has been launched. It gates the pay_result observer and is saved
     * in onSaveInstanceState.
     */
    private boolean needDealPayResult;


    /**
     * Posts a String on the event_on_charge channel; it is called for every pay result except a
     * cancel.
     */
    private void postChargeEvent() {
        LiveEventBus.get("event_on_charge", String.class).post("event_on_charge");
    }

    /**
     * Returns 0 when no arguments were set.
     */
    private int getDataNum(){
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getInt(KEY_DATA_NUM) : 0;
    }

    private void loadCourseOrderFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseOrder = (CourseOrderResp) bundle.getSerializable(KEY_SAVED_DATA);
        }
    }

    /**
     * With no saved state, it resets the flag to false and leaves courseOrder unchanged. Otherwise
     * it restores both the order and the flag. It returns whether an order is now present; on
     * first creation that is false, so onCreateView falls back to the arguments.
     */
    private boolean restoreState(@Nullable Bundle bundle) {
        if (bundle == null) {
            needDealPayResult = false;
        } else {
            courseOrder = (CourseOrderResp) bundle.getSerializable(KEY_SAVED_DATA);
            needDealPayResult = bundle.getBoolean(KEY_NEED_DEAL_PAY_RESULT, false);
        }
        return courseOrder != null;
    }

    /**
     * Maps the selection to a pay type: Alipay is 1, WeChat is 2, and neither is -1. With no
     * selection it hides the loading indicator left on by sendPaymentMethod and shows a toast.
     */
    private void requestPayment() {
        int payType;
        if (alipayView.isSelected()) {
            payType = 1;
        } else if (wechatPayView.isSelected()) {
            payType = 2;
        } else {
            payType = -1;
        }
        if (payType == -1) {
            dismissLoading();
            ToastUtils.showToast(getActivity(), "请选择支付方式");
            return;
        }

        final int selectedMethod = payType;
        // Pay type 2 selects the WeChat endpoint; any other value selects the Alipay endpoint.
        String payUrl = selectedMethod == 2 ? "api/general/wechat-pay" : "api/general/alipay";
        RetrofitHelper.with(this).get(payUrl)
                .param("track_number", courseOrder.trackNumber)
                .param("type", 2)
                .showLoading()
                .callback(new BaseResponseCallback<PayStringResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(PayStringResp resp) {
                        // For Alipay, an empty pay string counts as failure: no app is launched
                        // and the flag is not set. The WeChat path also passes this class's name
                        // to PayHelper.
                        if (selectedMethod == 1) {
                            if (TextUtils.isEmpty(resp.getAlipayInfoString())) {
                                ToastUtils.showToast(getActivity(), "支付失败");
                            } else {
                                needDealPayResult = true;
                                PayHelper.getInstance().startAliPay(getActivity(), resp.getAlipayInfoString());
                            }
                        } else {
                            needDealPayResult = true;
                            PayHelper.getInstance().startWechatPay(getActivity(), resp,
                                    ConfirmGiftChargeDialogFt.this.getClass().getName());
                        }
                    }
                }).start();
    }

    /**
     * First step of the confirm flow. It repeats the selection check, then posts the method for
     * the order. notDismissLoadingWhenSuccess keeps the loading indicator up on success, so it
     * carries into requestPayment.
     */
    private void sendPaymentMethod() {
        int payType;
        if (alipayView.isSelected()) {
            payType = 1;
        } else if (wechatPayView.isSelected()) {
            payType = 2;
        } else {
            payType = -1;
        }
        if (payType == -1) {
            ToastUtils.showToast(getActivity(), "请选择支付方式");
            return;
        }
        RetrofitHelper.with(this).post("api/general/orders/payment-method")
                .param("track_number", courseOrder.trackNumber)
                .param("payment_method", payType)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<CourseOrderResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CourseOrderResp resp) {
                        requestPayment();
                    }
                })
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_gift_charge;
    }


    /**
     * Stores the order as a Serializable under KEY_SAVED_DATA and dataNum under KEY_DATA_NUM, the
     * keys read by the loaders above.
     */
    public static ConfirmGiftChargeDialogFt newInstance(CourseOrderResp detailResp, int dataNum) {
        ConfirmGiftChargeDialogFt confirmFt = new ConfirmGiftChargeDialogFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SAVED_DATA, detailResp);
        bundle.putInt(KEY_DATA_NUM, dataNum);
        confirmFt.setArguments(bundle);
        return confirmFt;
    }

    private void registerLiveEvent() {
        // observeSticky also delivers the last pay result posted before registration. The checks
        // on the flag, the event and the order stop such an event from being acted on before this
        // dialog has launched a payment. The observer is bound to this fragment's lifecycle.
        LiveEventBus.<PayResultEvent>get("pay_result", PayResultEvent.class).observeSticky(this, new Observer<PayResultEvent>() {
            @Override
            public void onChanged(@Nullable PayResultEvent event) {
                if (!needDealPayResult || event == null || courseOrder == null)
                    return;
                // Only the exact message on_pay_cancel is treated as a cancel; any other message
                // posts the charge event.
                if (event.message.equals("on_pay_cancel")) {
                    ToastUtils.showToast(getActivity(), getString(R.string.pay_canceled));
                } else {
                    postChargeEvent();
                }
            }
        });
    }

    @Override
    public void initView() {
        priceView =  contentView.findViewById(R.id.tv_price);
        wechatPayView =  contentView.findViewById(R.id.tv_wechat_pay);
        oxHornView =  contentView.findViewById(R.id.tv_ox_horn);
        alipayView =  contentView.findViewById(R.id.tv_alipay);
        confirmButton =  contentView.findViewById(R.id.btn_confirm);
        // Tapping either method selects it and deselects the other.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_wechat_pay) {
                    wechatPayView.setSelected(true);
                    alipayView.setSelected(false);
                } else if (v.getId() == R.id.tv_alipay) {
                    wechatPayView.setSelected(false);
                    alipayView.setSelected(true);
                }
            }
        };
        // A tap on confirm starts sendPaymentMethod, which in turn leads to requestPayment.
        confirmButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_confirm) {
                    sendPaymentMethod();
                }
            }
        }));
        wechatPayView.setOnClickListener(listener);
        alipayView.setOnClickListener(listener);
        oxHornView.setText(getDataNum()+"牛角");
        // The order is read from the arguments here, and its amountPrice is then formatted into
        // the price text.
        loadCourseOrderFromArguments();
        String price = TextHelper.asCurrencyNoSplitWithZero(courseOrder.amountPrice);
        priceView.setText(price);
        registerLiveEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On first creation restoreState returns false, so the order is loaded from the arguments
        // instead.
        if (!restoreState(savedInstanceState)) {
            loadCourseOrderFromArguments();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the order and the flag, so a recreated dialog can still handle a pay result that
        // arrives after returning from the payment app.
        outState.putSerializable(KEY_SAVED_DATA, courseOrder);
        outState.putBoolean(KEY_NEED_DEAL_PAY_RESULT, needDealPayResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, with the height taken from live_gift_charge_height; outside taps and back
        // both cancel the dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.live_gift_charge_height));
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}
