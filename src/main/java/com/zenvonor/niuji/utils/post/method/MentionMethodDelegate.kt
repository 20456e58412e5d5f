/*
 * Forwards both calls to the strategy held in method, so callers can switch mention styles by
 * assigning it.
 */
package com.zenvonor.niuji.utils.post.method

import android.text.Spannable
import android.widget.EditText
import com.zenvonor.niuji.bean.common.AtProductBean

class MentionMethodDelegate : MentionMethod {

    var method: MentionMethod? = null

    override fun init(editText: EditText) {
        method?.init(editText)
    }

    override fun newSpannable(user: AtProductBean): Spannable {

        // With no strategy set, init does nothing, but this throws, so assign method before
        // inserting.
        return method?.newSpannable(user) ?: throw NullPointerException("method: null")
    }

}
