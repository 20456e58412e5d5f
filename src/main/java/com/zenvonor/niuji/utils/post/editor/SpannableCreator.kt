package com.zenvonor.niuji.utils.post.editor

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/**
 * Builds the text inserted for a mention.
 */
object SpannableCreator {

    /**
     * A copy of source (its own spans kept) with data set as a span over the whole of it, so the
     * data travels with the text when it is inserted into an Editable. Exclusive at both ends:
     * typing right before or after the mention does not join it.
     */
    @JvmStatic
    fun newSpannable(source: CharSequence, data: Any): Spannable {
        val spannable = SpannableString(source)
        spannable.setSpan(data, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
