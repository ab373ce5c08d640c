/*
 * Sets up each app process at launch: publishes itself in a static field, gives non-main processes
 * their own WebView data directory, logs the ad unit ids, starts the Mobile Ads SDK, then loads
 * prefs, runs a purchase check and creates AppOpenManager only when premium is 0.
 */
package com.solteto.read.richtext.reader.utils

import android.app.Application
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.solteto.read.richtext.reader.R

class My_App : Application() {

    /*---------------MEMBER VARIABLES--------------------------*/
    lateinit var prefs: Prefs

    /*---------------AFTER APPLICATION LAUNCHED--------------------------*/
    override fun onCreate() {
        super.onCreate()


        // Set first so code reading My_App.app during startup finds it initialised.
        app = this
        val processName = getProcessName()
        // Secondary processes need their own WebView data directory
        if (packageName != processName) {
            // Android requires this before any WebView is created in the process.
            WebView.setDataDirectorySuffix(processName)
        }

        Ad_Log.info("appid=" + getString(R.string.appid))
        Ad_Log.info("banner=" + getString(R.string.banner))
        Ad_Log.info("interstitial=" + getString(R.string.interstitial))
        Ad_Log.info("native=" + getString(R.string.admob_native_advance_id))
        Ad_Log.info("appopen=" + getString(R.string.app_open_id))

        MobileAds.initialize(this) {
            for ((name, status) in it.adapterStatusMap) {
                // Runs in the initialisation callback, once per mediation adapter.
                Ad_Log.info("adapter=$name state=${status.initializationState} desc=${status.description}")
            }
        }


        // Must precede the premium check below, which reads it.
        prefs = Prefs(this)

        Check_Purchase().check_purchased(this)
        if (prefs.premium == 0) {
            AppOpenManager(this)
        }
    }

    companion object {
        //Global application class
        lateinit var app: Application
    }
}
