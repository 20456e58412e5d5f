// Stand-in for NCalendar's CheckModel: how dates get checked (one date, checked by default or not; or many).
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE
}
