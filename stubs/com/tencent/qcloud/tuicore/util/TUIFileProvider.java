// Stand-in for TUIKit's TUICore module (not published): the module's own FileProvider class, so that its manifest
// entry (authority "<package>.tuicore.fileprovider") does not clash with the app's FileProvider.
package com.tencent.qcloud.tuicore.util;

import androidx.core.content.FileProvider;

public class TUIFileProvider extends FileProvider {
}
