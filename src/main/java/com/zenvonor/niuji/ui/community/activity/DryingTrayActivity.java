/*
 * Shows the signed-in user's fund books, lets the user pick one fund and one metric (holding
 * profit, yesterday's return or return rate), and renders that choice into a card. On confirm, it
 * snapshots the card to a PNG and posts the image path and fund code on an event bus, then closes.
 * initIntent builds the loading and error state views, hides the content sections and wires the
 * list and radio listeners; initData then starts the request. The request callbacks go through
 * setLoadState and then updateSelectedView. The adapter's selected index and type, together with
 * the radio buttons' checked state, are the shared state that updateSelectedView reads.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.TrendChartBean;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.databinding.AcDryingTrayBinding;
import com.zenvonor.niuji.ui.adapter.DryingTrayAdapter;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

/**
 * 晒晒我的资金托盘
 */
public class DryingTrayActivity extends BaseActivity<AcDryingTrayBinding> {

    /**
     * Holds the fund list, the selected index and the display type. updateSelectedView and
     * onConfirm both read the selected item from here.
     */
    private DryingTrayAdapter adapter;

    /**
     * 状态管理类
     */
    private EmptyLayout stateManager;

    /**
     * 网络重试界面
     */
    private View retryView;

    /**
     * 获取设置资金账户数据
     */
    private void loadTrayFundBooks() {
        // Puts the current user id into the path template and shows a loading indicator while the
        // request runs. The result is delivered to one of the two callbacks below.
        RetrofitHelper
                .with(this)
                .get("api/v3/general/data-tray-fund-books/{userId}".replace("{userId}",NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<TrayFundBooksResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        // Passes the response status code on so setLoadState can set up the retry
                        // view for that code before showing it.
                        setLoadState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(TrayFundBooksResp result) {
                        // Content is revealed before the data is checked, so the empty branch
                        // below has to hide the sections that setLoadState just made visible.
                        setLoadState(true, 0);
                        if (null != result && null != result.data && !result.data.isEmpty()) {
                            adapter.setList(result.data);
                            // Selects the first row before updateSelectedView runs. That method
                            // reads the selected item without a null check, so a selection must
                            // exist first.
                            adapter.setSelected(0);
                            updateSelectedView();
                        } else {
                            getBinding().tvTitle.setVisibility(View.GONE);
                            getBinding().rgDrying.setVisibility(View.GONE);
                            getBinding().flContainer.setVisibility(View.GONE);
                            getBinding().llOpen.setVisibility(View.GONE);
                            getBinding().tvConfirm.setVisibility(View.GONE);

                            // Clears the list. rvDrying itself stays shown, so any empty rendering
                            // comes from the adapter.
                            adapter.setList(null);
                        }
                    }
                }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_drying_tray;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // Hands the click handlers in DryingTrayPresenter to the data-bound layout.
        getBinding().setPresenter(new DryingTrayPresenter());
    }

    @Override
    public void initIntent(Bundle intent) {
        // Both views are inflated with the list's parent for layout params but not attached
        // (false). EmptyLayout swaps them in over rvDrying.
        View loadingView = getLayoutInflater()
                .inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().rvDrying.getParent(), false);
        retryView = getLayoutInflater()
                .inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().rvDrying.getParent(), false);
        stateManager = new EmptyLayout.Builder(this, getBinding().rvDrying).setLoadingView(loadingView).setErrorView(retryView).build();
        // The card, radio group, expand row and confirm button stay hidden until the first
        // response arrives and setLoadState decides what to show.
        getBinding().tvTitle.setVisibility(View.GONE);
        getBinding().rgDrying.setVisibility(View.GONE);
        getBinding().flContainer.setVisibility(View.GONE);
        getBinding().llOpen.setVisibility(View.GONE);
        getBinding().tvConfirm.setVisibility(View.GONE);
        stateManager.init(this);
        stateManager.showLoading();

