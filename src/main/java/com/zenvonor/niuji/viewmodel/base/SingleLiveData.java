/*
 * Delivers each posted value at most once. postValue arms a pending flag, and the first wrapped
 * observer to run clears it and receives the value.
 */
package com.zenvonor.niuji.viewmodel.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatchIfPending(Observer<? super T> observer, T t) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, final @NonNull Observer<? super T> observer) {
        // With several observers only one receives each value. Only postValue arms the flag,
        // because setValue is not overridden.
        super.observe(owner, t -> dispatchIfPending(observer, t));
    }

    @Override
    public void postValue(T value) {
        pending.set(true);
        super.postValue(value);
    }
}
