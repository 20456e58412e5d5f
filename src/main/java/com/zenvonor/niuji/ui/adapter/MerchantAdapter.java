/*
 * Binds merchant course rows in one of three modes that decide which action button shows and
 * whether the commission is visible. Each row shows cover, name, price, a commission percentage
 * computed from distributionProportion, a play or sign-in count, and either a static type tag or a
 * live animation. Taps on the spread, edit and add buttons arrive as child clicks. The empty view
 * text also depends on the mode. The mode and showBackground are fixed at construction and apply
 * to every row.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class MerchantAdapter extends BaseLoadMoreAdapter<MerchantListResp.MerchantBean, CustomViewHolder> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MerchantMode {
    }

    /**
     * MODE_DISTRIBUTED shows only the edit button and MODE_UNDISTRIBUTED only the add button.
     * MODE_ALL, and any other value, shows only the spread button.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_DISTRIBUTED = 1;
    public static final int MODE_UNDISTRIBUTED = 2;

    private final int mode;
    /**
     * When false, the row container's background is removed on every bind.
     */
    private boolean showBackground = true;

    public MerchantAdapter(@MerchantMode int mode) {
        super(R.layout.item_merchant);
        this.mode = mode;
        addChildClickViewIds(R.id.btn_spread, R.id.btn_edit, R.id.btn_add);
    }

    public MerchantAdapter(int mode, boolean showBackground) {
        this(mode);
        this.showBackground = showBackground;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MerchantListResp.MerchantBean item) {
        String percent = "";
        if (item.distribution != null && !TextUtils.isEmpty(item.distribution.distributionProportion)) {
            // The proportion is a fraction scaled to a percent. A non-numeric string makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal decimal = new BigDecimal(item.distribution.distributionProportion).multiply(BigDecimal.valueOf(100));
            decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Example: "0.155" becomes 15.500, then 15.50 after setScale, then 15.5 after
            // stripping, giving "15.5%". "0.1" becomes 10.00, then 1E+1, which toPlainString
            // prints as "10", so the result is "10%".
            while (decimal.toPlainString().contains(".") && decimal.toPlainString().endsWith("0")) {
                decimal = decimal.stripTrailingZeros();
            }
            percent = decimal.toPlainString() + "%";
        }

        // courseCoverSize is preferred whenever it is non-empty; otherwise courseCover is used.
        String cover = TextUtils.isEmpty(item.courseCoverSize) ? item.courseCover : item.courseCoverSize;

        // Type 1 counts sign-ins, and every other type counts plays, falling back to 0 when
        // courseDataRecord is null.
        int playNum = item.type == 1 ? item.openClassSignInCount : (item.courseDataRecord == null ? 0 : item.courseDataRecord.play);

        // The cover loads square, with width and height taken from the same dimension. tv_sale_num
        // is hidden whenever courseDataRecord is null, even for type 1, which does not read it. A
        // live row hides the static tag and shows the animated one.
        helper.loadImage(R.id.sdv_course, nullToEmpty(cover), resolveDimensionPixelSize(R.dimen.merchant_center_cover_width_new), resolveDimensionPixelSize(R.dimen.merchant_center_cover_width_new))
                .setText(R.id.tv_course_name, nullToEmpty(item.courseName))
                .setText(R.id.tv_amount, TextHelper.asCurrencyWithUnit(item.coursePrice))
                .setText(R.id.tv_percent, formatString(R.string.merchant_center_format_commission_scale, percent))
                .setText(R.id.tv_sale_num, formatString(item.type == 1 ? R.string.lesson_detail_format_signed_num : R.string.merchant_center_format_sale, TextHelper.formatNum(playNum)))
                .setGone(R.id.tv_sale_num, item.courseDataRecord == null)
                .setGone(R.id.tv_percent, mode == MODE_UNDISTRIBUTED)
                .setText(R.id.tv_tag, item.type == 1 ? "公开课" : "课程")
                .setGone(R.id.tv_tag, item.liveStatus)
                .setGone(R.id.tv_tag_anim, !item.liveStatus)
                .setGone(R.id.sdv_anim, !item.liveStatus);

        // The animation is attached only for live rows. Non-live rows keep whatever controller the
        // view had, but the view is hidden.
        if (item.liveStatus) {
            playLiveAnimation(helper.getView(R.id.sdv_anim));
        }

        if (mode == MODE_DISTRIBUTED) {
            helper.setGone(R.id.btn_spread, true)
                    .setGone(R.id.btn_edit, false)
                    .setGone(R.id.btn_add, true);
        } else if (mode == MODE_UNDISTRIBUTED) {
            helper.setGone(R.id.btn_spread, true)
                    .setGone(R.id.btn_edit, true)
                    .setGone(R.id.btn_add, false);

            MaterialButton addBtn = helper.getView(R.id.btn_add);
            // Only the tint changes, to red at a price of 1 or more, otherwise to the disabled
            // colour. The button's enabled state is not touched here, and it stays registered for
            // child clicks.
            addBtn.setBackgroundTintList(resolveColorStateList(item.coursePrice >= 1 ? R.color.color_red : R.color.color_button_disabled));
        } else {
            helper.setGone(R.id.btn_spread, false)
                    .setGone(R.id.btn_edit, true)
                    .setGone(R.id.btn_add, true);
        }

        if (!showBackground) {
            helper.setBackgroundResource(R.id.ll_container, 0);
        }
    }

    @Override
    public View createEmptyView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty, (ViewGroup) getRecyclerView().getParent(), false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        // MODE_ALL keeps the text defined in layout_empty.
        if (mode == MODE_DISTRIBUTED) {
            tvEmpty.setText("暂无已分销商品");
        } else if (mode == MODE_UNDISTRIBUTED) {
            tvEmpty.setText("暂无未分销商品");
        }
        return view;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    /**
     * Builds a "res" scheme URI whose path is the drawable's resource id so Fresco loads it
     * locally and plays it automatically. A new controller is created on every bind.
     */
    private void playLiveAnimation(SimpleDraweeView view) {
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.living_anim))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
    }
}
