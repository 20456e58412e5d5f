// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): look of the capture page.
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
    public void setLandscape(boolean landscape) {
    }
}
