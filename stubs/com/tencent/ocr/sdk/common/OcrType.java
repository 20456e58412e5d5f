// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): the kind of card to read.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT,
    IDCardOCR_BACK
}
