/*
 * Shows text as a run of bullets of the same length by handing the view a proxy CharSequence in
 * place of the real text.
 */
package com.zenvonor.niuji.widget.vcview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformationMethod extends PasswordTransformationMethod {

    public class MaskedText implements CharSequence{
        private CharSequence text;

        public MaskedText(CharSequence source) {
            text = source;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public char charAt(int i) {
            // Any index gives the bullet, so only the length of the real text shows.
            return '•';          // 修改掩码符
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices stay masked, since the slice of the real text is wrapped again.
            return new MaskedText(text.subSequence(start, end));
        }

    }
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);                // 事实上是一个代理对象类
    }

}
