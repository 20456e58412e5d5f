/*
 * Collects a name, phone, company and position to sign the user up for the course passed in as a
 * LessonDetailResp argument. Submitting validates the input and posts the sign-up. On success,
 * placeOrder either opens CourseOrderActivity for a paid course, or creates an order for a free
 * course and checks it out by its track number. After checkout it shows a success message and, one
 * second later, posts event_on_course_bought and dismisses. The loading indicator stays up through
 * the chained requests and is hidden wherever the chain stops early.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.OfflineCourseSignResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.utils.ToastUtils;

public class LessonPersonalInfoDialogFt extends BaseBottomDialogFt{

    private EditText nameInput;
    private EditText phoneInput;
    private EditText companyInput;
    private EditText positionInput;

    /**
     * Name and phone are required. The trimmed phone must be at least 11 characters long, so a
     * 10-digit entry is rejected; length is the only format check. Company and position are sent
     * only when they are non-empty.
     */
    private void submitSignUp() {
        String name =  nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String company =  companyInput.getText().toString().trim();
        String position =  positionInput.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getActivity(), "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getActivity(), "请输入您的手机号码");
            return;
        }

        if(phone.length()<11){
            ToastUtils.showToast(getActivity(), "请输入正确的手机号码");
            return;
        }

        // Requires arguments set by newInstance, since the product id comes from the lesson stored
        // there.
        LessonDetailResp lessonDetailResp = getLessonDetail();

        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/sign-up-offline-open-courses")
                .param("product_id", lessonDetailResp.data.id)
                .param("name", name)
                .param("phone_number", phone);
        if(!TextUtils.isEmpty(company))
            builder.param("company", company);
        if(!TextUtils.isEmpty(position))
            builder.param("position", position);
        // Loading stays visible after success because placeOrder continues the chain and takes
        // over the indicator.
        builder.showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<OfflineCourseSignResp>() {
                    @Override
                    public void onSuccess(OfflineCourseSignResp resp) {
                        placeOrder();
                    }
                })
                .start();
    }

    /**
     * Stores the lesson under "intent_data", the key that getLessonDetail reads.
     */
    public static LessonPersonalInfoDialogFt newInstance(@NonNull LessonDetailResp detailResp) {
        LessonPersonalInfoDialogFt personalInfoDialogFt = new LessonPersonalInfoDialogFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", detailResp);
        personalInfoDialogFt.setArguments(bundle);
        return personalInfoDialogFt;
    }

    /**
     * Last step for a free course. After checkout it shows a success message; the bought event and
     * the dismissal follow 1000 ms later on the base handler.
     */
    private void submitCheckout(String courseOrderTrackNumber) {
        RetrofitHelper.with(this)
                .post("api/general/checkout")
                .param("track_number", courseOrderTrackNumber)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        showSuccess("报名成功");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveEventBus.get("event_on_course_bought", String.class).post("event_on_course_bought");
                                dismissAllowingStateLoss();
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    private void placeOrder() {
        LessonDetailResp lessonDetailResp = getLessonDetail();
        // Paid course: it hides the loading kept from the sign-up and passes the lesson id to
        // CourseOrderActivity with order type 2. The offline flag is true only when openType is 1.
        // The dialog then closes; dismissAllowingStateLoss does not throw if state was already
        // saved.
        if (lessonDetailResp.data.coursePrice > 0) {
            dismissLoading();
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", lessonDetailResp.data.id);
            bundle.putInt("order_type", 2);
            bundle.putBoolean("is_offline_course", lessonDetailResp.data.openType==1);
            openActivityWithBundle(CourseOrderActivity.class, bundle);
            dismissAllowingStateLoss();
        } else {
            // Free course (price 0 or less): creates a single order for the lesson with fixed type
            // and source values, keeping loading up for the checkout.
            RetrofitHelper.with(this)
                    .post("api/general/orders")
                    .param("product_id", lessonDetailResp.data.id)
                    .param("number", 1)
                    .param("type", 3)
                    .param("source", 12)
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<CourseOrderResp>() {
                        @Override
                        public void onSuccess(CourseOrderResp resp) {
                            // A response without a track number cannot be checked out, so loading
                            // is hidden and a network error toast is shown.
                            if (resp != null && !TextUtils.isEmpty(resp.trackNumber)) {
                                submitCheckout(resp.trackNumber);
                            } else {
                                dismissLoading();
                                ToastUtils.showToast(getActivity(), getString(R.string.network_net_error));
                            }
                        }
                    })
                    .start();
        }
    }

    private LessonDetailResp getLessonDetail(){
        Bundle bundle = getArguments();
        // Requires arguments set by newInstance; the cast expects the LessonDetailResp stored
        // under "intent_data".
        return (LessonDetailResp) bundle.getSerializable("intent_data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lesson_personal_info;
    }

    @Override
    public void initView() {
        nameInput =  contentView.findViewById(R.id.edt_name);
        phoneInput =  contentView.findViewById(R.id.edt_phone);
        companyInput =  contentView.findViewById(R.id.edt_company);
        positionInput =  contentView.findViewById(R.id.edt_position);

        // The submit button runs submitSignUp through DebouncedClickListener.
        contentView.findViewById(R.id.btn_submit).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSignUp();
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, with a fixed height from a dimension resource; outside taps and back both
        // cancel the dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.add_customer_dialog_choose_parent_customer_height));
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}
