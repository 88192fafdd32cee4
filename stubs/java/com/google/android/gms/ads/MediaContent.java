// Stand-in for the Google Mobile Ads SDK (not available here): the main image or video of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();
}
