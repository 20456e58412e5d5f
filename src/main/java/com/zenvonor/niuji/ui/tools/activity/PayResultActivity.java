/*
 * Shows the outcome of a payment as pending, success or failure, and offers follow-up navigation
 * based on the order type and on whether the order is an offline course. The payment result comes
 * from the launching intent or, after recreation, from the saved state. It is kept in one field
 * that the renderer and every click handler read. Button labels are set in two places, by order
 * type in initIntent and by status in renderResult. While the payment is pending, the next button
 * asks the server for the order status and re-renders with the answer.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PayResultResp;
import com.zenvonor.niuji.databinding.AcPayResultBinding;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.course.activity.NewCourseActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ShareUtil;

/**
 * "intent_data" -> 支付结果 PayResultResp
 * "order_type" -> 订单类型 1 圈子 2 公开课
 * "circle_data" -> 圈子信息 SimpleCircleInfoBean
 */
public class PayResultActivity extends BaseActivity<AcPayResultBinding> {

    /**
     * Bundle key for the current result; restoreResult reads it back when the activity is
     * recreated.
     */
    private static final String SAVED_DATA_KEY = "saved_data";

    /**
     * Current payment result. A successful status query replaces it as a whole, so the saved state
     * and later clicks see the newer status.
     */
    private PayResultResp result;

