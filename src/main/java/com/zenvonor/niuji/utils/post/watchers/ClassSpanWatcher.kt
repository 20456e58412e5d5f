package com.zenvonor.niuji.utils.post.watchers

import android.text.NoCopySpan
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Keeps the selection out of the inside of spans of one class: an end of the selection that
 * lands strictly inside such a span is moved to the nearer edge of the span, so the span's text
 * can be selected or deleted only as a whole.
 */
class ClassSpanWatcher<T : Any>(private val kClass: KClass<T>) : SpanWatcher, NoCopySpan {

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what === Selection.SELECTION_START) {
            val index = edgeFor(text, nstart, ostart)
            if (index != nstart) {
                Selection.setSelection(text, index, Selection.getSelectionEnd(text))
            }
        } else if (what === Selection.SELECTION_END) {
            val index = edgeFor(text, nstart, ostart)
            if (index != nstart) {
                Selection.setSelection(text, Selection.getSelectionStart(text), index)
            }
        }
    }

    /**
     * The nearer edge of a watched span that holds position strictly inside, or position itself.
     * When the nearer edge is the one the selection came from, the far edge, so a step into the
     * span carries the selection across it.
     */
    private fun edgeFor(text: Spannable, position: Int, from: Int): Int {
        val span = text.getSpans(position, position, kClass.java).firstOrNull {
            text.getSpanStart(it) < position && position < text.getSpanEnd(it)
        } ?: return position
        val spanStart = text.getSpanStart(span)
        val spanEnd = text.getSpanEnd(span)
        val nearer = if (abs(position - spanStart) < abs(spanEnd - position)) spanStart else spanEnd
        if (nearer != from) return nearer
        return if (nearer == spanStart) spanEnd else spanStart
    }
}
