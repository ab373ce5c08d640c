package com.solteto.read.richtext.reader.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.solteto.read.richtext.reader.R

/**
 * Shows an app-open ad each time the app comes to the foreground, unless an interstitial is on
 * screen (GL_Cons.isShown) or the user is premium.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var startedActivities = 0
    private val prefs = Prefs(application)

    init {
        application.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        val adUnitId = application.getString(R.string.app_open_id)
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Ad_Log.loaded("AppOpen")
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = Ad_Log.fail("AppOpen", adUnitId, loadAdError)
        })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd ?: return fetchAd()
        if (GL_Cons.isShown || prefs.premium == 1) return
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = Ad_Log.info("AppOpen SHOWN")
            override fun onAdDismissedFullScreenContent() = fetchAd()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = fetchAd()
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
