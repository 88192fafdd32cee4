// Stand-in for the AdMob mediation adapter (not available here): names the adapter whose extras bundle an AdRequest carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
