// Stand-in for TUIKit's chat module (not published): the chat page's message list. Each message type has its holder:
// text messages TextMessageHolder, the diagnose custom messages the app's diagnose holders.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.DiagnoseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EndMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EvaluationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.RefuseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.TeacherInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.UserInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.DiagnoseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.EndMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.EvaluationMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.RefuseMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.TeacherInquiringMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose.UserInquiringMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_DIAGNOSE = 2;
    private static final int TYPE_USER_INQUIRING = 3;
    private static final int TYPE_TEACHER_INQUIRING = 4;
    private static final int TYPE_REFUSE = 5;
    private static final int TYPE_EVALUATION = 6;
    private static final int TYPE_END = 7;

    private final List<TUIMessageBean> data = new ArrayList<>();

    /** Replaces the list with messages in time order, oldest first. */
    public void setData(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        for (TUIMessageBean m : data) {
            if (m.getId() != null && m.getId().equals(message.getId())) {
                return;
            }
        }
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean m = data.get(position);
        if (m instanceof DiagnoseMessageBean) {
            return TYPE_DIAGNOSE;
        } else if (m instanceof UserInquiringMessageBean) {
            return TYPE_USER_INQUIRING;
        } else if (m instanceof TeacherInquiringMessageBean) {
            return TYPE_TEACHER_INQUIRING;
        } else if (m instanceof RefuseMessageBean) {
            return TYPE_REFUSE;
        } else if (m instanceof EvaluationMessageBean) {
            return TYPE_EVALUATION;
        } else if (m instanceof EndMessageBean) {
            return TYPE_END;
        }
        // Any message that is not one of the six diagnose beans gets TYPE_TEXT, and so a
        // TextMessageHolder, in this stub. TUIKit's adapter instead gives image, sound, video,
        // file and other message types holders of their own.
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = MessageContentHolder.createItemView(parent.getContext());
        switch (viewType) {
            case TYPE_DIAGNOSE:
                return new DiagnoseHolder(item);
            case TYPE_USER_INQUIRING:
                return new UserInquiringMessageHolder(item);
            case TYPE_TEACHER_INQUIRING:
                return new TeacherInquiringMessageHolder(item);
            case TYPE_REFUSE:
                return new RefuseMessageHolder(item);
            case TYPE_EVALUATION:
                return new EvaluationMessageHolder(item);
            case TYPE_END:
                return new EndMessageHolder(item);
            default:
                return new TextMessageHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
        holder.layoutViews(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
