// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): the answer of a request; accessUrl is the
// stored object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
