package com.zenvonor.niuji.utils.post.editor

import android.text.Selection
import android.text.Spannable
import com.zenvonor.niuji.utils.post.spans.TagSpan
import com.zenvonor.niuji.utils.post.spans.UnitSpan

/**
 * Backspace handling for text with mention spans (UnitSpan or TagSpan).
 */
object DeleteKeyHandler {

    /**
     * Called on a backspace key-down. When the cursor stands (with nothing selected) right after
     * a mention, the whole mention is selected and true is returned: the caller then skips the
     * default deletion, and the next backspace deletes the selection. In every other case nothing
     * changes and false is returned. A caller that ignores the result lets the default deletion
     * run on the selection at once, so the mention goes in one press.
     */
    @JvmStatic
    fun onDelDown(text: Spannable): Boolean {
        val selectionStart = Selection.getSelectionStart(text)
        val selectionEnd = Selection.getSelectionEnd(text)
        if (selectionStart < 0 || selectionStart != selectionEnd) {
            return false
        }
        val span = text.getSpans(selectionStart, selectionEnd, Any::class.java).firstOrNull {
            (it is UnitSpan || it is TagSpan) && text.getSpanEnd(it) == selectionStart
                    && text.getSpanStart(it) < selectionStart
        } ?: return false
        Selection.setSelection(text, text.getSpanStart(span), text.getSpanEnd(span))
        return true
    }
}
