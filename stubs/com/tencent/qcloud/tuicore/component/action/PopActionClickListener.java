// Stand-in for TUIKit's TUICore module (not published): tap on one entry of a pop-up menu.
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