    @Override
    public void initData(Bundle saved) {
        // Restoring must come first, because renderResult reads the status from this field.
        restoreResult(saved);
        renderResult(result);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntent(Bundle save) {
        getBinding().nextButton.setStrokeColorResource(R.color.color_red);
        getBinding().nextButton.setTextColor(ContextCompat.getColor(PayResultActivity.this, R.color.color_red));
        getBinding().courseDetailButton.setStrokeColorResource(R.color.color_red);
        getBinding().courseDetailButton.setTextColor(ContextCompat.getColor(PayResultActivity.this, R.color.color_red));

        // Circle and sixth-type orders get a plain back label and lose the detail button.
        // Open-class (third-type) orders get a back-to-open-class-list label, and other types keep
        // the layout's default text.
        if (getOrderType() == CourseOrderActivity.ORDER_TYPE_CIRCLE||getOrderType()==CourseOrderActivity.ORDER_TYPE_SIXTH) {
            getBinding().courseListButton.setText("返回");
            getBinding().courseDetailButton.setVisibility(View.GONE);
        } else if (getOrderType() == CourseOrderActivity.ORDER_TYPE_THIRD) {
            //公开课
            getBinding().courseListButton.setText("返回公开课列表");
        }
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ClickPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pay_result;
    }

    /**
     * Status 0 means pending and 1 means success; any other value falls to the failure branch. For
     * example, status 2 shows the fail icon and relabels the next button as a repurchase.
     */
    private void renderResult(PayResultResp result) {
        if (result.status == 0) {
            getBinding().resultLayout.setVisibility(View.VISIBLE);
            getBinding().courseDetailButton.setVisibility(View.GONE);
            getBinding().orderNumText.setVisibility(View.GONE);
            getBinding().nextButton.setText("已支付完成");
            getBinding().resultText.setText("支付中");
            getBinding().resultText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_pay_result_unknown, 0, 0);
        } else if (result.status == 1) {
            // A successful offline course shows the ticket and open-class-detail buttons. An
            // online success hides the result layout and labels the detail button by order type,
            // leaving the layout's text for types not listed.
            if (result.isOfflineCourse) {
                getBinding().resultLayout.setVisibility(View.VISIBLE);
                getBinding().courseDetailButton.setVisibility(View.GONE);
                getBinding().nextButton.setText("查看电子票");
                getBinding().courseListButton.setText("进入公开课详情");
            } else {
                getBinding().resultLayout.setVisibility(View.GONE);
                getBinding().courseDetailButton.setVisibility(View.VISIBLE);
                if (getOrderType() == CourseOrderActivity.ORDER_TYPE_CIRCLE) {
                    getBinding().courseDetailButton.setText("进入圈子");
                }else if(getOrderType() == CourseOrderActivity.ORDER_TYPE_THIRD){
                    getBinding().courseDetailButton.setText("查看公开课");
                } else if (getOrderType() == CourseOrderActivity.ORDER_TYPE_CHARGE || getOrderType() == CourseOrderActivity.ORDER_TYPE_SIXTH) {
                    getBinding().courseDetailButton.setText("返回");
                }
            }
            getBinding().orderNumText.setVisibility(View.VISIBLE);
            getBinding().resultText.setText("支付成功");
            // The success branch needs orderData to be present to show the tracking number.
            getBinding().orderNumText.setText("订单编号：" + result.orderData.trackNumber);
            getBinding().resultText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_pay_result_success, 0, 0);
        } else {
            getBinding().resultLayout.setVisibility(View.VISIBLE);
            getBinding().courseDetailButton.setVisibility(View.GONE);
            getBinding().orderNumText.setVisibility(View.GONE);
            getBinding().nextButton.setText("重新购买");
            getBinding().resultText.setText("支付失败");
            getBinding().resultText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_pay_result_fail, 0, 0);
        }
    }

    /**
     * A null bundle means a fresh launch, so the result is read from the intent. Otherwise the
     * saved copy is used, so a status already re-queried does not revert to the intent's value.
     */
    private void restoreResult(Bundle saved) {
        if (saved == null) {
            result = getResultFromIntent();
        } else {
            result = (PayResultResp) saved.getSerializable(SAVED_DATA_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current result, including any update made by queryOrderStatus.
        outState.putSerializable(SAVED_DATA_KEY, result);
    }

    private PayResultResp getResultFromIntent() {
        return (PayResultResp) getIntent().getSerializableExtra("intent_data");
    }

    private SimpleCircleInfoBean getCircleData() {
        return (SimpleCircleInfoBean) getIntent().getSerializableExtra("circle_data");
    }

    private int getOrderType() {
        // If the extra is missing, the order is treated as a course order.
        return getIntent().getIntExtra("order_type", CourseOrderActivity.ORDER_TYPE_COURSE);
    }

    /**
     * Set as the binding's presenter in initObserver; its methods are click targets from the
     * layout. Each one first drops repeated clicks through isDoubleClick.
     */
    public class ClickPresenter {

        /**
         * Circle orders open the circle detail page with the intent's circle data. Every other
         * type posts the course-bought event to listeners instead. Both paths then close this
         * screen.
         */
        public void goCourseDetail(View view) {
            if (isDoubleClick()) return;
            if (getOrderType() == CourseOrderActivity.ORDER_TYPE_CIRCLE) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", getCircleData());
                navigateTo(CircleDetailActivity.class, bundle);
            } else {
                LiveEventBus.get("event_on_course_bought", String.class).post("event_on_course_bought");
            }
            finish();
        }

        /**
         * Course orders post the back-to-list event and open the course list. Open-class orders go
         * to the lesson detail with courseId only when the course is offline and paid, and
         * otherwise to the course list. Other types just finish.
         */
        public void goCourseList(View view) {
            if (isDoubleClick()) return;
            if (getOrderType() == CourseOrderActivity.ORDER_TYPE_COURSE) {
                LiveEventBus.get("event_on_back_to_course_list",String.class)
                        .post("event_on_back_to_course_list");
                navigateTo(NewCourseActivity.class);
            } else if (getOrderType() == CourseOrderActivity.ORDER_TYPE_THIRD) {
                //公开课
                Bundle bundle = new Bundle();
                if (result.isOfflineCourse && result.status == 1) {
                    //线下课
                    bundle.putString("intent_data", result.courseId);
                    navigateTo(LessonDetailActivity.class, bundle);
                } else {
                    navigateTo(NewCourseActivity.class);
                }
            }
            finish();
        }

        /**
         * Pending queries the status again and keeps this screen open. A paid offline course opens
         * its ticket, and openTicketWebPage finishes the screen. Every other case, including
         * failure, opens the add-circle page for circle orders or posts the course-bought event,
         * then finishes.
         */
        public void onNext(View view) {
            if (isDoubleClick()) return;
            if (result.status == 0) {
                queryOrderStatus();
            } else {
                if (result.status == 1) {
                    if (result.isOfflineCourse) {
                        openTicket();
                        return;
                    }
                }
                if (getOrderType() == CourseOrderActivity.ORDER_TYPE_CIRCLE) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", getCircleData());
                    navigateTo(AddCircleActivity.class, bundle);
                } else {
                    LiveEventBus.get("event_on_course_bought", String.class).post("event_on_course_bought");
                }
                finish();
            }
        }
    }

    /**
     * Builds the ticket URL from the cached options' h5Url plus the course id and the user token,
     * for example h5Url + "/pages/openClass/ticket?id=" + courseId + "&token=" + token. If no
     * options are cached, it fetches them first.
     */
    private void openTicket() {
        if (ShareUtil.INSTANCE.getOptions() != null) {
            String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/ticket?id=" + result.courseId + "&token=" + NiujiApp.getApp().getUserToken();
            openTicketWebPage(url);
        } else {
            //配置未加载，重新请求接口
            RetrofitHelper
                    .with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp data) {
                            // The response is cached before the null check, and the URL is built
                            // from the newly cached options.
                            ShareUtil.INSTANCE.setOptions(data);
                            if (data != null) {
                                String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/ticket?id=" + result.courseId + "&token=" + NiujiApp.getApp().getUserToken();
                                openTicketWebPage(url);
                            } else {
                                showToast(getString(R.string.network_server_data_error));
                            }
                        }
                    })
                    .start();
        }
    }

    private void openTicketWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "电子票");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
        // Finishing after the launch means going back from the ticket page does not return here.
        finish();
    }

    /**
     * Queries the order by its tracking number. On success it copies orderData, courseId and
     * isOfflineCourse from the current result into the response, because renderResult and the
     * click handlers read those fields from the new object.
     */
    private void queryOrderStatus() {
        RetrofitHelper.with(this)
                .post("api/general/orders/status")
                .param("track_number", result.orderData.trackNumber)
                .showLoading()
                .callback(new BaseResponseCallback<PayResultResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Only the base failure handling runs, so the result and the pending
                        // screen stay as they are.
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(PayResultResp data) {
                        data.orderData = PayResultActivity.this.result.orderData;
                        data.courseId = PayResultActivity.this.result.courseId;
                        data.isOfflineCourse = PayResultActivity.this.result.isOfflineCourse;
                        PayResultActivity.this.result = data;
                        renderResult(PayResultActivity.this.result);
                    }
                })
                .start();
    }
}
