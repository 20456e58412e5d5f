/*
 * Marker text that TagMentionMethod places in front of a product name when it builds a mention.
 */
package com.zenvonor.niuji.bean.common

const val PRODUCT_PLACE_TAG:String = "[tag]"
