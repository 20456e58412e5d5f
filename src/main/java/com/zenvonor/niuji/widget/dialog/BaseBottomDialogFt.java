package com.zenvonor.niuji.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.LoadingView;

/**
 * Base of the dialogs that slide up from the bottom of the screen. The layout of getLayoutId is
 * inflated into contentView (subclasses that inflate through data binding assign contentView
 * themselves in onCreateView), and initView runs once that view exists. From onStart on, window is
 * the dialog's window, placed at the bottom at full width and sliding in from there, so
 * subclasses can size it there.
 */
public abstract class BaseBottomDialogFt extends DialogFragment implements LoadingView {

    protected View contentView;
    protected Window window;

    private TipDialog loadingDialog;
    private Handler baseHandler;

    public abstract int getLayoutId();

    /**
     * Called from onViewCreated, after contentView is set.
     */
    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        window = getDialog().getWindow();
        if (window != null) {
            // No frame padding and a see-through background, so the layout's own background is
            // what shows; full width at the bottom, height from the layout until a subclass sets
            // one.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public String checkEmptyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void openActivityWithBundle(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.dialog_loading));
    }

    /**
     * Does nothing while a tip is already showing.
     */
    @Override
    public void showLoading(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        showTip(TipDialog.TipBuilder.ICON_LOADING, msg);
    }

    /**
     * Replaces any tip with the success tip, which closes itself after 1000 ms.
     */
    public void showSuccess(String msg) {
        showTip(TipDialog.TipBuilder.ICON_SUCCESS, msg);
        getBaseHandler().postDelayed(this::dismissLoading, 1000L);
    }

    /**
     * Replaces any tip with the failure tip, which closes itself after 1000 ms.
     */
    public void showFailure(String msg) {
        showTip(TipDialog.TipBuilder.ICON_ERROR, msg);
        getBaseHandler().postDelayed(this::dismissLoading, 1000L);
    }

    private void showTip(int iconType, String msg) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new TipDialog.TipBuilder(getActivity())
                .setIconType(iconType)
                .setTipWord(msg)
                .create(false);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = null;
    }

    @Override
    public Handler getBaseHandler() {
        if (baseHandler == null) {
            baseHandler = new Handler(Looper.getMainLooper());
        }
        return baseHandler;
    }

    @Override
    public Lifecycle getDefaultLifecycle() {
        return getLifecycle();
    }
}
