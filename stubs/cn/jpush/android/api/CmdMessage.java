// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): the result of an SDK command.
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
