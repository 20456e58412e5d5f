/*
 * Builds Android dialogs from layout resources or ready views: centered dialogs, full-width bottom
 * dialogs, and a share sheet that shows share actions in a grid. The layout-based paths inflate
 * the layout, set cancel behaviour and window size and gravity, and show the dialog only when the
 * Activity is not finishing. They then pass the dialog and the inflated root to a
 * DialogInitializer, which wires up the views. The showBottomDialog overloads that take a Context
 * end in the five-argument version, which the share sheet also uses with a fixed layout. Two
 * instance methods build a dialog without showing it, and two overloads restyle an existing
 * dialog's window and return matching FrameLayout params.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.ui.adapter.ShareAdapter;

import java.util.List;

/**
 * des: dialog 工具类
 */
public class DialogHelper {

    /**
     * 普通dialog
     */
    private static Dialog createDialog(@NonNull final Context context,
                                       @LayoutRes int layoutId,
                                       boolean canCancel,
                                       DialogInitializer initializer
    ) {
        // The later finishing check casts context to Activity, so context must be an Activity; any
        // other Context type throws ClassCastException there.
        final Dialog dialog = new Dialog(context, R.style.NiujiAppTheme);
        //填充对话框的布局
        final View inflate = View.inflate(context, layoutId, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // One flag controls both the back key and outside touches; showDialog always passes false,
        // so such dialogs close only through views the initializer wires up.
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor view's padding stops the theme from insetting the inflated layout
        // inside the window.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取Dialog布局的参数
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        // When the Activity is finishing, the dialog is still returned, but it is neither shown
        // nor initialized, so callers get a non-null dialog either way.
        if (!((Activity) context).isFinishing()) {
            //显示对话框
            dialog.show();
            dialog.getWindow().setContentView(inflate);
            // 初始化界面数据
            if (initializer != null) {
                // The initializer gets the same root that was inflated above, so findViewById on
                // it reaches this layout's views.
                initializer.setAction(dialog, inflate);
            }
        }
        //	返回Dialog
        return dialog;
    }


    /**
     * 底部dialog
     */
    public static Dialog showBottomDialog(final Context context, @LayoutRes int layoutId, DialogInitializer initializer) {
        // Non-cancellable by default: the back key and outside touches do nothing.
        return showBottomDialog(context, layoutId, false, initializer);
    }


    /**
     * 普通dialog
     */
    public static Dialog showDialog(@NonNull final Context context, @LayoutRes int layoutId, DialogInitializer initializer) {
        return createDialog(context, layoutId, false, initializer);
    }


    /**
     * 分享dialog
     */
    public static Dialog showShareDialog(final Context context, List<IShareAction> list, IShareAction.ShareClick callBack) {
        // A null title makes the share sheet choose its default heading.
        return showShareDialog(context, list, null, callBack);
    }


    /**
     * 居中dialog 展示
     */
    public Dialog AreaCenterDialog(Activity activity, View v, boolean CanceledOnTouchOutside, int lr) {
        // The dialog is returned unshown, so the caller must call show(). lr is applied as left
        // and right decor padding in pixels inside a match-parent width; for example, lr = 40 on a
        // 1080px-wide window leaves 1000px for the view.
        final Dialog dialog = new Dialog(activity, R.style.NiujiAppTheme);
        //将布局设置给Dialog
        dialog.setContentView(v);
        // The CanceledOnTouchOutside flag also decides whether the back key cancels.
        dialog.setCancelable(CanceledOnTouchOutside);
        dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
        //	获取Dialog所在的窗体
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(lr, 0, lr, 0);
        //	获取Dialog布局的参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }


    /**
     * 底部dialog 展示
     */
    public Dialog AreaDialog(Activity activity, View v, boolean CanceledOnTouchOutside) {
        // Only outside-touch cancelling is set here; setCancelable is not called, so the back key
        // keeps Dialog's default and cancels. The dialog is returned unshown.
        final Dialog dialog = new Dialog(activity, R.style.NiujiAppTheme);
        //将布局设置给Dialog
        dialog.setContentView(v);
        //获取Dialog所在的窗体
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //	获取Dialog布局的参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }


    /**
     * 底部dialog
     */
    public static Dialog showBottomDialog(final Context context, @LayoutRes int layoutId, boolean canCancel, DialogInitializer initializer) {
        // Delegates with a WRAP_CONTENT height, so the sheet is as tall as its layout.
        return showBottomDialog(context, layoutId, FrameLayout.LayoutParams.WRAP_CONTENT, canCancel, initializer);
    }

    /**
     * 分享dialog
     */
    public static Dialog showShareDialog(final Context context, List<IShareAction> list, String title, IShareAction.ShareClick callBack) {

        // The share sheet is always cancellable and wrap-height, and it uses the fixed share
        // layout, which must contain tv_title, rv_share and tv_cancel.
        return showBottomDialog(context, R.layout.dialog_share_type, FrameLayout.LayoutParams.WRAP_CONTENT, true, new DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View view) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                // TextUtils.isEmpty treats null and "" alike, so both fall through to the default
                // heading chosen from the app's user type.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(NiujiApp.getApp().getUserType() == 2 ? "分享获客" : "分享");
                }


                RecyclerView rvContent = (RecyclerView) view.findViewById(R.id.rv_share);
                View tvCancle = view.findViewById(R.id.tv_cancel);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Fewer than four actions give three columns, otherwise four; for example, 3
                // actions fill one row of 3, and 6 actions give a row of 4 and a row of 2.
                rvContent.setLayoutManager(new StaggeredGridLayoutManager(list.size() < 4 ? 3 : 4, StaggeredGridLayoutManager.VERTICAL));
                ShareAdapter adapter = new ShareAdapter();
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View itemView, int position) {
                        // The sheet closes before the action runs. callBack is called without a
                        // null check, so it must not be null; returning true means it handled the
                        // action type, and false lets the item's own doAction run.
                        dialog.dismiss();
                        IShareAction shareAction = adapter.getItem(position);
                        if (!callBack.onAction(shareAction.getActionType())) {
                            shareAction.doAction();
                        }
                    }
                });
                rvContent.setAdapter(adapter);
                // The list is handed over after the adapter is attached; the item click looks the
                // action up by position in this list.
                adapter.setList(list);
            }
        });
    }


    /**
     * 底部dialog
     */
    public static Dialog showBottomDialog(final Context context, @LayoutRes int layoutId, int height, boolean canCancel, DialogInitializer initializer) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        //填充对话框的布局
        final View inflate = View.inflate(context, layoutId, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取Dialog布局的参数
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // height is a pixel value or one of the WRAP_CONTENT or MATCH_PARENT constants, applied as
        // is.
        params.height = height;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // With a MATCH_PARENT width, bottom gravity pins the sheet across the full bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        if (!((Activity) context).isFinishing()) {
            //显示对话框
            dialog.show();
            dialog.getWindow().setContentView(inflate);
            // 初始化界面数据
            if (initializer != null) {
                initializer.setAction(dialog, inflate);
            }
        }
        //	返回Dialog
        return dialog;
    }

    /**
     * The returned params are built apart from the dialog (match-parent width, wrap height, bottom
     * gravity, zero side margins), so a null dialog or window still yields them while the window
     * is left untouched.
     */
    public static FrameLayout.LayoutParams showBottomDialog(final Dialog dialog) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        int leftMargin = 0;
        layoutParams.leftMargin = leftMargin;
        int rightMargin = 0;
        layoutParams.rightMargin = rightMargin;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                //	获取Dialog布局的参数
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // Besides sizing, this gives the window the slide animation style on show and
                // dismiss.
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return layoutParams;

    }

    public static FrameLayout.LayoutParams showBottomDialog(final Dialog dialog, int heightId) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        int leftMargin = 0;
        layoutParams.leftMargin = leftMargin;
        int rightMargin = 0;
        layoutParams.rightMargin = rightMargin;
        if (dialog != null) {
            // The dimension resource is converted to whole pixels; for example, a 300dp dimension
            // at density 2.0 gives 600px. A missing id throws Resources.NotFoundException.
            int dialogHeight = dialog.getContext().getResources().getDimensionPixelSize(heightId);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                //	获取Dialog布局的参数
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = dialogHeight;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return layoutParams;
    }

    /**
     * Callback that receives the shown dialog and its inflated root; it runs only when the dialog
     * was actually shown.
     */
    public interface DialogInitializer {
        void setAction(Dialog dialog, View view);
    }
}
