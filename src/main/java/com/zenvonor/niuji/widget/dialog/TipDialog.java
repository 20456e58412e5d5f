/*
 * Builds small full-width tip dialogs in two ways. TipContentBuilder inflates a caller-chosen
 * layout into the contentWrap container of dialog_tip. TipBuilder fills contentWrap itself with an
 * optional loading spinner or status icon followed by an optional text line, and switches to
 * dialog_success for the success icon. Both builders make a new TipDialog on each create call. The
 * dialog widens its window to full width in onCreate, when it is first shown.
 */
package com.zenvonor.niuji.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.ScreenUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipDialog extends Dialog {

    /**
     * Uses the TipDialog theme.
     */
    public TipDialog(Context context) {
        this(context, R.style.TipDialog);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Outside taps do not close the dialog by default; TipBuilder.create overrides this with
        // its cancelable flag.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Only the width is forced, so the height stays as the theme and layout give it. A null window
     * is skipped.
     */
    private void setFullWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the builders have set content, since onCreate happens on the first show.
        setFullWidth();
    }

    public static class TipContentBuilder {

        private int layoutRes;
        private Context context;

        public TipContentBuilder(Context context) {
            this.context = context;
        }

        /**
         * setContent must be called first; otherwise layoutRes stays 0 and no layout is named.
         */
        public TipDialog create() {
            TipDialog dialog = new TipDialog(this.context);
            dialog.setContentView(R.layout.dialog_tip);
            @SuppressLint("CutPasteId") ViewGroup contentWrap = ((ViewGroup)dialog.findViewById(R.id.contentWrap));
            // With attachToRoot set to true, the inflated layout is added as a child of
            // contentWrap.
            LayoutInflater.from(this.context)
                    .inflate(this.layoutRes, contentWrap, true);
            return dialog;
        }

        public TipContentBuilder setContent(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }
    }

    public static class TipBuilder {

        /**
         * iconType is compared with == against these values; ICON_NONE adds no icon.
         */
        public static final int ICON_NONE = 0;
        public static final int ICON_LOADING = 1;
        public static final int ICON_SUCCESS = 2;
        public static final int ICON_ERROR = 3;
        public static final int ICON_INFO = 4;

        private Context context;
        private int iconType = ICON_NONE;
        private CharSequence tipWord;

        public TipBuilder(Context context) {
            this.context = context;
        }

        public TipBuilder setIconType(@TipIconType int iconType) {
            this.iconType = iconType;
            return this;
        }

        public TipBuilder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        /**
         * Shortcut for a cancelable dialog.
         */
        public TipDialog create() {
            return this.create(true);
        }

        public TipDialog create(boolean cancelable) {
            TipDialog dialog = new TipDialog(this.context);
            // One flag drives both back-key cancel and outside-touch cancel, overriding the
            // constructor's default.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            // Success uses its own layout and every other type uses dialog_tip. Both must contain
            // contentWrap, because the views below are added to it.
            if (this.iconType == ICON_SUCCESS) {
                dialog.setContentView(R.layout.dialog_success);
            }else {
                dialog.setContentView(R.layout.dialog_tip);
            }

            @SuppressLint("CutPasteId")
            ViewGroup contentWrap = ((ViewGroup)dialog.findViewById(R.id.contentWrap));

            // Loading gets a white 48 dp AppLoadingView; success, error and info each get an
            // ImageView with their drawable; ICON_NONE adds nothing.
            if (this.iconType == ICON_LOADING) {
                AppLoadingView loadingView = new AppLoadingView(this.context);
                loadingView.setColor(Color.WHITE);
                loadingView.setSize(ScreenUtils2.dip2px(48));
                loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                contentWrap.addView(loadingView);
            } else if (this.iconType == ICON_SUCCESS || this.iconType == ICON_ERROR || this.iconType == ICON_INFO) {
                ImageView imageView = new ImageView(this.context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                if (this.iconType == ICON_SUCCESS) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.qmui_icon_notify_done));
                } else if (this.iconType == ICON_ERROR) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.qmui_icon_notify_error));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.qmui_icon_notify_info));
                }

                contentWrap.addView(imageView);
            }

            // The text row is added only for non-null, non-empty text, so a dialog can show just
            // an icon.
            if (this.tipWord != null && this.tipWord.length() > 0) {
                TextView tipView = new TextView(this.context);
                LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The top margin is 15 dp under the success icon, 6 dp under the other icons and 0
                // when there is no icon. Each side gets 15 dp.
                if (this.iconType == ICON_SUCCESS) {
                    tipParams.topMargin = ScreenUtils2.dip2px(15);
                } else if (this.iconType != ICON_NONE) {
                    tipParams.topMargin = ScreenUtils2.dip2px(6);
                }
                tipParams.leftMargin = ScreenUtils2.dip2px(15);
                tipParams.rightMargin = ScreenUtils2.dip2px(15);
                tipView.setLayoutParams(tipParams);
                tipView.setEllipsize(TextUtils.TruncateAt.END);
                tipView.setGravity(Gravity.CENTER);
                // At most two lines, cut with an ellipsis at the end.
                tipView.setMaxLines(2);
                tipView.setTextColor(ContextCompat.getColor(this.context, R.color.color_toast));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                // scaled a second time.
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        this.context.getResources().getDimensionPixelSize(R.dimen.text_size_loading_view));
                tipView.setText(this.tipWord);
                contentWrap.addView(tipView);
            }

            return dialog;
        }

        /**
         * Source-level annotation that lets lint limit setIconType to the five constants.
         */
        @IntDef({ICON_NONE, ICON_LOADING, ICON_SUCCESS, ICON_ERROR, ICON_INFO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface TipIconType {
        }
    }
}
