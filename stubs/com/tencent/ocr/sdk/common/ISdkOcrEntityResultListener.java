// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): the answer of one card reading.
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    /** result: the card's fields; cardImageBase64: the card image (PNG or JPEG) in Base64. */
    void onProcessSucceed(T result, String cardImageBase64);

    void onProcessFailed(String errorCode, String message, String logId);
}
