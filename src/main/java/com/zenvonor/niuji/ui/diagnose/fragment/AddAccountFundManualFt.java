/*
 * Runs a manual-entry screen for fund holdings. A header form collects a fund, an optional
 * platform, a held amount and a profit, then derives the share count and unit cost from the fund's
 * unit net value. The server returns a preview row for the form, which is appended to the list
 * below or replaces the row being edited. Rows can also come from the fragment arguments or a
 * capture event. Confirming uploads each row not yet marked uploaded, one request at a time, and
 * posts an event once none remain.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.AddAccountFundManualBean;
import com.zenvonor.niuji.bean.response.AccountFundResp;
import com.zenvonor.niuji.bean.response.AddFundPreviewResp;
import com.zenvonor.niuji.bean.response.SearchFundResp;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.databinding.FtAddAccountFundManualBinding;
import com.zenvonor.niuji.databinding.HeaderAddAccountFundManualBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.AddAccountFundManualAdapter;
import com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * formBean holds all form state shared by the watchers, the event observers and the presenter.
 * selectPos is the index of the list row being edited, and clearSelection sets it to -1 to mean a
 * new entry. initListener creates headerBinding and adapter, and every other method here
 * dereferences them.
 */
public class AddAccountFundManualFt extends BaseFragment<FtAddAccountFundManualBinding> {
    /**
     * Header view added to the adapter, so the form scrolls with the list rows.
     */
    private HeaderAddAccountFundManualBinding headerBinding;
    private AddAccountFundManualAdapter adapter;
    /**
     * holdPrice and holdIncome come from the text watchers. holdCost and holdAmount are derived by
     * recalculateHoldValues or copied from a tapped row.
     */
    private AddAccountFundManualBean formBean;

    /**
     * Both watchers are kept as fields so the row-click handler can detach and reattach these same
     * instances.
     */
    private SimpleTextWatcher incomeWatcher;
    private SimpleTextWatcher priceWatcher;

    /**
     * Empties the cost and share fields and drops their values, so nothing stale is sent.
     */
    private void clearHoldValues() {
        headerBinding.etHoldCost.setText("");
        headerBinding.tvHoldShare.setText("");
        // The derived values are nulled as well as the views, so validateAndPreview sees the cost
        // as missing instead of reusing an old result.
        formBean.holdAmount = null;
        formBean.holdCost = null;
    }

    /**
     * Derives the share count and unit cost from the entered total, the profit and the selected
     * fund's unit net value. The watchers and the fund-choice observer call it after every change.
     * For total 1000, profit 100 and unit net value 1.25, share = 1000 / 1.25 = 800.00, shown as
     * "800", and cost = (1000 - 100) / 800 = 1.1250, shown as "1.125".
     */
    private void recalculateHoldValues() {
        // Without a unit net value there is nothing to divide by, so any earlier result is wiped.
        if (formBean.selectFund == null || formBean.selectFund.netValue == null || TextUtils.isEmpty(formBean.selectFund.netValue.UnitNV)) {
            clearHoldValues();
            return;
        }
        if (TextUtils.isEmpty(formBean.holdPrice) || TextUtils.isEmpty(formBean.holdIncome)) {
            clearHoldValues();
            return;
        }
        headerBinding.layoutHoldCost.setVisibility(View.VISIBLE);
        headerBinding.layoutHoldShare.setVisibility(View.VISIBLE);
        //计算持有份额
        BigDecimal totalPriceBd = FundFormatUtils.formatFund(formBean.holdPrice, 2);
        BigDecimal totalIncomeBd = FundFormatUtils.formatFund(formBean.holdIncome, 2);
        BigDecimal unitNetValueBd = FundFormatUtils.formatFund(formBean.selectFund.netValue.UnitNV, 4);
        // A total of zero or less, or a non-positive net value, would give a meaningless or
        // undefined share, so those inputs clear the fields instead.
        if (totalPriceBd != null && totalPriceBd.compareTo(BigDecimal.ZERO) > 0 && totalIncomeBd != null && unitNetValueBd != null && unitNetValueBd.compareTo(BigDecimal.ZERO) > 0) {
            // The share is rounded half-up to 2 places. A tiny total over a large net value, such
            // as 0.01 / 1000, rounds to 0.00.
            BigDecimal shareBd = totalPriceBd.divide(unitNetValueBd, 2, BigDecimal.ROUND_HALF_UP);
            // A zero share would make the cost division below throw, so this case clears the
            // fields.
            if (shareBd.signum() == 0) {
                clearHoldValues();
                return;
            }
            //计算持有成本
            BigDecimal fundCostBd
                    = (totalPriceBd.subtract(totalIncomeBd)).divide(shareBd, 4, BigDecimal.ROUND_HALF_UP);

            // stripTrailingZeros followed by toPlainString turns 800.00 into "800" rather than
            // "8E+2".
            formBean.holdCost = fundCostBd.stripTrailingZeros().toPlainString();
            formBean.holdAmount = shareBd.stripTrailingZeros().toPlainString();
            headerBinding.etHoldCost.setText(formBean.holdCost);
            headerBinding.tvHoldShare.setText(formBean.holdAmount);

        } else {
            clearHoldValues();
        }
    }

