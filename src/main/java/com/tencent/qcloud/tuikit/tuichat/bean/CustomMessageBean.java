/*
 * Gson model for the JSON carried in custom chat messages: a type string, a custom flag and a
 * body. SerializedName maps the body's snake_case keys evaluation_url and is_book onto camelCase
 * fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomMessageBean implements Serializable {
    private static final long serialVersionUID = -3945485270999721773L;
    public MessageBody body;
    public boolean custom;
    public String type;

    public static class MessageBody {
        @SerializedName("evaluation_url")
        public String evaluationUrl;
        public List<String> img;
        @SerializedName("is_book")
        public int isBook;
        public String msg;
    }
}
