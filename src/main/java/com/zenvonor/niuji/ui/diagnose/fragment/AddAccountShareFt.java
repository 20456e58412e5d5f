/*
 * Builds a list of stock holdings one at a time and then uploads the whole list in a single
 * request. The header view collects a stock and a platform (both picked in other activities and
 * returned through LiveEventBus), a share amount and a cost price, which the text watchers and
 * event observers copy into the shared form object. The add button validates that form, checks for
 * duplicates in the list, and asks the server for a preview row; that row replaces the row being
 * edited or is appended, and the inputs are reset. Tapping a row loads it back into the form for
 * editing, and the confirm button submits every row.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.AddAccountShareBean;
import com.zenvonor.niuji.bean.common.AddShareSubmitBean;
import com.zenvonor.niuji.bean.response.AddSharePreviewResp;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.databinding.FtAddAccountShareBinding;
import com.zenvonor.niuji.databinding.HeaderAddAccountShareBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.AddAccountShareAdapter;
import com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChooseShareActivity;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddAccountShareFt extends BaseFragment<FtAddAccountShareBinding> {

    /**
     * Holds the preview rows returned by the server; its data list is the single source for the
     * count text, the duplicate check and the final upload.
     */
    private AddAccountShareAdapter mAdapter;

    /**
     * Current form state. selectPos is the index of the row being edited, or -1 when a new row
     * will be appended; the delete, click, preview and clear paths all keep it in step with the
     * adapter.
     */
    private AddAccountShareBean shareBean;
    /**
     * Kept as fields so the row-click handler can detach and reattach the same watcher instances
     * around programmatic setText calls.
     */
    private SimpleTextWatcher amountWatcher;
    private SimpleTextWatcher costWatcher;
    private HeaderAddAccountShareBinding headerBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        shareBean = new AddAccountShareBean();
        getBinding().setPresenter(new ActionPresenter());
        registerLiveEvent();
        updateCountText();
    }

    @Override
    public void initListener(View v, Bundle savedInstanceState) {
        // The header is inflated with the list's parent for layout params but not attached,
        // because the adapter adds it as its header view.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_add_account_share, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerBinding.setPresenter(new ActionPresenter());
        // Together with the 8-integer and 4-decimal limit, this caps cost entry at 99999999.9999,
        // just under the 100000000 bound checked before a preview.
        headerBinding.costEdit.setMax(99999999.9999);
        headerBinding.costEdit.setLimit(8, 4);
        mAdapter = new AddAccountShareAdapter();
        // 头尾
        mAdapter.addHeaderView(headerBinding.getRoot());
        // Item animations are turned off, so setData and removeAt redraw rows in place.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(mAdapter);
        // 计算分割线高度
        Resources res = getResources();
        final int itemMargin = res.getDimensionPixelSize(R.dimen.live_item_margin);
        final int dividerHeight = res.getDimensionPixelSize(R.dimen.divider_height);
        //itemDecoration
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions that no longer map to an adapter item come back as -1 and get no
                // offsets.
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0) {
                    int itemType = parent.getAdapter().getItemViewType(pos);
                    // header, loading, footer and empty view types of the adapter
                    if (itemType == BaseQuickAdapter.HEADER_VIEW || itemType == BaseQuickAdapter.LOAD_MORE_VIEW || itemType == BaseQuickAdapter.FOOTER_VIEW || itemType == BaseQuickAdapter.EMPTY_VIEW) {
                        return;
                    }
                    // The first data row sits at the header count, so the difference is zero and
                    // it keeps its top edge; every later row is pulled up by one divider height so
                    // neighbouring rows overlap by that much. With one header, position 1 gets no
                    // shift and position 2 gets -dividerHeight.
                    if (pos - mAdapter.getHeaderLayoutCount() > 0) {
                        // 除了第一项，都算多一项divider的高度
                        outRect.top = -dividerHeight;
                    }
                    outRect.left = outRect.right = itemMargin;
                }
            }
        });

        // 绑定事件
        bindListeners();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        amountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the raw text; it is parsed and checked only when a row is added.
                shareBean.holdAmount = s.toString();
            }
        };
        costWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The cost is normalised through BigDecimal so it is sent as plain text without
                // trailing zeros: 12.5000 becomes "12.5", and 10.0 strips to 1E+1, which
                // toPlainString turns into "10".
                Double value = headerBinding.costEdit.getDecimalValue();
                if (value != null) {
                    shareBean.holdCost = new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
                } else {
                    shareBean.holdCost = null;
                }
            }
        };
        headerBinding.amountEdit.addTextChangedListener(amountWatcher);
        headerBinding.costEdit.addTextChangedListener(costWatcher);
        // 编辑和删除事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.removeAt(position);
                // Keeps selectPos pointing at the same row after a removal. With selectPos 3,
                // deleting row 1 moves it to 2; deleting row 3 itself drops the edit and the next
                // add appends instead.
                if (shareBean.selectPos == position) {
                    shareBean.selectPos = -1;
                } else if (shareBean.selectPos > position) {
                    shareBean.selectPos--;
                }
                updateCountText();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddSharePreviewResp.AddSharePreviewBean previewBean = mAdapter.getItem(position);
            // Marks this row as being edited, so the next successful preview replaces it instead
            // of appending, and the duplicate check skips it.
            shareBean.selectPos = position;
            shareBean.selectShare = new SearchShareResp.SearchShareBean();
            shareBean.selectShare.SecuAbbr = previewBean.shareName;
            shareBean.selectShare.SecuCode = previewBean.shareCode;
            shareBean.selectShare.InnerCode = previewBean.innerShareCode;
            headerBinding.fundNameText.setText(checkEmptyText(shareBean.selectShare.SecuAbbr));

            // A row without a platform name leaves selectPlatform as it was.
            if (!TextUtils.isEmpty(previewBean.platformName)) {
                shareBean.selectPlatform = new SearchPlatformResp.SearchPlatformBean();
                shareBean.selectPlatform.abbrChiName = previewBean.platformName;
                shareBean.selectPlatform.code = previewBean.platform;
                headerBinding.stageText.setText(checkEmptyText(shareBean.selectPlatform.abbrChiName));
            }

            shareBean.holdAmount = previewBean.position;
            shareBean.holdCost = previewBean.costPrice;
            //避免监听
            headerBinding.amountEdit.removeTextChangedListener(amountWatcher);
            headerBinding.costEdit.removeTextChangedListener(costWatcher);
            headerBinding.amountEdit.setText(checkEmptyText(shareBean.holdAmount));
            headerBinding.costEdit.setText(checkEmptyText(shareBean.holdCost));
            headerBinding.costLayout.setVisibility(View.VISIBLE);
            headerBinding.amountEdit.addTextChangedListener(amountWatcher);
            headerBinding.costEdit.addTextChangedListener(costWatcher);
        });
        // The debounced listener keeps a quick double tap from sending the same upload twice.
        getBinding().btnConfirm.setOnClickListener(new DebouncedClickListener(v -> submitHoldings()));
    }

    private void submitHoldings() {
        if (mAdapter.getData().isEmpty()) {
            showToast("请先录入股票");
            return;
        }
        List<AddShareSubmitBean> uploadData = new ArrayList<>();
        // Maps each preview row to the upload shape one to one; a missing platform name is sent as
        // a fixed default label.
        for (AddSharePreviewResp.AddSharePreviewBean bean : mAdapter.getData()) {
            AddShareSubmitBean submit = new AddShareSubmitBean();
            submit.cost_price = bean.costPrice;
            submit.inner_share_code = bean.innerShareCode;
            submit.share_code = bean.shareCode;
            submit.share_name = bean.shareName;
            submit.platform = bean.platform;
            submit.platform_name = !TextUtils.isEmpty(bean.platformName) ? bean.platformName : "其他";
            submit.position = bean.position;
            uploadData.add(submit);
        }
        RetrofitHelper.with(this)
                .post("api/general/share-books")
                .param("hold", uploadData)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        showToast("编辑成功");
                        // The success event is posted one second later, after the toast has been
                        // shown.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveEventBus.get("event_on_account_fund_share_add", String.class)
                                        .post("event_on_account_fund_share_add");
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    private void updateCountText() {
        // The count is formatted into an HTML-capable string resource together with the share type
        // label, then rendered through Html.fromHtml.
        String result = getString(R.string.add_account_fund_format_fund_num,
                mAdapter.getData().size(), getString(R.string.add_account_type_share));
        getBinding().tvFundNum.setText(Html.fromHtml(result));
    }

    /**
     * 注册live events
     */
    private void registerLiveEvent() {
        // The choose-share activity posts the picked stock on this key; the observer is bound to
        // this fragment's lifecycle and fills the name field and the form.
        LiveEventBus.get("event_on_add_account_share_choose_share", SearchShareResp.SearchShareBean.class)
                .observe(this, new Observer<SearchShareResp.SearchShareBean>() {
                    @Override
                    public void onChanged(@Nullable SearchShareResp.SearchShareBean shareBean) {
                        headerBinding.fundNameText.setText(checkEmptyText(shareBean.SecuAbbr));
                        AddAccountShareFt.this.shareBean.selectShare = shareBean;
                    }
                });
        // The choose-platform activity posts the picked platform on this key, and the observer
        // stores it for the duplicate check and the preview request.
        LiveEventBus.get("event_on_add_account_share_choose_platform", SearchPlatformResp.SearchPlatformBean.class)
                .observe(this, new Observer<SearchPlatformResp.SearchPlatformBean>() {
                    @Override
                    public void onChanged(@Nullable SearchPlatformResp.SearchPlatformBean platformBean) {
                        shareBean.selectPlatform = platformBean;
                        headerBinding.stageText.setText(checkEmptyText(platformBean.abbrChiName));
                    }
                });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_add_account_share;
    }

    /**
     * 点击行为
     */
    public class ActionPresenter {

        public void onChooseShare(View v) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(AccountChooseShareActivity.class);
        }

        public void onChoosePlatform(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the share type so the platform picker lists platforms for stocks.
            bundle.putInt("intent_data", AccountChoosePlatformActivity.TYPE_SHARE);
            navigateTo(AccountChoosePlatformActivity.class, bundle);
        }

        public void onAddClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            validateAndRequestPreview();
        }
    }

    /**
     * 验证数据
     */
    private void validateAndRequestPreview() {
        // The checks run in order and stop at the first failure with a toast: a stock with a code,
        // a non-empty non-zero amount, an amount in whole lots of 100, a non-zero cost, both
        // values below 100000000, and no duplicate row.
        if (shareBean.selectShare == null || TextUtils.isEmpty(shareBean.selectShare.SecuCode)) {
            showToast("请选择股票");
            return;
        }
        if (TextUtils.isEmpty(shareBean.holdAmount)) {
            showToast("请输入持仓");
            return;
        }
        BigDecimal holdAmount =
                FundFormatUtils.formatFund(shareBean.holdAmount, 0);
        if (holdAmount == null || holdAmount.compareTo(BigDecimal.ZERO) == 0) {
            showToast("请输入持仓");
            return;
        }
        // Lots are found by dividing by 100 at scale 2. An amount of 300 gives 3.00, which
        // compareTo treats as equal to 3 regardless of scale, so it passes; 250 gives 2.50 against
        // 2 and is rejected.
        BigDecimal hand = holdAmount.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        if (hand.compareTo(new BigDecimal(hand.intValue())) != 0) {
            showToast("购买股数应该为100的整数倍");
            return;
        }
        if (TextUtils.isEmpty(shareBean.holdCost)) {
            showToast("请输入成本价");
            return;
        }
        BigDecimal holdCost =
                FundFormatUtils.formatFund(shareBean.holdCost, 2);
        if (holdCost == null || holdCost.compareTo(BigDecimal.ZERO) == 0) {
            showToast("请输入成本价");
            return;
        }
        // Applied to both the amount and the cost, so either value must be strictly below
        // 100000000.
        BigDecimal maxItemHoldCost = new BigDecimal("100000000");
        if (holdAmount.compareTo(maxItemHoldCost) >= 0) {
            showToast("持仓需小于1亿");
            return;
        }
        if (holdCost.compareTo(maxItemHoldCost) >= 0) {
            showToast("成本价需小于1亿");
            return;
        }
        // 本地校验是否存在相同的
        List<AddSharePreviewResp.AddSharePreviewBean> beans = mAdapter.getData();
        for (int i = 0, size = beans.size(); i < size; i++) {
            AddSharePreviewResp.AddSharePreviewBean item = beans.get(i);
            // The row being edited is skipped, so saving it unchanged does not count as a
            // duplicate of itself.
            if (shareBean.selectPos == i) {
                continue;
            }
            boolean platformEquals;
            // No platform, or platform code 0, matches only rows whose platform is 0. Otherwise
            // the codes must be equal, and a clash also needs the same share code.
            if (shareBean.selectPlatform == null || shareBean.selectPlatform.code == 0) {
                platformEquals = item.platform == 0;
            } else {
                platformEquals = item.platform == shareBean.selectPlatform.code;
            }
            boolean shareEquals = shareBean.selectShare.SecuCode.equals(item.shareCode);
            if (shareEquals && platformEquals) {
                showToast("您已提交过相同平台的相同股票");
                return;
            }
        }
        // 完成预览
        RetrofitHelper.with(this)
                .post("api/general/share-books/precursor")
                .param("platform", shareBean.selectPlatform != null ? shareBean.selectPlatform.code : 0)
                .param("share_code", shareBean.selectShare.SecuCode)
                .param("inner_share_code", shareBean.selectShare.InnerCode)
                .param("position", shareBean.holdAmount)
                .param("cost_price", shareBean.holdCost)
                .param("platform_name", shareBean.selectPlatform != null ? shareBean.selectPlatform.abbrChiName : "其他")
                .param("share_name", checkEmptyText(shareBean.selectShare.SecuAbbr))
                .showLoading()
                .callback(new BaseResponseCallback<AddSharePreviewResp>() {
                    @Override
                    public void onSuccess(AddSharePreviewResp data) {
                        appendPreview(data);
                    }
                })
                .start();
    }

    /**
     * append数据
     */
    private void appendPreview(AddSharePreviewResp data) {
        // A response without a row is shown as a network error, and the inputs and list stay
        // unchanged.
        if (data == null || data.data == null) {
            showToast(getString(R.string.network_net_error));
            return;
        }
        // 是编辑还是叠加
        final AddSharePreviewResp.AddSharePreviewBean item = data.data;
        // Replaces the edited row in place when selectPos is set; otherwise the new row goes to
        // the end.
        if (shareBean.selectPos >= 0) {
            mAdapter.setData(shareBean.selectPos, item);
        } else {
            mAdapter.addData(item);
        }
        // Shows the header's divider, header and title sections once the list has at least one
        // row.
        headerBinding.dividerView.setVisibility(View.VISIBLE);
        headerBinding.headerLayout.setVisibility(View.VISIBLE);
        headerBinding.titleLayout.setVisibility(View.VISIBLE);
        clearInputs();
        updateCountText();
    }

    /**
     * 清除所有输入数据
     */
    private void clearInputs() {
        // Clearing the two edit fields runs their watchers, so holdAmount becomes empty and
        // holdCost is taken again from the emptied cost field.
        headerBinding.amountEdit.setText("");
        headerBinding.costEdit.setText("");
        headerBinding.fundNameText.setText("");
        headerBinding.stageText.setText("");
        // Resetting selectPos to -1 ends any edit in progress, so the next preview appends a new
        // row.
        shareBean.selectPlatform = null;
        shareBean.selectShare = null;
        shareBean.selectPos = -1;
    }
}
