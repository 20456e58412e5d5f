/*
 * Deletes the user's local data when consent is withdrawn. The bound presenter calls
 * cancelAccount, which starts clearing cached files on a background thread, logs out and drops the
 * stored agreement flag. It then calls exit() two seconds later.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.databinding.AcCancelPrivacyBinding;
import com.zenvonor.niuji.utils.CacheUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CancelPrivacyActivity extends BaseActivity<AcCancelPrivacyBinding> {

    /**
     * Tracks this activity's lifecycle events, so the cache-clearing subscription can be tied to
     * ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);

    /**
     * These steps run in order on the main thread, and only clearCache is asynchronous. The 2000
     * ms delay before exit() keeps the loading message up while that work runs.
     */
    private void cancelAccount() {
        showLoading("正在删除数据");
        clearCache();
        NiujiApp.getApp().loginOut();
        // Removing this key discards the recorded agreement confirmation along with the login.
        PreferencesUtil.removeKey(this, "preference_agreement_confirmed");
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit();
            }
        }, 2000);
    }

    private void clearCache() {
        // Clears the caches on an io thread and emits the size measured afterwards. The chain is
        // bound until ON_STOP, so it is disposed if the activity stops first, and results arrive
        // on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                try {
                    CacheUtils.clearAllCache(CancelPrivacyActivity.this);
                    String size = CacheUtils.getTotalCacheSize(CancelPrivacyActivity.this);
                    emitter.onNext(size);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.<String>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The observer does nothing with any event, so neither the remaining size nor
                    // an error from clearing is shown to the user.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String value) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new CancelPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_cancel_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    public class CancelPresenter {

        public void cancellation(View view) {
            // A repeated tap returns early, so the deletion sequence starts once.
            if (isDoubleClick()) {
                return;
            }
            cancelAccount();
        }
    }
}
