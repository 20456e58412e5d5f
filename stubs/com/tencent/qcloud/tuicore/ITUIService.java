// Stand-in for TUIKit's TUICore module (not published): a service one TUIKit module offers the others by name.
package com.tencent.qcloud.tuicore;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
