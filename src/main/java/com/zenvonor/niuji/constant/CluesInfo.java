/*
 * Measures how long its lifecycle owner stays between onStart and onStop. At every onStop it
 * writes that span in whole seconds into params under difference_time and hands the whole object
 * to CluesUploader. Entries added through the chainable param() stay in the map, so they are
 * uploaded again on each later start–stop cycle.
 */
package com.zenvonor.niuji.constant;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenvonor.niuji.utils.CluesUploader;

import java.util.HashMap;
import java.util.Map;

public class CluesInfo implements DefaultLifecycleObserver {
    private final Map<String, Object> params;
    private long mStartTime;
    private long mStopTime;

    public CluesInfo(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        this.params = new HashMap<>();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public long getTime() {
        // Whole seconds, truncated by integer division: 2,999 ms gives 2.
        return (mStopTime - mStartTime) / 1000;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        mStopTime = System.currentTimeMillis();
        params.put("difference_time", getTime());
        CluesUploader.getInstance().uploadClues(this);
    }

    public CluesInfo param(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
