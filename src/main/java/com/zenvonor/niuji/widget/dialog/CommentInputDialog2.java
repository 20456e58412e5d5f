/*
 * Shows a comment editor anchored to the bottom of a full-screen window, whose send button passes
 * the text to a CommentInputListener. The constructor inflates the layout and wires clicks, colors
 * and window size. onCreate, which runs on the first show, registers show and dismiss callbacks
 * that forward to the same listener. Sending does not close the dialog; onCommentSuccess empties
 * the text and then dismisses it.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.ToastUtils;

/**
 * 底部弹出的评论输入框
 */
public class CommentInputDialog2 extends Dialog {
    public Context     context;
    public View        view;
    private EditText editText;
    private TextView commitView;
    private CommentInputListener listener;




    public CommentInputDialog2(@NonNull Context context,String content, CommentInputListener listener) {
        super(context, R.style.InputDialogStyle);
        this.listener = listener;
        initView(context,content);
    }

    private void initView(Context context,String defaultContent){
        this.context=context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(view);
        editText = (EditText) view.findViewById(R.id.edt_comment);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 初始内容写入时发送按钮尚未创建
                if (commitView != null) {
                    // Any non-empty text enables send, including whitespace. A blank entry still
                    // reaches the click handler, which rejects it with a toast.
                    commitView.setEnabled(editable.toString().length()>0);
                }
            }
        });

        if (defaultContent != null){
            editText.setText(defaultContent);
            editText.setSelection(editText.length());
            editText.setEnabled(!TextUtils.isEmpty(defaultContent));
        }

        //透明区域点击事件，取消弹框
        setCanceledOnTouchOutside(true);
        //获得焦点
        editText.requestFocus();
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Clicks that ClickUtils.isDoubleClick flags are dropped before any branch runs.
                if (ClickUtils.isDoubleClick()){
                    return;
                }

                // ll_comment is routed here too but matches neither id, so tapping it does
                // nothing.
                if (view.getId() == R.id.ll_input){
                    //空白区域点击取消对话框
                    CommentInputDialog2.this.dismiss();
                }else if (view.getId() == R.id.tv_commit){
                    if(listener!=null) {
                        // The trimmed copy only decides emptiness: "  " shows the toast, while "
                        // hi " is sent untrimmed as the live Editable. Nothing happens when the
                        // listener is null.
                        String text = editText.getText().toString().trim();
                        if (text.isEmpty()){
                            ToastUtils.showToast(getContext(),"请输入内容");
                        }else{
                            listener.OnCommentSend(editText.getText(), CommentInputDialog2.this);
                        }

                    }
                }
            }
        };

        view.findViewById(R.id.ll_input).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_comment).setOnClickListener(onClickListener);
        commitView=(TextView) view.findViewById(R.id.tv_commit);
        commitView.setOnClickListener(onClickListener);
        // User type 1 selects the user color state list; every other value, including 0, selects
        // the default one.
        if (NiujiApp.getApp().getUserType() ==1){
            commitView.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.color_dialog_input_user));
        }else{
            commitView.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.color_dialog_input));
        }

        //调整底部位置
        Window dialogWindow = CommentInputDialog2.this.getWindow();
        // The attributes are read, changed and written back with setAttributes, because changes to
        // lp alone are not applied to the window.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= LinearLayout.LayoutParams.MATCH_PARENT;   //宽度
        lp.height=LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
    /**
     * 评论成功后关闭对话框
     */
    public void onCommentSuccess(){
        // Clearing first means OnInputFinish, fired from the dismiss callback, receives empty text
        // instead of the sent comment.
        editText.setText("");
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and up the window draws the system bar backgrounds itself, which
        // setStatusBarColor requires, and the status bar is made transparent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // These listeners are set in onCreate, so they replace any show or dismiss listener a
        // caller assigned before the first show.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(listener!=null) {
                    // Fires on every dismissal path (outside touch, ll_input tap, back key or
                    // onCommentSuccess) with whatever text remains.
                    listener.OnInputFinish(editText.getText());
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if(listener!=null) {
                    listener.onDialogShow();
                }
            }
        });
    }


    /**
     * Callbacks for send, for close with the remaining text, and for each show. None of them is
     * called when the listener passed in is null.
     */
    public interface CommentInputListener{
        void OnCommentSend(CharSequence s,CommentInputDialog2 inputDialog);
        void OnInputFinish(CharSequence s);
        void onDialogShow();
    }


}
