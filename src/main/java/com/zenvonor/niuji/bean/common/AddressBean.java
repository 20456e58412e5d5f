/*
 * Wraps a list of provinces under the field data.
 */
package com.zenvonor.niuji.bean.common;

import java.util.List;

public class AddressBean {
    public List<ProvinceBean> data;
}
