/*
 * Sets up the tag mention style. init empties the EditText and installs an Editable factory whose
 * watcher matches spans by a TagSpan type test. It also passes Delete presses to DeleteKeyHandler.
 * Each mention's text is PRODUCT_PLACE_TAG followed by the product name.
 */
package com.zenvonor.niuji.utils.post.method

import android.view.KeyEvent
import android.widget.EditText
import com.zenvonor.niuji.bean.common.AtProductBean
import com.zenvonor.niuji.bean.common.PRODUCT_PLACE_TAG
import com.zenvonor.niuji.utils.post.editor.DeleteKeyHandler
import com.zenvonor.niuji.utils.post.editor.SpannableCreator
import com.zenvonor.niuji.utils.post.editor.WatcherEditableFactory
import com.zenvonor.niuji.utils.post.spans.TagSpan
import com.zenvonor.niuji.utils.post.watchers.PredicateSpanWatcher
import android.text.Spannable

object TagMentionMethod : MentionMethod {

    override fun init(editText: EditText) {

        //EditText中的文字清空为空
        editText.text = null
        //为EditText对应的Editable指定新的工厂方法
        editText.setEditableFactory(
            WatcherEditableFactory(
                PredicateSpanWatcher {
                    it is TagSpan
                }
            )
        )

        //为EditText设置按键监听
        editText.setOnKeyListener onKey@{ v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // The handler's result is not used: false is always returned, so the EditText
                // still runs its normal deletion after the handler.
                DeleteKeyHandler.onDelDown((v as EditText).text)
            }
            return@onKey false
        }
    }

    override fun newSpannable(user: AtProductBean): Spannable {

        return SpannableCreator.newSpannable(PRODUCT_PLACE_TAG + user.name, user)
    }

}
