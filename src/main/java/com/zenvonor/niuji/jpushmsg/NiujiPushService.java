/*
 * Extends JCommonService unchanged, giving the JPush SDK an app-declared service.
 */
package com.zenvonor.niuji.jpushmsg;

import cn.jpush.android.service.JCommonService;

public class NiujiPushService extends JCommonService {
}
