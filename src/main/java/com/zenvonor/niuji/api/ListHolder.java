/*
 * Wraps a list of T in a public items field, null until assigned.
 */
package com.zenvonor.niuji.api;

import java.util.List;

public class ListHolder<T> {
    public List<T> items;
}
