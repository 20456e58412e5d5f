/*
 * Confirms and pays for an order. On a fresh start it posts a new order built from the intent
 * extras; after recreation it reuses the saved order. Either way it shows product name, amount and
 * track number inside a loading and error state layout. Course orders also fetch usable coupons,
 * and the payable amount is recomputed whenever a coupon choice event arrives. Paying takes two
 * requests: the chosen method is posted for the order's track number, then a pay string is fetched
 * and handed to PayHelper, while zero-amount orders use a free checkout instead. A sticky
 * pay-result event, acted on only after a payment was launched, leads to a delayed status query
 * and then the result page.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.pay.PayStringResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.OrderCouponListResp;
import com.zenvonor.niuji.bean.response.PayResultResp;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.zenvonor.niuji.databinding.AcCourseOrderBinding;
import com.zenvonor.niuji.ui.mine.ChooseCouponActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.PayHelper;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程订单确认页面
 */
public class CourseOrderActivity extends BaseActivity<AcCourseOrderBinding> {

    /**
     * Bundle keys written in onSaveInstanceState and read back in restoreState; both sides must
     * use the same keys or a recreated page will create a new order.
     */
    private final static String SAVED_DATA_KEY = "saved_data";
    private final static String NEED_DEAL_PAY_RESULT_KEY = "need_deal_pay_result";
    /**
     * Intent extra keys read by getOrderType, isOfflineCourse and getDataNum; the first two are
     * also forwarded to PayResultActivity in openPayResult.
     */
    public final static String ORDER_TYPE_KEY = "order_type";
    public final static String IS_OFFLINE_COURSE_KEY = "is_offline_course";
    public final static String DATA_NUM_KEY = "data_num";

    /**
     * 订单类型, 0: 课程, 1: 圈子, 3: 充值
     */
    public final static int ORDER_TYPE_COURSE = 0;
    /**
     * Values of the ORDER_TYPE_KEY extra. createOrder sends a different number as the server
     * "type": for example ORDER_TYPE_CHARGE (3) is sent as 5, and any value it does not match,
     * such as ORDER_TYPE_COURSE or ORDER_TYPE_FOURTH, is sent as 1.
     */
    public final static int ORDER_TYPE_CIRCLE = 1;
    public final static int ORDER_TYPE_THIRD = 2;
    public final static int ORDER_TYPE_CHARGE = 3;
    public final static int ORDER_TYPE_FOURTH = 4;
    public final static int ORDER_TYPE_SIXTH = 6;


    /**
     * Server order, null until createOrder succeeds or restoreState finds a saved copy. It also
     * carries the chosen coupon in couponBean, so the coupon is kept across recreation through
     * serialization.
     */
    private CourseOrderResp order;
    //加载状态管理器
    private EmptyLayout stateManager;
    //错误状态下的占位View
    private View retryView;
    //是否需要处理支付结果
    private boolean needDealPayResult;
    //可用优惠券
    private List<CouponListResp.CouponBean> coupons;

