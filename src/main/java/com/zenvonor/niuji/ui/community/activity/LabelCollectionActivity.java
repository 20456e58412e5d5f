/*
 * Shows one label's page: a community tab and a course tab, both built from the label passed in
 * the intent as "intent_data", plus a header card filled from a label-info request. initIntent
 * closes the screen when that extra is missing, and otherwise builds the pager. loadLabelInfo
 * stores the response in labelDetail, which both Presenter click handlers read, so the handlers do
 * nothing until the request has succeeded. For a fund label (response type 1), the header shows
 * either daily change, yearly return and net value, or weekly annualized return with daily profit
 * when a weekly figure is present.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.LabelDetailResp;
import com.zenvonor.niuji.databinding.AcLabelCollectionBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.community.fragment.CommunityFt;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;

import com.zenvonor.niuji.base.ActivityLifecycleView;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 标签集合
 */
public class LabelCollectionActivity extends BaseActivity<AcLabelCollectionBinding> implements ActivityLifecycleView {
    /**
     * Set as the layout's binding variable in initObserver; each public method is a click handler
     * that receives the tapped View.
     */
    public class Presenter {
        /**
         * 跳转到新建动态界面
         */
        public void createDynamic(View v) {
            if (isDoubleClick())
                return;
            // labelDetail stays null until loadLabelInfo's request succeeds, so a tap before then
            // is ignored.
            if (labelDetail == null)
                return;
            Bundle bundle = new Bundle();
            // The label from the intent is passed on under "intent_data", with its id replaced by
            // the id from the server response.
            CourseDetailResp.LabelsBean labelsBean = getLabelBean();
            labelsBean.id = labelDetail.id;
            bundle.putSerializable("intent_data", labelsBean);
            navigateTo(DynamicActivity.class, bundle);
        }

        public void goFundDetail(View v){
            if (isDoubleClick())
                return;
            // A fund page needs the secucode from the response, so a label whose response has no
            // code does not navigate.
            if (labelDetail == null || TextUtils.isEmpty(labelDetail.secucode))
                return;
            Bundle bundle = new Bundle();
            // The fund page gets the security code and the response title, wrapped as a
            // Parcelable.
            FundDetailActivity.SimpleFundInfo simpleFundInfo = new FundDetailActivity.SimpleFundInfo(
                    labelDetail.secucode, labelDetail.title);
            bundle.putParcelable("intent_data", simpleFundInfo);
            navigateTo(FundDetailActivity.class, bundle);
        }
    }


    /**
     * Last successful label-info response; written only in onSuccess and null before that.
     */
    private LabelDetailResp labelDetail;

    @Override

