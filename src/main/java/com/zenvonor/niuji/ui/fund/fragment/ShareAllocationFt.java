/*
 * Records a manual buy or sell adjustment for one holding, whose id comes from the fragment
 * arguments, and lists that holding's change records under a header form in a paged RecyclerView.
 * initView resets the form to buy mode and fetches the sellable info. On success it loads the
 * first page of records and fills the header; on failure it shows a retry view. Text watchers and
 * switches copy input into the shared shareAllocation bean, submit validates it per mode and sends
 * a PUT, and success clears the form and fetches everything again. The header, its listeners and
 * the status layout are created in initListener, and initView relies on them already existing.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.ShareAllocationBean;
import com.zenvonor.niuji.bean.response.ShareAbleInfoResp;
import com.zenvonor.niuji.bean.response.ShareAllocationLogResp;
import com.zenvonor.niuji.databinding.FtFundAllocationBinding;
import com.zenvonor.niuji.databinding.HeaderFtShareAllocationBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.ShareAllocationAdapter;
import com.zenvonor.niuji.ui.fund.AllocationActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import com.zenvonor.niuji.utils.PagingState;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class ShareAllocationFt
        extends BaseFragment<FtFundAllocationBinding> {

    /**
     * Form state shared by the watchers, applyMode, pickTime and submit: price and rateOrCost hold
     * normalized decimal strings, amount holds the raw typed text, and timeStr holds the chosen
     * date in the format_source_year pattern.
     */
    private ShareAllocationBean shareAllocation;
    private ShareAllocationAdapter adapter;
    /**
     * Last non-empty sellable-info response; it stays null until the first fetch succeeds, and
     * setQuickRatio checks for that.
     */
    private ShareAbleInfoResp shareInfo;
    private HeaderFtShareAllocationBinding headerBinding;
    /**
     * Page number and in-flight flag for the records request; loadLogs advances the page after
     * every successful response, and a successful submit resets it.
     */
    private final PagingState pageState = new PagingState();
    /**
     * Wraps the RecyclerView to switch between the loading, error and content states.
     */
    private EmptyLayout statusLayout;
    /**
     * Kept in a field because the click listener built inside the picker's custom layout needs to
     * reach the finished picker.
     */
    private TimePickerView timePicker;
    /**
     * Error view whose retry action and text are set again on each failed sellable-info fetch.
     */
    private View retryView;

    private Request request;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_fund_allocation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before toggleBuyMode, because applyMode writes straight into its fields.
        shareAllocation = new ShareAllocationBean();
        // Requires initListener to have run first: applyMode touches headerBinding, and the rbBuy
        // listener that may fire here is bound in bindListeners.
        toggleBuyMode();
        fetchSellInfo();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The "none" layout is passed as the loading view, so it is what occupies the list area
        // until the first fetch resolves.
        final View noData = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        this.statusLayout = new EmptyLayout.Builder(getActivity(), getBinding().recyclerView)
                .setLoadingView(noData)
                .setErrorView(retryView)
                .build();
        this.statusLayout.init(this);
        this.statusLayout.showLoading();
        // The buy/sell switch stays hidden until sellable info arrives; updateContentState shows
        // it only on success.
        getBinding().layoutTradeType.setVisibility(View.GONE);

        getBinding().rbBuy.setText("买入");
        getBinding().rbSell.setText("卖出");

        // Inflated against the list's parent without attaching, so it gets layout params while the
        // adapter owns it as its header row.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_ft_share_allocation,
                (ViewGroup) getBinding().recyclerView.getParent(),
                false);
        adapter = new ShareAllocationAdapter();
        // The header takes the first adapter position, so data rows start at
        // getHeaderLayoutCount().
        adapter.addHeaderView(headerBinding.getRoot());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        final int padding = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        final int vDivider = getResources().getDimensionPixelSize(R.dimen.divider_height);
        // Data rows get horizontal padding, and each row after the first is pulled up by the
        // divider height. For example, with one header, position 1 (the first record) gives 1 - 1
        // = 0 and is not shifted, while position 2 gets top = -vDivider.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A view that is not bound to an adapter position reports a negative position, and
                // it gets no offsets.
                if (position < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(position);
                // the adapter's special item types (header, footer, load more, empty) get no offsets
                if (viewType == BaseQuickAdapter.FOOTER_VIEW
                        || viewType == BaseQuickAdapter.LOAD_MORE_VIEW
                        || viewType == BaseQuickAdapter.EMPTY_VIEW
                        || viewType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                if (position - adapter.getHeaderLayoutCount() > 0) {
                    outRect.top = -vDivider;
                }
                outRect.left = padding;
                outRect.right = padding;
            }
        });
        bindListeners();
    }

    /**
     * If rbBuy is already checked, setChecked(true) would not fire its listener, so applyMode is
     * called directly. Otherwise checking rbBuy fires the listener, which calls applyMode(false).
     * Either way the buy form is reset exactly once.
     */
    private void toggleBuyMode() {
        if (getBinding().rbBuy.isChecked()) {
            applyMode(false);
        } else {
            getBinding().rbBuy.setChecked(true);
        }
    }

    /**
     * Shows the section for the chosen mode, relabels the shared fields and clears every input.
     * The text cleared here runs the watchers first, so the bean fields are nulled afterwards to
     * override what those watchers wrote (for example the amount set to an empty string).
     */
    private void applyMode(boolean isSell) {
        if (isSell) {
            headerBinding.outLayout.setVisibility(View.VISIBLE);
            headerBinding.inLayout.setVisibility(View.GONE);
            // Clearing the check passes -1 to the group's listener, which matches no ratio, so
            // edtMax is not refilled.
            headerBinding.outRadioGroup.clearCheck();
            headerBinding.edtMax.setText("");
            headerBinding.edtMax.clearFocus();
            headerBinding.dateDesc.setText("卖出日期");
            headerBinding.unit.setText("卖出费用");
            headerBinding.priceDesc.setText("卖出价格");
            headerBinding.edtPrice.setHint("请输入卖出价（成交价）");
        } else {
            headerBinding.outLayout.setVisibility(View.GONE);
            headerBinding.inLayout.setVisibility(View.VISIBLE);
            headerBinding.edtAmount.setText("");
            headerBinding.edtAmount.clearFocus();
            headerBinding.unit.setText("买入费用");
            headerBinding.dateDesc.setText("买入日期");
            headerBinding.priceDesc.setText("买入价格");
            headerBinding.edtPrice.setHint("请输入买入价（成交价）");
        }
        headerBinding.edtPrice.setText("");
        headerBinding.edtPrice.clearFocus();
        // Turning the switches off runs their listeners when the state changes, which restores the
        // cost labels, hint and limits and the before-3-pm text.
        headerBinding.rateSwitch.setChecked(false);
        headerBinding.timeSwitch.setChecked(false);
        headerBinding.edtRate.setText("");
        headerBinding.edtRate.clearFocus();
        headerBinding.rateDesc.setVisibility(View.GONE);
        shareAllocation.price = null;
        shareAllocation.netValue = null;
        shareAllocation.rateOrCost = null;
        shareAllocation.amount = null;
        // The default trade date is yesterday; fetchSellInfo asks for the same date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        shareAllocation.timeStr = DateUtils2.formatTime(calendar.getTimeInMillis(),
                getString(R.string.format_source_year));
        headerBinding.date.setText(shareAllocation.timeStr);
    }

    /**
     * Returns 0 when the fragment was created without arguments; newInstance always supplies them.
     */
    private int getShareId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt(AllocationActivity.fundIdExtra);
        }
        return 0;
    }

    /**
     * The loading indicator is kept up after success because loadLogs dismisses it in both of its
     * callbacks. The null-data branch below has to dismiss it itself, since no records request
     * follows.
     */
    private void fetchSellInfo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        RetrofitHelper.with(this)
                .get("api/general/sell-able-info")
                .param("share_id", getShareId())
                .param("date", DateUtils2.formatTime(calendar.getTimeInMillis(),
                        getString(R.string.format_source_year)))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<ShareAbleInfoResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        // Shows the retry view, passing the status code to EmptyViewHelper.
                        updateContentState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(ShareAbleInfoResp result) {
                        if (result == null || result.data == null) {
                            dismissLoading();
                            updateContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                            return;
                        }
                        // Stored before the records load and the header fill, so that
                        // setQuickRatio and submit can read the sellable amount.
                        shareInfo = result;
                        updateContentState(true, 0);
                        // Loads whatever page pageState holds; after a submit, pageState is reset
                        // first, so this fetches the first page.
                        loadLogs();
                        bindShareInfo(result);
                    }
                })
                .start();
    }

    private void updateContentState(boolean success, int statusCode) {
        if (success) {
            statusLayout.showContent();
            getBinding().layoutTradeType.setVisibility(View.VISIBLE);
        } else {
            // The retry action is attached again on each failure, together with the latest status
            // code.
            EmptyViewHelper.setRetryState(retryView, statusCode, ShareAllocationFt.this::onRetry);
            statusLayout.showError();
            getBinding().layoutTradeType.setVisibility(View.GONE);
        }
    }

    private void onRetry(View view) {
        // Repeated taps are ignored, and a retry fetches the sellable info again, which in turn
        // reloads the records.
        if (isDoubleClick()) {
            return;
        }
        fetchSellInfo();
    }

    /**
     * Skips the call while a request is in flight, so repeated load-more triggers cannot overlap.
     * The flag is cleared in both callbacks, and the page advances only on success, so a failed
     * page is requested again on the next load-more.
     */
    private void loadLogs() {
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        RetrofitHelper.with(this)
                .get("/api/general/change-records")
                .param("share_id", getShareId())
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<ShareAllocationLogResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        pageState.setLoading(false);
                        dismissLoading();
                        // Load-more is re-enabled before the failure is reported, so the adapter's
                        // load-more footer can show the failed state.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(ShareAllocationLogResp result) {
                        dismissLoading();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (result != null) {
                            bindLogs(result);
                        } else {
                            // A null response is handled like an empty page: the list is cleared
                            // on the first page, and paging ends on later pages.
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Advances after every successful response, even an empty one, so the next
                        // onLoadMore asks for the following page.
                        pageState.nextPage();
                    }
                })
                .start();
    }

    /**
     * The first page replaces the list and later pages append to it. A page shorter than PAGE_SIZE
     * ends paging; on the first page loadMoreEnd(true) hides the end footer, and on later pages
     * loadMoreEnd(false) keeps it visible.
     */
    private void bindLogs(ShareAllocationLogResp result) {
        if (result.data != null && result.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A full first page calls no loadMore method, so load-more stays available for the
                // next page.
                adapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void bindShareInfo(ShareAbleInfoResp result) {
        // The sellable amount is read with scale 0. stripTrailingZeros can turn 1200 into 1.2E+3,
        // and toPlainString turns it back into "1200" for the hint.
        BigDecimal amount = FundFormatUtils.formatFund(result.data.sell, 0);
        if (amount != null) {
            headerBinding.edtMax.setHint("最多可卖出" + amount.stripTrailingZeros().toPlainString() + "股");
        } else {
            headerBinding.edtMax.setHint("最多可卖出0股");
        }
        headerBinding.fundName.setText(result.data.share != null ? result.data.share : "");
        // An empty platform falls back to the "其他" label.
        headerBinding.tag.setText(TextUtils.isEmpty(result.data.platform) ? "其他" : result.data.platform);
        headerBinding.tag.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_tag_new_fund));
        headerBinding.tag.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
        headerBinding.fundCode.setText(checkEmptyText(result.data.shareCode));
    }

    private void bindListeners() {
        headerBinding.outRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each quick button maps to a divisor: a quarter uses 4, a third 3, a half 2 and
                // all 1.
                if (checkedId == headerBinding.rbQuarter.getId()) {
                    setQuickRatio(4);
                } else if (checkedId == headerBinding.rbOneThird.getId()) {
                    setQuickRatio(3);
                } else if (checkedId == headerBinding.rbHalf.getId()) {
                    setQuickRatio(2);
                } else if (checkedId == headerBinding.rbAll.getId()) {
                    setQuickRatio(1);
                }
            }
        });
        // The date row opens the picker through a debounced listener, so repeated taps do not
        // stack pickers.
        headerBinding.date.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        }));
        headerBinding.edtRate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stores the normalized value, for example 2.50 becomes "2.5", and stores null
                // when getDecimalValue returns null, which submit reports as missing.
                Double value = headerBinding.edtRate.getDecimalValue();
                if (value != null) {
                    shareAllocation.rateOrCost = BigDecimal.valueOf(value)
                            .stripTrailingZeros().toPlainString();
                } else {
                    shareAllocation.rateOrCost = null;
                }
            }
        });
        headerBinding.edtAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The buy amount field; in sell mode edtMax holds the amount instead. The raw text
                // is stored and validated only in submit.
                if (getBinding().rbSell.isChecked()) {
                    return;
                }
                shareAllocation.amount = s.toString();
            }
        });
        headerBinding.edtPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // One price field serves both modes.
                Double value = headerBinding.edtPrice.getDecimalValue();
                if (value != null) {
                    // The same normalization as the rate field: trailing zeros are dropped and
                    // plain notation is kept.
                    shareAllocation.price = BigDecimal.valueOf(value)
                            .stripTrailingZeros().toPlainString();
                } else {
                    shareAllocation.price = null;
                }
            }
        });
        // In sell mode this field holds the amount. Every edit clears the quick-ratio selection,
        // including the text written by setQuickRatio itself, after which the group listener
        // receives -1 and does nothing.
        headerBinding.edtMax.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (getBinding().rbBuy.isChecked()) {
                    return;
                }
                headerBinding.outRadioGroup.clearCheck();
                shareAllocation.amount = s.toString();
            }
        });
        // Load-more does not start on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadLogs();
            }
        });
        // When on, the field takes a percentage rate capped at 100; when off, it takes an absolute
        // cost capped at 99999999.99. The max and digit limits change with the mode, while text
        // already typed is kept.
        headerBinding.rateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    headerBinding.rateSwitch.setText("费率");
                    headerBinding.rateDesc.setVisibility(View.VISIBLE);
                    headerBinding.edtRate.setHint("请输入费率");
                    headerBinding.edtRate.setMax(100.0d);
                    headerBinding.edtRate.setLimit(3, 2);
                    headerBinding.unit.setText(getBinding().rbBuy.isChecked() ? "买入费率" : "卖出费率");
                } else {
                    headerBinding.rateSwitch.setText("费用");
                    headerBinding.rateDesc.setVisibility(View.GONE);
                    headerBinding.edtRate.setHint("请输入费用");
                    headerBinding.edtRate.setMax(99999999.99d);
                    headerBinding.edtRate.setLimit(8, 2);
                    headerBinding.unit.setText(getBinding().rbBuy.isChecked() ? "买入费用" : "卖出费用");
                }
            }
        });
        // Marks whether the trade was after 3 pm; submit turns this into 16:00:00 or 14:00:00 on
        // the date.
        headerBinding.timeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                headerBinding.timeSwitch.setText(isChecked ? "下午3点后" : "下午3点前");
            }
        });
        // Each radio listener acts only for the button that became checked, so the one that is
        // unchecked in the same change does not reset the form again.
        getBinding().rbBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyMode(false);
                }
            }
        });
        getBinding().rbSell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyMode(true);
                }
            }
        });
        // Saving is debounced, so a double tap does not send two PUT requests.
        headerBinding.btnSave.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        }));
    }

    // Fills the sell amount with the given fraction of the sellable shares, rounded down to a multiple of 100
    private void setQuickRatio(int divides) {
        // Clears the field when the sellable info is missing, empty or cannot be parsed.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.data.sell)) {
            BigDecimal total = FundFormatUtils.formatFund(shareInfo.data.sell, 0);
            if (total != null) {
                final BigDecimal hundred = BigDecimal.valueOf(100L);
                // Example: with 1250 sellable shares and a third, 1250 / 3 = 416.66 (rounded down
                // to 2 places), then / 100 = 4 (rounded down to an integer), then × 100 = 400.
                total = total.divide(BigDecimal.valueOf(divides), 2, BigDecimal.ROUND_DOWN)
                        .divide(hundred, 0, BigDecimal.ROUND_DOWN)
                        .multiply(hundred);
                headerBinding.edtMax.setText(total.stripTrailingZeros().toPlainString());
            } else {
                headerBinding.edtMax.setText("");
            }
        } else {
            headerBinding.edtMax.setText("");
        }
    }

    /**
     * Stores the id under fundIdExtra, the key getShareId reads.
     */
    public static ShareAllocationFt newInstance(int fundId) {
        ShareAllocationFt ft = new ShareAllocationFt();
        Bundle bundle = new Bundle();
        bundle.putInt(AllocationActivity.fundIdExtra, fundId);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Builds a one-button dialog that names the chosen trade date in its message; confirming only
     * dismisses it.
     */
    private void showShareError() {
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(),
                R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_titled_ok))
                .build();
        dialog.setText(R.id.tv_title, "卖出份额有误")
                .setText(R.id.tv_content, getString(R.string.fund_allocation_format_share_error, shareAllocation.timeStr))
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A new picker is built on each open. It starts at the stored date, or at yesterday if that
     * date cannot be parsed, and shows only year, month and day.
     */
    private void pickTime() {

        // 时间选择器
        Date selectedDate = null;
        if (!TextUtils.isEmpty(shareAllocation.timeStr)) {
            selectedDate = DateUtils2.parseTime(shareAllocation.timeStr, getString(R.string.format_source_year));
        }
        Calendar selectedCalendar = Calendar.getInstance();
        if (selectedDate != null) {
            selectedCalendar.setTime(selectedDate);
        } else {
            selectedCalendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        Calendar startDate = Calendar.getInstance();
        // Only the year is changed, so the lower bound is today's month and day in 1990; the upper
        // bound is the current moment.
        startDate.set(Calendar.YEAR, 1990);
        Calendar endDate = Calendar.getInstance();

        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStr = DateUtils2.formatTime(date.getTime(),
                        getString(R.string.format_source_year));
                shareAllocation.timeStr = timeStr;
                headerBinding.date.setText(timeStr);
            }

        })
                .setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons dismiss the picker, and only confirm delivers the
                                // date through returnData beforehand.
                                if (v.getId() == R.id.tv_confirm) {
                                    timePicker.returnData();
                                }
                                timePicker.dismiss();
                            }
                        };
                        v.findViewById(R.id.tv_confirm)
                                .setBackgroundTintList(ContextCompat.getColorStateList(getActivity(),
                                        R.color.color_red));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_divider))
                .build();
        // The container takes the layout params that DialogHelper returns for a bottom dialog of
        // report_filter_height.
        timePicker.getDialogContainerLayout()
                .setLayoutParams(DialogHelper.showBottomDialog(timePicker.getDialog(), R.dimen.report_filter_height));
        timePicker.show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns. Amount and price must
     * be non-zero and below 1e8. A rate only has to be present, while a cost must be at least 5.
     * Sell mode also caps the amount at the sellable holdings.
     */
    private void submit() {
        if (getBinding().rbBuy.isChecked()) {
            BigDecimal amount = FundFormatUtils.formatFund(shareAllocation.amount, 0);
            if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入买入数量");
                return;
            }
            if (amount.compareTo(BigDecimal.valueOf(100000000L)) >= 0) {
                showToast("买入数量需小于1亿");
                return;
            }
            // Checks the raw text rather than the parsed number: "1200" passes and "1250" fails.
            if (!shareAllocation.amount.endsWith("00")) {
                showToast("买入数量应为100的倍数");
                return;
            }
            BigDecimal price = FundFormatUtils.formatFund(shareAllocation.price, 2);
            if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入买入价格");
                return;
            }
            if (price.compareTo(BigDecimal.valueOf(100000000L)) >= 0) {
                showToast("买入价格需小于1亿");
                return;
            }
            if (headerBinding.rateSwitch.isChecked()) {
                // In rate mode the value is only checked for presence; it reuses the price
                // variable, and the price has already been validated.
                price = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                if (price == null) {
                    showToast("请输入买入费率");
                    return;
                }
            } else {
                BigDecimal cost = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                if (cost == null) {
                    showToast("请输入买入费用");
                    return;
                }
                if (cost.compareTo(BigDecimal.valueOf(5L)) < 0) {
                    showToast("买入费用最小为5");
                    return;
                }
            }
        } else {
            BigDecimal amount = FundFormatUtils.formatFund(shareAllocation.amount, 0);
            if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入卖出数量");
                return;
            }
            if (amount.compareTo(BigDecimal.valueOf(100000000L)) >= 0) {
                showToast("卖出数量需小于1亿");
                return;
            }
            if (!shareAllocation.amount.endsWith("00")) {
                showToast("卖出数量应为100的倍数");
                return;
            }
            // When the sellable amount cannot be parsed, the holdings cap is skipped.
            BigDecimal sell = FundFormatUtils.formatFund(shareInfo.data.sell, 0);
            if (sell != null) {
                if (amount.compareTo(sell) > 0) {
                    showToast("卖出数量不可高于持仓");
                    return;
                }
            }
            BigDecimal price = FundFormatUtils.formatFund(shareAllocation.price, 2);
            if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                showToast("请输入卖出价格");
                return;
            }
            if (price.compareTo(BigDecimal.valueOf(100000000L)) >= 0) {
                showToast("卖出价格需小于1亿");
                return;
            }
            if (headerBinding.rateSwitch.isChecked()) {
                price = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                if (price == null) {
                    showToast("请输入费率");
                    return;
                }
            } else {
                BigDecimal cost = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                if (cost == null) {
                    showToast("请输入费用");
                    return;
                }
                if (cost.compareTo(BigDecimal.valueOf(5L)) < 0) {
                    showToast("卖出费用最小为5");
                    return;
                }
            }
        }
        // The holding id is put into the path, and the request fields are added below depending on
        // the mode.
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .put("api/general/fund-books/{id}/warehouse-djustment".replace("{id}", String.valueOf(getShareId())));
        if (getBinding().rbBuy.isChecked()) {
            builder.param("type", 1)
                    .param("buy_in_price", shareAllocation.price);
            if (headerBinding.rateSwitch.isChecked()) {
                BigDecimal rate = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                // The percentage typed by the user is sent as a fraction with 4 decimals, rounded
                // half up: 0.15 becomes 0.15 / 100 = 0.0015.
                builder.param("buy_in_rate", rate.divide(BigDecimal.valueOf(100L), 4, BigDecimal.ROUND_HALF_UP)
                        .toPlainString());
            } else {
                // The cost is sent as the normalized string stored by the watcher.
                builder.param("buy_in_cost", shareAllocation.rateOrCost);
            }
            // A fixed time is appended to the date: 16:00:00 when the after-3-pm switch is on,
            // 14:00:00 otherwise.
            builder.param("buy_in_date", shareAllocation.timeStr + (headerBinding.timeSwitch.isChecked() ? " 16:00:00" : " 14:00:00"));
        } else {
            builder.param("type", 2)
                    .param("sell_price", shareAllocation.price);
            if (headerBinding.rateSwitch.isChecked()) {
                BigDecimal rate = FundFormatUtils.formatFund(shareAllocation.rateOrCost, 2);
                // The same percentage-to-fraction conversion as the buy rate.
                builder.param("sell_rate", rate.divide(BigDecimal.valueOf(100L), 4, BigDecimal.ROUND_HALF_UP)
                        .toPlainString());
            } else {
                builder.param("sell_cost", shareAllocation.rateOrCost);
            }
            // The same time rule as the buy date.
            builder.param("sell_date", shareAllocation.timeStr + (headerBinding.timeSwitch.isChecked() ? " 16:00:00" : " 14:00:00"));
        }
        builder.showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A 403 is reported as a sell share count that does not match the holdings
                        // on the chosen date. Any other failure is reported and reloads the records
                        // from the first page.
                        if (result.getStatusCode() == ErrorCodes.HTTP_FORBIDDEN) {
                            showShareError();
                        } else {
                            super.onFailure(result);
                            pageState.reset();
                            showLoading();
                            loadLogs();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Paging is reset before fetchSellInfo so the records reload from the
                        // first page; the form returns to buy mode, and the event tells other
                        // screens observing that key that holdings changed.
                        pageState.reset();
                        toggleBuyMode();
                        fetchSellInfo();
                        LiveEventBus.get("event_on_account_fund_share_add", String.class)
                                .post("event_on_account_fund_share_add");
                    }
                })
                .start();
    }
}
