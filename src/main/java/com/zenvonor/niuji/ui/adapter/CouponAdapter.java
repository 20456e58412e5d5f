/*
 * Binds a RecyclerView list of coupon rows and section titles, with paging through a footer view
 * and row selection from the base adapter. The constructor maps item types 13 and 14 to the coupon
 * layout and 12 to a title layout, and convert fills only the two coupon types. For each coupon it
 * works out the amount text size, the validity text and an expiring flag from the coupon's detail.
 * It then styles the row by its type and by the mode fixed at construction. Type 13 rows keep full
 * colours, while type 14 rows are greyed, with a disabled check and a reason line.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CouponDetailResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.ui.adapter.base.LoadMoreFooterView;

public class CouponAdapter extends BaseSelectMultiItemAdapter<MultiItemEntity, CustomViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction. For type 13 rows it decides whether the check, the go-detail button,
     * the expiring icon, or a used or expired stamp is shown, and it also decides whether the
     * whole coupon area reports clicks.
     */
    private final int mode;

    public CouponAdapter(int mode, @Nullable List<MultiItemEntity> data) {
        super(false, data);
        addItemType(13, R.layout.item_coupon);
        addItemType(14, R.layout.item_coupon);
        addItemType(12, R.layout.item_title_choose_coupon_unusable);
        this.mode = mode;
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        // The arrow and the go-detail button always report child clicks, but the whole coupon area
        // does so only when mode is not 1.
        addChildClickViewIds(R.id.iv_detail, R.id.btn_go_detail);
        if (mode != 1) {
            addChildClickViewIds(R.id.ll_coupon);
        }
    }

    /**
     * BaseQuickAdapter calls this for adapters that implement LoadMoreModule, and it is this
     * module that getLoadMoreModule() returns when the constructor sets the footer view.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {

        // Rows of type 12 are left as inflated, since nothing below binds them.
        if (item.getItemType() == 13 || item.getItemType() == 14) {

            // The cast assumes that every item of type 13 or 14 is a CouponBean, so any other
            // class here throws ClassCastException.
            CouponListResp.CouponBean listItem = (CouponListResp.CouponBean) item;
            CouponDetailResp couponDetailResp = listItem.couponDetail;
            // A missing detail leaves the amount and threshold at 0 and both dates null.
            float couponPrice = couponDetailResp != null ? couponDetailResp.amountNumber : 0;
            float threshold = couponDetailResp != null ? couponDetailResp.allowLowPrice : 0;
            String dateStart = null, dateEnd = null;
            // The start date prefers the detail's validity start, read with the year source
            // pattern. Without it, the coupon's creation time is read with the date-time source
            // pattern. Either one is reformatted to the coupon display pattern.
            if (couponDetailResp != null && !TextUtils.isEmpty(couponDetailResp.termOfValidityStartAt))
                dateStart = DateUtils2.formatTime(couponDetailResp.termOfValidityStartAt, resolveString(R.string.format_source_year),
                        resolveString(R.string.format_pattern_date_coupon));
            else if (couponDetailResp != null && !TextUtils.isEmpty(listItem.createdAt)) {
                dateStart = DateUtils2.formatTime(listItem.createdAt, resolveString(R.string.format_source_date_time),
                        resolveString(R.string.format_pattern_date_coupon));
            }
            // The end date prefers the detail's validity end and falls back to the list item's own
            // end field, both read with the year source pattern.
            if (couponDetailResp != null && !TextUtils.isEmpty(couponDetailResp.termOfValidityEndAt))
                dateEnd = DateUtils2.formatTime(couponDetailResp.termOfValidityEndAt, resolveString(R.string.format_source_year),
                        resolveString(R.string.format_pattern_date_coupon));
            else if (couponDetailResp != null && !TextUtils.isEmpty(listItem.couponTermOfValidityEndAt)) {
                dateEnd = DateUtils2.formatTime(listItem.couponTermOfValidityEndAt, resolveString(R.string.format_source_year),
                        resolveString(R.string.format_pattern_date_coupon));
            }

            boolean isToday = false;
            // The formatted end date is parsed back with the same display pattern only so it can
            // be compared by day with today.
            Date dateEndTime = DateUtils2.parseTime(dateEnd, resolveString(R.string.format_pattern_date_coupon));
            if (dateEndTime != null) {
                // A diff of 0 shows the today label and a diff of 1 the tomorrow label. Both set
                // isToday, which turns the time red on type 13 rows and shows the expiring-soon
                // icon in mode 2. Any other diff keeps the date: if the start has already passed,
                // or cannot be parsed, only the end goes into the text; otherwise the start-to-end
                // range does.
                int diff = DateUtils2.getDayRelativeToToday(dateEndTime.getTime());
                if (diff == 0) {
                    isToday = true;
                    dateEnd = resolveString(R.string.coupon_expire_time_today);
                } else if (diff == 1) {
                    isToday = true;
                    dateEnd = resolveString(R.string.coupon_expire_time_tomorrow);
                } else {
                    Date dateStartTime = dateStart != null ? DateUtils2.parseTime(dateStart, resolveString(R.string.format_pattern_date_coupon)) : null;
                    if (dateStartTime != null) {
                        if (dateStartTime.before(new Date()))
                            dateEnd = formatString(R.string.coupon_format_expire_time_2, dateEnd);
                        else dateEnd = formatString(R.string.coupon_format_expire_time, dateStart, dateEnd);
                    } else dateEnd = formatString(R.string.coupon_format_expire_time_2, dateEnd);
                }
            }

            // Amounts are in hundredths, so 1999 is formatted from 19.99. Longer strings get
            // smaller fonts: over six characters uses s19/s10, exactly six uses s26/s12, and
            // anything shorter uses s31/s14.
            final String couponAmount = TextHelper.asCurrencyNoSplit(couponPrice / 100);
            @DimenRes int dimensionCouponNum = R.dimen.s31;
            @DimenRes int dimensionUnit = R.dimen.s14;

            if (couponAmount.length() > 6) {
                dimensionCouponNum = R.dimen.s19;
                dimensionUnit = R.dimen.s10;
            } else if (couponAmount.length() > 5) {
                dimensionCouponNum = R.dimen.s26;
                dimensionUnit = R.dimen.s12;
            }

            // Each newline in the note becomes a new line starting with "* ", and the note then
            // follows the receive-time line after its own "\n* ". For example, a note "a\nb" gives
            // the receive line, then "* a", then "* b".
            String note = "", couponNote = couponDetailResp != null && !TextUtils.isEmpty(note = couponDetailResp.note) ? note.replaceAll("\n", "\n* ") : "";
            // The platform tag shows only when the detail exists and its platform is 0, and the
            // arrow icon points up or down to match isOpened.
            helper.setText(R.id.tv_coupon, couponAmount)
                    .setText(R.id.tv_baseline, formatString(R.string.coupon_format_threshold, TextHelper.asCurrencyNoSplit(threshold / 100)))
                    .setGone(R.id.btn_tag, null == couponDetailResp || couponDetailResp.platform != 0)
                    .setText(R.id.tv_time, nullToEmpty(dateEnd))
                    .setText(R.id.tv_note, formatString(R.string.coupon_format_receive_time, nullToEmpty(listItem.createdAt))
                            + (TextUtils.isEmpty(couponNote) ? "" : "\n* ") + couponNote)
                    .setImageResource(R.id.iv_detail, listItem.isOpened ? R.drawable.ic_arrow_up_s : R.drawable.ic_arrow_down_s);

            ((TextView) helper.getView(R.id.tv_coupon)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimensionPixelSize(dimensionCouponNum));
            ((TextView) helper.getView(R.id.tv_unit)).setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimensionPixelSize(dimensionUnit));

            // On usable rows the note, bottom bar and shadow follow isOpened, while the divider
            // and reason area are always hidden.
            if (item.getItemType() == 13) {
                helper.setBackgroundResource(R.id.rl_container, R.drawable.bg_coupon_left)
                        .setTextColor(R.id.tv_unit, resolveColor(R.color.app_color_white))
                        .setTextColor(R.id.tv_baseline, resolveColor(R.color.color_coupon_baseline))
                        .setTextColor(R.id.tv_coupon, resolveColor(R.color.app_color_white))
                        .setTextColor(R.id.tv_time, isToday ? resolveColor(R.color.color_red)
                                : resolveColor(R.color.color_sub_text_secondary))
                        .setGone(R.id.tv_note, !listItem.isOpened)
                        .setGone(R.id.ll_bottom, !listItem.isOpened)
                        .setGone(R.id.view_shadow, !listItem.isOpened)
                        .setGone(R.id.view_divider, true)
                        .setGone(R.id.fl_reason, true);
                View view = helper.getView(R.id.iv_check);
                view.setEnabled(true);
                // The check is selected only on the row whose data position equals the base
                // adapter's selected position.
                view.setSelected(getDataPosition(helper) == getSelectedItemPosition());
                // Mode 1 shows the check and hides the state stamp and the go-detail button.
                if (mode == 1) {
                    helper.setGone(R.id.iv_check, false)
                            .setGone(R.id.iv_state, true)
                            .setEnabled(R.id.iv_check, true)
                            .setGone(R.id.btn_go_detail, true);
                } else {
                    // In every other mode the check is hidden and the go-detail button shows only
                    // in mode 2.
                    helper.setGone(R.id.iv_check, true)
                            .setGone(R.id.btn_go_detail, mode != 2);
                    if (mode == 2) {
                        helper.setGone(R.id.iv_state, true)
                                .setGone(R.id.iv_expiring_soon, !isToday);
                    } else if (mode == 3) {
                        // Mode 3 shows the used stamp, and any mode other than 1, 2 or 3 shows the
                        // expired stamp. Both hide the expiring icon.
                        helper.setGone(R.id.iv_state, false)
                                .setImageResource(R.id.iv_state, R.drawable.ic_coupon_used)
                                .setGone(R.id.iv_expiring_soon, true);
                    } else {
                        helper.setGone(R.id.iv_state, false)
                                .setImageResource(R.id.iv_state, R.drawable.ic_coupon_expired)
                                .setGone(R.id.iv_expiring_soon, true);
                    }
                }
            } else if (item.getItemType() == 14) {
                // Greyed rows show the check but disable it. The bottom bar and shadow are always
                // visible, the divider appears only when the row is opened, and the reason area
                // shows the item's message.
                helper.setGone(R.id.iv_check, false)
                        .setGone(R.id.iv_state, true)
                        .setEnabled(R.id.iv_check, false)
                        .setBackgroundResource(R.id.rl_container, R.drawable.bg_coupon_left_disabled)
                        .setTextColor(R.id.tv_unit, resolveColor(R.color.color_sub_text_secondary))
                        .setTextColor(R.id.tv_baseline, resolveColor(R.color.color_sub_text_secondary))
                        .setTextColor(R.id.tv_coupon, resolveColor(R.color.color_sub_text_secondary))
                        .setGone(R.id.tv_note, !listItem.isOpened)
                        .setGone(R.id.ll_bottom, false)
                        .setGone(R.id.view_shadow, false)
                        .setGone(R.id.view_divider, !listItem.isOpened)
                        .setText(R.id.tv_reason, nullToEmpty(listItem.message))
                        .setGone(R.id.fl_reason, false);
            }
        }
    }
}
