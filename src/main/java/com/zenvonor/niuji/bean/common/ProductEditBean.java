/*
 * Holds a product security code with two flags, exist and status, set only through the
 * constructor.
 */
package com.zenvonor.niuji.bean.common;

/**
 * 编辑一条产品
 */

public class ProductEditBean {

    private String secu_code;
    private boolean exist, status;

    public ProductEditBean(String secu_code, boolean exist, boolean status) {
        this.secu_code = secu_code;
        this.exist = exist;
        this.status = status;
    }
}
