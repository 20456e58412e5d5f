/*
 * Records a buy or sell adjustment for one fund book and lists its past change-log entries beneath
 * the entry form. loadFundDetail runs first; its success stores the holding, fills the header and
 * starts the paged log load, while failure shows a retry view. The header's inputs, date picker
 * and after-3pm checkbox all write into one shared FundAllocationBean. Each write reruns
 * recalculateDerived for the live estimate, and date or checkbox changes also re-fetch the unit
 * net value. submitTrade checks the same bean, sends one PUT, then on success resets paging and
 * the form and reloads the detail.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.FundAllocationBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.FundAllocationLogResp;
import com.zenvonor.niuji.bean.response.FundAllocationNetValueResp;
import com.zenvonor.niuji.databinding.FtFundAllocationBinding;
import com.zenvonor.niuji.databinding.HeaderFtFundAllocationBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.FundAllocationAdapter;
import com.zenvonor.niuji.ui.fund.AllocationActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import com.zenvonor.niuji.utils.PagingState;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Depends on initListener having run before initView, because initTradeMode and the net-value
 * callbacks use headerBinding and the radio listeners that initListener creates.
 */
public class FundAllocationFt extends BaseFragment<FtFundAllocationBinding> {

    /**
     * Entry form inflated in initListener and added as the adapter's header, so it scrolls
     * together with the log rows.
     */
    private HeaderFtFundAllocationBinding headerBinding;
    /**
     * Wraps the RecyclerView and switches among the loading view, the error view (retryView) and
     * the content.
     */
    private EmptyLayout statusLayoutManager;
    /**
     * Kept so updateContentState can set up the retry UI for each failing status code before
     * showing the error state.
     */
    private View retryView;
    private FundAllocationAdapter adapter;


    /**
     * Form state shared by the text watchers, recalculateDerived and submitTrade; price holds the
     * buy amount in buy mode and the share count in sell mode.
     */
    private FundAllocationBean fundAllocation;
    /**
     * Latest net-value request, kept so that the next loadNetValue can cancel it and an older
     * response cannot overwrite a newer date's value.
     */
    private Request request;
    /**
     * Held in a field because the custom layout's confirm and cancel listeners call returnData and
     * dismiss on it.
     */
    private TimePickerView timePickerView;
    /**
     * Set only after loadFundDetail succeeds; its share bounds the quick-fill amounts and the sell
     * validation.
     */
    private DiagnoseAnalyseFundResp.DiagnoseFundDetailBean fundDetail;

    /**
     * Page number and in-flight flag for the change log; reset before any reload that should start
     * again from the first page.
     */
    private final PagingState pageState = new PagingState();


    /**
     * The id goes into the arguments Bundle, which Android restores with the fragment, rather than
     * into a field.
     */
    public static FundAllocationFt newInstance(int fundId) {
        FundAllocationFt fragment = new FundAllocationFt();
        Bundle bundle = new Bundle();
        bundle.putInt(AllocationActivity.fundIdExtra, fundId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 when no arguments are set, and every request path would then be built with id 0.
     */
    private int getFundId() {
        int fundId = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            fundId = bundle.getInt(AllocationActivity.fundIdExtra);
        }
        return fundId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_fund_allocation;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before initTradeMode, because applyTradeMode writes the default date and cleared
        // values into it.
        fundAllocation = new FundAllocationBean();
        initTradeMode();
        loadFundDetail();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        // 初始化缺省状态管理器
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().recyclerView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().recyclerView.getParent(), false);
        statusLayoutManager = new EmptyLayout.Builder(getActivity(), getBinding().recyclerView)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        statusLayoutManager.init(this);
        statusLayoutManager.showLoading();
        // The buy/sell switch stays hidden until updateContentState(true, ...) shows it after the
        // fund detail loads.
        getBinding().layoutTradeType.setVisibility(View.GONE);

        getBinding().rbBuy.setText("买入");
        getBinding().rbSell.setText("卖出");

        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_ft_fund_allocation, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerBinding.etSellShare.setLimit(8, 2);
        adapter = new FundAllocationAdapter();
        // The header occupies adapter position 0, so data rows start at getHeaderLayoutCount(),
        // which the decoration below subtracts.
        adapter.addHeaderView(headerBinding.getRoot());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);

