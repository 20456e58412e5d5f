// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a one-to-one read receipt.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
