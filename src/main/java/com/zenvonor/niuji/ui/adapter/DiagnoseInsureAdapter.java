/*
 * Renders insurance holdings with the same two row kinds and the same shared horizontal scrolling
 * as the fund list. Type 14 company summaries show total sum insured and total cost. Type 13
 * policy rows show sum insured, cost, payment style, coverage period and a status tag. The tag
 * comes from getExpireStatus, which compares the policy end date with a stored "today" at day
 * precision. The click, scroll and first-layout offset handling follows the same path through
 * viewHolderCache, offsetX and ScrollListener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DiagnoseInsureAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, FundManagerHolder> {
    /**
     * This is the horizontal offset a row's scroll view jumps to after its first layout. It is
     * public so callers can set it; this class only reads it.
     */
    public int offsetX = 0;
    private PositionClickListener clickListener;
    private ScrollListener scrollListener;
    /**
     * Created lazily on first use, then reused for every later parse.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Both calendars are reused across calls. todayCalendar is set once in the constructor and
     * only its time-of-day fields are zeroed later, so its date is the one current when the
     * adapter was built.
     */
    private Calendar todayCalendar;
    private Calendar dateCalendar;
    /**
     * Each bound holder is listed once, in first-bind order; nothing here removes entries.
     */
    private final List<FundManagerHolder> viewHolderCache = new ArrayList<>();

    public DiagnoseInsureAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(14, R.layout.item_diagnose_analyse_insure_sub_content);
        addItemType(13, R.layout.item_diagnose_analyse_insure);

        todayCalendar = Calendar.getInstance();
        dateCalendar = Calendar.getInstance();

        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    public View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("无账本内容");

        return view;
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

    /**
     * Returns -1 when the end day is before today, 1 when today falls in the last month up to and
     * including the end day, and 0 otherwise. It also returns 0 when parsing fails, since any
     * exception is swallowed.
     */
    private int getExpireStatus(String timeEnd) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(resolveString(R.string.format_source_date_time), Locale.getDefault());
        }

        try {
            Date dateEnd = dateFormat.parse(timeEnd);
            if (dateEnd == null) {
                return 0;
            }

            // setTime resets dateCalendar on every call, undoing the month subtracted by the
            // previous call.
            dateCalendar.setTime(dateEnd);
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
            todayCalendar.set(Calendar.MILLISECOND, 0);
            dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dateCalendar.set(Calendar.MINUTE, 0);
            dateCalendar.set(Calendar.SECOND, 0);
            dateCalendar.set(Calendar.MILLISECOND, 0);

            // Times are zeroed first, so only calendar days count. An end day equal to today is
            // not "after" and falls through to the next check.
            if (todayCalendar.after(dateCalendar)) {
                // 已终止
                return -1;
            } else {
                // Moving the end back one month gives the start of the warning window. An end 25
                // days ahead gives 1, 40 days ahead gives 0, and today itself gives 1.
                dateCalendar.add(Calendar.MONTH, -1);
                if (todayCalendar.after(dateCalendar)) {
                    // 即将到期
                    return 1;
                } else {
                    // 保障中
                    return 0;
                }
            }

        } catch (Exception ignore) {
        }

        return 0;
    }

    @Override
    public void convert(@NonNull final FundManagerHolder holder, MultiItemEntity item) {
        // The contains check keeps a rebound holder from being listed twice.
        if (!viewHolderCache.contains(holder)) {
            viewHolderCache.add(holder);
        }

        final CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
        // The listeners are rebuilt on each bind around the current holder. getDataPosition is
        // read at click time, so the reported position stays correct after list changes.
        scrollView.setCustomClickListener(new CustomHorizontalScrollView.OnCustomClickListener() {
            @Override
            public void onClick() {
                // The tap is ignored when ClickUtils.isDoubleClick reports a repeat.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }

                if (clickListener != null) {
                    clickListener.onClick(getDataPosition(holder));
                }
            }
        });
        scrollView.setEventListener(new CustomHorizontalScrollView.OnEventListener() {
            @Override
            public void onEvent(MotionEvent event) {
                if (scrollListener != null) {
                    scrollListener.onScroll(event);
                }
            }
        });
        // The listener removes itself on its first layout pass. The offset is applied only while
        // the holder's layoutFinish flag is unset, so each holder is scrolled at most once.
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

        String name = "";
        String total1 = "- -";
        String total2 = "- -";

        if (item.getItemType() == 14) {
            DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean typeBean = (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean) item;
            // Sum insured goes through formatFund10Thousand while cost uses formatFund. A null
            // result from either leaves "- -".
            BigDecimal bigDecimal = FundFormatUtils.formatFund10Thousand(typeBean.totalSumInsured, 2);
            if (bigDecimal != null) {
                total1 = bigDecimal.toPlainString();
            }

            bigDecimal = FundFormatUtils.formatFund(typeBean.totalCost, 2);
            if (bigDecimal != null) {
                total2 = bigDecimal.toPlainString();
            }

            // The company abbreviation falls back to an empty string if the company or its name is
            // null.
            if (typeBean.company != null) {
                if (typeBean.company.abbrChiName != null) {
                    name = typeBean.company.abbrChiName;
                }
            }

            holder.setText(R.id.tv_name, name)
                    .setText(R.id.tv_total0, total1)
                    .setText(R.id.tv_total1, total2);

            TextView view = holder.getView(R.id.tv_name);
            // The arrow shows the summary's open state; isOpen is not changed in this adapter.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(typeBean.isOpen ? R.drawable.ic_diagnose_arrow_down : R.drawable.ic_diagnose_arrow_right, 0, 0, 0);
        } else if (item.getItemType() == 13) {
            DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean subTypeBean = (DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean) item;
            String value0 = "- -";
            String value1 = "- -";
            String value2 = "";

            BigDecimal bigDecimal = FundFormatUtils.formatFund10Thousand(subTypeBean.sumInsured, 2);
            if (bigDecimal != null) {
                value0 = bigDecimal.toPlainString();
            }

            bigDecimal = FundFormatUtils.formatFund(subTypeBean.cost, 2);
            if (bigDecimal != null) {
                value1 = bigDecimal.toPlainString();
            }

            // An unmatched payment style leaves the cell empty rather than showing "- -".
            switch (subTypeBean.style) {
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR:
                    value2 = "按年";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH:
                    value2 = "按月";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER:
                    value2 = "按季度";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM:
                    value2 = "趸交";
                    break;
                default:
                    value2 = "";
                    break;
            }

            String value3 = "终身";

            TextView tagView = holder.getView(R.id.tv_tag);
            // If either date is missing, the policy is treated as lifelong and gets the same
            // in-force tag as status 0, without parsing anything.
            if (TextUtils.isEmpty(subTypeBean.startAt) || TextUtils.isEmpty(subTypeBean.endAt)) {
                value3 = "终身";

                tagView.setText("保障中");
                tagView.setTextColor(resolveColor(R.color.color_brown));
                tagView.setBackgroundTintList(resolveColorStateList(R.color.color_community_tag_adviser));
            } else {
                // Each date is reformatted from the format_source_date_time pattern to
                // format_source_year before both are placed into the period text.
                String dateStart = DateUtils2.formatTime(subTypeBean.startAt,
                        resolveString(R.string.format_source_date_time),
                        resolveString(R.string.format_source_year));
                String dateEnd = DateUtils2.formatTime(subTypeBean.endAt,
                        resolveString(R.string.format_source_date_time),
                        resolveString(R.string.format_source_year));

                value3 = formatString(R.string.diagnose_analyse_insure_expire_time, dateStart, dateEnd);

                // Only endAt decides the status. An endAt that fails to parse counts as in force.
                int status = getExpireStatus(subTypeBean.endAt);
                if (status == -1) {
                    tagView.setText("已终止");
                    tagView.setTextColor(resolveColor(R.color.color_sub_text_secondary));
                    tagView.setBackgroundTintList(resolveColorStateList(R.color.color_tag_new_fund));
                } else if (status == 1) {
                    tagView.setText("即将到期");
                    tagView.setTextColor(resolveColor(R.color.color_red));
                    tagView.setBackgroundTintList(resolveColorStateList(R.color.color_community_tag_user));
                } else {
                    tagView.setText("保障中");
                    tagView.setTextColor(resolveColor(R.color.color_brown));
                    tagView.setBackgroundTintList(resolveColorStateList(R.color.color_community_tag_adviser));
                }
            }

            // The name comes from SecuAbbr and stays an empty string when it or secuMain is null.
            if (subTypeBean.secuMain != null) {
                if (subTypeBean.secuMain.SecuAbbr != null) {
                    name = subTypeBean.secuMain.SecuAbbr;
                }
            }

            // Every detail field is written on each bind, so no text carries over from a recycled
            // row.
            holder.setText(R.id.tv_fund_name, name)
                    .setText(R.id.tv_value0, value0)
                    .setText(R.id.tv_value1, value1)
                    .setText(R.id.tv_value2, value2)
                    .setText(R.id.tv_value3, value3);
        }
    }

    public void setOnCustomClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnContentScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Receives raw MotionEvents from any row's horizontal scroll view.
     */
    public interface ScrollListener {
        void onScroll(MotionEvent event);
    }

    /**
     * Called with the adapter data position of the clicked row.
     */
    public interface PositionClickListener {
        void onClick(int position);
    }
}
