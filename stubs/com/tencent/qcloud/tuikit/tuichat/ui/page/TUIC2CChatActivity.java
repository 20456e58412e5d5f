// Stand-in for TUIKit's chat module (not published): the one-to-one chat page, built in code. It shows the history
// of the chat with "chatId" from the IM SDK, receives new messages, sends text, marks the chat read, opens
// TUIConfig's "more" page and, for a diagnose chat (extra "diagnose_info"), offers the diagnose actions of the
// current state through TUIConfig's diagnose deal page. Sent messages are posted as DiagnoseMsgEvent so that lists
// can follow the user's own messages, and a DiagnoseEvent from the deal page updates the state.
// Extras: chatType, chatId, chatName, isTopChat, draftText, diagnose_info.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseMsgEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

public class TUIC2CChatActivity extends ComponentActivity {
    private static final int PAGE_SIZE = 20;

    /** Diagnose states: 0 waiting for the teacher, 1 in progress, 2 ended, 3 refused. */
    private static final int STATUS_WAITING = 0;
    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_ENDED = 2;
    private static final int STATUS_REFUSED = 3;

    private String chatId;
    private String chatName;
    private DiagnoseInfo diagnoseInfo;
    private MessageAdapter adapter;
    private RecyclerView messageList;
    private LinearLayout diagnoseBar;
    private EditText input;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getGroupID() == null && chatId != null && chatId.equals(msg.getUserID())) {
                addMessage(msg);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatId = intent.getStringExtra("chatId");
        chatName = intent.getStringExtra("chatName");
        Object info = intent.getSerializableExtra(DiagnoseInfo.DIAGNOSE_INFO);
        diagnoseInfo = info instanceof DiagnoseInfo ? (DiagnoseInfo) info : null;
        setContentView(buildPage());
        String draft = intent.getStringExtra("draftText");
        if (!TextUtils.isEmpty(draft)) {
            input.setText(draft);
        }
        showDiagnoseActions();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        loadHistory();
        LiveEventBus.get(DiagnoseEvent.DIAGNOSE_EVENT, DiagnoseEvent.class).observe(this, event -> {
            if (event != null && diagnoseInfo != null) {
                diagnoseInfo.status = event.status;
                showDiagnoseActions();
            }
        });
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        super.onDestroy();
    }

    private View buildPage() {
        int pad = ScreenUtil.dip2px(12);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF2F3F5);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setPadding(pad, 0, pad, 0);
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(48)));

        TextView back = titleText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        back.setOnClickListener(v -> finish());
        titleBar.addView(back, new LinearLayout.LayoutParams(ScreenUtil.dip2px(36), ViewGroup.LayoutParams.MATCH_PARENT));

        TextView title = titleText(TextUtils.isEmpty(chatName) ? chatId : chatName);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        TextView more = titleText("···");
        more.setVisibility(TUIConfig.getOnMoreActivity() != null ? View.VISIBLE : View.INVISIBLE);
        more.setOnClickListener(v -> openMore());
        titleBar.addView(more, new LinearLayout.LayoutParams(ScreenUtil.dip2px(36), ViewGroup.LayoutParams.MATCH_PARENT));

        diagnoseBar = new LinearLayout(this);
        diagnoseBar.setOrientation(LinearLayout.HORIZONTAL);
        diagnoseBar.setGravity(Gravity.CENTER);
        diagnoseBar.setBackgroundColor(0xFFFFF7EC);
        page.addView(diagnoseBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageList = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        page.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(pad, pad / 2, pad, pad / 2);
        // The input bar in this stub has only a text field and a send button, while the TUIKit
        // chat page's input also offers emoji, pictures, voice and more.
        input = new EditText(this);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    private TextView titleText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setTextColor(0xFF222222);
        return view;
    }

    private void openMore() {
        if (TUIConfig.getOnMoreActivity() == null) {
            return;
        }
        Intent intent = new Intent(this, TUIConfig.getOnMoreActivity());
        intent.putExtra("chatId", chatId);
        intent.putExtra("fromUserNickName", chatName);
        startActivity(intent);
    }

    /**
     * The teacher answers a waiting request (agree, refuse) and ends a running diagnosis or sends the risk
     * questionnaire; the user can start again after an ended or refused one.
     */
    private void showDiagnoseActions() {
        diagnoseBar.removeAllViews();
        if (diagnoseInfo == null || TUIConfig.getDiagnoseDealActivity() == null) {
            diagnoseBar.setVisibility(View.GONE);
            return;
        }
        List<Integer> actions = new ArrayList<>();
        if (diagnoseInfo.isTeacher) {
            if (diagnoseInfo.status == STATUS_WAITING) {
                actions.add(DiagnoseDealBean.TYPE_AGREE);
                actions.add(DiagnoseDealBean.TYPE_REFUSE);
            } else if (diagnoseInfo.status == STATUS_IN_PROGRESS) {
                if (diagnoseInfo.showEvaluation) {
                    actions.add(DiagnoseDealBean.TYPE_SEND_EVALUATION);
                }
                actions.add(DiagnoseDealBean.TYPE_END);
            }
        } else if (diagnoseInfo.status == STATUS_ENDED || diagnoseInfo.status == STATUS_REFUSED) {
            actions.add(DiagnoseDealBean.TYPE_RESTART);
        }
        for (int type : actions) {
            Button button = new Button(this);
            button.setText(actionName(type));
            button.setOnClickListener(v -> openDeal(type));
            diagnoseBar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        diagnoseBar.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String actionName(int type) {
        switch (type) {
            case DiagnoseDealBean.TYPE_AGREE:
                return "接受诊断";
            case DiagnoseDealBean.TYPE_REFUSE:
                return "拒绝诊断";
            case DiagnoseDealBean.TYPE_END:
                return "结束诊断";
            case DiagnoseDealBean.TYPE_SEND_EVALUATION:
                return "发送风险评估";
            default:
                return "重新发起诊断";
        }
    }

    private void openDeal(int type) {
        DiagnoseDealBean bean = new DiagnoseDealBean();
        bean.dealType = type;
        bean.userImId = chatId;
        bean.nickName = chatName;
        Intent intent = new Intent(this, TUIConfig.getDiagnoseDealActivity());
        intent.putExtra(DiagnoseDealBean.DATA, bean);
        startActivity(intent);
    }

    private void loadHistory() {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        // Only the latest 20 messages are fetched, once, in this stub, while the TUIKit chat page
        // loads older pages as the user scrolls up.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, PAGE_SIZE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    TUIMessageBean bean = ChatMessageParser.parseMessage(messages.get(i));
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
                adapter.setData(beans);
                scrollToEnd();
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("load messages failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // In this stub a sent message shows up in the list only after the SDK reports success, and
        // a failed send only toasts, while the TUIKit chat page lists the message at once in a
        // sending state and marks it failed on error.
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                TUIMessageBean bean = addMessage(message);
                if (bean != null) {
                    DiagnoseMsgEvent event = new DiagnoseMsgEvent();
                    event.msg = bean;
                    LiveEventBus.get(DiagnoseMsgEvent.EVENT_DIAGNOSE_MSG, DiagnoseMsgEvent.class).post(event);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("send failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    private TUIMessageBean addMessage(V2TIMMessage message) {
        TUIMessageBean bean = ChatMessageParser.parseMessage(message);
        if (bean != null) {
            adapter.addMessage(bean);
            scrollToEnd();
        }
        return bean;
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
