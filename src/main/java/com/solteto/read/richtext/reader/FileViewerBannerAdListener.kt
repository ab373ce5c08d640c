/*
 * Listens to one banner AdView and reports through Ad_Log: a success entry on load, and on failure
 * the view's ad unit id with the LoadAdError.
 */
package com.solteto.read.richtext.reader

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.solteto.read.richtext.reader.utils.Ad_Log

/** Logs load results of the file viewer's banner. */
class FileViewerBannerAdListener(private val adView: AdView) : AdListener() {
    override fun onAdLoaded() = Ad_Log.loaded("FileViewer banner")
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Ad_Log.fail("FileViewer banner", adView.adUnitId, loadAdError)
    }
}
