package com.zenvonor.niuji.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen whose work is tied to its activity lifecycle (uploads and image captures bound to
 * getLifecycle()).
 */
public interface ActivityLifecycleView extends LifecycleOwner {
}
