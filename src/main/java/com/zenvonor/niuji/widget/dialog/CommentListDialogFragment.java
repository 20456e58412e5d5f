/*
 * Shows a bottom sheet that lists comment rows in a RecyclerView and opens a CommentInputDialog2
 * when its submit text is tapped. onCreateView sets the root view to two thirds of the screen
 * height. onStart then waits for layout and passes the measured height to the BottomSheetBehavior
 * as the peek height, so the collapsed sheet shows the whole view. Fragment lifecycle calls are
 * forwarded to a SimpleImmersionProxy, which uses immersionBarEnabled and initImmersionBar to set
 * up the system bars. onCreateDialog sets up the dialog window: outside taps cancel it, the soft
 * keyboard does not resize it, and it uses the bottom animation.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * Bottom sheet showing the comment list. It implements SimpleImmersionOwner so the delegate can
 * drive the immersion bar set up in initImmersionBar.
 */
public class CommentListDialogFragment extends BottomSheetDialogFragment implements SimpleImmersionOwner {
    /**
     * Dialog returned by the superclass in onCreateDialog, kept after its window has been set up.
     */
    private Dialog dialog;
    /**
     * Receives the lifecycle calls forwarded below; because immersionBarEnabled returns true, it
     * drives initImmersionBar.
     */
    private final SimpleImmersionProxy delegate = new SimpleImmersionProxy(this);
    /**
     * Holds the most recent input dialog; showCommentDialog replaces it with a new instance each
     * time it runs.
     */
    private CommentInputDialog2 commentDialog;

    @Override
    public void initImmersionBar() {
        // Black navigation bar with light icons, and light status bar text, since both dark-icon
        // and dark-font flags are false.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.app_color_black)
                .navigationBarDarkIcon(false).statusBarDarkFont(false).init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME plus the comment dialog theme; setStyle has to run here, before
        // onCreateDialog builds the dialog, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CommentDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        //点击外部区域可设置是否隐藏对话框，默认为true，即可隐藏
        dialog.setCanceledOnTouchOutside(true);
        // The window is set up right after the dialog is created, so these settings are in place
        // before it is first shown.
        Window window = dialog.getWindow();
        //软键盘弹出时不调整窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //设置窗口动画效果
        window.setWindowAnimations(R.style.BottomDialogAnim);
        return dialog;
    }

    /**
     * Reads the default display's height in pixels through WindowManager; onCreateView uses it to
     * size the sheet.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_comment_list, container, false);
        //dynamically set layout height to two thirds of the screen
        int height = getScreenHeight(getActivity()) * 2 / 3;
        // Integer math truncates: a 2400 px display gives 1600 px, and a 1000 px display gives
        // 666. These fresh layout params replace any the inflated root had, so the content height
        // is fixed at that value.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        //通过getView拿到rootView
        View fragmentLayout = getView();
        // fragmentLayout.post 保证fragmentLayout绘制完成，确保能拿到的高度
        fragmentLayout.post(new Runnable() {
            // The posted runnable runs after layout. The view's parent is the bottom sheet
            // container inside a CoordinatorLayout, and its behavior is the BottomSheetBehavior.
            // Setting the peek height to the measured height (the two-thirds value) makes the
            // collapsed state show the full list area. Reading the height before layout would give
            // 0.
            @Override
            public void run() {
                //获取到behavior
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) fragmentLayout.getParent()).getLayoutParams()).getBehavior();
                //设置peekHeight为布局测量高度
                bottomSheetBehavior.setPeekHeight(fragmentLayout.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Sets up a vertical list with ItemAdapter. Taps on the submit text go through the static
        // onCommentButtonClick, which opens the input dialog.
        TextView tvSubmit=view.findViewById(R.id.tv_submit);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ItemAdapter());
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentButtonClick(CommentListDialogFragment.this);
            }
        });
    }

    /**
     * Builds the input dialog on the host activity with a null second argument and empty listener
     * callbacks. Sending text therefore triggers nothing in this fragment.
     */
    private void showCommentDialog(){
        commentDialog = new CommentInputDialog2(getActivity(), null, new CommentInputDialog2.CommentInputListener() {
            @Override
            public void OnCommentSend(CharSequence charSequence, CommentInputDialog2 dialog2) {
            }

            @Override
            public void OnInputFinish(CharSequence charSequence) {
            }

            @Override
            public void onDialogShow() {
            }
        });
        commentDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Always reports 30 rows. Each row's name and comment text are built from its position; row 3,
     * for example, gets "用户3:" and "评论:3".
     */
    public class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return 30;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView commentView = holder.itemView.findViewById(R.id.tv_comment);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText("用户"+position+":");
            commentView.setText("评论:"+position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the row position itself.
            return position;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates item_video_comment for each row. ItemViewHolder keeps no view references,
            // so onBindViewHolder looks up tv_name and tv_comment on every bind.
            return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_video_comment, parent, false));
        }
    }

    /**
     * Static entry point that only forwards to the fragment's private showCommentDialog.
     */
    public static void onCommentButtonClick(CommentListDialogFragment commentFragment){
        commentFragment.showCommentDialog();
    }
}
