// Stand-in for the Google Mobile Ads SDK (not available here): the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        return "{ Code: " + getCode() + ", Message: " + getMessage() + ", Domain: " + getDomain()
                + ", Response Info: " + responseInfo + " }";
    }
}
