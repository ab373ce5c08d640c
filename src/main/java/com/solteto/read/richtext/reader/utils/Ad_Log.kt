/*
 * Writes ad-loading events to logcat under the single tag AdDebug so they can be filtered
 * together. fail writes two error lines, one with the error fields and unit id and one with the
 * response info, while loaded and info write debug lines.
 */
package com.solteto.read.richtext.reader.utils

import android.util.Log

import com.google.android.gms.ads.LoadAdError

object Ad_Log {

    const val TAG = "AdDebug"

    @JvmStatic
    fun fail(placement: String, adUnitId: String, error: LoadAdError) {
        Log.e(
            TAG,
            "$placement FAILED | code=${error.code}" +
                    " | domain=${error.domain}" +
                    " | msg=${error.message}" +
                    " | unit=$adUnitId" +
                    " | cause=${error.cause}"
        )
        Log.e(
            TAG,
            "$placement response=${error.responseInfo}"
        )
    }

    @JvmStatic
    fun loaded(placement: String) {
        Log.d(TAG, "$placement LOADED")
    }

    @JvmStatic
    fun info(message: String) {
        Log.d(TAG, message)
    }
}
