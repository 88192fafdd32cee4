// Stand-in for the Google Mobile Ads SDK (not available here): a placeholder native ad with text assets and no images.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {

    private final MediaContent mediaContent = new MediaContent() {
        @Override
        public float getAspectRatio() {
            return 0f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }
    };
    private boolean destroyed;

    /**
     * Assets are fixed here, unlike the real SDK where they come from the served ad; store, rating
     * and icon always give null.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Stand-in native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Google";
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        destroyed = true;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
