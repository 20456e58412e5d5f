// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): temporary keys and capture options.
package com.tencent.ocr.sdk.common;

/**
 * Keeps only the secret id. This stub ignores the key, the token and every option passed to the
 * builder.
 */
public class OcrSDKConfig {
    private final String secretId;

    private OcrSDKConfig(Builder builder) {
        secretId = builder.secretId;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId);
    }

    public String getSecretId() {
        return secretId;
    }

    public static class Builder {
        private final String secretId;

        Builder(String secretId) {
            this.secretId = secretId;
        }

        public Builder ocrType(OcrType ocrType) {
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            return this;
        }

        public Builder setReflectWarn(boolean reflectWarn) {
            return this;
        }

        public Builder setAutoTimeout(int autoTimeout) {
            return this;
        }

        public Builder setReshootWarn(boolean reshootWarn) {
            return this;
        }

        public Builder setCopyWarn(boolean copyWarn) {
            return this;
        }

        public Builder setBorderCheckWarn(boolean borderCheckWarn) {
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
