// Stand-in for NCalendar's DateChangeBehavior: what made the shown page or the checked date change.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
