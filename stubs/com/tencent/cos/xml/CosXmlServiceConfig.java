// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): region and protocol of the service.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
