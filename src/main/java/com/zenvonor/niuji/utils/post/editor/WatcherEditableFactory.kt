package com.zenvonor.niuji.utils.post.editor

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spanned

/**
 * Editable factory for an EditText (setEditableFactory) that attaches the given watchers to every
 * Editable it makes, over the whole text. The watchers are NoCopySpans, so they are not copied
 * along when the text is copied, and each new Editable gets exactly one of each.
 */
class WatcherEditableFactory(private vararg val watchers: NoCopySpan) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        val editable = super.newEditable(source)
        for (watcher in watchers) {
            editable.setSpan(watcher, 0, editable.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE or (WATCHER_PRIORITY shl Spanned.SPAN_PRIORITY_SHIFT))
        }
        return editable
    }

    private companion object {
        /**
         * High priority, so the watchers hear of changes before other spans react to them.
         */
        const val WATCHER_PRIORITY = 100
    }
}

