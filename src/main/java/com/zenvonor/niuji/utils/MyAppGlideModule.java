package com.zenvonor.niuji.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 自定义AppGlideModule类
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
