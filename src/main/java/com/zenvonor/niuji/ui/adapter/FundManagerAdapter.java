/*
 * Binds fund-manager rows whose metric columns sit in a CustomHorizontalScrollView. One horizontal
 * offset is kept in offsetX so that newly bound rows open at the same scroll position. Each
 * convert call records the holder in viewHolderCache, forwards clicks and touches to listeners set
 * from outside, and schedules a one-time scroll to offsetX after layout. It then fills the avatar,
 * name, company, scale and four return figures. Missing or unparsable values show "- -" in the
 * secondary colour, and every branch sets colour as well as text because holders are reused.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AllFundManagerResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundManagerAdapter extends BaseLoadMoreAdapter<AllFundManagerResp.AllFundManagerBean, FundManagerHolder> {

    /**
     * Receives the data position of a tapped row; while it is null, taps are ignored.
     */
    private OnItemClickListener2 itemClickListener;
    /**
     * Receives raw touch events from every row's horizontal scroll view; while it is null, they
     * are dropped.
     */
    private OnContentScrollListener contentScrollListener;
    /**
     * Holds each holder passed to convert, without duplicates and never cleared in this class, so
     * callers can reach all bound rows through getViewHolderCacheList.
     */
    private final List<FundManagerHolder> viewHolderCache = new ArrayList<>();
    /**
     * Horizontal scroll offset in pixels that a row is scrolled to on its first layout; it is
     * public and can be written from outside this class.
     */
    public int offsetX = 0;

    public FundManagerAdapter() {
        super(R.layout.item_fund_manager);
    }

    @Override
    public View createEmptyView() {
        // attachToRoot is false, so the view is only returned with the parent's layout params and
        // is not added to the parent.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_fund_detail, ((ViewGroup)getRecyclerView().getParent()), false);
        View tvEmpty = emptyView.findViewById(R.id.tv_empty);
        // The empty text gets the bottom-card background, matching the last data row.
        tvEmpty.setBackgroundResource(R.drawable.bg_card_bottom);
        return emptyView;
    }

    public int getOffestX() {
        return offsetX;
    }

    public List<FundManagerHolder> getViewHolderCacheList() {
        return viewHolderCache;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull final FundManagerHolder holder, AllFundManagerResp.AllFundManagerBean item) {
        // The contains check keeps a recycled holder from being added a second time.
        if(!viewHolderCache.contains(holder)){
            viewHolderCache.add(holder);
        }
        final CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
        scrollView.setCustomClickListener(new CustomHorizontalScrollView.OnCustomClickListener() {
            @Override
            public void onClick() {
                // A tap is dropped when ClickUtils.isDoubleClick returns true.
                if (ClickUtils.isDoubleClick()) return;
                if (FundManagerAdapter.this.itemClickListener != null) {
                    // The position is looked up when the tap happens, not captured at bind time,
                    // so it stays correct after items shift.
                    itemClickListener.onClick(getDataPosition(holder));
                }
            }
        });

        scrollView.setEventListener(new CustomHorizontalScrollView.OnEventListener() {
            @Override
            public void onEvent(MotionEvent event) {
                if (FundManagerAdapter.this.contentScrollListener != null) {
                    FundManagerAdapter.this.contentScrollListener.onScroll(event);
                }
            }
        });

        // Restore the shared horizontal offset once the row has been laid out
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // The layoutFinish flag makes the restore happen once per holder, so a holder that
                // was already laid out keeps its own scroll position on later binds.
                if(!holder.isLayoutFinish()){
                    scrollView.scrollTo(offsetX, 0);
                    holder.setLayoutFinish(true);
                }
                // The listener removes itself on its first callback, so listeners added by
                // repeated binds do not pile up.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        String totalFundNV = "- -";
        if (item.scaleAnalysis != null && !TextUtils.isEmpty(item.scaleAnalysis.TotalFundNV)) {
            try {
                BigDecimal scale = new BigDecimal(item.scaleAnalysis.TotalFundNV);
                // Values above 0.01 in magnitude round half-up, and smaller ones round away from
                // zero so a tiny nonzero scale is not shown as zero. For example, 12.345 gives
                // "12.35亿", 0.003 gives "0.01亿" and 0 gives "0.00亿".
                totalFundNV = scale.setScale(2, scale.abs().compareTo(BigDecimal.valueOf(0.01)) > 0 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_UP).toPlainString() + "亿";
                holder.setTextColor(R.id.tv_scale_value, resolveColor(R.color.color_main_text));
            } catch (Exception e) {
                holder.setTextColor(R.id.tv_scale_value, resolveColor(R.color.color_sub_text_secondary));
                totalFundNV = "- -";
            }
        } else {
            holder.setTextColor(R.id.tv_scale_value, resolveColor(R.color.color_sub_text_secondary));
        }

        holder.loadImage(R.id.sdv_avatar,
                "https://avatars.example/fund/{personalCode}.jpeg".replace("{personalCode}", String.valueOf(item.PersonalCode)),
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_manager_name, nullToEmpty(item.ChineseName))
                .setText(R.id.tv_company, item.managerCompany != null && item.managerCompany.InvestAdvisorAbbrName != null ? item.managerCompany.InvestAdvisorAbbrName : "")
                .setText(R.id.tv_scale_value, totalFundNV);

        // Only the last data row gets the rounded bottom background. Other rows are reset to
        // white, because a recycled holder may still carry the bottom one.
        if (getDataPosition(holder) == getData().size() - 1) {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom);
        } else {
            holder.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
        }

        boolean has3Month = false;
        boolean has6Month = false;
        boolean hasThisYear = false;
        boolean hasAnnualize = false;
        // The IndexCycle codes "3", "6", "998" and "999" fill the three-month, six-month,
        // this-year and annualized views; any other code leaves textId at 0 and is skipped. If a
        // code repeats, the later entry wins.
        if (item.performance != null) {
            for (AllFundManagerResp.PerformanceBean performanceBean : item.performance) {
                BigDecimal indexValue = FundFormatUtils.formatFund(performanceBean.DataValue, 2);
                int textId = 0;
                if ("3".equals(performanceBean.IndexCycle)) {
                    has3Month = true;
                    textId = R.id.tv_3_month_value;
                } else if ("6".equals(performanceBean.IndexCycle)) {
                    has6Month = true;
                    textId = R.id.tv_6_month_value;
                } else if ("998".equals(performanceBean.IndexCycle)) {
                    hasThisYear = true;
                    textId = R.id.tv_this_year_value;
                } else if ("999".equals(performanceBean.IndexCycle)) {
                    hasAnnualize = true;
                    textId = R.id.tv_annualize_value;
                }

                if(textId != 0) {
                    // Negative returns are green, positive ones red, and zero or null ones grey;
                    // the text is the value plus "%", or "- -".
                    if (indexValue != null && indexValue.compareTo(BigDecimal.ZERO) < 0) {
                        holder.setTextColor(textId, resolveColor(R.color.color_green));
                    } else if (indexValue != null && indexValue.compareTo(BigDecimal.ZERO) > 0) {
                        holder.setTextColor(textId, resolveColor(R.color.color_red));
                    } else {
                        holder.setTextColor(textId, resolveColor(R.color.color_sub_text_secondary));
                    }
                    holder.setText(textId, indexValue != null ? indexValue.toPlainString() + "%" : "- -");
                }
            }
        }

        // A column with no matching entry is reset to "- -" in grey, so a recycled row does not
        // show another manager's figures.
        if (has3Month == false) {
            holder.setText(R.id.tv_3_month_value, "- -").setTextColor(R.id.tv_3_month_value, resolveColor(R.color.color_sub_text_secondary));
        }

        if (has6Month == false) {
            holder.setText(R.id.tv_6_month_value, "- -").setTextColor(R.id.tv_6_month_value, resolveColor(R.color.color_sub_text_secondary));
        }

        if (hasThisYear == false) {
            holder.setText(R.id.tv_this_year_value, "- -").setTextColor(R.id.tv_this_year_value, resolveColor(R.color.color_sub_text_secondary));
        }

        if (hasAnnualize == false) {
            holder.setText(R.id.tv_annualize_value, "- -").setTextColor(R.id.tv_annualize_value, resolveColor(R.color.color_sub_text_secondary));
        }
    }

    /**
     * Callback that receives the data position of a tapped row.
     */
    public interface OnItemClickListener2 {
        void onClick(int position);
    }

    /**
     * Callback for raw touch events on a row's horizontal scroll area.
     */
    public interface OnContentScrollListener {
        void onScroll(MotionEvent motionEvent);
    }

    public void setOnContentScrollListener(OnContentScrollListener listener) {
        contentScrollListener = listener;
    }

    public void setOnCustomClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
