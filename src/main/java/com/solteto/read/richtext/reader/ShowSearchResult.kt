/*
 * Hides the progress bar. A non-null result opens the AI result dialog, and null shows nothing.
 */
package com.solteto.read.richtext.reader

import android.view.View

fun RTF_File_Viewer.showSearchResult(result: String?) {
    binding.progressBar.visibility = View.GONE
    if (result != null) {
        showAiResultDialog("Search Result", result)
    }
}
