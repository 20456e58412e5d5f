/*
 * Binds one row per offline course sign-up: avatar, nickname, time, sign-in tag, and the real
 * name, phone, job and company from the sign-up. Each field from signUpCourseBean, user and
 * userItems is read behind a null check, falling back to empty text or the not-signed state.
 * Labelled lines are built as spans that grey only the label prefix, and the sign, chat and call
 * views report clicks through the child click listener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.OfflineSignListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 直播已签到用户界面adapter
 */

public class OfflineSignedAdapter extends BaseLoadMoreAdapter<OfflineSignListResp.OfflineSignBean, CustomViewHolder> {
    public OfflineSignedAdapter() {
        super(R.layout.item_signed_user);
        addChildClickViewIds(R.id.tv_sign, R.id.tv_chat,R.id.tv_call);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OfflineSignListResp.OfflineSignBean item) {
        // Opaque grey applied only to the label prefixes.
        int color_disabled = Color.parseColor("#FFB0B0B0");
        // With name 张三 the text is 真实姓名：张三 and the grey span covers the five label characters,
        // indexes 0 to 4, leaving the name in the view's default color.
        String userName = "真实姓名：" + (item.signUpCourseBean != null && item.signUpCourseBean.name != null ? item.signUpCourseBean.name : "");
        SpannableStringBuilder ssb_real_name = new SpannableStringBuilder(userName);
        ssb_real_name.setSpan(new ForegroundColorSpan(color_disabled), 0, "真实姓名：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String phone = "手机号：" + (item.signUpCourseBean != null && item.signUpCourseBean.phoneNumber != null ? item.signUpCourseBean.phoneNumber : "");
        SpannableStringBuilder ssb_phone = new SpannableStringBuilder(phone);
        ssb_phone.setSpan(new ForegroundColorSpan(color_disabled), 0, "手机号：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The company line has no label, so it gets no span.
        String companyName = item.signUpCourseBean != null && item.signUpCourseBean.company != null ? item.signUpCourseBean.company : "";
        SpannableStringBuilder ssb_company = new SpannableStringBuilder(companyName);
        String job = "职务：" + (item.signUpCourseBean != null && item.signUpCourseBean.position != null ? item.signUpCourseBean.position : "");
        SpannableStringBuilder ssb_job = new SpannableStringBuilder(job);
        ssb_job.setSpan(new ForegroundColorSpan(color_disabled), 0, "职务：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // isSignIn equal to 1 gives 已签到 and the watched background; any other value, or a missing
        // signUpCourseBean, gives 未签到 and the unwatch background. Company and job rows are hidden
        // when their value is empty or the bean is missing, even though the job text still holds
        // its label.
        helper.loadImage(R.id.sdv_avatar, item.userItems != null && item.userItems.avatar != null ? item.userItems.avatar : "", resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size), resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size))
                .setText(R.id.tv_tag, item.signUpCourseBean != null && item.signUpCourseBean.isSignIn == 1 ? "已签到" : "未签到")
                .setBackgroundResource(R.id.tv_tag, item.signUpCourseBean != null && item.signUpCourseBean.isSignIn == 1 ?R.drawable.bg_tag_signed_live_watched:R.drawable.bg_tag_signed_live_unwatch)
                .setText(R.id.tv_nickname, item.user != null && item.user.name != null ? item.user.name : "")
                .setText(R.id.tv_time, item.signUpCourseBean != null && item.signUpCourseBean.updatedAt != null ? item.signUpCourseBean.updatedAt : "")
                .setText(R.id.tv_real_name, ssb_real_name)
                .setText(R.id.tv_position, ssb_job)
                .setText(R.id.tv_phone_num, ssb_phone)
                .setText(R.id.tv_company, ssb_company)
                .setGone(R.id.tv_company,item.signUpCourseBean == null || TextUtils.isEmpty(item.signUpCourseBean.company))
                .setGone(R.id.tv_position,item.signUpCourseBean == null || TextUtils.isEmpty(item.signUpCourseBean.position))
                .setText(R.id.tv_sign,item.signUpCourseBean != null &&item.signUpCourseBean.isSignIn == 1 ? "已签到" : "未签到");
        TextView tvSign = helper.getView(R.id.tv_sign);
        // The start drawable follows the same isSignIn test as the text set above.
        tvSign.setCompoundDrawablesRelativeWithIntrinsicBounds(item.signUpCourseBean != null && item.signUpCourseBean.isSignIn == 1 ? R.drawable.ic_signed_live_sign:R.drawable.ic_signed_live_unsign,0,0,0);
    }
}