    @Override
    public int getLayoutId() {
        return R.layout.ac_course_order;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        // restoreState fills order and needDealPayResult. With no saved order a new one is
        // requested over the network; otherwise the saved order is shown again without any
        // request.
        boolean isRestored = restoreState(saveInstanceState);
        if (!isRestored) {
            createOrder();
        } else {
            showOrder();
        }

        // On a fresh start order is set only later, in createOrder's success callback, which loads
        // coupons itself. This branch therefore covers restored course orders, whose coupon list
        // is not saved and must be fetched again.
        if (getOrderType() == ORDER_TYPE_COURSE && order != null){
            loadCoupons();
            updatePriceView();
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Builds the loading and retry placeholders around layoutContent and keeps stateManager and
     * retryView for showState. The page stays in the loading state until showOrder or an error
     * replaces it.
     */
    @Override
    public void initIntent(Bundle bundle) {
        //加载数据时的结果占位视图
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) (getBinding().layoutContent.getParent()), false);

        //加载错误时的结果占位视图
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) (getBinding().layoutContent.getParent()), false);
        Button btnRetry = retryView.findViewById(R.id.btn_empty_retry);
        // Tints the retry button red to match the confirm button set below.
        btnRetry.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        stateManager = new EmptyLayout.Builder(this, getBinding().layoutContent)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        stateManager.init(this);
        stateManager.showLoading();

        getBinding().btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(CourseOrderActivity.this, R.color.color_red));

        // Both payment rows get the same end drawable. The chosen method is kept only as the rows'
        // selected state, which submitPaymentMethod and startPayment read back.
        getBinding().tvAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alipay, 0, R.drawable.cb_pay_user, 0);
        getBinding().tvWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_wechat_pay, 0, R.drawable.cb_pay_user, 0);

        // The coupon row starts visible only for course orders; showOrder hides it again when the
        // course price is zero.
        getBinding().layoutCoupon.setVisibility(getOrderType() ==ORDER_TYPE_COURSE ? View.VISIBLE : View.GONE);

    }

    /**
     * Binds a presenter to the layout, so the click handlers wired in the XML reach onAlipayClick,
     * buyCourse and the other presenter methods.
     */
    @Override
    public void initObserver() {
        /**
         * 把当前业务逻辑层绑定到xml上
         */
        getBinding().setPresenter(new CourseOrderActivity.CourseOrderPresenter());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The whole order is serialized, including any chosen coupon. needDealPayResult is kept as
        // well, so a pay result arriving after recreation is still handled.
        outState.putSerializable(SAVED_DATA_KEY, order);
        outState.putBoolean(NEED_DEAL_PAY_RESULT_KEY, needDealPayResult);
    }

    /**
     * 监听支付结果
     */
    @Override
    public void initListener() {
        // A sticky observer also receives the last event posted before it subscribed. The
        // needDealPayResult guard keeps an event from an earlier payment from acting on a page
        // where no payment has been launched yet.
        LiveEventBus.get("pay_result", PayResultEvent.class)
                .observeSticky(this, new Observer<PayResultEvent>() {
                    @Override
                    public void onChanged(@Nullable PayResultEvent payResultEvent) {
                        // payResultEvent.message：on_pay_success 支付成功，on_pay_failed 支付失败，on_pay_cancel 取消支付
                        if (needDealPayResult && payResultEvent != null && order != null) {
                            // Failure opens the result page with status 2. Success is checked with
                            // the server before trusting it. Cancel only shows a toast and leaves
                            // the page open for another try. Processed and unknown messages open
                            // the result page with status 0.
                            switch (payResultEvent.message) {
                                case "on_pay_failed": {
                                    openPayResult(2, null);
                                    break;
                                }

                                case "on_pay_success": {
                                    queryPaymentResult();
                                    break;
                                }

                                case "on_pay_cancel": {
                                    showToast(getString(R.string.pay_canceled));
                                    break;
                                }

                                case "on_pay_processed": {
                                    openPayResult(0, null);
                                    break;
                                }

                                default: {
                                    openPayResult(0, null);
                                    break;
                                }
                            }
                        }
                    }
                });

        // A plain (non-sticky) observer, so only choices posted while this page observes are
        // applied. The payload replaces order.couponBean, and a null value makes updatePriceView
        // show no discount.
        LiveEventBus.get("event_on_coupon_choose", CouponListResp.CouponBean.class)
                .observe(this, new Observer<CouponListResp.CouponBean>() {
                    @Override
                    public void onChanged(CouponListResp.CouponBean couponBean) {
                        order.couponBean = couponBean;
                        updatePriceView();
                    }
                });
    }

    /**
     * 订单页面绑定的业务逻辑类
     */
    public class CourseOrderPresenter {

        /**
         * Selecting one method clears the other, so at most one row is selected when the pay step
         * reads them.
         */
        public void onAlipayClick(View view) {
            getBinding().tvWechatPay.setSelected(false);
            getBinding().tvAlipay.setSelected(true);
        }

        public void onWechatPayClick(View view) {
            getBinding().tvAlipay.setSelected(false);
            getBinding().tvWechatPay.setSelected(true);
        }

        /**
         * 点击去支付
         *
         * @param view
         */
        public void buyCourse(View view) {
            if (isDoubleClick()) return;
            // An amount above zero goes through the two-request paid flow; zero goes to
            // checkoutFree, which needs no payment method.
            if (order.amountPrice > 0) {
                submitPaymentMethod();
            } else {
                checkoutFree();
            }
        }

        public void onChooseCoupon(View view) {
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();
            // Passes the whole order, with its track number and current coupon, to the coupon
            // chooser.
            bundle.putSerializable("intent_data", order);
            navigateTo(ChooseCouponActivity.class, bundle);
        }
    }

    /**
     * 提交支付方式到服务器
     */
    private void submitPaymentMethod() {
        // 1: 支付宝, 2: 微信
        int payMethod = -1;
        if (getBinding().tvAlipay.isSelected()) {
            payMethod = 1;
        } else if (getBinding().tvWechatPay.isSelected()) {
            payMethod = 2;
        }

        // With neither row selected, nothing is sent and the user is asked to choose.
        if (payMethod == -1) {
            showToast("请选择支付方式");
            return;
        }

        // The loading dialog is kept open after success, so it spans into startPayment's request.
        // The response body is not used; success only triggers the next step.
        RetrofitHelper.with(CourseOrderActivity.this)
                .post("api/general/orders/payment-method")
                .param("track_number", order.trackNumber)
                .param("payment_method", payMethod)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<CourseOrderResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(CourseOrderResp resp) {
                        startPayment();
                    }
                })
                .start();
    }

    /**
     * 支付方式提交成功，开始调用第三方支付
     */
    private void startPayment() {
        // 1: 支付宝, 2: 微信
        int payMethod = -1;
        if (getBinding().tvAlipay.isSelected()) {
            payMethod = 1;
        } else if (getBinding().tvWechatPay.isSelected()) {
            payMethod = 2;
        }

        // The selection is read again here rather than passed in. If neither row is selected, the
        // dialog kept open by the previous request must be closed by hand.
        if (payMethod == -1) {
            dismissLoading();
            showToast("请选择支付方式");
            return;
        }

        // For example, method 2 builds "api/general/wechat-pay" and method 1 builds
        // "api/general/alipay".
        String url = "api/general/";
        if (payMethod == 2) {
            url += "wechat-pay"; // 微信支付
        } else {
            url += "alipay";
        }

        // Final copy so the anonymous callback can tell which pay SDK to start.
        final int payType = payMethod;
        RetrofitHelper.with(CourseOrderActivity.this)
                .get(url)
                .param("track_number", order.trackNumber)
                .param("type", 2)
                .showLoading()
                .callback(new BaseResponseCallback<PayStringResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(PayStringResp resp) {
                        // Method 1 needs a non-empty pay string. needDealPayResult becomes true
                        // only when a payment is actually launched, so pay-result events before
                        // that point are ignored.
                        if (payType == 1) {
                            if (TextUtils.isEmpty(resp.getAlipayInfoString())) {
                                showToast("支付失败");
                            } else {
                                needDealPayResult = true;
                                PayHelper.getInstance().startAliPay(CourseOrderActivity.this, resp.getAlipayInfoString());
                            }
                        } else {
                            needDealPayResult = true;
                            // The WeChat branch hands the whole response to PayHelper along with
                            // this class's name and performs no emptiness check.
                            PayHelper.getInstance().startWechatPay(CourseOrderActivity.this, resp,
                                    CourseOrderActivity.this.getClass().getName());
                        }
                    }
                }).start();
    }

    /**
     * 课程免费时调用免费接口
     */
    private void checkoutFree() {
        // On failure the whole page switches to the retry view, and retrying creates a new order.
        // On success the same event as a paid course purchase is posted, and the page finishes
        // 1000 ms later instead of at once.
        RetrofitHelper.with(CourseOrderActivity.this)
                .post("api/general/checkout")
                .param("track_number", order.trackNumber)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        showState(false, baseResult.getStatusCode());
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(BaseResult resp) {
                        showSuccess("获取成功");
                        LiveEventBus.get("event_on_course_bought", String.class).post("event_on_course_bought");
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

    /**
     * 获取 ProductId
     * @return ProductId
     */
    private String getProductId() {
        // Product id string from the "intent_data" extra; null if the extra is absent.
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Maps the page's order type to the server type, e.g. ORDER_TYPE_CIRCLE (1) becomes 2 and
        // ORDER_TYPE_SIXTH stays 6.
        int type;
        if ( getOrderType() == ORDER_TYPE_CIRCLE){
            type = 2;
        }else if (getOrderType() == ORDER_TYPE_THIRD){
            type = 3;
        }else if (getOrderType() == ORDER_TYPE_CHARGE){
            type = 5;
        }else if (getOrderType() == ORDER_TYPE_SIXTH){
            type = 6;
        } else {
            type = 1;
        }

        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(CourseOrderActivity.this)
                .post("api/general/orders");
        // Charge orders send the quantity as product_id. Every order also sends the quantity as
        // "number", which defaults to 1.
        if(getOrderType() ==ORDER_TYPE_CHARGE){
            request.param("product_id", getDataNum());
        }else{
            request.param("product_id", getProductId());
        }
        request.param("number", getDataNum())
                .param("type", type)
                .param("source", 12)
                .showLoading()
                .callback(new BaseResponseCallback<CourseOrderResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // Shows the retry view before the base callback handles the failure, so
                        // the page never stays on the loading placeholder.
                        showState(false, baseResult.getStatusCode());
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(CourseOrderResp resp) {
                        // A null body is treated as a server error. Coupons are loaded here for
                        // every order type, and their callback also refreshes the price views.
                        if (resp != null) {
                            order = resp;
                            loadCoupons();
                            showOrder();
                        } else {
                            showState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * Shows the order: a freshly created one, or the one kept across a recreation.
     */
    private void showOrder() {
        // Reveals the content; this runs for both new and restored orders.
        showState(true, 0);

        // 若为课程价格为0直接隐藏优惠券与支付方式
        if (getOrderType() == ORDER_TYPE_COURSE) {
            // Only course orders react to price here. A free course hides both payment method and
            // coupon rows, while other types keep the visibility set earlier.
            if (order.amountPrice > 0) {
                getBinding().layoutPayMethod.setVisibility(View.VISIBLE);
                getBinding().layoutCoupon.setVisibility(View.VISIBLE);
            } else {
                getBinding().layoutPayMethod.setVisibility(View.GONE);
                getBinding().layoutCoupon.setVisibility(View.GONE);
            }
        }

        getBinding().tvProductName.setText(checkEmptyText(order.productName));
        // Shows the amount with the currency helper plus the yuan suffix, so 0 is still printed.
        getBinding().tvAmount.setText(TextHelper.asCurrencyNoSplitWithZero(order.amountPrice) + "元");
        getBinding().tvTrackNumber.setText(checkEmptyText(order.trackNumber));

        // ORDER_TYPE_THIRD gets a sign-up label; other types get a buy label when the amount is
        // above zero and a subscribe label when it is zero.
        if (getOrderType() == CourseOrderActivity.ORDER_TYPE_THIRD) {
            getBinding().btnConfirm.setText("确认报名");
        } else {
            getBinding().btnConfirm.setText(order.amountPrice > 0 ? "确认购买" : "确认订阅");
        }
    }

    /**
     * 获取想要购买的数量
     * @return 数量
     */
    private int getDataNum(){
        // Quantity from the extra, defaulting to 1 when absent.
        return getIntent().getIntExtra(DATA_NUM_KEY, 1);
    }
    /**
     * 延迟查询支付结果
     */
    private void queryPaymentResult() {
        // Waits 3000 ms before asking the server for the order status, with the loading dialog
        // shown throughout. A failed query still opens the result page with status 0 rather than
        // leaving the user here; a successful one passes the server status through.
        showLoading("正在查询结果");
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RetrofitHelper.with(CourseOrderActivity.this)
                        .post("api/general/orders/status")
                        .param("track_number", order.trackNumber)
                        .callback(new BaseResponseCallback<PayResultResp>() {
                            @Override
                            public void onFailure(BaseResult baseResult) {
                                dismissLoading();
                                openPayResult(0, null);//请求接口出错, 抓紧跳转到支付结果页面
                            }

                            @Override
                            public void onSuccess(PayResultResp resp) {
                                dismissLoading();
                                openPayResult(resp.status, resp);
                            }
                        }).start();
            }
        }, 3000);
    }

    /**
     * 获取订单类型
     * @return 订单类型
     */
    private int getOrderType(){
        // Missing extra means a course order.
        return getIntent().getIntExtra(ORDER_TYPE_KEY, ORDER_TYPE_COURSE);
    }

    /**
     * 加载可用优惠券
     */
    private void loadCoupons() {
        // Fetches one page of up to 999 coupons for this track number. A failure is ignored, so
        // coupons stays null and the coupon row text stays blank.
        RetrofitHelper.with(CourseOrderActivity.this)
                .get("api/general/coupons")
                .param("page", 1)
                .param("page_size", 999)
                .param("track_number", order.trackNumber)
                .callback(new BaseResponseCallback<OrderCouponListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(OrderCouponListResp resp) {
                        // After any success coupons is non-null. It is empty when any nested list
                        // is missing, which makes updatePriceView show the no-coupon text.
                        coupons = new ArrayList<>();
                        if (resp != null && resp.data != null && resp.data.use != null && resp.data.use.data != null)
                            coupons.addAll(resp.data.use.data);
                        updatePriceView();
                    }
                })
                .start();
    }

    /**
     * 更新优惠价格显示
     */
    private void updatePriceView() {
        // amountNumber is divided by 100 and capped at the order amount. For example, 1500 gives
        // 15.0; with amountPrice 10.0 the discount is capped to 10.0 and the payable amount is 0.
        if (order.couponBean != null && order.couponBean.couponDetail != null) {
            double usedAmount = order.couponBean.couponDetail.amountNumber / 100.0;
            usedAmount = Math.min(usedAmount, order.amountPrice);//需要防止优惠券金额大于订单金额
            getBinding().tvCoupon.setText("-¥" + TextHelper.asCurrencyNoSplit(usedAmount));
            getBinding().layoutDiscount.setVisibility(View.VISIBLE);
            getBinding().tvDiscount.setText("¥" + TextHelper.asCurrencyNoSplit(usedAmount));
            getBinding().tvPayAmount.setText(TextHelper.asCurrencyNoSplitWithZero(order.amountPrice - usedAmount));
        } else {
            // Without a coupon the full amount is payable. The row text shows blank while coupons
            // are unloaded, grey no-coupon text for an empty list, and otherwise the count in red.
            getBinding().layoutDiscount.setVisibility(View.GONE);
            getBinding().tvPayAmount.setText(TextHelper.asCurrencyNoSplitWithZero(order.amountPrice));
            if (coupons == null) {
                getBinding().tvCoupon.setText("");
            } else if (coupons.isEmpty()) {
                getBinding().tvCoupon.setText(R.string.course_order_no_coupon);
                getBinding().tvCoupon.setTextColor(ContextCompat.getColor(CourseOrderActivity.this, R.color.color_sub_text_secondary));
            } else {
                getBinding().tvCoupon.setText(getString(R.string.course_order_format_coupon_num, coupons.size()));
                getBinding().tvCoupon.setTextColor(ContextCompat.getColor(CourseOrderActivity.this, R.color.color_red));
            }
        }
    }

    /**
     * 是否为线下课程
     * @return 是否为线下课程
     */
    private boolean isOfflineCourse(){
        return getIntent().getBooleanExtra(IS_OFFLINE_COURSE_KEY, false);
    }

    /**
     * 获取圈子信息
     * @return 圈子信息
     */
    private SimpleCircleInfoBean getCircleData(){
        // Circle info from the "circle_data" extra; null if absent.
        return (SimpleCircleInfoBean)getIntent().getSerializableExtra("circle_data");
    }
    /**
     * 跳转到支付结果页面
     *
     * @param status 支付状态
     */
    private void openPayResult(int status, PayResultResp payResultResp) {
        // Posts a type-specific bought or charge event before leaving, so other screens can
        // refresh.
        if(getOrderType() == ORDER_TYPE_CIRCLE){
            LiveEventBus.get("event_on_circle_bought", String.class).post("event_on_circle_bought");
        }else if(getOrderType() == ORDER_TYPE_CHARGE ){
            LiveEventBus.get("event_on_charge", String.class).post("event_on_charge");
        }else{
            LiveEventBus.get("event_on_course_bought", String.class).post("event_on_course_bought");
        }
        // Reuses the server response when given, but the status argument always overwrites its
        // status. The order, offline flag and product id are then attached for the result page.
        PayResultResp bean = payResultResp == null ? new PayResultResp() : payResultResp;
        bean.status = status;
        bean.orderData = order;
        bean.isOfflineCourse = isOfflineCourse();
        bean.courseId = getProductId();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", bean);
        if(getOrderType() == ORDER_TYPE_CIRCLE){
            bundle.putSerializable("circle_data", getCircleData());
        }
        // Forwards order type and offline flag, then finishes so Back does not return to an
        // already paid order.
        bundle.putInt(CourseOrderActivity.ORDER_TYPE_KEY,getOrderType());
        bundle.putBoolean(CourseOrderActivity.IS_OFFLINE_COURSE_KEY,isOfflineCourse());
        navigateTo(PayResultActivity.class, bundle);
        finish();
    }

    /**
     * 恢复数据
     * @param bundle bundle
     * @return 是否有数据需要恢复
     */
    private boolean restoreState(Bundle bundle) {
        // With a null bundle order keeps its initial null. The result is true only when a saved
        // order exists, so a bundle saved before createOrder finished still leads to a new order.
        if (bundle == null) {
            //初始化，可忽略
            needDealPayResult = false;
        } else {
            order = (CourseOrderResp) bundle.getSerializable(SAVED_DATA_KEY);
            needDealPayResult = bundle.getBoolean(NEED_DEAL_PAY_RESULT_KEY, false);
        }

        return order != null;
    }

    /**
     * 显示页面状态
     * @param isSuccess 是否展示正常布局
     * @param errorCode 错误代码
     */
    private void showState(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            stateManager.showContent();
        } else {
            // Binds the error code and a retry click to retryView before showing it; the click
            // leads to onRetryClick.
            EmptyViewHelper.setRetryState(retryView, errorCode, view -> onRetryClick(view));
            stateManager.showError();
        }
    }

    /**
     * 点击重试，重新创建订单
     */
    private void onRetryClick(View view) {
        // Ignores rapid repeat taps, then requests a brand-new order, since no order was shown.
        if (isDoubleClick()) {
            return;
        }

        createOrder();
    }
}