    /**
     * Click handlers bound through data binding. bindListeners binds one instance to the fragment
     * layout, and initListener binds another to the header. Each handler first drops repeated taps
     * via isDoubleClick.
     */
    public class AddAccountFundManualPresenter {
        public void onChooseFund(View view) {
            if (isDoubleClick()) return;
            navigateTo(AccountChooseFundActivity.class);
        }

        public void onChoosePlatform(View view) {
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();
            // The platform chooser receives the fund type under the same "intent_data" key that
            // this fragment uses for its own arguments.
            bundle.putInt("intent_data", AccountChoosePlatformActivity.TYPE_FUND);
            navigateTo(AccountChoosePlatformActivity.class, bundle);
        }

        public void onAddClick(View view) {
            if (isDoubleClick()) return;
            validateAndPreview();
        }

        /**
         * Starts the sequential upload at the first row not yet uploaded. If every row is already
         * uploaded, for example after an earlier run finished, it posts the completion event
         * straight away.
         */
        public void onConfirm(View view) {
            if (isDoubleClick()) return;
            if (adapter.getData().isEmpty()) {
                showToast("请先录入基金");
                return;
            }
            AddFundPreviewResp.AddFundPreviewBean pendingBean = findPendingBean();
            if (pendingBean == null) {
                //没有需要上传的了
                LiveEventBus.get("event_on_account_fund_add", String.class)
                        .post("event_on_account_fund_add");
                return;
            }
            uploadBean(pendingBean);
        }
    }

