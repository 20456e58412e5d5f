/*
 * Serializable holder for a diagnosis action: a deal type, a user IM id and nickname, an image
 * list with a current photo index, and an evaluation URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.List;

public class DiagnoseDealBean implements Serializable {
    public static final String DATA = "data";
    /**
     * The TYPE_ codes are distinct ints from 10 to 17. They are declared in alphabetical order,
     * not numeric order.
     */
    public static final int TYPE_AGREE = 13;
    public static final int TYPE_END = 16;
    public static final int TYPE_EVALUATION = 12;
    public static final int TYPE_GO_ANALYSE = 17;
    public static final int TYPE_PHOTO = 10;
    public static final int TYPE_REFUSE = 11;
    public static final int TYPE_RESTART = 14;
    public static final int TYPE_SEND_EVALUATION = 15;
    private static final long serialVersionUID = -7450714766251559619L;
    public int currentPhotoIndex;
    public int dealType;
    public String evaluationUrl;
    public List<String> imgList;
    public String nickName;
    public String userImId;
}
