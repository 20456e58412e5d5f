package com.zenvonor.niuji.utils.post.watchers

import android.text.NoCopySpan
import android.text.SpanWatcher
import android.text.Spannable

/**
 * Drops spans accepted by predicate once the text under them changes: when an edit inside such a
 * span changes its length, the span is removed and its remaining characters stay as plain text.
 */
class PredicateSpanWatcher(private val predicate: (Any) -> Boolean) : SpanWatcher, NoCopySpan {

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (oend - ostart != nend - nstart && predicate(what)) {
            text.removeSpan(what)
        }
    }
}
