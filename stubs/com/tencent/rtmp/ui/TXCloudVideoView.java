// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional, served as an AAR whose player and pusher run in
// native Android libraries that cannot load on the JVM): the view a player or pusher renders into, a plain
// FrameLayout. The stand-in player puts an android.widget.VideoView into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
