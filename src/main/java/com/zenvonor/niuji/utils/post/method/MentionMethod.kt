/*
 * A mention strategy: init prepares an EditText, then newSpannable builds the text to insert for a
 * product.
 */
package com.zenvonor.niuji.utils.post.method

import android.text.Spannable
import android.widget.EditText
import com.zenvonor.niuji.bean.common.AtProductBean

interface MentionMethod {

    fun init(editText: EditText)

    fun newSpannable(user: AtProductBean): Spannable
}
