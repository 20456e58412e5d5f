/*
 * Shows a live-room comment editor at the bottom of a full-screen window, where a checkbox
 * switches between the soft keyboard and a seven-column emoji grid. The caller reports the
 * keyboard height through setKeyboardHeight. The first positive value sizes the grid to that
 * height, stops the window from resizing and sets keyboardShown, which later decides whether the
 * grid stays visible when switching back to the keyboard. Sending passes the text to a
 * LiveInputListener without closing the dialog; onCommentSuccess clears and dismisses it. onCreate
 * registers show and dismiss callbacks that forward to the same listener.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.LiveEmojiAdapter;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播间底部弹出的评论输入框
 */
public class LiveInputDialog extends Dialog {

    private EditText editText;
    private Button sendButton;
    /**
     * Checked means emoji mode; isInputStyleText reads this state and setInputStyleText resets it.
     */
    private CheckBox emojiCheckBox;
    private LiveInputListener listener;
    /**
     * Emoji grid, built on first use. Its visibility is driven by setKeyboardHeight, hideEmoji and
     * the checkbox listener.
     */
    private RecyclerView emojiRecycler;
    /**
     * 是否已经显示键盘
     */
    private boolean keyboardShown;
    public Context context;
    public View view;

    public LiveInputDialog(@NonNull Context context, String content, LiveInputListener listener) {
        super(context, R.style.LiveInputDialogStyle);
        this.listener = listener;
        initView(context, content);
    }

    private void initView(Context context, String defContent) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_input,null);
        setContentView(view);
        editText = (EditText) view.findViewById(R.id.edt_comment);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        if (defContent != null) {
            editText.setText(defContent);
            editText.setSelection(editText.length());
            FaceManager.handlerEmojiText(editText, defContent, true);
        }

        //透明区域点击事件，取消弹框
        setCanceledOnTouchOutside(true);
        //获得焦点
        editText.requestFocus();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks flagged by ClickUtils.isDoubleClick are dropped. ll_comment is registered
                // too but matches no branch, so a tap on it does nothing.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }

                if (view.getId() == R.id.ll_input) {
                    //空白区域点击取消对话框
                    LiveInputDialog.this.dismiss();
                } else if (view.getId() == R.id.btn_send) {
                    if(listener!=null) {
                            // The trimmed copy only decides emptiness: whitespace-only input shows
                            // a toast, and otherwise the untrimmed live Editable is sent while the
                            // dialog stays open.
                            String text = editText.getText().toString().trim();
                            if (text.isEmpty()) {
                                ToastUtils.showToast(getContext(), "请输入内容");
                            } else {
                                listener.OnCommentSend(editText.getText(), LiveInputDialog.this);
                            }
                        }
                    }
            }
        };

        emojiCheckBox = view.findViewById(R.id.cb_emoji);
        emojiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Emoji mode builds the grid on first use and hides the keyboard; the grid is made
                // visible only by setKeyboardHeight.
                if (isChecked) {
                    setupEmojiList();
                    hideSoftInput(editText);
                } else {
                    // Keyboard mode reopens the keyboard after a 200 ms delay, which needs the
                    // context to be an Activity. If no keyboard height was ever reported, the grid
                    // is hidden. Once keyboardShown is true, its visibility is left as is, and the
                    // window, set to SOFT_INPUT_ADJUST_NOTHING, does not resize for the keyboard.
                    showSoftInput(LiveInputDialog.this.context, editText);
                    if (!keyboardShown) {
                        emojiRecycler.setVisibility(View.GONE);
                    }
                }
            }
        });
        view.findViewById(R.id.ll_input).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_comment).setOnClickListener(onClickListener);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(onClickListener);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables send, including whitespace; the click handler rejects
                // blank text.
                sendButton.setEnabled(editable.toString().length() > 0);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus changes are only logged.
                LogUtils.d("onFocusChange","hasFocus="+hasFocus);
            }
        });
        // Looked up after the checkbox listener is attached. That listener runs only on a later
        // toggle, so this field is set by then.
        emojiRecycler = view.findViewById(R.id.rv_emoji);
        //调整底部位置
        Window dialogWindow = LiveInputDialog.this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * A non-null adapter means the grid was already built, so later toggles reuse it and keep a
     * single item listener.
     */
    private void setupEmojiList() {
        if (emojiRecycler.getAdapter() != null) {
            return;
        }

        LiveEmojiAdapter emojiAdapter = new LiveEmojiAdapter(FaceManager.getEmojiList());
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Emoji emoji = emojiAdapter.getItem(position);
                // The emoji's filter text is inserted at the selection start. For example, with
                // "abc" and the cursor at 2 it lands between b and c. The whole text is then run
                // through FaceManager.handlerEmojiText again.
                int selectionIndex = editText.getSelectionStart(); //取得当前光标的位置
                Editable et = editText.getText();
                et.insert(selectionIndex, emoji.getFilter());
                FaceManager.handlerEmojiText(editText, et.toString(), true);
            }
        });
        // Seven emoji per row.
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiRecycler.setAdapter(emojiAdapter);
    }

    /**
     * Null views are ignored, and the keyboard is hidden only while the input method manager
     * reports itself active. The window token comes from the view passed in.
     */
    public void hideSoftInput(View editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Hides the grid without clearing keyboardShown, so any setKeyboardHeight call after the first
     * positive height shows it again.
     */
    public void hideEmoji() {
        emojiRecycler.setVisibility(View.GONE);
    }

    /**
     * True in keyboard mode, that is while the emoji checkbox is unchecked.
     */
    public boolean isInputStyleText() {
        return !emojiCheckBox.isChecked();
    }

    /**
     * 评论成功后关闭对话框
     */
    public void onCommentSuccess() {
        // Clearing first makes OnInputFinish, fired from the dismiss callback, receive empty text.
        editText.setText("");
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and up the window draws the system bar backgrounds itself, as
        // setStatusBarColor requires, and the status bar becomes transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Set in onCreate, so this replaces any dismiss or show listener assigned before the first
        // show. OnInputFinish runs on every dismissal path with the current text.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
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
     * The checkbox listener fires only if the box was checked, and it then reopens the keyboard;
     * when already in keyboard mode nothing happens.
     */
    public void setInputStyleText() {
        emojiCheckBox.setChecked(false);
    }

    /**
     * 设置键盘高度
     */
    public void setKeyboardHeight(int height) {
        LogUtils.d("LiveInputDialog","setKeyboardHeight");
        if (!keyboardShown && height > 0) {
            keyboardShown = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            ViewGroup.LayoutParams emojiLayoutParams = emojiRecycler.getLayoutParams();
            emojiLayoutParams.height = height;
            emojiRecycler.setLayoutParams(emojiLayoutParams);
            emojiRecycler.setVisibility(View.VISIBLE);
        } else if (keyboardShown) {
            if (emojiRecycler.getVisibility() != View.VISIBLE) {
                emojiRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each call starts a new Timer that waits 200 ms and then runs on the UI thread through the
     * context, which must be an Activity for the cast. Focus is requested again before asking the
     * input method to show the keyboard.
     */
    public void showSoftInput(final Context context, final EditText editText) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                    }
                });
            }
        }, 200);
    }

    /**
     * Callbacks for send, for close with the remaining text, and for each show.
     */
    public interface LiveInputListener {
        void OnCommentSend(CharSequence s,LiveInputDialog inputDialog);

        void OnInputFinish(CharSequence s);

        void onDialogShow();
    }

}
