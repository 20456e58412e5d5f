/*
 * Shows one coupon passed in the intent under "intent_data": it embeds a course list fragment
 * filtered by the coupon's outId and fills in the face value, spending threshold, platform tag and
 * validity line. initIntent and initData each read the same serialized bean and close the screen
 * with a "no data" toast when it is unusable, and only initIntent also requires a non-empty outId.
 * The course fragment is first looked up by its class-name tag and only created when none exists,
 * so a fragment the FragmentManager restored is reused instead of added again. onAttachFragment
 * also captures a CourseFt that attaches before the field is set.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.CouponDetailResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.databinding.AcCouponDetailBinding;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.Date;

/**
 * 优惠券详情
 */
public class CouponDetailActivity extends BaseActivity<AcCouponDetailBinding> {

    /**
     * Set by findCourseFragment, by onAttachFragment or by creation in initIntent; stays null
     * until one of them runs.
     */
    private Fragment courseFragment;//课程列表

    @Override
    public int getLayoutId() {
        return R.layout.ac_coupon_detail;
    }

    @Override
    public void initView() {

    }

    /**
     * 获取传递来的优惠券数据bean
     */
    private CouponListResp.CouponBean getCouponBean() {
        // Yields null when the extra is absent, which both callers treat as "no data"; a value of
        // another Serializable type under the same key would fail this cast.
        return (CouponListResp.CouponBean) getIntent().getSerializableExtra("intent_data");
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        CouponListResp.CouponBean couponBean = getCouponBean();
        // outId is the filter handed to the course fragment, so without it the screen finishes
        // before any fragment transaction is built.
        if (couponBean == null || couponBean.couponDetail == null || TextUtils.isEmpty(couponBean.couponDetail.outId)) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The lookup must come before the hide so that a restored fragment is found. hide then
        // show on the same fragment in one transaction leaves it visible, and the hide is skipped
        // when nothing was found.
        findCourseFragment(fm);
        hideCourseFragment(ft);
        if (null == courseFragment) {
            // The tag is the class simple name, the same tag findCourseFragment searches, so a
            // recreated activity finds this instance instead of adding a second one.
            ft.add(R.id.fl_container, courseFragment = CourseFt.newInstance(CourseFt.TYPE_COUPON, couponBean.couponDetail.outId), CourseFt.class.getSimpleName());
        } else {
            ft.show(courseFragment);
        }
        // Commits even if the activity state has already been saved, accepting that this
        // transaction may be missing from that saved state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Only the first CourseFt seen is kept; later attachments never replace a fragment already
        // held.
        if (courseFragment == null) {
            if (fragment instanceof CourseFt) {
                courseFragment = fragment;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CouponListResp.CouponBean couponListBean = getCouponBean();
        if (couponListBean == null || couponListBean.couponDetail == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        String title = couponListBean.couponDetail.title;
        // Both amounts are divided by 100 before display, so they are in hundredths of the
        // displayed unit: 1500 is shown as asCurrencyNoSplit(15.0).
        float couponAmountNumber = couponListBean.couponDetail.amountNumber;//优惠金额
        float allowLowPrice = couponListBean.couponDetail.allowLowPrice;//优惠额度 至少支付金额

        String expireText = null;
        // expireText starts as the formatted end of validity, taken from couponDetail first
        // and from the list-level field second.
        if (!TextUtils.isEmpty(couponListBean.couponDetail.termOfValidityEndAt)) {
            expireText = DateUtils2.formatTime(couponListBean.couponDetail.termOfValidityEndAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        }else if (!TextUtils.isEmpty(couponListBean.couponTermOfValidityEndAt)) {
            expireText = DateUtils2.formatTime(couponListBean.couponTermOfValidityEndAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        }

        String startText = null;//有效期
        // startText holds the formatted start of validity; the createdAt fallback is parsed
        // with the date-time source format, not the year format.
        if (!TextUtils.isEmpty(couponListBean.couponDetail.termOfValidityStartAt)) {
            startText = DateUtils2.formatTime(couponListBean.couponDetail.termOfValidityStartAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        } else if (!TextUtils.isEmpty(couponListBean.createdAt)) {
            startText = DateUtils2.formatTime(couponListBean.createdAt, getString(R.string.format_source_date_time), getString(R.string.format_pattern_date_coupon));
        }

        // The formatted end text is parsed back with the same pattern. When no Date results,
        // expireText keeps the plain formatted date (or null) and the colour stays non-urgent.
        Date endDate = DateUtils2.parseTime(expireText, getString(R.string.format_pattern_date_coupon));
        int dayNumber = 0;
        boolean urgent = false;
        if (endDate != null) {
            dayNumber = DateUtils2.getDayRelativeToToday(endDate.getTime());
            // 0 selects the "today" text and 1 the "tomorrow" text, and both turn the line red.
            // Any other value keeps the date inside a formatted sentence.
            if (dayNumber == 0) {
                expireText = getString(R.string.coupon_expire_time_today);
                urgent = true;
            } else if (dayNumber == 1) {
                expireText = getString(R.string.coupon_expire_time_tomorrow);
                urgent = true;
            } else {
                // A start that is still ahead of the current instant gives the start–end format; a
                // past or unknown start gives the end-only format.
                Date startDate = startText != null ? DateUtils2.parseTime(startText, getString(R.string.format_pattern_date_coupon)) : null;
                if (startDate != null) {
                    if (startDate.before(new Date())) {
                        expireText = getString(R.string.coupon_format_expire_time_2, expireText);
                    } else {
                        expireText = getString(R.string.coupon_format_expire_time, startText, expireText);
                    }
                } else {
                    expireText = getString(R.string.coupon_format_expire_time_2, expireText);
                }
            }
        }

        // Font sizes step down with text length: 7 or more characters use s19/s10, exactly 6 use
        // s26/s12, and anything shorter keeps s31/s14.
        String amountText = TextHelper.asCurrencyNoSplit(couponAmountNumber / 100);
        int amountTextSize = R.dimen.s31;
        int unitTextSize = R.dimen.s14;
        if (amountText.length() > 6) {
            amountTextSize = R.dimen.s19;
            unitTextSize = R.dimen.s10;
        } else if (amountText.length() > 5) {
            amountTextSize = R.dimen.s26;
            unitTextSize = R.dimen.s12;
        }
        getBinding().tvCoupon.setText(amountText);//优惠券面值
        getBinding().tvBaseline.setText(getString(R.string.coupon_format_threshold, TextHelper.asCurrencyNoSplit(allowLowPrice / 100)));//优惠额度
        // The tag shows only for platform 0.
        getBinding().btnTag.setVisibility(couponListBean.couponDetail.platform == 0 ? View.VISIBLE : View.GONE);//标签
        getBinding().tvTime.setText(checkEmptyText(expireText));
        // getDimensionPixelSize already returns pixels, so the unit is PX to avoid scaling the
        // size a second time.
        getBinding().tvCoupon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(amountTextSize));
        getBinding().tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(unitTextSize));
        getBinding().tvTime.setTextColor(ContextCompat.getColor(this, urgent ? R.color.color_red : R.color.color_sub_text_secondary));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * 查找已有的-课程列表
     */
    private void findCourseFragment(FragmentManager fm) {
        if (courseFragment == null)
            courseFragment = fm.findFragmentByTag(CourseFt.class.getSimpleName());
    }

    /**
     * 隐藏课程列表
     */
    private void hideCourseFragment(FragmentTransaction ft) {
        if (courseFragment != null)
            ft.hide(courseFragment);
    }
}
