/*
 * Serializable event pairing a ProgrammesListResp.ProgrammesBean with an int oldId, both public
 * and set directly.
 */
package com.zenvonor.niuji.broadcast.event;

import com.zenvonor.niuji.bean.response.ProgrammesListResp;

import java.io.Serializable;

public class DailyEvent implements Serializable{
    private static final long serialVersionUID = 5954272698430594186L;
    public ProgrammesListResp.ProgrammesBean programmesBean;
    public int oldId;
}
