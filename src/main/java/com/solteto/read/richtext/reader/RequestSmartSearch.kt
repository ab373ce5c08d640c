/*
 * Runs the AI helper's smart search, then shows the result on the main thread. With no helper, the
 * result is null.
 */
package com.solteto.read.richtext.reader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestSmartSearch(viewer: RTF_File_Viewer, text: String, query: String) {
    val result = viewer.aiHelper?.smartSearch(text, query)
    withContext(Dispatchers.Main) { viewer.showSearchResult(result) }
}
