/*
 * Renders a user's orders as rows in three layouts chosen by item types 13, 14 and 15, with a
 * detail toggle and a code button registered as child-click targets. Each bind casts the entity to
 * MyOrdersBean, sets the title, expands or collapses the order details from isOpen, then fills
 * content for the row's type. Type 13 and 15 rows show a course cover, lesson count and author,
 * and type 15 also picks an online or offline tag. Any other type shows a chat circle with a
 * deadline one year after the payment day, worked out on a single Calendar that the adapter keeps
 * across binds.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.MyOrdersResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyOrdersAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Shared by every bind; each use first calls setTimeInMillis, so nothing from an earlier row
     * leaks into the next.
     */
    private final Calendar calendar;

    public MyOrdersAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type codes must match what the entities return from getItemType; type 14 has no
        // branch of its own and is handled by the final else in convert.
        addItemType(13, R.layout.item_my_orders_course);
        addItemType(14, R.layout.item_my_orders_circle);
        addItemType(15, R.layout.item_my_orders_open_class);
        // Registering these ids sends taps on the arrow and the code button to the adapter's
        // child-click listener instead of the row click.
        addChildClickViewIds(R.id.iv_detail, R.id.btn_code);
        calendar = Calendar.getInstance();
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        // Every entity in the list must be a MyOrdersBean, or this cast throws ClassCastException.
        MyOrdersResp.MyOrdersBean myOrdersBean = (MyOrdersResp.MyOrdersBean) item;

        holder.setText(R.id.tv_title, nullToEmpty(myOrdersBean.productTitle));

        // An open row shows order number, price and time plus the bottom block with an up arrow; a
        // closed row hides them and shows a down arrow.
        if (myOrdersBean.isOpen) {

            String yuan = "";
            if (!TextUtils.isEmpty(myOrdersBean.amountPrice)) {
                // amountPrice is held in hundredths, so "12345" becomes "123.45" and "5" becomes
                // "0.05", rounded half up to two places; a non-numeric string would throw
                // NumberFormatException.
                yuan = new BigDecimal(myOrdersBean.amountPrice).divide(
                    BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP
                ).toPlainString();
            }

            holder.setText(R.id.tv_order_num,
                formatString(R.string.my_orders_format_order_num, myOrdersBean.trackNumber)
            ).setText(R.id.tv_price,
                formatString(R.string.my_orders_format_order_price, yuan)
            ).setText(R.id.tv_order_time,
                formatString(R.string.my_orders_format_order_time, myOrdersBean.createdAt)
            ).setGone(R.id.view_shadow, false
            ).setGone(R.id.ll_bottom, false
            ).setImageResource(R.id.iv_detail, R.drawable.ic_arrow_up_s);
        } else {
            // Collapsed rows still bind the type-specific content below, so only the detail area
            // changes with isOpen.
            holder.setGone(R.id.view_shadow, true
                ).setGone(R.id.ll_bottom, true
                ).setImageResource(R.id.iv_detail, R.drawable.ic_arrow_down_s);
        }

        if (item.getItemType() == 13) {
            MyOrdersResp.CourseBean courseBean = myOrdersBean.course;
            if (courseBean != null) {
                // The sized cover URL wins when present, with the plain cover as fallback; the
                // image is requested as a square of the cover height.
                holder.loadImage(R.id.sdv_cover,
                    nullToEmpty(!TextUtils.isEmpty(myOrdersBean.course.courseCoverSize)
                        ? myOrdersBean.course.courseCoverSize
                        : myOrdersBean.course.courseCover),
                    resolveDimensionPixelSize(R.dimen.bought_course_cover_height),
                    resolveDimensionPixelSize(R.dimen.bought_course_cover_height)
                ).setText(R.id.tv_num, myOrdersBean.courseCount + "课时"
                ).setText(R.id.tv_name, nullToEmpty(myOrdersBean.courseUserName));
            }
        } else if (item.getItemType() == 15) {
            // Rows without a course keep whatever a recycled view last showed.
            if (myOrdersBean.course != null) {
            // The offline open type selects the offline tag and is the only case that shows
            // btn_code; every other value hides the button.
            holder.loadImage(R.id.sdv_cover,
                nullToEmpty(!TextUtils.isEmpty(myOrdersBean.course.courseCoverSize)
                    ? myOrdersBean.course.courseCoverSize
                    : myOrdersBean.course.courseCover),
                resolveDimensionPixelSize(R.dimen.bought_course_cover_height),
                resolveDimensionPixelSize(R.dimen.bought_course_cover_height)
            ).setText(R.id.tv_num,
                (myOrdersBean.course != null ? myOrdersBean.course.openClassNum : 0) + "课时"
            ).setText(R.id.tv_name,
                nullToEmpty(myOrdersBean.courseUserName)
            ).setImageResource(R.id.iv_tag, myOrdersBean.course.openType == PickerDataBean.FILTER_TYPE_OPEN_CLASS_OFFLINE
                ? R.drawable.ic_lesson_tag_offline
                : R.drawable.ic_lesson_tag_online
            ).setGone(R.id.btn_code, !(myOrdersBean.course.openType == PickerDataBean.FILTER_TYPE_OPEN_CLASS_OFFLINE)
            );
            }
        } else {
            // Reached for type 14 and for any type other than 13 or 15.
            if (myOrdersBean.chatCircle != null) {
                // With no payment time, or one that fails to parse, the deadline text is cleared
                // and iv_state is shown.
                if (!TextUtils.isEmpty(myOrdersBean.paidAt)) {
                    final Date first = DateUtils2.parseTime(
                        myOrdersBean.paidAt, resolveString(R.string.format_source_date_time)
                    );
                    if (first != null) {
                        // Deadline is one year after the start of the payment day
                        calendar.setTimeInMillis(first.getTime());
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // Calendar.add moves a February 29 payment day to February 28 in a
                        // non-leap year.
                        calendar.add(Calendar.YEAR, 1);
                        holder.setText(R.id.tv_deadline, DateUtils2.formatTime(
                            calendar.getTimeInMillis(), resolveString(R.string.my_orders_format_deadline)
                        ));
                        // Adding a day gives the end of the deadline day, so the row still counts
                        // as valid for that whole day.
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        // setGone true hides iv_state while now is before that moment; it appears
                        // only after the deadline day has passed.
                        holder.setGone(R.id.iv_state, Calendar.getInstance().before(calendar));
                    } else {
                        holder.setGone(R.id.iv_state, false
                        ).setText(R.id.tv_deadline, ""
                        );
                    }
                } else {
                    holder.setGone(R.id.iv_state, false
                    ).setText(R.id.tv_deadline, ""
                    );
                }
                // The circle logo and the buyer-side avatar load at different sizes, the avatar at
                // my_orders_avatar_size.
                holder.loadImage(R.id.sdv_cover,
                    nullToEmpty(myOrdersBean.chatCircle.logoUrl),
                    resolveDimensionPixelSize(R.dimen.bought_course_cover_height),
                    resolveDimensionPixelSize(R.dimen.bought_course_cover_height)
                ).loadImage(R.id.sdv_avatar,
                    nullToEmpty(myOrdersBean.chatCircleUserAvatar),
                    resolveDimensionPixelSize(R.dimen.my_orders_avatar_size),
                    resolveDimensionPixelSize(R.dimen.my_orders_avatar_size)
                ).setText(R.id.tv_name, nullToEmpty(myOrdersBean.chatCircleUserName));
            }
        }
    }
}
