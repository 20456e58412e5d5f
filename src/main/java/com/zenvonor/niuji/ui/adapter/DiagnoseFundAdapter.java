/*
 * Renders fund holdings as two row kinds. Type 14 rows are company summaries with an expand arrow;
 * type 13 rows are single-fund details. Every bound holder is collected in viewHolderCache. Each
 * row's CustomHorizontalScrollView jumps to the shared offsetX after its first layout, and passes
 * its raw touch events to one ScrollListener, so a caller holding the cache and setting offsetX
 * can keep all rows scrolled alike. Money values are coloured by sign: negative green, positive
 * red with a leading "+", and zero or missing in the sub-text colour.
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
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DiagnoseFundAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, FundManagerHolder> {
    /**
     * This is the horizontal offset applied to a row's scroll view after its first layout. This
     * class only reads it; it is public so that callers can update it.
     */
    public int offsetX = 0;
    /**
     * The listener receives the adapter data position of a row whose scroll view was clicked.
     */
    private FundManagerAdapter.OnItemClickListener2 clickListener;
    private ScrollListener scrollListener;
    /**
     * Holders are kept in first-bind order and never removed here. The contains check in convert
     * keeps each one listed only once.
     */
    private final List<FundManagerHolder> viewHolderCache = new ArrayList<>();

    public DiagnoseFundAdapter(List<MultiItemEntity> data) {
        super(data);
        // Maps the numeric item types returned by getItemType to their layouts; convert branches
        // on the same two numbers.
        addItemType(14, R.layout.item_diagnose_analyse_fund_sub_content);
        addItemType(13, R.layout.item_diagnose_analyse_fund);
        // Registers tv_name for the adapter's child-click callbacks. On summary rows this view
        // carries the open or closed arrow.
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    public View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        // This hard-coded text replaces whatever tv_empty shows in the inflated layout.
        tvEmpty.setText("无账本内容");

        return view;
    }

    public int getOffestX() {
        return offsetX;
    }

    /**
     * Returns the live list, not a copy, so callers see holders added by later binds.
     */
    public List<FundManagerHolder> getViewHolderCacheList() {
        return viewHolderCache;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull final FundManagerHolder holder, MultiItemEntity item) {
        // This is a linear scan, but it stops a rebound holder from appearing twice in the cache.
        if (!viewHolderCache.contains(holder)) {
            viewHolderCache.add(holder);
        }

        final CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
        // The listeners are replaced on every bind, so each one captures the holder being bound
        // now. getDataPosition is evaluated at click time, so the position reflects later inserts
        // or removals.
        scrollView.setCustomClickListener(new CustomHorizontalScrollView.OnCustomClickListener() {
            @Override
            public void onClick() {
                // A tap that ClickUtils.isDoubleClick reports as a repeat is dropped before
                // reaching the listener.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }

                if (clickListener != null) {
                    clickListener.onClick(getDataPosition(holder));
                }
            }
        });
        // Every touch event the scroll view reports is passed through unchanged, so one listener
        // sees gestures from any row.
        scrollView.setEventListener(new CustomHorizontalScrollView.OnEventListener() {
            @Override
            public void onEvent(MotionEvent event) {
                if (scrollListener != null) {
                    scrollListener.onScroll(event);
                }
            }
        });
        // The listener removes itself on its first callback, so it fires once per bind. Scrolling
        // waits for layout, so the content has a measured width to scroll within.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Once a holder's layoutFinish flag is set, nothing shown here clears it. Later
                // binds of that holder therefore do not jump back to offsetX.
                if (!holder.isLayoutFinish()) {
                    scrollView.scrollTo(offsetX, 0);
                    holder.setLayoutFinish(true);
                }
            }
        });

        // "- -" is the fallback text for missing numbers. total2 starts empty because the type 13
        // branch reuses it for the fund code, where a missing code shows nothing.
        String name = "";
        String total1 = "- -";
        String total2 = "";
        String total3 = "- -";
        String total4 = "- -";

        if (item.getItemType() == 14) {
            DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean typeBean = (DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean) item;

            // When formatFund returns null, the "- -" default stays in place.
            BigDecimal bigDecimal = FundFormatUtils.formatFund(typeBean.total, 2);
            if (bigDecimal != null) {
                total1 = bigDecimal.toPlainString();
            }

            bigDecimal = FundFormatUtils.formatFund(typeBean.profitLoss, 2);
            if (bigDecimal != null) {
                total2 = bigDecimal.toPlainString();

                // Sign decides both prefix and colour. If formatFund yields -12.50 the text is
                // "-12.50" in green, 3.20 gives "+3.20" in red, and 0.00 stays "0.00" in sub-text
                // colour.
                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    total2 = "+" + total2;
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_sub_text));
                }
            } else {
                // This case must set "- -" explicitly, because total2 starts as an empty string
                // rather than the placeholder.
                holder.setTextColor(R.id.tv_total1, resolveColor(R.color.color_sub_text));
                total2 = "- -";
            }

            // The yesterday-return value is shown in tv_total2 and coloured by its own sign. When
            // null, total3 keeps its "- -" default.
            bigDecimal = FundFormatUtils.formatFund(typeBean.yesReturn, 2);
            if (bigDecimal != null) {
                total3 = bigDecimal.toPlainString();

                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_total2, resolveColor(R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    total3 = "+" + total3;
                    holder.setTextColor(R.id.tv_total2, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_total2, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_total2, resolveColor(R.color.color_sub_text));
            }

            // The percentage gets a "%" suffix but no sign prefix or colour.
            bigDecimal = FundFormatUtils.formatFundPercent(typeBean.valueRr, 2);
            if (bigDecimal != null) {
                total4 = bigDecimal.toPlainString() + "%";
            }

            // The company name falls back to an empty string when either level is null.
            if (typeBean.company != null) {
                if (typeBean.company.abbrChiName != null) {
                    name = typeBean.company.abbrChiName;
                }
            }

            // Text views are indexed one lower than the local names: total1 goes to tv_total0,
            // total2 to tv_total1, and so on.
            holder.setText(R.id.tv_name, name)
                    .setText(R.id.tv_total0, total1)
                    .setText(R.id.tv_total1, total2)
                    .setText(R.id.tv_total2, total3)
                    .setText(R.id.tv_total3, total4);

            TextView view = holder.getView(R.id.tv_name);
            // The down arrow shows when the summary is open and the right arrow when closed.
            // isOpen is not changed in this class.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(typeBean.isOpen ? R.drawable.ic_diagnose_arrow_down : R.drawable.ic_diagnose_arrow_right, 0, 0, 0);
        } else if (item.getItemType() == 13) {
            DiagnoseAnalyseFundResp.DiagnoseFundDetailBean subTypeBean = (DiagnoseAnalyseFundResp.DiagnoseFundDetailBean) item;
            String value0 = "- -";
            String value1 = "- -";
            String percent1 = "- -";
            String value2 = "- -";
            String percent2 = "- -";
            String value3 = "- -";
            String value4 = "- -";
            String value5 = "- -";

            // When formatFund returns null, value0 keeps its "- -" default.
            BigDecimal bigDecimal = FundFormatUtils.formatFund(subTypeBean.total, 2);
            if (bigDecimal != null) {
                value0 = bigDecimal.toPlainString();
            }

            // Unlike type 14, a null value here leaves value1 as "- -" and still resets the colour.
            bigDecimal = FundFormatUtils.formatFund(subTypeBean.profitLoss, 2);
            if (bigDecimal != null) {
                value1 = bigDecimal.toPlainString();

                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    value1 = "+" + value1;
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text));
            }

            // A positive return rate gets "+" but no colour is set on tv_percent1 here. Zero and
            // negative values are shown as formatted.
            bigDecimal = FundFormatUtils.formatFundPercent(subTypeBean.profitLossRr, 2);
            if (bigDecimal != null) {
                percent1 = bigDecimal.toPlainString() + "%";

                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    percent1 = "+" + percent1;
                }
            }

            bigDecimal = FundFormatUtils.formatFund(subTypeBean.yesReturn, 2);
            if (bigDecimal != null) {
                value2 = bigDecimal.toPlainString();

                // tv_percent2 takes its colour from the money return's sign, not from yesReturnRr.
                // A positive rate beside a null money value is therefore shown in sub-text colour.
                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_green))
                            .setTextColor(R.id.tv_percent2, resolveColor(R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    value2 = "+" + value2;
                    holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_red))
                            .setTextColor(R.id.tv_percent2, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text))
                            .setTextColor(R.id.tv_percent2, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text))
                        .setTextColor(R.id.tv_percent2, resolveColor(R.color.color_sub_text));
            }

            // The "+" on percent2 follows the rate's own sign, separately from the colour chosen
            // above.
            bigDecimal = FundFormatUtils.formatFundPercent(subTypeBean.yesReturnRr, 2);
            if (bigDecimal != null) {
                percent2 = bigDecimal.toPlainString() + "%";

                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    percent2 = "+" + percent2;
                }
            }

            // value3, value4 and value5 are plain formatted values with no sign or colour. They
            // keep "- -" when formatting returns null.
            bigDecimal = FundFormatUtils.formatFundPercent(subTypeBean.valueRr, 2);
            if (bigDecimal != null) {
                value3 = bigDecimal.toPlainString() + "%";
            }

            bigDecimal = FundFormatUtils.formatFund(subTypeBean.share, 2);
            if (bigDecimal != null) {
                value4 = bigDecimal.toPlainString();
            }

            bigDecimal = FundFormatUtils.formatFund(subTypeBean.cost, 2);
            if (bigDecimal != null) {
                value5 = bigDecimal.toPlainString();
            }

            if (subTypeBean.secuMain != null) {
                if (subTypeBean.secuMain.ChiName != null) {
                    name = subTypeBean.secuMain.ChiName;
                }
            }

            // total2 is reused as the fund code. It stays an empty string when secuMain or
            // SecuCode is null.
            if (subTypeBean.secuMain != null) {
                if (subTypeBean.secuMain.SecuCode != null) {
                    total2 = subTypeBean.secuMain.SecuCode;
                }
            }

            // Every detail field is set on each bind, so a recycled row never keeps text from the
            // item it showed before.
            holder.setText(R.id.tv_fund_name, name)
                    .setText(R.id.tv_code, total2)
                    .setText(R.id.tv_value0, value0)
                    .setText(R.id.tv_value1, value1)
                    .setText(R.id.tv_percent1, percent1)
                    .setText(R.id.tv_value2, value2)
                    .setText(R.id.tv_percent2, percent2)
                    .setText(R.id.tv_value3, value3)
                    .setText(R.id.tv_value4, value4)
                    .setText(R.id.tv_value5, value5);
        }
    }

    /**
     * The listener type comes from FundManagerAdapter; only its position callback is used here.
     */
    public void setOnCustomClickListener(FundManagerAdapter.OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnContentScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Receives raw MotionEvents from whichever row's scroll view is being touched.
     */
    public interface ScrollListener {
        void onScroll(MotionEvent event);
    }
}
