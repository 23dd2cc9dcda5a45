/*
 * Loads and shows a full-screen app-open ad whenever the process comes to the foreground, and
 * refreshes one remote-config value for exit ads. The constructor registers the instance for
 * per-activity callbacks, which keep currentActivity pointing at the latest started or resumed
 * activity. It also registers for process-wide lifecycle events, whose ON_START calls onStart.
 * onStart skips the splash screen and purchasers; otherwise showAdIfAvailable shows a cached ad or
 * starts fetchAd, and dismissing the ad clears it and fetches the next one. Shared state is
 * appOpenAd with its loadTime and the static isShowingAd flag.
 */
package com.jaldavo.documentviewer.Helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jaldavo.documentviewer.Activities.SplashScreen;
import com.jaldavo.documentviewer.AppClass;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The cached ad: null until a load succeeds, and null again after it is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so the flag is shared across instances. It is set once the ad is actually on screen
     * and cleared on dismissal, which keeps showAdIfAvailable from starting a second ad over the
     * first.
     */
    public static boolean isShowingAd = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final AppClass myApplication;
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load. With the initial 0 and no ad,
     * isAdAvailable is still false because appOpenAd is null.
     */
    private long loadTime = 0;

    public AppOpenManager(AppClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle delivers ON_START once when the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early when a fresh ad is cached, so a new load does not replace it. Otherwise it
     * loads asynchronously, and the callback stores the ad and stamps its time.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // A failed load leaves appOpenAd as it was; the next showAdIfAvailable call
                    // that finds nothing available tries again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest request = getAdRequest();
        // The ad unit id is read through currentActivity, so an activity must have been started
        // before this runs.
        AppOpenAd.load(
                myApplication, currentActivity.getString(R.string.OPEN_APP_ADD_ID), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * The else branch runs both while an ad is showing and when no fresh ad exists, and requests a
     * load; fetchAd returns at once if a fresh ad is already cached.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad must be cleared before fetchAd. While appOpenAd is still set
                            // and fresh, fetchAd would return without loading.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        // A failure to show leaves isShowingAd false and the ad cached, so the
                        // next foreground shows it again if it is still fresh.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            appOpenAd.show(currentActivity);
        } else {

            fetchAd();
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // A cached ad older than four hours counts as unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Example with numHours 4: the limit is 4 × 3,600,000 = 14,400,000 ms. A load 14,399,999 ms
     * ago passes, while one exactly 14,400,000 ms ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = DateUtils.HOUR_IN_MILLIS;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Every activity start updates the activity used for showing ads and reading preferences,
        // then refreshes remote config when online. The one-hour minimum fetch interval set below
        // keeps most of these refreshes served from the cached config.
        currentActivity = activity;
        if (AppHelper.isNetworkAvailable(currentActivity)) {
            Firebaseremoteconfig();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming also updates the tracked activity, so returning to an activity already started
        // still points ads at it.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The purchase flag is reloaded from preferences on each foreground, so a purchase made
        // while the app runs takes effect. Purchasers and the splash screen never get the ad from
        // here.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(currentActivity, SharedPref.PURCHASE_CHECKER, false);
        if (!(currentActivity instanceof SplashScreen) && !Purchase_Checker.IS_PURCHASE) {
            showAdIfAvailable();
        }
    }

    private void Firebaseremoteconfig() {

        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
            }
        });

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 60 * 60 = 3600 seconds, one hour between server fetches.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60 * 60).build());
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener runs on the single-thread executor rather than the main thread, and on
        // success it reads the newly activated values.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(executorService, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    displayData();
                }
                // The executor served this one listener only.
                executorService.shutdown();
            }

            private void displayData() {
                if (mFirebaseRemoteConfig != null) {

                    String data = mFirebaseRemoteConfig.getString("exit_native_ads_1");

                    try {
                        // exit native ads
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray array = jsonObject.getJSONArray("exitads");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            // Each array element overwrites ISEXITNATIVE and the stored
                            // preference, so with several elements the last one's status wins. An
                            // empty array leaves both unchanged.
                            AppHelper.ISEXITNATIVE = Integer.parseInt(object.getString("status"));

                            SharedPref.setInteger(currentActivity, SharedPref.ISEXITNATIVE, AppHelper.ISEXITNATIVE);
                        }
                    } catch (Exception e) {
                        // Malformed JSON, a missing "exitads" or "status" key, or a non-numeric
                        // status ends the loop here and keeps whatever values were already set.
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
