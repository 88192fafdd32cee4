/*
 * Shows a full-screen app-open ad when the app returns to the foreground, unless remote config
 * disables ads or the user is premium. The constructor loads the ad settings and premium flag,
 * then registers for process lifecycle events and activity callbacks. Activity callbacks keep
 * currentActivity and the background flag current. onStart either fetches an ad behind a loading
 * dialog or shows one already loaded, and the load callback shows a new ad at once if the app is
 * still in front. Dismissal or failure clears the ad, so the next foreground start fetches a fresh
 * one, and notifies any OpenAds listener.
 */
package com.torteren.number.locator.phonenumbertracker.Ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity;
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository;
import com.torteren.number.locator.phonenumbertracker.R;
import com.torteren.number.locator.phonenumbertracker.Utils.App;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Set while a load request is in flight so onStart and fetchAd do not start a second one;
     * onActivityPaused also clears it.
     */
    private Boolean isLoading = false;
    /**
     * Only read in this class: while true, onStart, fetchAd, showAdWithDialog and the load
     * callback all refuse to fetch or show an ad.
     */
    public static boolean onAdshowing = false;
    private long loadTime = 0;
    /**
     * Loading dialog built on the current activity; safeDismissDialog always sets it to null, so
     * each load path builds a new one.
     */
    private Dialog dialogue = null;
    private String AD_UNIT_ID = null;
    /**
     * True from the show call until the ad is dismissed or fails to show; while set, further
     * fetches and shows are blocked.
     */
    public static boolean isShowingAd = false;
    public static boolean showAdsEnabled = false;
    public static boolean IsPremium = false;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * Starts true, so an ad that finishes loading before any activity resumes is kept rather than
     * shown.
     */
    private boolean isAppInBackground = true;
    /**
     * Marks a load cut off by onActivityPaused, so the next onStart only shows an ad that is
     * already available instead of fetching again.
     */
    private boolean wasInterrupted = false;



    /**
     * Remote settings and the premium flag must be read before shouldEnableAds, whose result is
     * only logged here; both registrations are needed for onStart and the activity callbacks to
     * fire.
     */
    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;

        SharedPreferences sharedPreferences = myApplication.getSharedPreferences("MyPref", myApplication.MODE_PRIVATE);

        // Load ad configuration
        initializeAdConfig();

        // Then update premium status
        checkPremiumStatus();

        boolean adStatus = shouldEnableAds();
        Log.d(LOG_TAG, "status: " + adStatus);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        myApplication.registerActivityLifecycleCallbacks(this);

    }

    private void initializeAdConfig() {
        // Both values come from the remote config section App_Open_Ad_Resume; onStart calls this
        // again, so changed settings apply on the next foreground start.
        boolean newShowAds = RemoteConfigRepository.INSTANCE.getBooleanFromSec("App_Open_Ad_Resume", "show");
        String newAdUnitId = RemoteConfigRepository.INSTANCE.getKeyFromSec("App_Open_Ad_Resume", "appopen_id");

        AD_UNIT_ID = newAdUnitId;
        showAdsEnabled = newShowAds;
    }

    /**
     * The value that remains comes from the Purchased key in the MyPref preferences, which
     * defaults to false when the key is absent.
     */
    private void checkPremiumStatus() {
        SharedPreferences sharedPreferences = myApplication.getSharedPreferences("MyPref", myApplication.MODE_PRIVATE);
        IsPremium = App.Companion.getPremiumSubscription();
        IsPremium = sharedPreferences.getBoolean("Purchased", false);

        Log.d(LOG_TAG, "Premium status: " + IsPremium);
    }

    private boolean shouldEnableAds() {

        // A null or empty unit id counts as disabled: show true, not premium and an empty id
        // returns false.
        if (!showAdsEnabled || IsPremium || AD_UNIT_ID == null || AD_UNIT_ID.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Runs when the whole process comes to the foreground, not on every activity start, because it
     * observes ProcessLifecycleOwner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Reinitialize configuration
        initializeAdConfig();

        if (onAdshowing) {
            Log.d(LOG_TAG, "Skipping AppOpenAd due to ad click - onAdshowing is true");
            return;
        }

        if (shouldShowAd()) {
            Log.d(LOG_TAG, "App returned to foreground - conditions met for showing ad");

            // After an interrupted load, an ad that has arrived since is shown; otherwise nothing
            // is fetched until the next foreground start.
            if (wasInterrupted) {
                wasInterrupted = false;
                if (appOpenAd != null && !isShowingAd) {
                    showAdWithDialog();
                }
                return;
            }

            // Three cases: with no ad and no load in flight, the dialog is built and a fetch
            // starts; a loaded ad that is not on screen is shown; anything else waits.
            if (appOpenAd == null && !isLoading) {
                loadDialogueAds();
                fetchAd();
            } else if (appOpenAd != null && !isShowingAd) {
                showAdWithDialog();
            } else {
                Log.d(LOG_TAG, "Ad already loading or showing.");
            }
        } else {
            Log.d(LOG_TAG, "App returned to foreground - ad won't be shown");
            safeDismissDialog();
        }
    }

    private boolean shouldShowAd() {
        Log.e(LOG_TAG, "check - showAdsEnabled: " + showAdsEnabled + " IsPremium: " + IsPremium + " isShowingAd: " + isShowingAd + " isActivityValid: " + isActivityValid() + " onAdshowing: " + onAdshowing);

        // The splash screen is excluded, and a missing or finishing activity also makes the ad
        // ineligible.
        return showAdsEnabled && !IsPremium && !isShowingAd && isActivityValid() && !(currentActivity instanceof SplashActivity);
    }

    private boolean isActivityValid() {
        return currentActivity != null && !currentActivity.isFinishing();
    }

    /**
     * Only builds the full-screen dialog; fetchAd shows it while the request runs, and the
     * callbacks dismiss it.
     */
    private void loadDialogueAds() {
        if (!isActivityValid()) {
            Log.e(LOG_TAG, "Cannot load dialog: Invalid activity state");
            return;
        }

        try {
            dialogue = new Dialog(currentActivity);
            dialogue.getWindow().setBackgroundDrawableResource(R.drawable.bg_pre);
            dialogue.setContentView(R.layout.dialog_ad);
            Window window = dialogue.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to create dialog: " + e.getMessage());
        }
    }

    public void fetchAd() {
        // The dialog built just before is dismissed here too, so a skipped fetch leaves no loading
        // screen up.
        if (isLoading || isShowingAd || onAdshowing || appOpenAd != null) {
            Log.d(LOG_TAG, "Ad is already loading or showing. Skipping fetch.");
            safeDismissDialog();
            return;
        }

        isLoading = true;
        Log.d(LOG_TAG, "Starting to load App Open Ad");

        if (dialogue != null) {
            try {
                dialogue.show();
                Log.d(LOG_TAG, "Dialog shown successfully");
            } catch (Exception e) {
                Log.e(LOG_TAG, "Failed to show dialog: " + e.getMessage());
                dialogue = null;
                return;
            }
        }

        // Both the success and the failure callback clear isLoading and dismiss the dialog.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.d(LOG_TAG, "Ad loaded successfully");

                isLoading = false;
                safeDismissDialog();

                // A freshly loaded ad is shown at once, unless onAdshowing is true or the app is in
                // the background.
                if (!onAdshowing && !isAppInBackground) {
                    showAdWithDialog();
                } else {
                    Log.d(LOG_TAG, "Ad loaded but not showing because onAdshowing is true or app is in background");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(LOG_TAG, "Ad failed to load: " + loadAdError.getMessage());
                isLoading = false;
                safeDismissDialog();
            }
        };

        Log.d(LOG_TAG, "Fetching new app open ad1");
        AdRequest request = new AdRequest.Builder().build();
        // The request uses the application as its context, so the load does not depend on which
        // activity is current.
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, loadCallback);
    }

    private void showAdWithDialog() {
        // Every exit path dismisses the dialog, so a refused show never leaves the loading screen
        // visible.
        if (isShowingAd || !isActivityValid() || appOpenAd == null || onAdshowing) {
            Log.e(LOG_TAG, "Cannot show ad: Invalid state or onAdshowing is true");
            safeDismissDialog();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                safeDismissDialog();
                handleAdDismissed();
                isShowingAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                handleAdShowFailed(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                handleAdShowed();
            }
        };

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.setImmersiveMode(true);
        appOpenAd.show(currentActivity);
        // Set right after show so that an onStart during display sees the ad as on screen;
        // handleAdShowed sets it again when the SDK confirms.
        isShowingAd = true;

        Log.d(LOG_TAG, "App open ad shown");

    }

    /**
     * Clearing appOpenAd means the next qualifying onStart fetches a new ad rather than reusing
     * one already shown.
     */
    private void handleAdDismissed() {
        Log.d(LOG_TAG, "Ad dismissed");
        appOpenAd = null;
        isShowingAd = false;
        isLoading = false;
        safeDismissDialog();
        if (openAdsListener != null) openAdsListener.onDismissed();
    }

    /**
     * appOpenAd is cleared here, so the next foreground start fetches a new ad.
     */
    private void handleAdShowFailed(AdError adError) {
        Log.e(LOG_TAG, "Ad failed to show: " + adError.getMessage());
        appOpenAd = null;
        isShowingAd = false;
        safeDismissDialog();
        if (openAdsListener != null) openAdsListener.onFailed();
    }

    private void handleAdShowed() {
        Log.d(LOG_TAG, "Ad showed successfully");
        isShowingAd = true;
        isLoading = false;
        safeDismissDialog();
    }

    /**
     * Dismisses only while the activity can still host the dialog, but nulls the field in every
     * case, so later code never reuses a dialog tied to an old activity.
     */
    private void safeDismissDialog() {
        if (dialogue != null && dialogue.isShowing() && isActivityValid()) {
            try {
                dialogue.dismiss();
                Log.d(LOG_TAG, "Dialog dismissed successfully");
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error dismissing dialog: " + e.getMessage());
            }
        }
        dialogue = null;
    }

    /**
     * numHours is a long, so the product is computed as a long: 4 hours gives 1000 × 3600 × 4 =
     * 14,400,000 ms.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        return dateDifference < (1000 * 3600 * numHours);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Refreshed on both start and resume so that the dialog and the show call use the activity
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        isAppInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Any pause marks the app as backgrounded until the next resume; a pending load is flagged
        // as interrupted, and its dialog is removed.
        isAppInBackground = true;
        if (isLoading) {
            Log.d(LOG_TAG, "Ad loading interrupted due to app going to background");
            isLoading = false;
            wasInterrupted = true;
        }
        safeDismissDialog();
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity after a newer one
        // has started leaves the reference intact.
        if (currentActivity == activity) {
            currentActivity = null;
            safeDismissDialog();
        }
    }

    /**
     * Callbacks for the end of an app-open ad: dismissed after showing, or failed to show.
     */
    public interface OpenAds {
        void onDismissed();
        void onFailed();
    }

    private OpenAds openAdsListener = null;

    /**
     * Holds a single listener; a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setAppOpenListener(OpenAds openAds) {
        openAdsListener = openAds;
    }
}
