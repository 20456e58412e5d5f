// Stand-in for TUIKit's conversation module (not published): the conversation page view, a plain LinearLayout built
// in code that holds the list (ConversationListLayout) and hands list operations to the ConversationPresenter.
// While detached from the window it stops following the IM SDK.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends LinearLayout {
    private ConversationListLayout conversationList;
    private ConversationPresenter presenter;
    private boolean stoppedListening;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(getContext());
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    /** Puts the adapter on the list and loads the conversations. */
    public void initDefault() {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter == null) {
            adapter = new ConversationListAdapter(conversationList);
            conversationList.setAdapter(adapter);
        }
        if (presenter != null) {
            presenter.setAdapter(adapter);
            presenter.loadConversation();
        }
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setConversationTop(ConversationInfo conversation, IUIKitCallback callback) {
        if (presenter != null) {
            presenter.setConversationTop(conversation, callback);
        }
    }

    public void deleteConversation(ConversationInfo conversation) {
        if (presenter != null) {
            presenter.deleteConversation(conversation);
        }
    }

    public void clearConversationMessage(ConversationInfo conversation) {
        if (presenter != null) {
            presenter.clearConversationMessage(conversation);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null && stoppedListening) {
            stoppedListening = false;
            presenter.setConversationListener();
            presenter.loadConversation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null && presenter.isListening()) {
            stoppedListening = true;
            presenter.removeConversationListener();
        }
        super.onDetachedFromWindow();
    }
}