    public void initIntent(Bundle savedInstanceState) {
        // Without the "intent_data" extra the screen shows a toast and finishes; the return stops
        // the pager from being built from a null label.
        if (getLabelBean() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // With only two pages, a limit of 2 keeps both fragments alive when the user swipes
        // between them.
        getBinding().viewPager.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fts = new ArrayList<>();
        // Fragment order must match the label_collection_tabs string array: index 0 is the
        // community feed and index 1 is the course list, both built from the same intent label.
        BaseFragment ft = CommunityFt.newInstance(getLabelBean());
        fts.add(ft);
        BaseFragment strategyFt = CourseFt.newInstance(CourseFt.TYPE_LABEL, getLabelBean());
        fts.add(strategyFt);
        String[] tabTitle = getResources().getStringArray(R.array.label_collection_tabs);

        BasePagerAdapter pagerFtsAdapter = new BasePagerAdapter(getSupportFragmentManager(), fts, tabTitle);
        getBinding().viewPager.setAdapter(pagerFtsAdapter);
        getBinding().slidingTabs.setViewPager(getBinding().viewPager);
        getBinding().slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The header card and divider are shown only on the first tab and hidden on any
                // other.
                getBinding().frameContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                getBinding().divider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A user type of 1 gets red for both the selected tab text and the indicator; every other
        // type gets the accent color.
        getBinding().slidingTabs.setTextSelectColor(ContextCompat.getColor(this,
                NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        //初始化指标颜色
        getBinding().slidingTabs.setIndicatorColor(ContextCompat.getColor(this,
                NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request runs asynchronously, so the title is shown from the intent label right away;
        // fifthText is overwritten with the response title when it arrives.
        loadLabelInfo();
        getBinding().topBar.setTitle(checkEmptyText(getLabelBean().title));
        getBinding().fifthText.setText(checkEmptyText(getLabelBean().title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_label_collection;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new Presenter());
    }



    /**
     * 加载标签信息
     */
    private void loadLabelInfo() {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this);
        CourseDetailResp.LabelsBean labelsBean = getLabelBean();
        // With no secuCode, the numeric id goes into the path. For example, id 42 gives
        // "api/general/officials/42/labelInfo", and type=3 is added only for type-3 labels.
        // Otherwise the secuCode fills the path and type=1 is always sent.
        if (TextUtils.isEmpty(labelsBean.secuCode)) {
            builder.get("api/general/officials/{laberId}/labelInfo".replace("{laberId}", String.valueOf(labelsBean.id)));
            if (labelsBean.type == 3) {
                builder.param("type", 3);
            }
        } else {
            builder.get("api/general/officials/{laberId}/labelInfo".replace("{laberId}", labelsBean.secuCode)).param("type", 1);
        }
        builder.callback(new BaseResponseCallback<LabelDetailResp>() {
            @Override
            public void onSuccess(LabelDetailResp value) {
                // Stored first so the Presenter handlers work from this point on; the header and
                // divider are then shown whatever tab is currently selected.
                labelDetail = value;
                getBinding().frameContainer.setVisibility(View.VISIBLE);
                getBinding().divider.setVisibility(View.VISIBLE);
                getBinding().fifthText.setText(checkEmptyText(value.title));
                //基金
                if (value.type == 1) {
                    getBinding().fifthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_main_text));
                    getBinding().image.setImageResource(R.drawable.bg_label_fund);
                    getBinding().group.setVisibility(View.VISIBLE);

                    // Each figure starts as this placeholder and keeps it when its field is empty.
                    String dailyValue = "- -";
                    String navValue = "- -";
                    String annualValue = "- -";

                    // An empty weekly annualized figure selects the daily change, yearly return
                    // and net value layout; a non-empty one selects the weekly layout in the else
                    // branch.
                    if (TextUtils.isEmpty(value.annualizedRRInSingleWeek)) { //无周年化 取年业绩
                        if (!TextUtils.isEmpty(value.nv)) {
                            try {
                                // Net value is rounded half-up to 4 places, so "1.23456" becomes
                                // "1.2346"; text that does not parse is shown as received.
                                navValue = new BigDecimal(value.nv).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                            } catch (Exception e) {
                                navValue = value.nv;
                            }
                        }
                        if (!TextUtils.isEmpty(value.year)) {
                            try {
                                // Yearly return is rounded to 2 places. "12.345" becomes "+12.35%"
                                // in red, "-3.2" becomes "-3.20%" in green and zero stays grey;
                                // only positive values get a "+".
                                BigDecimal decimal = new BigDecimal(value.year).setScale(2, BigDecimal.ROUND_HALF_UP);
                                annualValue = decimal.toPlainString() + "%";
                                if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                                    getBinding().eighthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_green));
                                } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                                    annualValue = "+" + annualValue;
                                    getBinding().eighthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_red));
                                } else {
                                    getBinding().eighthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                                }
                            } catch (Exception e) {
                                annualValue = value.year;
                                getBinding().eighthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                            }
                        } else {
                            // An empty yearly field keeps the "- -" placeholder but colors it
                            // green.
                            getBinding().eighthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_green));
                        }
                        if (!TextUtils.isEmpty(value.day)) {
                            try {
                                // A null result from the formatter also leaves the placeholder, in
                                // grey; the same sign rules as the yearly figure apply otherwise.
                                BigDecimal decimal = FundFormatUtils.formatDailyGrowthRate(value.day, false);
                                if (decimal != null) {
                                    dailyValue = decimal.toPlainString() + "%";
                                    if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                                        getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_green));
                                    } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                                        dailyValue = "+" + dailyValue;
                                        getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_red));
                                    } else {
                                        getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                                    }
                                } else {
                                    getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                                }
                            } catch (Exception e) {
                                dailyValue = value.day;
                                getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                            }
                        } else {
                            getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                        }
                        // Texts are written after all colors are chosen, so every figure is set
                        // even when its parse failed.
                        getBinding().thirdText.setText(dailyValue);
                        getBinding().eighthText.setText(annualValue);
                        getBinding().sixthText.setText(navValue);
                    } else {
                        // The weekly layout hides the yearly and net-value views, relabels
                        // fourthText and reveals firstText and secondText for daily profit and its
                        // date.
                        getBinding().eighthText.setVisibility(View.GONE);
                        getBinding().ninthText.setVisibility(View.GONE);
                        getBinding().sixthText.setVisibility(View.GONE);
                        getBinding().seventhText.setVisibility(View.GONE);
                        getBinding().fourthText.setText(R.string.studio_fund_week_annualize);
                        getBinding().firstText.setVisibility(View.VISIBLE);
                        getBinding().secondText.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(value.annualizedRRInSingleWeek)) {
                            try {
                                // Weekly return keeps 4 places and gets no "+" sign, so "2.5"
                                // shows as "2.5000%"; its color goes on thirdText.
                                BigDecimal decimal = new BigDecimal(value.annualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                                annualValue = decimal.toPlainString() + "%";
                                if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                                    getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_green));
                                } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                                    getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_red));
                                } else {
                                    getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                                }
                            } catch (Exception e) {
                                annualValue = value.annualizedRRInSingleWeek;
                                getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                            }
                        } else {
                            getBinding().thirdText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_sub_text_secondary));
                        }
                        if (!TextUtils.isEmpty(value.dailyProfit)) {
                            try {
                                // Daily profit is rounded to 4 places with no percent sign, for
                                // example "0.81234" becomes "0.8123".
                                BigDecimal decimal = new BigDecimal(value.dailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP);
                                dailyValue = decimal.toPlainString();
                            } catch (Exception e) {
                                dailyValue = value.dailyProfit;
                            }
                        }
                        // A fixed text is used when there is no trading day; otherwise tradingDay
                        // is parsed with the source date pattern and formatted into the
                        // daily-profit string.
                        String date = getString(R.string.studio_fund_daily_profit_no_date);
                        if (!TextUtils.isEmpty(value.tradingDay)) {
                            date = DateUtils2.formatTime(value.tradingDay, getString(R.string.format_source_date_time), getString(R.string.studio_fund_daily_profit));
                        }

                        // thirdText now holds the weekly return, and firstText holds the daily
                        // profit.
                        getBinding().secondText.setText(checkEmptyText(date));
                        getBinding().thirdText.setText(annualValue);
                        getBinding().firstText.setText(dailyValue);
                    }
                } else {//其他
                    // For a non-fund label, the fund views keep their layout defaults; only the
                    // title color changes.
                    getBinding().fifthText.setTextColor(ContextCompat.getColor(LabelCollectionActivity.this, R.color.color_label_blue));
                }
            }
        }).start();
    }

    /**
     * 获取传入的标签数据
     *
     * @return LabelsBean
     */
    private CourseDetailResp.LabelsBean getLabelBean() {
        // Returns null when the extra is absent, which initIntent checks; every other caller
        // relies on that check having passed.
        return (CourseDetailResp.LabelsBean) getIntent().getSerializableExtra("intent_data");
    }
}
