// Stand-in for the mediation SDK's error value.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String externalErrorCode;

    public MMAdError(int errorCode, String externalErrorCode) {
        this.errorCode = errorCode;
        this.externalErrorCode = externalErrorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", externalErrorCode=" + externalErrorCode + "}";
    }
}
