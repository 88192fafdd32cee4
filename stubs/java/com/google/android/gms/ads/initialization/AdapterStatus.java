// Stand-in for the Google Mobile Ads SDK (not available here): the start-up state of one ad adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
