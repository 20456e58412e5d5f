package com.zenvonor.niuji.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order and counts the started ones, so callers can
 * tell whether the app is in the foreground and which activity is on top.
 */
public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activityList = new ArrayList<>();
    private int startedCount;

    /**
     * Live (created, not yet destroyed) activities, oldest first.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Number of live activities.
     */
    public int count() {
        return activityList.size();
    }

    /**
     * The newest live activity, or null when none is alive.
     */
    @Nullable
    public Activity current() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    /**
     * True while at least one activity is started, that is while the app is visible.
     */
    public boolean isFront() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity becomes the current one.
        if (activityList.remove(activity)) {
            activityList.add(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityList.remove(activity);
    }
}
