/*
 * Renders a list of share-guide steps of five item kinds, each registered in the constructor
 * against its own layout, and convert casts each entity to the bean class that matches its type.
 * Three step kinds show a bundled image plus subtitle and description text; the subtitle kind
 * shows only title and subtitle text and adjusts their margins. The blueStyle flag passed at
 * construction picks the blue or default drawable and color variants for every kind.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.KwaiShareBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class KwaiShareAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Fixed at construction and read on every bind to choose the blue or default subtitle
     * background and text color.
     */
    private final boolean isBlueStyle;

    public KwaiShareAdapter(List<MultiItemEntity> data, boolean blueStyle) {
        super(data);

        // Each type number must match what the entity returns from getItemType, and convert casts
        // on the same numbers, so an entity of the wrong class under a type would fail the cast.
        addItemType(13, R.layout.item_kwai_share_normal);
        addItemType(14, R.layout.item_kwai_share_large);
        addItemType(11, R.layout.item_kwai_share_subtitle);
        addItemType(16, R.layout.item_kwai_share_divider);
        addItemType(12, R.layout.item_kwai_share_top);
        isBlueStyle = blueStyle;
    }

    @Override
    public void convert(@NonNull CustomViewHolder viewHolder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 12:
                KwaiShareBean.TopBean top = (KwaiShareBean.TopBean) item;
                SimpleDraweeView ivScreen = viewHolder.getView(R.id.sdv_screen);
                ivScreen.setImageURI(Uri.parse("res:///" + top.imgResId));
                // A null subtitle or second description becomes empty text and its view is hidden,
                // so a reused row never shows stale text.
                viewHolder.setText(R.id.tv_subtitle, nullToEmpty(top.subtitle))
                        .setGone(R.id.tv_subtitle, TextUtils.isEmpty(top.subtitle))
                        .setText(R.id.tv_desc, top.desc)
                        .setText(R.id.tv_desc2, nullToEmpty(top.desc2))
                        .setGone(R.id.tv_desc2, TextUtils.isEmpty(top.desc2))
                        .setBackgroundResource(R.id.tv_subtitle, !isBlueStyle ? R.drawable.bg_kwai_share_step : R.drawable.bg_kwai_share_step_blue);
                break;
            case 13:
                KwaiShareBean.NormalBean normal = (KwaiShareBean.NormalBean) item;
                SimpleDraweeView ivScreen1 = viewHolder.getView(R.id.sdv_screen);
                ivScreen1.setImageURI(Uri.parse("res:///" + normal.imgResId));
                viewHolder.setText(R.id.tv_subtitle, nullToEmpty(normal.subtitle))
                        .setGone(R.id.tv_subtitle, TextUtils.isEmpty(normal.subtitle))
                        .setText(R.id.tv_desc, normal.desc)
                        .setBackgroundResource(R.id.tv_subtitle, !isBlueStyle ? R.drawable.bg_kwai_share_step : R.drawable.bg_kwai_share_step_blue);
                break;
            case 14:
                KwaiShareBean.LargeBean large = (KwaiShareBean.LargeBean) item;
                SimpleDraweeView ivScreen2 = viewHolder.getView(R.id.sdv_screen);
                ivScreen2.setImageURI(Uri.parse("res:///" + large.imgResId));
                viewHolder.setText(R.id.tv_subtitle, nullToEmpty(large.subtitle))
                        .setGone(R.id.tv_subtitle, TextUtils.isEmpty(large.subtitle))
                        .setText(R.id.tv_desc, large.desc)
                        .setBackgroundResource(R.id.tv_subtitle, !isBlueStyle ? R.drawable.bg_kwai_share_step : R.drawable.bg_kwai_share_step_blue);
                break;
            case 11:
                // Here the subtitle view shows the desc field and the title view shows the title
                // field; either view is hidden when its text is empty.
                KwaiShareBean.SubtitleBean sub = (KwaiShareBean.SubtitleBean) item;
                viewHolder.setText(R.id.tv_subtitle, nullToEmpty(sub.desc))
                        .setGone(R.id.tv_subtitle, TextUtils.isEmpty(sub.desc))
                        .setText(R.id.tv_title, nullToEmpty(sub.title))
                        .setGone(R.id.tv_title, TextUtils.isEmpty(sub.title))
                        .setTextColor(R.id.tv_subtitle, resolveColor(!isBlueStyle ? R.color.color_kwai_share_dark_brown : R.color.color_kwai_share_dark_blue))
                        .setBackgroundResource(R.id.tv_subtitle, !isBlueStyle ? R.drawable.bg_kwai_share_subtitle : R.drawable.bg_kwai_share_subtitle_blue);
                TextView mTvTitle = viewHolder.getView(R.id.tv_title);
                LinearLayout.LayoutParams titleparams = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
                // Margins are set on both branches because holders are reused, so a margin set for
                // one item must be reset for the next. An empty desc gives the title the
                // empty-subtitle margin, keeping the spacing below the block when the subtitle is
                // hidden.
                if (TextUtils.isEmpty(sub.desc)) {
                    titleparams.bottomMargin = resolveDimensionPixelSize(R.dimen.kwai_share_empty_subtitle_margin);
                } else {
                    titleparams.bottomMargin = 0;
                }
                mTvTitle.setLayoutParams(titleparams);
                TextView subTv = viewHolder.getView(R.id.tv_subtitle);
                LinearLayout.LayoutParams subparams = (LinearLayout.LayoutParams) subTv.getLayoutParams();
                // With an empty title the subtitle takes the empty-subtitle margin; otherwise it
                // takes the default gap before the description.
                if (TextUtils.isEmpty(sub.title)) {
                    subparams.bottomMargin = resolveDimensionPixelSize(R.dimen.kwai_share_empty_subtitle_margin);
                } else {
                    subparams.bottomMargin = resolveDimensionPixelSize(R.dimen.kwai_share_subtitle_desc_margin_default);
                }
                subTv.setLayoutParams(subparams);
                break;
            // Unregistered types bind nothing.
            default:
                break;
        }
    }
}