    /**
     * Returns the first row, in list order, whose isUpload flag is false, or null if none. Because
     * uploads always restart from here, rows left from a broken chain are retried on the next
     * confirm.
     */
    private AddFundPreviewResp.AddFundPreviewBean findPendingBean() {
        List<AddFundPreviewResp.AddFundPreviewBean> data = adapter.getData();
        for (AddFundPreviewResp.AddFundPreviewBean bean : data) {
            if (!bean.isUpload) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. If every check
     * passes, it requests a server preview for the entry. A fund with InnerCode 0 counts as not
     * chosen.
     */
    private void validateAndPreview() {
        if (formBean.selectFund == null || formBean.selectFund.InnerCode == 0) {
            showToast("请选择基金");
            return;
        }
        if (TextUtils.isEmpty(formBean.holdPrice)) {
            showToast("请输入持有金额");
            return;
        }
        BigDecimal totalPriceBd = FundFormatUtils.formatFund(formBean.holdPrice, 2);
        // A total that is zero, or that formatFund cannot parse, counts as missing.
        if (totalPriceBd == null || totalPriceBd.compareTo(BigDecimal.ZERO) == 0) {
            showToast("请输入持有金额");
            return;
        }
        if (TextUtils.isEmpty(formBean.holdIncome)) {
            showToast("请输入持有收益");
            return;
        }
        BigDecimal totalIncomeBd = FundFormatUtils.formatFund(formBean.holdIncome, 2);
        if (null == totalIncomeBd) {
            showToast("请输入持有金额");
            return;
        }
        if (TextUtils.isEmpty(formBean.holdCost)) {
            showToast("请输入持有成本");
            return;
        }
        BigDecimal fundCostBd = FundFormatUtils.formatFund(formBean.holdCost, 4);
        // A derived cost of zero or less means the profit is at least the total. With total 100
        // and profit 100, the cost is (100 - 100) / share = 0.
        if (null != fundCostBd && fundCostBd.compareTo(BigDecimal.ZERO) <= 0) {
            showToast("持有金额需大于持有收益");
            return;
        }
        // The limit is 100000000, and the input caps set in initListener stay just below it.
        BigDecimal threshold = new BigDecimal("100000000");
        if (totalPriceBd.compareTo(threshold) >= 0) {
            showToast("持有金额需小于1亿");
            return;
        }
        if (totalIncomeBd.compareTo(threshold) >= 0) {
            showToast("持有收益需小于1亿");
            return;
        }
        if (fundCostBd != null) {
            if (fundCostBd.compareTo(threshold) >= 0) {
                showToast("持有成本需小于1亿");
                return;
            }
        }
        List<AddFundPreviewResp.AddFundPreviewBean> data = adapter.getData();
        int len = data.size();
        // Looks for an existing row with the same security code and the same platform. The row at
        // selectPos is skipped, so editing a row never clashes with itself.
        for (int i = 0; i < len; i++) {
            AddFundPreviewResp.AddFundPreviewBean bean = data.get(i);
            if (formBean.selectPos != i) {
                boolean platformEquals;
                // A chosen platform with a non-zero code matches only rows with that same code.
                // With no platform, or code 0, the entry matches rows that also have none or code
                // 0.
                if (formBean.selectPlatform != null && formBean.selectPlatform.code != 0) {
                    platformEquals = bean.platform != null && bean.platform.code == formBean.selectPlatform.code;
                } else {
                    platformEquals = bean.platform == null || bean.platform.code == 0;
                }
                //基金代码相同且平台相同
                if (formBean.selectFund.SecuCode != null && formBean.selectFund.SecuCode.equals(bean.secumain.SecuCode) && platformEquals) {
                    showToast("您已提交过相同平台的相同股票");
                    return;
                }
            }
        }
        // Sends the form values as they are. The preview response body becomes the list row, so
        // the row carries whatever total, profit, share and cost the server echoes back.
        RetrofitHelper.with(AddAccountFundManualFt.this)
                .post("api/general/fund-books-view")
                .param("platform", formBean.selectPlatform == null ? 0 : formBean.selectPlatform.code)
                .param("inner_code", formBean.selectFund.InnerCode)
                .param("total", formBean.holdPrice)
                .param("profit_loss", formBean.holdIncome)
                .param("share", formBean.holdAmount)
                .param("cost", formBean.holdCost)
                .showLoading()
                .callback(new BaseResponseCallback<AddFundPreviewResp>() {
                    @Override
                    public void onSuccess(AddFundPreviewResp response) {
                        addPreviewBean(response);
                    }
                })
                .start();
    }

    /**
     * Reads the captured holdings passed by newInstance under the "intent_data" key. Returns null
     * when the fragment was created without arguments.
     */
    private AccountFundResp getIntentResp() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return (AccountFundResp) arguments.getSerializable("intent_data");
        }
        return null;
    }