        adapter = new DryingTrayAdapter();
        getBinding().rvDrying.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvDrying.setAdapter(adapter);
        // Tapping a row moves the selection and redraws the card for the new fund.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.setSelected(position);
            updateSelectedView();
        });
        // Maps rb_1 to type 1, rb_2 to type 2 and anything else to type 0. The card is redrawn,
        // and all rows are notified so each row redraws for the new type.
        getBinding().rgDrying.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_1) {
                adapter.setType(1);
            } else if (checkedId == R.id.rb_2) {
                adapter.setType(2);
            } else {
                adapter.setType(0);
            }
            updateSelectedView();
            adapter.notifyDataSetChanged();
        });
        // Without an animator, the notifyDataSetChanged calls above redraw rows without change
        // animations.
        getBinding().rvDrying.setItemAnimator(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first load. Its callbacks use adapter and stateManager, so initIntent must
        // already have created them.
        loadTrayFundBooks();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    public class DryingTrayPresenter {

        /**
         * 保存截图并发送所选基金
         */
        public void onConfirm(View view) {
            // Ignores rapid repeat taps so only one snapshot is posted and finish runs once.
            if (isDoubleClick()) {
                return;
            }
            // Captures flContainer exactly as updateSelectedView last rendered it, so the image
            // matches the selected fund and metric.
            getBinding().flContainer.setDrawingCacheEnabled(true);
            getBinding().flContainer.buildDrawingCache();
            // A path is returned even if writing the file failed.
            String imgSrc = saveBitmapToFile(getBinding().flContainer.getDrawingCache());
            // Sends the fund code, or null when the item has no secuMain, along with the image
            // path. Subscribers to this key receive it after this screen finishes.
            LiveEventBus.get("event_on_choose_trend_chart", TrendChartBean.class)
                    .post(new TrendChartBean(1,
                            null != adapter.getSelectedItem().secuMain
                                    ? adapter.getSelectedItem().secuMain.SecuCode : null, imgSrc));
            finish();
        }

        public void onOpenClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Toggles the list between shown and hidden, and flips the arrow icon to match.
            if (getBinding().rvDrying.getVisibility() == View.VISIBLE) {
                getBinding().rvDrying.setVisibility(View.GONE);
                getBinding().ivOpen.setImageResource(R.drawable.ic_arrow_down_drying_tray);
            } else {
                getBinding().rvDrying.setVisibility(View.VISIBLE);
                getBinding().ivOpen.setImageResource(R.drawable.ic_arrow_up_drying_tray);
            }
        }
    }

    private void updateSelectedView() {
        // Requires a selected item. Every caller runs only after a non-empty list has been set and
        // a selection made.
        TrayFundBooksResp.TrayFundBooksBean item = adapter.getSelectedItem();
        getBinding().tvFundName.setText(null != item.secuMain
                && null != item.secuMain.ChiNameAbbr
                ? item.secuMain.ChiNameAbbr : "");
        // Placeholder shown whenever the chosen value is null.
        String amount = "- -";
        // The checked radio button decides which field is shown: rb0 shows profitLoss, rb1 shows
        // yesReturn and rb2 shows profitLossRR.
        if ( getBinding().rb0.isChecked()) {
            getBinding().tvType.setText("持有收益");
            // Formats to two decimals. A null result falls to the placeholder branch.
            BigDecimal value = FundFormatUtils.formatFund(item.profitLoss, 2);
            if (null != value) {
                amount = value.toPlainString() + "元";
                // The sign picks the styling. Negative values get green and a down icon; positive
                // values get red, an up icon and a "+" prefix; zero gets the sub-text colour and
                // an up icon.
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_down);
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                    amount = "+" + amount;
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                } else {
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                }
                // Only the last character, the unit, gets normal style and the s13 size. For
                // "+12.50元" (length 7) the span covers index 6 to 7.
                SpannableString spanAmount = new SpannableString(amount);
                spanAmount.setSpan(new StyleSpan(Typeface.NORMAL), amount.length() - 1, amount.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanAmount.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.s13)), amount.length() - 1,
                        amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                getBinding().tvAmount.setText(spanAmount);
            } else {
                getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                getBinding().tvAmount.setText("- -");
            }
        } else if (getBinding().rb1.isChecked()) {
            getBinding().tvType.setText("昨日收益");
            // Same sign styling and unit span as the holding-profit branch, applied to yesReturn.
            BigDecimal value = FundFormatUtils.formatFund(item.yesReturn, 2);
            if (null != value) {
                amount = value.toPlainString() + "元";
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_down);
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    amount = "+" + amount;
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                } else {
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                }
                SpannableString spanAmount = new SpannableString(amount);
                spanAmount.setSpan(new StyleSpan(Typeface.NORMAL), amount.length() - 1, amount.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanAmount.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.s13)), amount.length() - 1,
                        amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                getBinding().tvAmount.setText(spanAmount);
            } else {
                getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                getBinding().tvAmount.setText("- -");
                getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
            }
        } else if (getBinding().rb2.isChecked()) {
            getBinding().tvType.setText("收益率");
            // Percent branch uses the same sign colours, but no size span is applied to the "%"
            // sign.
            BigDecimal value = FundFormatUtils.formatFundPercent(item.profitLossRR, 2);
            if (null != value) {
                amount = value.toPlainString() + "%";
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_down);
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    amount = "+" + amount;
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                } else {
                    getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                    getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
                }
            } else {
                getBinding().tvAmount.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text));
                getBinding().ivTray.setImageResource(R.drawable.ic_trend_up);
            }
            // Set outside the null check, so a null value shows the "- -" placeholder left in
            // amount.
            getBinding().tvAmount.setText(amount);
        }
    }

    /**
     * Retry guards against repeat taps and re-issues the request, which shows its own loading
     * indicator.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }

        loadTrayFundBooks();
    }


    /**
     * 保存bitmap到本地
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        // Uses a fixed file name, so each confirm overwrites the previous snapshot.
        File file = new File(ImageUtils.getImageCachePath(), "drying_tray_img.png");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            FileOutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (Exception ignore) {
            // 出现异常时忽略，仍返回文件路径
        }
        // Returns the absolute path whether or not the write above succeeded.
        return file.getAbsolutePath();
    }

    private void setLoadState(boolean isSuccess, int code) {
        if (isSuccess) {
            // On success, swaps the list in for the loading view and reveals every content
            // section, including the confirm button.
            stateManager.showContent();
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().rgDrying.setVisibility(View.VISIBLE);
            getBinding().flContainer.setVisibility(View.VISIBLE);
            getBinding().llOpen.setVisibility(View.VISIBLE);
            getBinding().tvConfirm.setVisibility(View.VISIBLE);
        } else {
            // 设置网络重试点击事件
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);

            // On failure, replaces the list with the retry view, which was already bound to this
            // status code and onRetryClick above, and hides the card sections.
            stateManager.showError();
            getBinding().tvTitle.setVisibility(View.GONE);
            getBinding().rgDrying.setVisibility(View.GONE);
            getBinding().flContainer.setVisibility(View.GONE);
            getBinding().llOpen.setVisibility(View.GONE);
        }
    }
}
