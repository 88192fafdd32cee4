/*
 * Shows either a full-screen app-open ad or a premium upsell screen each time the app process
 * returns to the foreground. The constructor reads remote config and a stored purchase flag, and
 * registers for process and activity lifecycle events only when ads are enabled, the user has not
 * purchased, and an ad unit id is set. The activity callbacks keep currentActivity and
 * isAppInBackground current, and onStart uses them to choose between three paths: a delayed
 * premium screen for the first few qualifying returns, showing an ad that is already loaded, or
 * fetching a new one behind a "welcome back" dialog. The load and full-screen callbacks clear the
 * held ad and dialog, and report dismissal or show failure to an optional OpenAds listener. The
 * static flags isShowingAd, showAdsEnabled and IsPremium are public and visible to other classes.
 */
package com.torteren.number.locator.phonenumbertracker.Ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torteren.number.locator.phonenumbertracker.Activities.Intro.IntroActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.BackDiscountProActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumFourthActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumResumeBackActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumYearlyActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.WeeklyOfferPermiumActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.YearlyPremiumActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity;
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity;
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository;
import com.torteren.number.locator.phonenumbertracker.R;
import com.torteren.number.locator.phonenumbertracker.Utils.App;

import java.util.Date;

/**
 * The process-level ON_START drives every ad and premium decision, while the per-activity
 * callbacks only track which activity is on screen and whether the app is paused.
 */
