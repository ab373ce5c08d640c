/*
 * Chrome client whose only override is a no-op for progress; other callbacks keep WebChromeClient
 * defaults.
 */
package com.solteto.read.richtext.reader

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FileViewerWebChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        // Page loading progress is ignored.
    }
}
