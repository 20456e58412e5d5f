/*
 * Prepares an EditText so that product mentions built from spannedName act as single units. Call
 * init before inserting any mention. It empties the field, then installs an Editable factory whose
 * watcher tracks UnitSpan instances, then sends Delete presses to DeleteKeyHandler. newSpannable
 * passes the product itself to SpannableCreator, along with its display text.
 */
package com.zenvonor.niuji.utils.post.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.zenvonor.niuji.bean.common.AtProductBean
import com.zenvonor.niuji.utils.post.editor.DeleteKeyHandler
import com.zenvonor.niuji.utils.post.editor.SpannableCreator
import com.zenvonor.niuji.utils.post.editor.WatcherEditableFactory
import com.zenvonor.niuji.utils.post.spans.UnitSpan
import com.zenvonor.niuji.utils.post.watchers.ClassSpanWatcher

object SpannedMentionMethod : MentionMethod {

    override fun init(editText: EditText) {

        //EditText中的文字清空为空
        editText.text = null
        //为EditText对应的Editable指定新的工厂方法
        editText.setEditableFactory(
            WatcherEditableFactory(
                ClassSpanWatcher(
                    UnitSpan::class
                )
            )
        )

        //为EditText设置按键监听
        editText.setOnKeyListener onKey@{ v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // If the handler returns true, the key is consumed and the EditText skips its own
                // deletion.
                return@onKey DeleteKeyHandler.onDelDown((v as EditText).text)

            }
            // Any other key, and any key-up event, falls through to the default handling.
            return@onKey false
        }
    }

    override fun newSpannable(user: AtProductBean): Spannable {

        return SpannableCreator.newSpannable(user.spannedName, user)
    }

}