public class AppOpenManagerMain implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String KEY_OPEN_COUNT = "open_count";
    /**
     * Caps the try_count stored by shouldShowPremium, so that method returns true at most three
     * times across launches.
     */
    private static final int MAX_PREMIUM_TRY = 3;
    private static final String PREF_NAME = "AppOpenPref";
    private static final String KEY_TRY_COUNT = "try_count";

    private final App myApplication;
    private Activity currentActivity;
    /**
     * The single loading dialog, rebuilt by loadDialogueAds and showLoadingDialog and set to null
     * by safeDismissDialog, which makes later dismiss calls do nothing.
     */
    private Dialog dialogue = null;
    private String AD_UNIT_ID = null;
    private AppOpenAd appOpenAd = null;
    private OpenAds openAdsListener = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private boolean isAppInBackground = true;
    /**
     * Set when an activity pauses during a load, so the next onStart shows an ad if one has
     * arrived by then instead of starting another fetch.
     */
    private boolean wasInterrupted = false;
    /**
     * Kept per instance, so shouldShowPremium can succeed only once while this manager lives.
     */
    private boolean premiumShownThisSession = false;
    private boolean skipNextAppOpen = false;

    /**
     * Epoch milliseconds of the last successful load; wasLoadTimeLessThanNHoursAgo compares
     * against it.
     */
    private long loadTime = 0;
    public static boolean isShowingAd = false;
    /**
     * Boxed Boolean; every use here auto-unboxes it.
     */
    private Boolean isLoading = false;
    public static boolean showAdsEnabled = true;
    public static boolean IsPremium = false;

    /**
     * Registration happens only here, so if ads are disabled or the user has purchased at
     * construction time, onStart never runs for this instance, even if remote config or the
     * purchase flag changes later.
     */
    public AppOpenManagerMain(App aptt) {
        this.myApplication = aptt;
        aptt.getSharedPreferences("MyPref", 0);
        initializeAdConfig();
        checkPremiumStatus();

        if (shouldEnableAds()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            aptt.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Both values come from the "App_Open_Ad_Resume" section, and onStart calls this again so that
     * each foreground return picks up updated remote values.
     */
    private void initializeAdConfig() {
        Boolean showAdConfig = RemoteConfigRepository.INSTANCE.getBooleanFromSec(
                "App_Open_Ad_Resume",
                "show"
        );
        AD_UNIT_ID = RemoteConfigRepository.INSTANCE.getKeyFromSec("App_Open_Ad_Resume", "appopen_id");
        showAdsEnabled = showAdConfig;
    }

    private void checkPremiumStatus() {
        SharedPreferences prefs = myApplication.getSharedPreferences("MyPref", 0);
        IsPremium = prefs.getBoolean("Purchased", false);
        Log.d(LOG_TAG, "Premium status: " + IsPremium);
    }

    /**
     * All four conditions must hold; for example, a stored Purchased=true makes this false and the
     * constructor registers no observers.
     */
    private boolean shouldEnableAds() {
        return showAdsEnabled && !IsPremium &&
                AD_UNIT_ID != null && !AD_UNIT_ID.isEmpty();
    }

    /**
     * Builds a fresh, unshown dialog for the current activity before anything else, then re-reads
     * config and the purchase flag so a purchase made earlier in the session stops later ads.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        loadDialogueAds();
        initializeAdConfig();
        SharedPreferences prefs = myApplication.getSharedPreferences("MyPref", 0);
        IsPremium = prefs.getBoolean("Purchased", false);

        // Nothing happens until some activity has started and been recorded.
        if (currentActivity == null) return;

        // The app-wide ad-click flag suppresses both the premium screen and the ad on this return.
        if (App.Companion.getOnAnyAdClick()) {
            Log.d(LOG_TAG, "Skipping all ads due to ad click");
            return;
        }

        Boolean showPremium = RemoteConfigRepository.INSTANCE.getBooleanFromSec(
                "enable_Premium",
                "show"
        );

        // The upsell is offered only from ordinary screens; splash, purchase, language and intro
        // screens skip the counter and go straight to the ad check.
        if (!(currentActivity instanceof SplashActivity) &&
                !(currentActivity instanceof PremiumActivity) &&
                !(currentActivity instanceof BackDiscountProActivity) &&
                !(currentActivity instanceof OnePlanActivity) &&
                !(currentActivity instanceof PremiumResumeBackActivity) &&
                !(currentActivity instanceof PremiumYearlyActivity) &&
                !(currentActivity instanceof PremiumFourthActivity) &&
                !(currentActivity instanceof WeeklyOfferPermiumActivity) &&
                !(currentActivity instanceof YearlyPremiumActivity) &&
                !(currentActivity instanceof LanguageActivity) &&
                !(currentActivity instanceof LanguageSecondActivity) &&
                !(currentActivity instanceof IntroActivity)) {

            // The count is persisted across launches: stored values 0, 1 and 2 give counts 1 to 3
            // and, when the remote flag is on, a premium screen; from the fourth qualifying return
            // onward this falls through to the ad path.
            int openCount = increaseOpenCount();
            if (openCount <= 3 && !IsPremium && showPremium) {
                showLoadingDialog();
                Log.d(LOG_TAG, "Showing Premium Screen: " + openCount);
                // Waits 1500 ms behind the dialog, then checks again whether the activity is still
                // valid and in the foreground, because the user may have left during the delay.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    safeDismissDialog();
                    if (!isActivityValid() || isAppInBackground) return;
                    Intent i = new Intent(currentActivity, PremiumResumeBackActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentActivity.startActivity(i);
                }, 1500);
                // Returning here means a premium screen and an app-open ad are never both
                // triggered by the same foreground return.
                return;
            }

        }

        if (shouldShowAd()) {
            Log.d(LOG_TAG, "App returned to foreground - conditions met for showing ad");

            // After an interrupted load this path only shows an ad that has already loaded and
            // never fetches; it clears the flag either way.
            if (wasInterrupted) {
                wasInterrupted = false;
                if (appOpenAd != null && !isShowingAd) {
                    showAdWithDialog();
                }
                return;
            }

            Log.d("TAGmain", "onStart: " + App.Companion.getOnAnyAdClick());

            // With no ad held and none loading, it rebuilds the dialog and fetches; fetchAd shows
            // the dialog while the request runs.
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

        if (App.Companion.getOnAnyAdClick()) {
            Log.d(LOG_TAG, "Skipping AppOpenAd due to ad click");
            return;
        }

    }

    /**
     * Calling this counts as a showing: for example, a stored try_count of 2 is written back as 3
     * and true is returned, and the next call reads 3 and returns false.
     */
    private boolean shouldShowPremium() {
        if (premiumShownThisSession) return false;

        SharedPreferences prefs = myApplication.getSharedPreferences(PREF_NAME, 0);

        int tryCount = prefs.getInt(KEY_TRY_COUNT, 0);

        if (tryCount >= MAX_PREMIUM_TRY) return false;

        prefs.edit().putInt(KEY_TRY_COUNT, tryCount + 1).apply();

        premiumShownThisSession = true;

        Log.d(LOG_TAG, "Premium shown count: " + (tryCount + 1));

        return true;
    }


    /**
     * Unlike loadDialogueAds, this makes the dialog title-less and non-cancelable and shows it
     * right away; requestWindowFeature has to come before setContentView.
     */
    private void showLoadingDialog() {

        if (!isActivityValid()) return;

        try {
            dialogue = new Dialog(currentActivity);

            dialogue.getWindow()
                    .setBackgroundDrawableResource(R.drawable.bg);

            dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialogue.setContentView(R.layout.welcome_back_dialog);
            dialogue.setCancelable(false);

            Window window = dialogue.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }

            dialogue.show();

        } catch (Exception e) {
            Log.e(LOG_TAG, "Dialog error: " + e.getMessage());
        }
    }


    /**
     * Read, increment and write back with an asynchronous apply, returning the new value; a stored
     * 0 returns 1.
     */
    private int increaseOpenCount() {
        SharedPreferences prefs = myApplication.getSharedPreferences(PREF_NAME, 0);
        int count = prefs.getInt(KEY_OPEN_COUNT, 0) + 1;
        prefs.edit().putInt(KEY_OPEN_COUNT, count).apply();
        Log.d(LOG_TAG, "App open count: " + count);
        return count;
    }


    /**
     * Unlike shouldEnableAds, this check does not look at the ad unit id; instead it also requires
     * a live activity that is not the splash screen and no ad currently showing.
     */
    private boolean shouldShowAd() {
        Log.e(LOG_TAG, "checkAds" + showAdsEnabled + IsPremium + isShowingAd + isActivityValid() + App.Companion.getOnAnyAdClick());
        Log.e(LOG_TAG,"AppOpenCheckShowing---"+App.Companion.getOnAnyAdClick());
        return showAdsEnabled &&
                !IsPremium &&
                !isShowingAd &&
                isActivityValid() &&
                !(currentActivity instanceof SplashActivity) &&
                !App.Companion.getOnAnyAdClick();
    }

    /**
     * Guards every dialog and show call against an activity that is null or finishing.
     */
    private boolean isActivityValid() {
        return currentActivity != null && !currentActivity.isFinishing();
    }

    /**
     * Only creates and sizes the dialog; fetchAd is the one that shows it.
     */
    private void loadDialogueAds() {
        if (!isActivityValid()) {
            Log.e(LOG_TAG, "Cannot load dialog: Invalid activity state");
            return;
        }

        try {
            // Standard loading dialog
            dialogue = new Dialog(currentActivity);
            dialogue.getWindow().setBackgroundDrawableResource(R.drawable.bg);
            dialogue.setContentView(R.layout.welcome_back_dialog);
            Window window = dialogue.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to create dialog: " + e.getMessage());
        }
    }

    public void fetchAd() {
        // A held ad blocks fetching as well, and any dialog is dismissed here so it is not left on
        // screen when no load will follow.
        if (isLoading || isShowingAd || App.Companion.getOnAnyAdClick() || appOpenAd != null) {
            Log.d(LOG_TAG, "Ad is already loading or showing. Skipping fetch.");
            safeDismissDialog();
            return;
        }

        isLoading = true;
        Log.d(LOG_TAG, "Starting to load App Open Ad");

        // If the dialog cannot be shown, the fetch is abandoned before any request is made.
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

        // A loaded ad is shown at once only while the app is in the foreground; otherwise it is
        // kept for the next onStart.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.d(LOG_TAG, "Ad loaded successfully");
                isLoading = false;
                safeDismissDialog();
                if (!isAppInBackground) {
                    showAdWithDialog();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(LOG_TAG, "Ad failed to load: " + loadAdError.getMessage());
                isLoading = false;
                safeDismissDialog();
            }
        };

// Fetch a new ad
        Log.d(LOG_TAG, "Fetching new app open ad1");

        boolean isConsentAllowed = BaseActivity.Companion.isConsentAllowed();
        AdRequest request;

        // Without consent, the AdMob adapter extra "npa"="1" asks for non-personalized ads.
        if (isConsentAllowed) {
            request = new AdRequest.Builder().build();
            Log.d(LOG_TAG, "Consent allowed: personalized ads enabled");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            Log.d(LOG_TAG, "Consent denied: non-personalized ads requested");
        }

        // Loads with the application context so the request is not bound to one activity, using
        // the unit id from the latest initializeAdConfig call.
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, loadCallback);

    }

    /**
     * Requires no ad showing, a live activity and a held ad; on any failure it only dismisses the
     * dialog.
     */
    private void showAdWithDialog() {
        if (isShowingAd || !isActivityValid() || appOpenAd == null) {
            Log.e(LOG_TAG, "Cannot show ad: Invalid state");
            safeDismissDialog();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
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
        // Set right after show() and before any callback arrives, so a quick second onStart cannot
        // show the same ad again.
        isShowingAd = true;
        Log.d(LOG_TAG, "App open ad shown");
    }

    /**
     * Clearing the held ad makes the next qualifying onStart fetch a new one.
     */
    private void handleAdDismissed() {
        Log.d(LOG_TAG, "Ad dismissed");
        appOpenAd = null;
        isShowingAd = false;
        isLoading = false;
        safeDismissDialog();

        if (openAdsListener != null) {
            openAdsListener.onDismissed();
        }
    }

    /**
     * Drops the failed ad so the next onStart can fetch a replacement.
     */
    private void handleAdShowFailed(AdError adError) {
        Log.e(LOG_TAG, "Ad failed to show: " + adError.getMessage());
        appOpenAd = null;
        isShowingAd = false;
        safeDismissDialog();

        if (openAdsListener != null) {
            openAdsListener.onFailed();
        }
    }

    private void handleAdShowed() {
        Log.d(LOG_TAG, "Ad showed successfully");
        isShowingAd = true;
        isLoading = false;
        safeDismissDialog();
    }

    /**
     * Dismisses only a visible dialog whose activity is still alive, but always drops the
     * reference.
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
     * Compares elapsed milliseconds with the hour count times 3,600,000; for example, 4 hours
     * allows up to 14,400,000 ms.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        return (new Date()).getTime() - loadTime < numHours * 3600000L;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming marks the app as foreground, which the load callback and the delayed premium
        // launch both check.
        currentActivity = activity;
        isAppInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing marks the app as background and turns a pending load into an interrupted one, so
        // its result waits for the next onStart.
        isAppInBackground = true;
        if (isLoading) {
            wasInterrupted = true;
            isLoading = false;
        }
        safeDismissDialog();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // a background activity keeps the visible one.
        if (currentActivity == activity) {
            currentActivity = null;
            safeDismissDialog();
        }
    }

    /**
     * Callbacks after a shown ad is dismissed or fails to show; a failed load does not call
     * either.
     */
    public interface OpenAds {
        void onDismissed();
        void onFailed();
    }

    /**
     * Holds a single listener and replaces any earlier one.
     */
    public void setAppOpenListener(OpenAds listener) {
        this.openAdsListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}
