// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): temporary keys and capture options.
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    private final String secretId;
    private final String secretKey;
    private final String tempToken;
    private final OcrType ocrType;
    private final OcrModeType modeType;
    private final boolean reflectWarn;
    private final int autoTimeout;
    private final boolean reshootWarn;
    private final boolean copyWarn;
    private final boolean borderCheckWarn;

    private OcrSDKConfig(Builder builder) {
        secretId = builder.secretId;
        secretKey = builder.secretKey;
        tempToken = builder.tempToken;
        ocrType = builder.ocrType;
        modeType = builder.modeType;
        reflectWarn = builder.reflectWarn;
        autoTimeout = builder.autoTimeout;
        reshootWarn = builder.reshootWarn;
        copyWarn = builder.copyWarn;
        borderCheckWarn = builder.borderCheckWarn;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTempToken() {
        return tempToken;
    }

    public OcrType getOcrType() {
        return ocrType;
    }

    public OcrModeType getModeType() {
        return modeType;
    }

    public boolean isReflectWarn() {
        return reflectWarn;
    }

    /** Milliseconds. */
    public int getAutoTimeout() {
        return autoTimeout;
    }

    public boolean isReshootWarn() {
        return reshootWarn;
    }

    public boolean isCopyWarn() {
        return copyWarn;
    }

    public boolean isBorderCheckWarn() {
        return borderCheckWarn;
    }

    public static class Builder {
        private final String secretId;
        private final String secretKey;
        private final String tempToken;
        private OcrType ocrType = OcrType.IDCardOCR_FRONT;
        private OcrModeType modeType = OcrModeType.OCR_DETECT_MANUAL;
        private boolean reflectWarn;
        private int autoTimeout;
        private boolean reshootWarn;
        private boolean copyWarn;
        private boolean borderCheckWarn;

        Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public Builder setReflectWarn(boolean reflectWarn) {
            this.reflectWarn = reflectWarn;
            return this;
        }

        public Builder setAutoTimeout(int autoTimeout) {
            this.autoTimeout = autoTimeout;
            return this;
        }

        public Builder setReshootWarn(boolean reshootWarn) {
            this.reshootWarn = reshootWarn;
            return this;
        }

        public Builder setCopyWarn(boolean copyWarn) {
            this.copyWarn = copyWarn;
            return this;
        }

        public Builder setBorderCheckWarn(boolean borderCheckWarn) {
            this.borderCheckWarn = borderCheckWarn;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
