/*
 * Shows a chat contact's info screen. initData reads the chat id and sender nickname from the
 * launching intent, shows the nickname at once, and asks ContactProvider for that user's profile.
 * The avatar loads only when exactly one profile comes back. The presenter set in initObserver
 * handles the complaint action, which forwards the same chat id to SuggestionActivity.
 */
package com.zenvonor.niuji.im.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcChatInfoBinding;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;
import com.zenvonor.niuji.utils.ImageUtils;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;

import java.util.ArrayList;
import java.util.List;

public class ChatInfoActivity extends BaseActivity<AcChatInfoBinding> {

    /**
     * Created in initData. getUsersInfo dereferences it, so that method must not run before
     * initData.
     */
    private ContactProvider contactProvider;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_chat_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle intent) {

    }

    public void getUsersInfo(String chatId, ContactItemBean contactItemBean) {
        List<String> userIDList = new ArrayList<>();
        userIDList.add(chatId);
        contactProvider.getUserInfo(userIDList, new IUIKitCallback<List<ContactItemBean>>() {
            @Override
            public void onSuccess(List<ContactItemBean> data) {
                // Any result other than exactly one, including null or an empty list, leaves the
                // bean untouched and loads no avatar.
                if (data != null && data.size() == 1) {
                    ContactItemBean contact = data.get(0);
                    contactItemBean.setNickName(contact.getNickName());
                    contactItemBean.setId(contact.getId());
                    contactItemBean.setAvatarUrl(contact.getAvatarUrl());
                    contactItemBean.setSignature(contact.getSignature());
                    // Loading is posted to the base handler instead of running inside the
                    // callback, so the image view is updated on that handler's thread.
                    getBaseHandler().post(() -> loadAvatar(contactItemBean));
                }
            }

            private void loadAvatar(ContactItemBean contactItemBean) {
                int size = getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size);
                ImageUtils.loadImage(getBinding().avatar,
                        checkEmptyText(contactItemBean.getAvatarUrl()), size, size);
            }

            // Errors are dropped. The screen keeps the nickname from the intent and shows no
            // fetched avatar.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Override
    public void initData(Bundle data) {
        contactProvider = new ContactProvider();

        Intent intent = getIntent();
        String chatId = intent.getStringExtra("chatId");
        String nickName = intent.getStringExtra("fromUserNickName");
        // Only the intent's nickname is shown. The nickname fetched later is copied into the bean
        // but never set on this view.
        getBinding().nickname.setText(checkEmptyText(nickName));
        getUsersInfo(chatId, new ContactItemBean());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ChatInfoPresenter());
    }

    public class ChatInfoPresenter {
        public void goComplain(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            // The chat id is read again from the launching intent rather than from the fetched
            // contact.
            bundle.putString("chatId", getIntent().getStringExtra("chatId"));
            navigateTo(SuggestionActivity.class, bundle);

        }
    }

}
