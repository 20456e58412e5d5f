// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): how the camera page captures the card.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL
}
