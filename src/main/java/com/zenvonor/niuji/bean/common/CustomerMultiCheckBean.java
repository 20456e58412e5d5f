package com.zenvonor.niuji.bean.common;

/**
 * One option of a multiple-choice customer field and whether it is ticked.
 */
public class CustomerMultiCheckBean {

    private final String title;
    private boolean checked;

    public CustomerMultiCheckBean(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
