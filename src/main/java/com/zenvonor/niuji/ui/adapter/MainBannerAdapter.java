/*
 * Feeds a banner carousel. onCreateHolder inflates a row holding one SimpleDraweeView, and
 * onBindView fills it from either a bundled drawable or a remote image. A few reserved img values
 * select bundled drawables. Any other value is loaded through ImageUtils at the banner's dimension
 * size.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<MainBannerResp.BannerBean, MainBannerAdapter.BannerViewHolder> {

    public MainBannerAdapter(List<MainBannerResp.BannerBean> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainBannerResp.BannerBean data, int position, int size) {
        Context context = holder.itemView.getContext();
        // Only the remote-image branch uses these sizes.
        int width = context.getResources().getDimensionPixelSize(R.dimen.main_banner_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.main_banner_height);

        if ("default".equals(data.img) || "default_course".equals(data.img)) {
            Uri uri = Uri.parse("res:///" + ("default".equals(data.img) ? R.drawable.img_default_banner : R.drawable.img_default_banner_course));
            holder.image.setImageURI(uri);
        } else if ("default_studio".equals(data.img)) {
            Uri uri = Uri.parse("res:///" + R.drawable.img_default_banner_studio);
            holder.image.setImageURI(uri);
        } else if ("default_find".equals(data.img)) {
            Uri uri = Uri.parse("res:///" + R.drawable.ic_banner_find);
            holder.image.setImageURI(uri);
        } else {
            // A null img is replaced by an empty string before loading.
            ImageUtils.loadImage(holder.image, data.img != null ? data.img : "", width, height);
        }

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_banner, parent, false);
        return new BannerViewHolder(holderView);
    }


    /**
     * Keeps the drawee view found once at creation, so binding does not search the layout again.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_banner);
        }
    }
}
