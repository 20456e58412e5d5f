/*
 * Holds a customer edit submission: the customer and parent ids, the follow-up user, and the
 * programme start, styles, text and flag. It also carries a string-to-string map of saved values.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CustomerEditSubmitBean implements Serializable {
    private static final long serialVersionUID = 919950622986509208L;

    public String customer_id;
    public String parent_customer_id;
    public String parentCustomerName;//父客户name
    public String follow_up_user_id;
    public String programme_start_at;
    public List<String> programme_style;
    public String programme_text;
    public boolean is_programme;
    public HashMap<String, String> savedMap;

}
