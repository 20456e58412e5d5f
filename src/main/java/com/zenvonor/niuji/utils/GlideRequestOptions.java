package com.zenvonor.niuji.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type of GlideRequestManager: the manager keeps its default options in this
 * subclass.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
}
