/*
 * Runs after a successful IM login and hides loading. In check mode it reports true to the
 * LoginCallback; otherwise it opens the chat with the saved partner id, name and diagnose info.
 */
package com.zenvonor.niuji.utils;

import com.zenvonor.niuji.api.LoadingView;

class LoginSuccessTask implements Runnable {
    public final ImLoginCallback owner;

    public LoginSuccessTask(ImLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((LoadingView) owner.context).dismissLoading();
        if (owner.checkOnly) {
            if (owner.callback != null) {
                owner.callback.onLogin(true);
                return;
            }
            return;
        }

        IMHelper.runOpenChat(owner.helper, owner.chatId, owner.chatName, owner.diagnoseInfo);
    }
}
