/*
 * A BaseResult that also carries a map from string keys to message lists, which LinkedHashMap
 * keeps in insertion order.
 */
package com.zenvonor.niuji.api;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class ErrorResult extends BaseResult implements Serializable {
    public LinkedHashMap<String, List<String>> errors;
}