        int itemMargin = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.divider_height);
        // 添加间隔线及 item 间距
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is being removed can report a negative adapter position; it gets no
                // offsets.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(childAdapterPosition);
                // Only data rows get margins; the header, footer, load-more and empty views keep
                // their own layout.
                if (viewType != BaseQuickAdapter.FOOTER_VIEW
                        && viewType != BaseQuickAdapter.LOAD_MORE_VIEW
                        && viewType != BaseQuickAdapter.EMPTY_VIEW
                        && viewType != BaseQuickAdapter.HEADER_VIEW) {
                    // With one header, adapter position 1 gives realPosition 0 and no shift;
                    // position 2 gives 1, so that row moves up by dividerHeight and overlaps the
                    // row above by that amount.
                    int realPosition = childAdapterPosition - adapter.getHeaderLayoutCount();
                    if (realPosition > 0) {
                        outRect.top = -dividerHeight;
                    }
                    outRect.right = outRect.left = itemMargin;
                }
            }
        });

        // Runs after the adapter is created, because it registers click and load-more listeners on
        // it.
        bindListeners();
    }

    /**
     * 初始化交易模式
     */
    private void initTradeMode() {
        // setChecked(true) on an already checked button fires no change listener, so the form is
        // reset directly; otherwise checking rbBuy fires its listener, which calls
        // applyTradeMode(false). Either path resets the form exactly once.
        if (getBinding().rbBuy.isChecked()) {
            applyTradeMode(false);
        } else {
            getBinding().rbBuy.setChecked(true);
        }
    }

    /**
     * 应用交易模式切换
     * @param isSell true 卖出， false 买入
     */
    private void applyTradeMode(boolean isSell) {
        if (isSell) {
            // 卖出
            headerBinding.layoutSell.setVisibility(View.VISIBLE);
            headerBinding.layoutBuy.setVisibility(View.GONE);
            // clearCheck reports checkedId -1, which matches no share button, so no quick fill
            // runs.
            headerBinding.rgShare.clearCheck();
            // Clearing the text fires the sell-share watcher, which acts only when rbBuy is not
            // checked at that moment; the bean fields are nulled explicitly below whatever the
            // watchers did.
            headerBinding.etSellShare.setText("");
            headerBinding.etSellShare.clearFocus();
            headerBinding.tvDateLabel.setText("卖出日期");
            headerBinding.tvFeeLabel.setText("卖出费用");
        } else {
            // 买入
            headerBinding.layoutSell.setVisibility(View.GONE);
            headerBinding.layoutBuy.setVisibility(View.VISIBLE);
            headerBinding.etBuyAmount.setText("");
            headerBinding.etBuyAmount.clearFocus();
            headerBinding.tvFeeLabel.setText("买入费用");
            headerBinding.tvDateLabel.setText("买入日期");
        }

        // If the box was checked, its listener switches the fee field back to amount mode and
        // rewrites the fee label; otherwise nothing fires.
        headerBinding.cbFeeType.setChecked(false);
        // If this was checked, its listener starts a net-value load; the loadNetValue call at the
        // end of this method cancels that request and replaces it.
        headerBinding.cbAfterThree.setChecked(false);
        headerBinding.etFee.setText("");
        headerBinding.etFee.clearFocus();
        headerBinding.tvPercent.setVisibility(View.GONE);

        fundAllocation.netValue = null;
        fundAllocation.price = null;
        fundAllocation.rateOrCost = null;
        // The default trade date is yesterday, formatted with the same pattern that showTimePicker
        // parses back.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        fundAllocation.timeStr = DateUtils2.formatTime(calendar.getTimeInMillis(), getString(R.string.format_source_year));
        headerBinding.tvDate.setText(fundAllocation.timeStr);

        // Shows "- -" and the new date labels at once, so the previous net value is not displayed
        // while the request is pending.
        applyNetValue(fundAllocation.timeStr, null);

        // Passes false to match the after-3pm box that was just cleared.
        loadNetValue(fundAllocation.timeStr, false);
    }

    private void bindListeners() {
        // Each option maps to a divisor of the holding: quarter 4, third 3, half 2, all 1.
        headerBinding.rgShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == headerBinding.rbShareQuarter.getId()) {
                    fillSellShare(4);
                } else if (checkedId == headerBinding.rbShareThird.getId()) {
                    fillSellShare(3);
                } else if (checkedId == headerBinding.rbShareHalf.getId()) {
                    fillSellShare(2);
                } else if (checkedId == headerBinding.rbShareAll.getId()) {
                    fillSellShare(1);
                }
            }
        });
        headerBinding.tvDate.setOnClickListener(new DebouncedClickListener(v -> showTimePicker()));
        // The fee text is normalised before it is stored, so "1.50" becomes "1.5" and 100 becomes
        // "100"; toPlainString avoids the "1E+2" that stripTrailingZeros alone gives. Input for
        // which getDecimalValue returns null clears the field.
        headerBinding.etFee.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                Double value = headerBinding.etFee.getDecimalValue();
                String fee;
                if (value != null) {
                    fee = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
                    fundAllocation.rateOrCost = fee;
                } else {
                    fundAllocation.rateOrCost = null;
                }

                recalculateDerived();
            }
        });
        // price is shared with the sell field, so this watcher does nothing in sell mode and
        // cannot overwrite the share count.
        headerBinding.etBuyAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                if (getBinding().rbSell.isChecked()) {
                    return;
                }
                Double value = headerBinding.etBuyAmount.getDecimalValue();
                if (value != null) {
                    String price = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
                    fundAllocation.price = price;
                } else {
                    fundAllocation.price = null;
                }

                recalculateDerived();
            }
        });
        // Any text change here, including one made by fillSellShare, clears the quick-fill
        // selection; the clearCheck callback with -1 triggers no further fill.
        headerBinding.etSellShare.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                if (getBinding().rbBuy.isChecked()) {
                    return;
                }
                headerBinding.rgShare.clearCheck();
                Double value = headerBinding.etSellShare.getDecimalValue();
                if (value != null) {
                    String price = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
                    fundAllocation.price = price;
                } else {
                    fundAllocation.price = null;
                }

                recalculateDerived();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    showDeleteConfirmDialog(position);
                }
            }
        });
        // The first page does not trigger load-more on its own when it is shorter than the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the same pageState guard as the other loaders, so a scroll during a reload
                // does not start a second request.
                loadLogPage();
            }
        });

        // Switching the type keeps the typed number but rereads it as a percentage (max 100) or an
        // amount (max 99999999.99); the estimate is recomputed only on the next field change.
        headerBinding.cbFeeType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    headerBinding.cbFeeType.setText("费率");
                    headerBinding.tvPercent.setVisibility(View.VISIBLE);

                    headerBinding.etFee.setHint("请输入费率");
                    headerBinding.etFee.setMax(100);
                    headerBinding.etFee.setLimit(3, 2);
                    // The label follows the mode that is checked at this moment, so it stays
                    // correct after applyTradeMode resets the box.
                    headerBinding.tvFeeLabel.setText(getBinding().rbBuy.isChecked() ? "买入费率" : "卖出费率");
                } else {
                    headerBinding.cbFeeType.setText("费用");
                    headerBinding.tvPercent.setVisibility(View.GONE);

                    headerBinding.etFee.setHint("请输入费用");
                    headerBinding.etFee.setMax(99999999.99);
                    headerBinding.etFee.setLimit(8, 2);
                    headerBinding.tvFeeLabel.setText(getBinding().rbBuy.isChecked() ? "买入费用" : "卖出费用");
                }
            }
        });
        headerBinding.cbAfterThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox picks the time suffix that loadNetValue adds: 16:00:00 when
                // checked, 14:00:00 when not.
                headerBinding.cbAfterThree.setText(isChecked ? "下午3点后" : "下午3点前");

                loadNetValue(fundAllocation.timeStr, isChecked);
            }
        });
        getBinding().rbBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one button also reports false on the other; only the true call resets
                // the form, so each switch resets it once.
                if (isChecked) {
                    applyTradeMode(false);
                }
            }
        });
        getBinding().rbSell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyTradeMode(true);
                }
            }
        });

        headerBinding.btnSubmit.setOnClickListener(new DebouncedClickListener(v -> submitTrade()));
    }

    /**
     * 根据开始日期 获取对应的净值
     */
    private void loadNetValue(String dateStr, boolean isAfter3) {
        // Cancelling the earlier call prevents a slower response for a previous date from
        // overwriting the newer value.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        // Turns the date into a date-time, for example dateStr plus " 14:00:00" before 3pm and "
        // 16:00:00" after; submitTrade uses the same suffixes.
        String dateTimeStr = dateStr + (isAfter3 ? " 16:00:00" : " 14:00:00");

        request = RetrofitHelper.with(this)
                .get("api/general/fund-books/{id}/warehouse-djustment-info".replace("{id}", String.valueOf(getFundId())))
                .param("date", dateTimeStr)
                .callback(new BaseResponseCallback<FundAllocationNetValueResp>() {
                    @Override
                    public void onSuccess(FundAllocationNetValueResp result) {
                        // A missing body or missing data is treated as no net value, which shows
                        // "- -" and blanks the estimate.
                        applyNetValue(dateStr, result != null && result.data != null ? result.data.unitNV : null);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        applyNetValue(dateStr, null);
                    }
                })
                .start();
    }

    /**
     * 应用净值
     * @param dateStr 开始日期
     * @param netValue 净值
     */
    private void applyNetValue(String dateStr, String netValue) {
        // The raw string is stored for the calculations, while the label shows it rounded by
        // formatFund to 4 decimals and falls back to "- -".
        fundAllocation.netValue = netValue;
        String netValueStr = "- -";
        if (!TextUtils.isEmpty(netValue)) {
            BigDecimal decimal = FundFormatUtils.formatFund(netValue, 4);
            if (decimal != null) {
                netValueStr = decimal.toPlainString();
            }
        }
        headerBinding.tvNetValue.setText(netValueStr);

        // Both labels use this display date; the amount label also switches its string resource
        // between buy and sell.
        String displayDate = DateUtils2.formatDateWhetherCurrentYear(getActivity(), dateStr, getString(R.string.format_source_year));
        headerBinding.tvNetValueLabel.setText(getString(R.string.fund_allocation_format_net_value, displayDate));

        headerBinding.tvAmountLabel.setText(getString(getBinding().rbBuy.isChecked() ? R.string.fund_allocation_format_amount : R.string.fund_allocation_format_amount_out, displayDate));

        recalculateDerived();
    }

    /**
     * 同步衍生字段
     */
    private void recalculateDerived() {
        // When any input is empty the estimate is set to "- -", but the branches below still run
        // and set the text again.
        if (TextUtils.isEmpty(fundAllocation.netValue)
                || TextUtils.isEmpty(fundAllocation.rateOrCost)
                || TextUtils.isEmpty(fundAllocation.price)) {
            headerBinding.tvEstimate.setText("- -");
        }
        String text;
        // For a buy with a rate, the fee is the amount minus amount/(1+rate): 1000 at 1.5 gives
        // 0.015, 1000/1.015 = 985.22 and a fee of 14.78. The shares are (1000 − 14.78)/1.2345 =
        // 798.07.
        if (getBinding().rbBuy.isChecked()) {
            BigDecimal netValue = FundFormatUtils.formatFund(fundAllocation.netValue, 4);
            BigDecimal price = FundFormatUtils.formatFund(fundAllocation.price, 2);
            BigDecimal rateBigDecimal;
            if (headerBinding.cbFeeType.isChecked()) {
                BigDecimal rate = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                if (price != null && rate != null) {
                    BigDecimal rateBigDecimal2 = rate.divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP);
                    rateBigDecimal = BigDecimal.ONE.add(rateBigDecimal2);
                    rateBigDecimal = price.divide(rateBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
                    rateBigDecimal = price.subtract(rateBigDecimal);
                } else {
                    rateBigDecimal = null;
                }

            } else {
                rateBigDecimal = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
            }
            text = "- -";
            // A zero net value is excluded because BigDecimal.divide would throw
            // ArithmeticException.
            if (price != null && rateBigDecimal != null && netValue != null && netValue.compareTo(BigDecimal.ZERO) != 0) {
                text = price.subtract(rateBigDecimal).divide(netValue, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
            headerBinding.tvEstimate.setText(text);
        } else {
            // For a sell the estimate is the proceeds. With 100 shares, a net value of 1.5 and a
            // rate of 0.5, that is 150 × 0.995 = 149.25. With a fixed fee of 2 it is 150 − 2 =
            // 148.00.
            BigDecimal netValue = FundFormatUtils.formatFund(fundAllocation.netValue, 4);
            BigDecimal amount = FundFormatUtils.formatFund(fundAllocation.price, 2);
            text = "- -";
            if (headerBinding.cbFeeType.isChecked()) {
                BigDecimal rate = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                if (netValue != null && netValue.compareTo(BigDecimal.ZERO) != 0 && amount != null && rate != null) {
                    BigDecimal afterFeeRatio = BigDecimal.ONE.subtract(rate.divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP));
                    text = amount.multiply(netValue).multiply(afterFeeRatio).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
            } else {
                BigDecimal rate = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                if (netValue != null && netValue.compareTo(BigDecimal.ZERO) != 0 && amount != null && rate != null) {
                    text = amount.multiply(netValue).subtract(rate).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
            }
            headerBinding.tvEstimate.setText(text);
        }
    }

    /**
     * The holding is divided at 2 decimals with half-up rounding, so 100 shares in thirds gives
     * 33.33. With no holding or an unreadable holding the field is cleared, and the watcher then
     * nulls price.
     */
    private void fillSellShare(int shareType) {
        String text;
        if (fundDetail != null && !TextUtils.isEmpty(fundDetail.share)) {
            BigDecimal share = FundFormatUtils.formatFund(fundDetail.share, 9);
            if (share != null) {
                // "All" rounds down instead, so 10.999 shows as 10.99 and stays within the field's
                // max. price is then set to the full holding; this must come after setText,
                // because the watcher fired by setText stores the rounded text.
                if (shareType == 1) {
                    headerBinding.etSellShare.setText(share.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());

                    fundAllocation.price = fundDetail.share;
                } else {
                    text = share.divide(BigDecimal.valueOf(shareType), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    headerBinding.etSellShare.setText(text);
                }
            } else {
                headerBinding.etSellShare.setText("");
            }
        } else {
            headerBinding.etSellShare.setText("");
        }
    }

    /**
     * A new picker is built on each call, starting at the stored trade date, or at yesterday when
     * the date is missing or cannot be parsed.
     */
    private void showTimePicker() {
        Date initDate = null;
        if (!TextUtils.isEmpty(fundAllocation.timeStr)) {
            initDate = DateUtils2.parseTime(fundAllocation.timeStr, getString(R.string.format_source_year));
        }
        Calendar calendar = Calendar.getInstance();
        if (initDate != null) {
            calendar.setTime(initDate);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // The range runs from today's month and day in 1990 up to now, so future dates cannot be
        // picked.
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.set(Calendar.YEAR, 1990);

        Calendar endDateCalendar = Calendar.getInstance();

        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date replaces the trade date and re-fetches its net value with the
                // current after-3pm setting.
                String timeStr = DateUtils2.formatTime(date.getTime(), getString(R.string.format_source_year));
                fundAllocation.timeStr = timeStr;
                headerBinding.tvDate.setText(timeStr);

                loadNetValue(timeStr, headerBinding.cbAfterThree.isChecked());
            }
        })
                .setDate(calendar)// 当前日期
                .setRangDate(startDateCalendar, endDateCalendar)// 设置起始时间, 结束时间
                .setLayoutRes(R.layout.layout_timepickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        // Confirm pushes the wheel value to onTimeSelect before closing; cancel
                        // only closes.
                        View.OnClickListener listener = v -> {
                            if (v.getId() == R.id.tv_confirm) {
                                timePickerView.returnData();
                            }
                            timePickerView.dismiss();
                        };
                        view.findViewById(R.id.tv_confirm).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_red));
                        view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_divider))
                .build();

        // The picker is shown as a bottom dialog whose height comes from DialogHelper.
        timePickerView.getDialogContainerLayout()
                .setLayoutParams(DialogHelper.showBottomDialog(timePickerView.getDialog(), R.dimen.report_filter_height));
        timePickerView.show();
    }

    /**
     * Validation stops at the first failing rule with a toast, so at most one message appears and
     * no request is sent.
     */
    private void submitTrade() {
        if (getBinding().rbBuy.isChecked()) {
            if (TextUtils.isEmpty(fundAllocation.price)) {
                showToast("请输入买入金额");
                return;
            }
            BigDecimal price = FundFormatUtils.formatFund(fundAllocation.price, 2);
            BigDecimal compare = BigDecimal.valueOf(100000000);
            // An amount that formatFund cannot read, or one equal to zero, counts as not entered;
            // the upper bound is exclusive, so 100000000 itself is rejected.
            if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入买入金额");
                return;
            }
            if (price.compareTo(compare) >= 0) {
                showToast("买入金额需小于1亿");
                return;
            }
            if (headerBinding.cbFeeType.isChecked()) {
                // 费率
                if (TextUtils.isEmpty(fundAllocation.rateOrCost)) {
                    showToast("请输入买入费率");
                    return;
                }
                BigDecimal rate = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                // An unreadable rate passes this check, since only a non-null rate of 100 or more
                // is rejected.
                if (rate != null && rate.compareTo(BigDecimal.valueOf(100)) >= 0) {
                    showToast("买入费率应小于100%");
                    return;
                }
            } else {
                // 费用
                if (TextUtils.isEmpty(fundAllocation.rateOrCost)) {
                    showToast("请输入买入费用");
                    return;
                }
                BigDecimal cost = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                // A fixed fee must be strictly below the buy amount; a fee of 1000 on an amount of
                // 1000 is rejected.
                if (cost != null && cost.compareTo(price) >= 0) {
                    showToast("费用应小于买入金额");
                    return;
                }
            }
        } else {
            if (TextUtils.isEmpty(fundAllocation.price)) {
                showToast("请输入卖出份额");
                return;
            }

            // Shares are read at 9 decimals, matching the holding's precision, so a quick-filled
            // full holding compares equal to it.
            BigDecimal price = FundFormatUtils.formatFund(fundAllocation.price, 9);
            BigDecimal compare = BigDecimal.valueOf(100000000);
            if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入卖出份额");
                return;
            }
            if (price.compareTo(compare) >= 0) {
                showToast("卖出份额需小于1亿");
                return;
            }

            BigDecimal shareBigDecimal = FundFormatUtils.formatFund(fundDetail.share, 9);
            // Selling exactly the holding is allowed; only a larger amount is refused.
            if (shareBigDecimal != null && price.compareTo(shareBigDecimal) > 0) {
                showToast("卖出份额不可高于持有份额");
                return;
            }
            if (headerBinding.cbFeeType.isChecked()) {
                // 费率
                if (TextUtils.isEmpty(fundAllocation.rateOrCost)) {
                    showToast("请输入卖出费率");
                    return;
                }
                BigDecimal rate = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                if (rate != null && rate.compareTo(BigDecimal.valueOf(100)) >= 0) {
                    showToast("卖出费率应小于100%");
                    return;
                }
            } else {
                // 费用
                if (TextUtils.isEmpty(fundAllocation.rateOrCost)) {
                    showToast("请输入卖出费用");
                    return;
                }
                BigDecimal cost = FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2);
                BigDecimal netValue = FundFormatUtils.formatFund(fundAllocation.netValue, 4);
                if (cost != null && netValue != null) {
                    // The fee must stay below the gross proceeds at 2 decimals: 100 shares at
                    // 1.2345 give 123.45, so a fee of 123.45 is refused. Without a net value this
                    // check is skipped.
                    BigDecimal amount = price.multiply(netValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (amount.compareTo(cost) <= 0) {
                        showToast("卖出费用应小于" + amount.stripTrailingZeros().toPlainString());
                        return;
                    }
                }
            }
        }

        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .put("api/general/fund-books/{id}/warehouse-djustment".replace("{id}", String.valueOf(getFundId())));
        // Type 1 is a buy and type 2 a sell. A rate is sent as a fraction at 4 decimals, so 1.5
        // becomes 0.0150, while a fixed fee is sent as the normalised text. The date carries the
        // same time suffix used for the net-value lookup.
        if (getBinding().rbBuy.isChecked()) {
            builder.param("type", 1)
                    .param("buy_in_price", fundAllocation.price);
            if (headerBinding.cbFeeType.isChecked()) {
                builder.param("buy_in_rate", FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2).divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP).toPlainString());
            } else {
                builder.param("buy_in_cost", fundAllocation.rateOrCost);
            }
            builder.param("buy_in_date", fundAllocation.timeStr + (headerBinding.cbAfterThree.isChecked() ? " 16:00:00" : " 14:00:00"));
        } else {
            builder.param("type", 2)
                    .param("sell_price", fundAllocation.price);
            if (headerBinding.cbFeeType.isChecked()) {
                builder.param("sell_rate", FundFormatUtils.formatFund(fundAllocation.rateOrCost, 2).divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP).toPlainString());
            } else {
                builder.param("sell_cost", fundAllocation.rateOrCost);
            }
            builder.param("sell_date", fundAllocation.timeStr + (headerBinding.cbAfterThree.isChecked() ? " 16:00:00" : " 14:00:00"));
        }

        builder
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Paging is reset before loadFundDetail, whose success reloads the log
                        // from the first page; initTradeMode also clears the form and re-fetches
                        // yesterday's net value.
                        pageState.reset();
                        initTradeMode();
                        loadFundDetail();
                        // Other screens listening for this event key can refresh their fund data.
                        LiveEventBus.get("event_on_account_fund_add", String.class).post("event_on_account_fund_add");
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // A 400 is explained in a dialog using the response code; other failures
                        // get the default handling and a log reload from the first page.
                        if (result.getStatusCode() == 400) {
                            showShareErrorDialog(result.getCode());
                        } else {
                            super.onFailure(result);

                            pageState.reset();
                            // Loading is shown here, and loadLogPage dismisses it in both of its
                            // callbacks.
                            showLoading();
                            loadLogPage();
                        }
                    }
                })
                .start();
    }

    /**
     * The position from the child-click callback is passed unchanged to deleteLog, which uses it
     * with getItem and removeAt.
     */
    private void showDeleteConfirmDialog(int position) {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm))
                .build();
        dialog.setText(R.id.tv_content, "是否确认删除数据")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteLog(position);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void deleteLog(int position) {
        // The DELETE path uses the log entry's own id, not the fund id.
        FundAllocationLogResp.FundAllocationLogBean logBean = adapter.getItem(position);
        RetrofitHelper.with(this)
                .delete("api/general/fund-books/{id}/change-log".replace("{id}", String.valueOf(logBean.id)))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // On success only the local row is removed; the list is not fetched again.
                        adapter.removeAt(position);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // A server error gets a specific message asking for a refresh; other
                        // failures use the default handling.
                        if (result.getStatusCode() == ErrorCodes.HTTP_SERVER_ERROR) {
                            showToast("删除失败，请刷新页面后再试");
                        } else {
                            super.onFailure(result);
                        }
                    }
                })
                .start();
    }

    private void showShareErrorDialog(int code) {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_ok))
                .build();
        // Code -5 shows a fixed fund-error text; any other code shows the share-error text
        // formatted with the submitted trade date.
        dialog.setText(R.id.tv_title, "卖出份额有误")
                .setText(R.id.tv_content, code == -5 ? getString(R.string.fund_allocation_format_fund_error)
                        : getString(R.string.fund_allocation_format_share_error, fundAllocation.timeStr))
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 缺省视图切换时是否显示内容视图
    private void updateContentState(boolean isSuccess, int statusCode) {
        // The buy/sell switch is shown and hidden together with the content, so trades can be
        // entered only while the detail has loaded.
        if (isSuccess) {
            statusLayoutManager.showContent();
            getBinding().layoutTradeType.setVisibility(View.VISIBLE);
        } else {
            // The retry view is set up for this status code before it is shown, and its click goes
            // to onRetryClick.
            EmptyViewHelper.setRetryState(retryView, statusCode, this::onRetryClick);
            statusLayoutManager.showError();
            getBinding().layoutTradeType.setVisibility(View.GONE);
        }
    }

    /**
     * Retry ignores double taps and reloads fund detail, which then loads the log page.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadFundDetail();
    }

    private void loadFundDetail() {
        // The loading indicator stays up after success, so it covers both this request and the
        // first log page; loadLogPage dismisses it.
        RetrofitHelper.with(this)
                .get("api/general/fund-books/" + getFundId())
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<DiagnoseAnalyseFundResp.DiagnoseFundDetailBean>() {
                    @Override
                    public void onSuccess(DiagnoseAnalyseFundResp.DiagnoseFundDetailBean result) {
                        // An id of 0 counts as no fund. Loading is dismissed here because no log
                        // load follows to dismiss it.
                        if (result == null || result.id == 0) {
                            dismissLoading();
                            updateContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        } else {
                            // fundDetail is assigned before the log load and the header fill, so
                            // quick fills and sell validation see the new holding.
                            fundDetail = result;
                            updateContentState(true, 0);
                            loadLogPage();

                            applyFundDetail(result);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        updateContentState(false, result.getStatusCode());
                    }
                })
                .start();
    }

    private void applyFundDetail(DiagnoseAnalyseFundResp.DiagnoseFundDetailBean result) {
        adapter.setFundData(result);

        // The limit is the holding rounded down to 2 decimals, the same rounding the "all" quick
        // fill shows, so that text is never above the max.
        BigDecimal shareBigDecimal = FundFormatUtils.formatFundDown(result.share, 2);
        if (shareBigDecimal != null) {
            headerBinding.etSellShare.setMax(shareBigDecimal.doubleValue());
            headerBinding.etSellShare.setHint("最多可卖出" + shareBigDecimal.stripTrailingZeros().toPlainString() + "份");
        } else {
            // With an unreadable holding the max is 0.
            headerBinding.etSellShare.setMax(0);
            headerBinding.etSellShare.setHint("最多可卖出0份");
        }

        headerBinding.tvFundName.setText(result.secuMain == null || result.secuMain.SecuAbbr == null ? "" : result.secuMain.SecuAbbr);
        // Company codes 1, 2 and 3 each pick a tag colour pair; any other code, or no company,
        // keeps the default pair.
        int bgRes = R.color.color_tag_new_fund;
        int textColor = R.color.color_sub_text_secondary;
        if (result.company != null) {
            switch (result.company.code) {
                case 1:
                    bgRes = R.color.color_add_account_book_tag_blue;
                    textColor = R.color.color_add_account_book_tag_text_blue;
                    break;
                case 2:
                    bgRes = R.color.color_add_account_book_tag_orange;
                    textColor = R.color.color_add_account_book_tag_text_orange;
                    break;
                case 3:
                    bgRes = R.color.color_add_account_book_tag_brown;
                    textColor = R.color.color_add_account_book_tag_text_brown;
                    break;
            }

            // A missing company or an empty abbreviation both show the same fallback label.
            headerBinding.tvCompany.setText(!TextUtils.isEmpty(result.company.abbrChiName) ?
                    result.company.abbrChiName : "其他");
        } else {
            headerBinding.tvCompany.setText("其他");
        }
        headerBinding.tvCompany.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), bgRes));
        headerBinding.tvCompany.setTextColor(ContextCompat.getColor(getActivity(), textColor));
        headerBinding.tvFundCode.setText(result.secuMain == null || result.secuMain.SecuCode == null ? "" : result.secuMain.SecuCode);
    }

    private void loadLogPage() {
        // The flag stops load-more and the reload paths from requesting pages at the same time;
        // both callbacks clear it.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/fund-books/{id}/change-log".replace("{id}", String.valueOf(getFundId())))
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<FundAllocationLogResp>() {
                    @Override
                    public void onSuccess(FundAllocationLogResp result) {
                        dismissLoading();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (result != null) {
                            // applyLogs runs before nextPage, so its isFirstPage checks refer to
                            // the page just received.
                            applyLogs(result);
                        } else {
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances on every success, even a null one; a failure leaves it
                        // unchanged, so load-more retries the same page.
                        pageState.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        pageState.setLoading(false);
                        dismissLoading();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load-more footer as failed, which lets the user trigger the
                        // same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    private void applyLogs(FundAllocationLogResp result) {
        if (result.data != null && result.data.size() > 0) {
            // Later pages are appended; a page shorter than PAGE_SIZE ends loading with the end
            // view shown, and a full page allows another load.
            if (!pageState.isFirstPage()) {
                adapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the whole list. If it is shorter than PAGE_SIZE,
                // loadMoreEnd(true) ends loading and hides the end view.
                adapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears the list, while an empty later page only ends load-more.
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }
}