    /**
     * Builds one row per entry in innerCode, reading the other lists at the same index. A list
     * that is null or shorter than innerCode leaves that field unset on the row. An empty or
     * missing innerCode list changes nothing.
     */
    private void populateFromCapture(AccountFundResp resp) {
        if (resp.data != null && resp.data.innerCode != null && !resp.data.innerCode.isEmpty()) {
            List<AddFundPreviewResp.AddFundPreviewBean> beanList = new ArrayList<>();
            List<Integer> innerCodes = resp.data.innerCode;
            int innerCodeLen = innerCodes.size();

            for (int i = 0; i < innerCodeLen; i++) {
                Integer innerCode = innerCodes.get(i);
                AddFundPreviewResp.AddFundPreviewBean bean = new AddFundPreviewResp.AddFundPreviewBean();
                bean.innerCode = innerCode;
                if (resp.data.unitNv != null && resp.data.unitNv.size() > i) {
                    bean.netValue = resp.data.unitNv.get(i);
                }
                if (resp.data.total != null && resp.data.total.size() > i) {
                    bean.total = resp.data.total.get(i);
                }
                if (resp.data.profitLoss != null && resp.data.profitLoss.size() > i) {
                    bean.profitLoss = resp.data.profitLoss.get(i);
                }
                if (resp.data.cost != null && resp.data.cost.size() > i) {
                    bean.cost = resp.data.cost.get(i);
                }
                if (resp.data.share != null && resp.data.share.size() > i) {
                    bean.share = resp.data.share.get(i);
                }
                // Every row gets a platform object, even when no code is supplied at its index.
                bean.platform = new AddFundPreviewResp.PlatformBean();
                if (resp.data.platform != null && resp.data.platform.size() > i) {
                    Integer platformCode = resp.data.platform.get(i);
                    bean.platform.code = platformCode;
                    // Only codes 1, 2 and 3 get a display name. Any other code is stored without a
                    // name.
                    if (platformCode == 1) {
                        bean.platform.abbrChiName = "支付宝";
                    } else if (platformCode == 2) {
                        bean.platform.abbrChiName = "天天基金";
                    } else if (platformCode == 3) {
                        bean.platform.abbrChiName = "理财通";
                    }
                }
                bean.secumain = new AddFundPreviewResp.SecumainBean();
                bean.secumain.InnerCode = innerCode;
                if (resp.data.secuCode != null && resp.data.secuCode.size() > i) {
                    bean.secumain.SecuCode = resp.data.secuCode.get(i);
                }
                if (resp.data.title != null && resp.data.title.size() > i) {
                    bean.secumain.SecuAbbr = resp.data.title.get(i);
                }
                beanList.add(bean);
            }
            // Removing rows equal to the new beans before appending them keeps rows matched by
            // equals from appearing twice when the same capture is delivered again.
            adapter.getData().removeAll(beanList);
            adapter.getData().addAll(beanList);
            adapter.notifyDataSetChanged();
            headerBinding.layoutListTitle.setVisibility(View.VISIBLE);
            headerBinding.layoutListHeader.setVisibility(View.VISIBLE);
            headerBinding.viewListDivider.setVisibility(View.VISIBLE);
            // Any half-edited form is reset, because selectPos may no longer point at the intended
            // row after the list changed.
            clearSelection();
            updateFundCount();
        }
    }

    /**
     * Turns a preview response into a list row. It replaces the edited row when selectPos is set,
     * and appends otherwise.
     */
    private void addPreviewBean(AddFundPreviewResp resp) {
        if (resp == null || resp.data == null) {
            showToast(getString(R.string.network_net_error));
            return;
        }
        AddFundPreviewResp.AddFundPreviewBean previewBean = resp.data;
        // The preview row keeps the fund's unit net value, so tapping the row later can rebuild
        // selectFund.netValue and recalculateHoldValues still has a divisor.
        previewBean.netValue = formBean.selectFund.netValue == null ? null : formBean.selectFund.netValue.UnitNV;
        if (formBean.selectPos >= 0) {
            //修改过
            adapter.setData(formBean.selectPos, previewBean);
        } else {
            adapter.addData(previewBean);
        }
        headerBinding.layoutListTitle.setVisibility(View.VISIBLE);
        headerBinding.layoutListHeader.setVisibility(View.VISIBLE);
        headerBinding.viewListDivider.setVisibility(View.VISIBLE);
        clearSelection();
        updateFundCount();
    }

