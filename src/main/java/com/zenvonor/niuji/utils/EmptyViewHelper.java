/*
 * Fills in a shared empty-state layout by looking up fixed child ids, such as the retry button,
 * image, description and gray description, and setting their text, image, color, background,
 * visibility or click handler. Each helper does its own lookup, so the passed view must contain
 * the ids it uses.
 */
package com.zenvonor.niuji.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.ErrorCodes;

public class EmptyViewHelper {

    /**
     * Unlike setOnClickListener, the caller supplies the id, which must belong to a TextView
     * inside emptyView.
     */
    public static void setOnUGCClickListener(View emptyView,int id, View.OnClickListener l){
        TextView tvRetry = emptyView.findViewById(id);
        tvRetry.setOnClickListener(l);
    }

    /**
     * A forbidden error code hides the retry button, since retrying cannot help. Any other code
     * shows it and attaches the listener.
     */
    public static void setRetryState(View emptyView, int errorCode, View.OnClickListener l){
        if(errorCode==ErrorCodes.HTTP_FORBIDDEN){
            emptyView.findViewById(R.id.btn_empty_retry).setVisibility(View.GONE);
        }else {
            emptyView.findViewById(R.id.btn_empty_retry).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.btn_empty_retry).setOnClickListener(l);
        }
    }


    /**
     * Replaces both the label and the click handler of tv_retry in one call.
     */
    public static void setOnClickListener(View emptyView, @StringRes int text, View.OnClickListener l){
        TextView tvRetry = emptyView.findViewById(R.id.tv_retry);
        tvRetry.setText(text);
        tvRetry.setOnClickListener(l);
    }

    public static void setBackgroudResource(View emptyView, @DrawableRes int res){
        View container = emptyView.findViewById(R.id.container_empty);
        container.setBackgroundResource(res);
    }

    public static void setImageResource(View emptyView, @DrawableRes int res) {
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(res);
    }

    public static void setImageVisible(View emptyView, boolean visible) {
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        // GONE rather than INVISIBLE, so the hidden image takes no layout space.
        ivEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setText(View emptyView, @StringRes int res) {
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setText(res);
    }

    public static void setText(View emptyView, String text) {
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setText(text);
    }

    /**
     * Also makes the gray line visible, because setting its text alone would leave a hidden view
     * hidden.
     */
    public static void setGrayText(View emptyView, @StringRes int res) {
        TextView tvGrayDesc = emptyView.findViewById(R.id.tv_gray_desc);
        tvGrayDesc.setVisibility(View.VISIBLE);
        tvGrayDesc.setText(res);
    }

    public static void setGrayText(View emptyView, String text) {
        TextView tvGrayDesc = emptyView.findViewById(R.id.tv_gray_desc);
        tvGrayDesc.setVisibility(View.VISIBLE);
        tvGrayDesc.setText(text);
    }

    public static void setTextColor(View emptyView, @ColorInt int colorInt) {
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setTextColor(colorInt);
    }

    public static void setTextVisible(View emptyView, boolean visible) {
        TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        tvEmptyDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets a caller hide the gray line again after setGrayText made it visible.
     */
    public static void setGrayTextVisible(View emptyView, boolean visible) {
        TextView tvGrayDesc = emptyView.findViewById(R.id.tv_gray_desc);
        tvGrayDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
