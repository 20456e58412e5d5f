/*
 * Lists membership plans. Each plan shows a price, a struck-through original price, the validity
 * period a purchase would cover, and a collapsible list of benefit lines. Single selection comes
 * from the base class through selectedPosition. Each item's isOpen flag drives the detail toggle,
 * and the open and check icons are reported as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseVipResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 课程VIP列表适配器
 */
public class CourseVipAdapter extends BaseSelectQuickAdapter<CourseVipResp.CourseVipBean, CustomViewHolder> {

    /**
     * Created lazily on the first bind, because its pattern is read from string resources, and
     * then reused for every row.
     */
    private SimpleDateFormat dateFormat; // 日期解析器

    public CourseVipAdapter() {
        super(true, R.layout.item_course_vip);

        // 处理子控件点击事件
        addChildClickViewIds(R.id.iv_open, R.id.iv_check);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CourseVipResp.CourseVipBean item) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(resolveString(R.string.format_pattern_date_coupon), Locale.getDefault());
        }

        // Prices arrive in cents and are divided by 100 to two places, rounding half up. Whole
        // amounts drop their decimals, so 9900 shows as 99 while 9950 shows as 99.50.
        BigDecimal firstBigDecimal = BigDecimal.valueOf(item.price).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        String price;
        if (firstBigDecimal.compareTo(BigDecimal.valueOf(firstBigDecimal.intValue())) == 0) {
            price = firstBigDecimal.stripTrailingZeros().toPlainString();
        } else {
            price = firstBigDecimal.toPlainString();
        }
        TextView priceText = holder.getView(R.id.tv_price);
        // The font shrinks as the price text gets longer: more than 7 characters uses s21, exactly
        // 7 uses s23, and anything shorter uses s29. For example, 1999.50 is 7 characters and gets
        // s23.
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimensionPixelSize(price.length() > 7 ? R.dimen.s21
                : price.length() > 6 ? R.dimen.s23 : R.dimen.s29));

        BigDecimal secondBigDecimal = BigDecimal.valueOf(item.originalPrice).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        String originalPrice = secondBigDecimal.compareTo(BigDecimal.valueOf(secondBigDecimal.intValue())) == 0
                ? "¥" + secondBigDecimal.stripTrailingZeros().toPlainString() : "¥" + secondBigDecimal.toPlainString();
        // The period starts now, unless an existing membership's end time parses to a moment later
        // than now; in that case it starts at that end. It then runs one month for type 2 and one
        // year for any other type.
        Calendar calendar = Calendar.getInstance();
        if (item.memberCardRelation != null && !TextUtils.isEmpty(item.memberCardRelation.endAt)) {
            Date date = DateUtils2.parseTime(item.memberCardRelation.endAt, resolveString(R.string.format_source_date_time));
            if (date != null && date.after(calendar.getTime())) {
                calendar.setTime(date);
            }
        }

        String startDate = dateFormat.format(calendar.getTime());
        calendar.add(item.type == 2 ? Calendar.MONTH : Calendar.YEAR, 1);
        String endDate = dateFormat.format(calendar.getTime());

        TextView originalPriceText = holder.getView(R.id.tv_original_price);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price's size is also chosen from the length of the sale price, not from its
        // own length.
        originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimensionPixelSize(price.length() > 7 ? R.dimen.s13
                : price.length() > 6 ? R.dimen.s15 : R.dimen.s16));

        holder.getView(R.id.ll_container).setSelected(getDataPosition(holder) == selectedPosition);

        // The original price is hidden when it is zero. While a plan is collapsed, tv_open shows
        // only the first benefit line; once it is open, tv_open is hidden and the full list
        // appears.
        holder.setImageResource(R.id.iv_title, item.type == 2 ? R.drawable.ic_course_vip_month
                : R.drawable.ic_course_vip_year)
                .setText(R.id.tv_price, price) // 显示价格
                .setText(R.id.tv_original_price, originalPrice) // 显示原价
                .setGone(R.id.tv_original_price, item.originalPrice == 0)
                .setGone(R.id.tv_open, item.isOpen)
                .setGone(R.id.rv_desc, !item.isOpen) // 是否打开了详细信息
                .setImageResource(R.id.iv_open, item.isOpen ? R.drawable.ic_fund_detail_arrow_up_small_red
                        : R.drawable.ic_fund_detail_arrow_down_small_red)
                .setText(R.id.tv_deadline, formatString(R.string.course_vip_format_deadline, startDate, endDate))
                .setText(R.id.tv_open, item.text != null && !item.text.isEmpty() ? nullToEmpty(item.text.get(0)) : "");

        // A new layout manager and a new nested CourseVipDescAdapter built from item.text are
        // created on every bind.
        RecyclerView descView = holder.getView(R.id.rv_desc);
        descView.setLayoutManager(new LinearLayoutManager(getContext()));
        CourseVipDescAdapter adapter = new CourseVipDescAdapter(item.text);
        descView.setAdapter(adapter);
    }
}
