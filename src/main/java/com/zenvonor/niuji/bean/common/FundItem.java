package com.zenvonor.niuji.bean.common;

/**
 * A fund in the adviser's recommended-fund editor: its name and code line, and the selection and
 * pin state the editor changes.
 */
public interface FundItem {

    String getName();

    String getDesc();

    String getType();

    void setTop(boolean isSetTop);

    boolean isSetTop();

    void setSelected(boolean selected);

    boolean getSelected();

    /**
     * True when the state differs from what the server holds, so the item has to be sent.
     */
    boolean isEdit();
}
