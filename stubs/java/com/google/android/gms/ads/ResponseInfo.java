// Stand-in for the Google Mobile Ads SDK (not available here): what an ad request got back.
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Adapter Responses\": [] }";
    }
}