    /**
     * Resets the form to new-entry mode. Clearing the two edit texts fires the attached watchers,
     * which update holdPrice and holdIncome and rerun recalculateHoldValues.
     */
    private void clearSelection() {
        headerBinding.layoutHoldCost.setVisibility(View.GONE);
        headerBinding.layoutEditMode.setVisibility(View.GONE);
        headerBinding.layoutHoldShare.setVisibility(View.GONE);
        headerBinding.etHoldPrice.setText("");
        headerBinding.etHoldIncome.setText("");
        headerBinding.tvFundName.setText("");
        headerBinding.tvPlatformName.setText("");
        formBean.selectPlatform = null;
        formBean.selectFund = null;
        formBean.selectPos = -1;
    }

    /**
     * Uploads one row, and on success marks it uploaded and chains to the next pending row. The
     * loading indicator stays up across the chain because of notDismissLoadingWhenSuccess, and it
     * is dismissed only after the last row. If a request fails the chain stops, while the rows
     * already marked stay marked.
     */
    private void uploadBean(AddFundPreviewResp.AddFundPreviewBean bean) {
        RetrofitHelper.with(AddAccountFundManualFt.this)
                .post("api/general/fund-books")
                .param("platform", bean.platform == null ? 0 : bean.platform.code)
                .param("inner_code", bean.innerCode)
                .param("total", bean.total)
                .param("profit_loss", bean.profitLoss)
                .param("share", bean.share)
                .param("cost", bean.cost)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        bean.isUpload = true;
                        //查找是否有没有提交过的
                        AddFundPreviewResp.AddFundPreviewBean findBean = findPendingBean();
                        if (findBean == null) {
                            //已经全部提交完毕
                            dismissLoading();
                            showToast("编辑成功");
                            // The completion event is posted after a 1000 ms delay, so the success
                            // toast is shown before listeners react.
                            getBaseHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LiveEventBus.get("event_on_account_fund_add", String.class)
                                            .post("event_on_account_fund_add");
                                }
                            }, 1000);
                        } else {
                            //提交下一条
                            uploadBean(findBean);
                        }
                    }
                }).start();
    }

    /**
     * Sets the title to the current row count and type name. The text goes through Html.fromHtml,
     * so any markup in the format resource is rendered rather than shown raw.
     */
    private void updateFundCount() {
        String numFundText = getString(R.string.add_account_fund_format_fund_num,
                adapter.getData().size(), getString(R.string.add_account_type_fund));
        getBinding().tvNum.setText(Html.fromHtml(numFundText));
    }

    /**
     * The captured holdings travel as a Serializable under "intent_data", which getIntentResp
     * reads back.
     */
    public static AddAccountFundManualFt newInstance(AccountFundResp resp) {

        AddAccountFundManualFt instance = new AddAccountFundManualFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", resp);
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Observers are tied to the fragment's lifecycle, so events are delivered only while it is
     * active and are dropped after it is destroyed.
     */
    private void registerLiveEvent() {
        //监听选择基金返回
        LiveEventBus.get("event_on_add_account_choose_fund", SearchFundResp.SearchFundBean.class)
                .observe(this, new Observer<SearchFundResp.SearchFundBean>() {
                    @Override
                    public void onChanged(SearchFundResp.SearchFundBean bean) {
                        headerBinding.tvFundName.setText(checkEmptyText(bean.SecuAbbr));
                        // A newly chosen fund brings a new unit net value, so the share and cost
                        // are recalculated at once.
                        formBean.selectFund = bean;
                        recalculateHoldValues();
                    }
                });
        //监听选择平台返回
        LiveEventBus.get("event_on_add_account_choose_platform", SearchPlatformResp.SearchPlatformBean.class)
                .observe(this, new Observer<SearchPlatformResp.SearchPlatformBean>() {
                    @Override
                    public void onChanged(SearchPlatformResp.SearchPlatformBean bean) {
                        // The platform takes no part in the share or cost math, so it is only
                        // stored and shown here.
                        formBean.selectPlatform = bean;
                        headerBinding.tvPlatformName.setText(checkEmptyText(bean.abbrChiName));
                    }
                });
        //监听拍照后自动填写数据
        LiveEventBus.get("event_on_account_fund_capture", AccountFundResp.class)
                .observe(AddAccountFundManualFt.this, new Observer<AccountFundResp>() {
                    @Override
                    public void onChanged(AccountFundResp resp) {
                        populateFromCapture(resp);
                    }
                });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_add_account_fund_manual;
    }

    /**
     * Creates formBean, registers the observers, sets the count and loads any captured holdings
     * from the arguments. populateFromCapture and updateFundCount use adapter and headerBinding,
     * so this relies on initListener having run first.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        formBean = new AddAccountFundManualBean();
        registerLiveEvent();
        //更新标题显示标的数量
        updateFundCount();
        //拍照后跳转过来的信息
        AccountFundResp resp = getIntentResp();
        if (resp != null) {
            populateFromCapture(resp);
        }
    }

    @Override
    public void initListener(View root, Bundle savedInstanceState) {
        //添加header
        headerBinding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.header_add_account_fund_manual,
                (ViewGroup) getBinding().rvManual.getParent(),
                false);
        headerBinding.setPresenter(new AddAccountFundManualPresenter());

        // Each maximum is just under 1e8, matching the limit checked in validateAndPreview.
        headerBinding.etHoldCost.setMax(9.99999999999E07);
        headerBinding.etHoldCost.setLimit(8, 4);
        headerBinding.etHoldIncome.setMax(9.999999999E07);
        headerBinding.etHoldIncome.setLimit(8, 2);
        headerBinding.etHoldPrice.setMax(9.999999999E07);
        headerBinding.etHoldPrice.setLimit(8, 2);
        adapter = new AddAccountFundManualAdapter();
        adapter.addHeaderView(headerBinding.getRoot());
        // Item animations are turned off, so the notifyDataSetChanged and setData refreshes redraw
        // the rows in place.
        getBinding().rvManual.setItemAnimator(null);
        getBinding().rvManual.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvManual.setAdapter(adapter);
        //设置间距
        final int margin = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        final int divider = getResources().getDimensionPixelSize(R.dimen.divider_height);
        getBinding().rvManual.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);
                // A view that is being removed has no adapter position, so no offsets are set for
                // it.
                if (childPos < 0) return;
                int childType = parent.getAdapter().getItemViewType(childPos);
                //跳过适配器的头部、加载更多、尾部和空布局类型
                if (childType == BaseQuickAdapter.FOOTER_VIEW
                        || childType == BaseQuickAdapter.LOAD_MORE_VIEW
                        || childType == BaseQuickAdapter.EMPTY_VIEW
                        || childType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                // Every data row after the first gets a negative top offset equal to the divider
                // height, so adjacent rows overlap by one divider.
                if (childPos - adapter.getHeaderLayoutCount() > 0) {
                    //加负数代表每项往上覆盖
                    outRect.top = -divider;
                }
                // Data rows get equal left and right margins, while the header keeps its full
                // width.
                outRect.right = outRect.left = margin;
            }
        });
        //绑定监听
        bindListeners();
    }

    /**
     * The two watchers keep holdPrice and holdIncome in sync with the edit texts and recompute the
     * derived values on every change. The list listeners handle row deletion and tapping a row to
     * edit it.
     */
    private void bindListeners() {
        getBinding().setPresenter(new AddAccountFundManualPresenter());
        priceWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Double num = headerBinding.etHoldPrice.getDecimalValue();
                if (null != num) {
                    // BigDecimal.valueOf uses the double's shortest string form, so 1000.5 becomes
                    // "1000.5" and 1000.0 becomes "1000" rather than "1E+3".
                    formBean.holdPrice = BigDecimal.valueOf(num).stripTrailingZeros().toPlainString();
                } else {
                    formBean.holdPrice = null;
                }
                recalculateHoldValues();
            }
        };
        incomeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Double num = headerBinding.etHoldIncome.getDecimalValue();
                if (null != num) {
                    formBean.holdIncome = BigDecimal.valueOf(num).stripTrailingZeros().toPlainString();
                } else {
                    formBean.holdIncome = null;
                }
                recalculateHoldValues();
            }
        };
        headerBinding.etHoldPrice.addTextChangedListener(priceWatcher);
        headerBinding.etHoldIncome.addTextChangedListener(incomeWatcher);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int changePos) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        AddAccountFundManualAdapter manualAdapter = (AddAccountFundManualAdapter) adapter;
                        //删除item
                        manualAdapter.removeAt(changePos);
                        // removeAt shifts the later rows up by one. Deleting a row before the
                        // edited one therefore decrements selectPos to keep it on the same row.
                        // Deleting the edited row itself ends editing.
                        if (changePos < formBean.selectPos) {
                            formBean.selectPos--;
                        } else if (changePos == formBean.selectPos) {
                            clearSelection();
                        }
                        updateFundCount();
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int changePos) {
                AddFundPreviewResp.AddFundPreviewBean data = AddAccountFundManualFt.this.adapter.getItem(changePos);
                formBean.selectPos = changePos;
                formBean.selectFund = new SearchFundResp.SearchFundBean();
                formBean.selectFund.netValue = new SearchFundResp.NetValueBean();
                formBean.selectFund.netValue.UnitNV = data.netValue;
                formBean.selectFund.SecuAbbr = data.secumain == null ? null : data.secumain.SecuAbbr;
                formBean.selectFund.InnerCode = data.innerCode;
                formBean.selectFund.SecuCode = data.secumain == null ? null : data.secumain.SecuCode;
                headerBinding.tvFundName.setText(checkEmptyText(formBean.selectFund.SecuAbbr));
                // The platform fields are refilled from the row, or cleared when it has no platform.
                if (data.platform != null) {
                    formBean.selectPlatform = new SearchPlatformResp.SearchPlatformBean();
                    formBean.selectPlatform.abbrChiName = data.platform == null ? null : data.platform.abbrChiName;
                    formBean.selectPlatform.code = data.platform == null ? 0 : data.platform.code;
                    headerBinding.tvPlatformName.setText(checkEmptyText(formBean.selectPlatform.abbrChiName));
                } else {
                    formBean.selectPlatform = null;
                    headerBinding.tvPlatformName.setText("");
                }
                // The row's stored total, profit, share and cost are used as they are instead of
                // being derived again.
                formBean.holdPrice = data.total;
                formBean.holdIncome = data.profitLoss;
                formBean.holdAmount = data.share;
                formBean.holdCost = data.cost;
                //临时移除监听刷新界面
                headerBinding.etHoldPrice.removeTextChangedListener(priceWatcher);
                headerBinding.etHoldIncome.removeTextChangedListener(incomeWatcher);
                headerBinding.etHoldPrice.setText(checkEmptyText(formBean.holdPrice));
                headerBinding.etHoldIncome.setText(checkEmptyText(formBean.holdIncome));
                headerBinding.etHoldCost.setText(checkEmptyText(formBean.holdCost));
                //单独格式化份额
                BigDecimal totalShareBd = FundFormatUtils.formatFund(formBean.holdAmount, 2);
                if (totalShareBd != null) {
                    headerBinding.tvHoldShare.setText(totalShareBd.stripTrailingZeros().toPlainString());
                }
                headerBinding.layoutHoldCost.setVisibility(View.VISIBLE);
                headerBinding.layoutHoldShare.setVisibility(View.VISIBLE);
                headerBinding.layoutEditMode.setVisibility(View.VISIBLE);
                // The watchers are reattached only after every field is filled, so later user
                // edits recalculate again.
                headerBinding.etHoldPrice.addTextChangedListener(priceWatcher);
                headerBinding.etHoldIncome.addTextChangedListener(incomeWatcher);
            }
        });
    }

}
