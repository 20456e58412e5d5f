/*
 * Binds a two-level holdings list for a diagnosis. Type 14 rows summarise one company with total
 * value, total profit and an open/closed arrow, and type 13 rows list one security's value,
 * profit, ratios, position and prices. Every row holds a horizontal scroll view: convert wires its
 * click and touch callbacks to the adapter-level listeners and, once per holder, scrolls it to the
 * shared offsetX after its first layout. Each bound holder is kept in viewHolderCacheList so
 * callers can reach the scroll views of rows already created, and any amount that formats to null
 * shows "- -".
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseSharesResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// 诊断详情——账本内容
public class DiagnoseSharesAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, FundManagerHolder> {

    /**
     * Holds every distinct holder passed to convert, in first-bind order. The getter returns this
     * same list, not a copy, so callers see later additions.
     */
    private final List<FundManagerHolder> viewHolderCacheList = new ArrayList<>();
    /**
     * Horizontal scroll offset in pixels, applied to a holder's scroll view on its first layout.
     * It is read when the layout callback runs, so the value set before a new holder lays out is
     * the one that holder scrolls to.
     */
    public int offsetX = 0;

    /**
     * Registers one layout per item type, so convert must cast each item to the bean class
     * matching its type. The tv_name view is a child-click target.
     */
    public DiagnoseSharesAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(14, R.layout.item_diagnose_analyse_shares_sub_content);
        addItemType(13, R.layout.item_diagnose_analyse_shares);
        addChildClickViewIds(R.id.tv_name);
    }

    /**
     * The empty layout is inflated against the RecyclerView's parent for its layout parameters but
     * not attached to it; its text is then replaced.
     */
    @Override
    public View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("无账本内容");
        return emptyView;
    }

    public int getOffestX() {
        return offsetX;
    }

    public List<FundManagerHolder> getViewHolderCacheList() {
        return viewHolderCacheList;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    /**
     * Reports the data position of a row whose scroll view was clicked.
     */
    public interface OnCustomClickListener {
        void onClick(int position);
    }

    /**
     * Receives the raw touch events from any row's scroll view.
     */
    public interface OnContentScrollListener {
        void onScroll(MotionEvent event);
    }

    private OnCustomClickListener customClickListener;

    private OnContentScrollListener contentScrollListener;

    @Override
    public void convert(@NonNull final FundManagerHolder holder, final MultiItemEntity item) {
        // The contains check keeps a rebound holder from being added twice, so the list grows only
        // as new holders are created.
        if (!viewHolderCacheList.contains(holder)) {
            viewHolderCacheList.add(holder);
        }
        String fundTotal;
        String fundIncome;
        String fundName;
        final CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
        // This listener is replaced on every bind, and the position is looked up through
        // getDataPosition at click time rather than captured. Rapid repeat clicks are dropped by
        // ClickUtils.isDoubleClick before the adapter listener is reached.
        scrollView.setCustomClickListener(new CustomHorizontalScrollView.OnCustomClickListener() {
            @Override
            public void onClick() {
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                if (customClickListener != null) {
                    customClickListener.onClick(getDataPosition(holder));
                }
            }
        });
        // Forwards each touch event unchanged; with no listener set, events are not forwarded.
        scrollView.setEventListener(new CustomHorizontalScrollView.OnEventListener() {
            @Override
            public void onEvent(MotionEvent event) {
                if (contentScrollListener != null) {
                    contentScrollListener.onScroll(event);
                }
            }
        });

        // The listener removes itself on its first call, so it runs once per bind. isLayoutFinish
        // then limits the scroll to offsetX to the first layout of each holder, so a rebound
        // holder keeps its current scroll position.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.isLayoutFinish()) {
                    scrollView.scrollTo(offsetX, 0);
                    holder.setLayoutFinish(true);
                }
            }
        });
        // Type 14 is a company summary row. A negative profit is green, a positive one red with a
        // leading '+', and zero or null uses the sub-text colour; e.g. a formatted 25.30 becomes
        // +25.30 in red.
        if (item.getItemType() == 14) {
            DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean diagnoseSharesSubContent
                    = (DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean) item;
            // 总市值
            BigDecimal fundWorth = FundFormatUtils.formatFund(diagnoseSharesSubContent.total, 2);
            fundTotal = fundWorth != null ? fundWorth.toPlainString() : "- -";

            // 总收益
            BigDecimal fundIncomeData = FundFormatUtils.formatFund(diagnoseSharesSubContent.profitLoss, 2);
            if (fundIncomeData != null) {
                fundIncome = fundIncomeData.toPlainString();
                if (fundIncomeData.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_green));
                } else if (fundIncomeData.compareTo(BigDecimal.ZERO) > 0) {
                    fundIncome = "+" + fundIncome;
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_sub_text));
                }
            } else {
                fundIncome = "- -";
                holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_sub_text));
            }
            // A missing company or name leaves the title empty.
            DiagnoseAnalyseSharesResp.CompanyBean company = diagnoseSharesSubContent.company;
            fundName = company != null && company.abbrChiName != null ? company.abbrChiName : "";
            holder.setText(R.id.tv_name, fundName)
                    .setText(R.id.tv_total0, fundTotal)
                    .setText(R.id.tv_total1, fundIncome);
            TextView textView = holder.getView(R.id.tv_name);
            // The start drawable follows isOpen: a down arrow when expanded and a right arrow
            // otherwise. The other three sides get no drawable.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(diagnoseSharesSubContent.isOpen ? R.drawable.ic_diagnose_arrow_down : R.drawable.ic_diagnose_arrow_right, 0, 0, 0);
        } else if (item.getItemType() == 13) {
            // Type 13 is a security row. It colours tv_value1 by the same sign rule as the summary
            // row.
            DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean diagnoseSharesContent
                    = (DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean) item;
            // 持有市值
            BigDecimal money = FundFormatUtils.formatFund(diagnoseSharesContent.money, 2);
            fundTotal = money != null ? money.toPlainString() : "- -";

            // 累计收益
            BigDecimal profit = FundFormatUtils.formatFund(diagnoseSharesContent.profit, 2);
            if (profit != null) {
                fundIncome = profit.toPlainString();
                if (profit.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                } else if (profit.compareTo(BigDecimal.ZERO) > 0) {
                    fundIncome = "+" + fundIncome;
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text));
                }
            } else {
                fundIncome = "- -";
                holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text));
            }

            // 盈亏比例
            BigDecimal profitLossRr =FundFormatUtils.formatFundPercent(diagnoseSharesContent.profitLossRr, 2);
            // The percentage gets a '+' only when positive, and no colour is set for it here. For
            // example, a formatted -3.20 shows -3.20%, and zero shows no sign.
            String profitLossRrStr;
            if (profitLossRr != null) {
                profitLossRrStr = profitLossRr.toPlainString() + "%";
                if (profitLossRr.compareTo(BigDecimal.ZERO) > 0) {
                    profitLossRrStr = "+" + profitLossRrStr;
                }
            } else {
                profitLossRrStr = "- -";
            }

            // 市值占比
            BigDecimal valueRr = FundFormatUtils.formatFundPercent(diagnoseSharesContent.valueRr, 2);
            // Share of market value carries no sign prefix.
            String valueRrStr = valueRr != null ? valueRr.toPlainString() + "%" : "- -";

            // 持有
            BigDecimal position = FundFormatUtils.formatFund(diagnoseSharesContent.position, 2);
            String positionStr = position != null ? position.toPlainString() : "- -";

            // 成本价
            BigDecimal costPrice = FundFormatUtils.formatFund(diagnoseSharesContent.costPrice, 2);
            String costPriceStr = costPrice != null ? costPrice.toPlainString() : "- -";

            // 收盘价
            BigDecimal lastPrice = FundFormatUtils.formatFund(diagnoseSharesContent.lastPrice, 2);
            String lastPriceStr = lastPrice != null ? lastPrice.toPlainString() : "- -";
            // Name and code come from secuMain and fall back to empty strings when it or the field
            // is null.
            DiagnoseAnalyseSharesResp.SecuMainBean secuMain = diagnoseSharesContent.secuMain;
            String fundNameStr = secuMain != null && secuMain.ChiNameAbbr != null
                    ? secuMain.ChiNameAbbr : "";
            String fundCodeStr = secuMain != null && secuMain.SecuCode != null ? secuMain.SecuCode : "";

            // 赋值
            holder.setText(R.id.tv_fund_name, fundNameStr)
                    .setText(R.id.tv_code, fundCodeStr)
                    .setText(R.id.tv_value0, fundTotal)
                    .setText(R.id.tv_value1, fundIncome)
                    .setText(R.id.tv_percent1, profitLossRrStr)
                    .setText(R.id.tv_value2, valueRrStr)
                    .setText(R.id.tv_value3, positionStr)
                    .setText(R.id.tv_value4, costPriceStr)
                    .setText(R.id.tv_value5, lastPriceStr);
        }
    }

    /**
     * Stored in a field that the click callbacks read at click time, so it can be set or replaced
     * after rows are bound.
     */
    public void setOnCustomClickListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }

    /**
     * Like the click listener, this is read when each event arrives.
     */
    public void setOnContentScrollListener(OnContentScrollListener listener) {
        contentScrollListener = listener;
    }

}
