// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): the object a request is about.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
