/*
 * Publishes loading-indicator state through one LiveData and forwards its own clearing to one
 * optional listener.
 */
package com.zenvonor.niuji.viewmodel.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvonor.niuji.viewmodel.base.LoadingState;

public class BaseViewModel extends ViewModel {
    /**
     * Every update goes through postValue, so showLoading and dismissLoading may be called from
     * any thread; observers see the state after the main thread handles the post.
     */
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    /**
     * 隐藏加载
     *
     */
    public void dismissLoading() {
        loadingState.postValue(new LoadingState(false));
    }

    /**
     * 加载状态
     * @return LiveData<LoadingState>
     */
    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    /**
     * Only one listener is held: a later setOnClearListener replaces the earlier one, and null
     * turns forwarding off.
     */
    private OnClearListener onClearListener;

    @Override
    public void onCleared() {
        super.onCleared();
        if (null != onClearListener) {
            onClearListener.onCleared();
        }
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public interface OnClearListener {
        void onCleared();
    }

    /**
     * 显示加载
     *
     * @param msg 加载提示文字
     */
    public void showLoading(String msg) {
        loadingState.postValue(new LoadingState(msg));
    }

    public void showLoading() {
        loadingState.postValue(new LoadingState(true));
    }
}
