/*
 * Shared empty-string constant for the api package.
 */
package com.zenvonor.niuji.api;

public class ApiConstants {
    public static final String EMPTY = "";
}
