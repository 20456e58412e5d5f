/*
 * Wraps a caller-built view in a Dialog and lets callers change its child views through chained,
 * id-based setters. Instances come only from ViewDialogBuilder, whose constructor creates the
 * dialog. Its build() calls setupContent to drop the title, apply the cancel and width options and
 * set the view. The setters find views by id in that content, so they belong after build().
 * dismiss hides the soft keyboard before closing.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zenvonor.niuji.listener.DebouncedClickListener;

public class ViewDialog extends Dialog {

    /**
     * Default theme when the builder gets no style.
     */
    private ViewDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    private ViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The builder passes a null cancel listener here.
     */
    private ViewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Always wraps the listener in DebouncedClickListener; the three-argument form makes this
     * optional.
     */
    public ViewDialog setClick(@IdRes int id, final View.OnClickListener listener) {
        findViewById(id).setOnClickListener(new DebouncedClickListener(listener));
        return this;
    }

    public ViewDialog setClick(@IdRes int id,final boolean debounce, final View.OnClickListener listener) {
        if (debounce) {
            findViewById(id).setOnClickListener(new DebouncedClickListener(listener));
        }else {
            findViewById(id).setOnClickListener(listener);
        }
        return this;
    }



    /**
     * Like every id-based setter here, this expects the id to exist in the content view; text
     * setters also expect a TextView.
     */
    public ViewDialog setEnabled(@IdRes int id, boolean enabled) {
        findViewById(id).setEnabled(enabled);
        return this;
    }

    public ViewDialog setGone(@IdRes int id, boolean gone) {
        findViewById(id).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public ViewDialog setText(@IdRes int id, @NonNull CharSequence text) {
        ((TextView)findViewById(id)).setText(text);
        return this;
    }

    public ViewDialog setText(@IdRes int id, @StringRes int textRes) {
        ((TextView)findViewById(id)).setText(textRes);
        return this;
    }

    public ViewDialog setTextColor(@IdRes int id, @ColorInt int color) {
        ((TextView)findViewById(id)).setTextColor(color);
        return this;
    }

    public ViewDialog setTextHint(@IdRes int id, @NonNull CharSequence hint) {
        ((TextView)findViewById(id)).setHint(hint);
        return this;
    }

    public ViewDialog setTextHint(@IdRes int id, @StringRes int hintRes) {
        ((TextView)findViewById(id)).setHint(hintRes);
        return this;
    }

    public ViewDialog setTextSize(@IdRes int id, int unit, float textSize) {
        ((TextView)findViewById(id)).setTextSize(unit, textSize);
        return this;
    }

    /**
     * The cast to T is unchecked, so the caller's type must match the view with that id.
     */
    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * requestWindowFeature must run before getDecorView and setContentView; once the decor is
     * installed the request throws or no longer removes the title. Keep this order.
     */
    private void setupContent(View contentView, boolean cancelable, boolean fullWidth) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (fullWidth) {
            // 去掉默认内边距，宽度铺满
            Window dialogWindow = ViewDialog.this.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The same flag governs back-key cancel and outside-touch cancel.
        ViewDialog.this.setCancelable(cancelable);
        ViewDialog.this.setCanceledOnTouchOutside(cancelable);
        this.setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the window still exists, and only
        // when a focused view has a window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Chainable wrapper that replaces any earlier dismiss listener.
     */
    public ViewDialog onDismiss(OnDismissListener listener){
        setOnDismissListener(listener);
        return this;
    }


    /**
     * Each builder owns one dialog, made in its constructor; build applies the stored view and
     * flags to it and returns it.
     */
    public static class ViewDialogBuilder {

        /**
         * Constructors without a cancelable argument leave this false, and only the five-argument
         * constructor sets fullWidth.
         */
        private boolean cancelable = false;
        private boolean fullWidth;
        private final View view;
        private final ViewDialog dialog;


        /**
         * The flag goes both to the Dialog constructor and to setupContent.
         */
        public ViewDialogBuilder(Context context, boolean cancelable, View layout) {
            this.cancelable = cancelable;
            dialog = new ViewDialog(context, cancelable,null);
            view = layout;

        }

        /**
         * Holo min-width theme, not cancelable and not full width.
         */
        public ViewDialogBuilder(Context context,  View layout) {
            dialog = new ViewDialog(context);
            view = layout;

        }



        public ViewDialogBuilder(Context context, int style,  View layout) {
            dialog = new ViewDialog(context, style);
            view = layout;

        }



        public ViewDialogBuilder(Context context,  int style,View layout, boolean cancelable) {
            this.cancelable = cancelable;
            dialog = new ViewDialog(context, style);
            view = layout;

        }





        /**
         * The only constructor that can request a full-width window.
         */
        public ViewDialogBuilder(Context context, int style, View layout, boolean cancelable, boolean fullWidth) {
            this.cancelable = cancelable;
            dialog = new ViewDialog(context, style);
            this.fullWidth = fullWidth;
            view = layout;

        }

        public ViewDialog build() {
            this.dialog.setupContent(this.view, this.cancelable, this.fullWidth);
            return this.dialog;
        }

    }

}
