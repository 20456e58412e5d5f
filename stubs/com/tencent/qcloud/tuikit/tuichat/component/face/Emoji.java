// Stand-in for TUIKit's chat module (not published): one emoji, its text code ("[name]") and its image.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.graphics.Bitmap;

public class Emoji {
    private final String filter;
    private final Bitmap icon;

    public Emoji(String filter, Bitmap icon) {
        this.filter = filter;
        this.icon = icon;
    }

    public String getFilter() {
        return filter;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
