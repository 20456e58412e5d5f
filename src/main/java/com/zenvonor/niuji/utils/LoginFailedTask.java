/*
 * Runs after a failed IM login: hides loading, shows the init-failed toast and reports false to
 * any LoginCallback. The cast relies on ImLoginCallback posting this task only for a LoadingView
 * context.
 */
package com.zenvonor.niuji.utils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.LoadingView;

class LoginFailedTask implements Runnable {
    public final ImLoginCallback owner;

    public LoginFailedTask(ImLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((LoadingView) owner.context).dismissLoading();
        ToastUtils.showToast(owner.context, owner.context.getString(R.string.main_im_init_failed));
        if (owner.callback != null) {
            owner.callback.onLogin(false);
        }
    }
}
