/*
 * A BaseResult subclass that adds no fields, only a fixed serialVersionUID.
 */
package com.zenvonor.niuji.api;

public class EmptyResp extends BaseResult {
    private static final long serialVersionUID = 943246879676112390L;

    public EmptyResp() {
        super();
    }

}
