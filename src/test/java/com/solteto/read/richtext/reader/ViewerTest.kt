/*
 * Tests the document viewer on one RTF file: its header, the HTML it loads into the WebView and
 * the plain text it keeps, the toast for a missing file, the banner ad, printing, and the RTF
 * parser on its own. openViewer is shared with the AI tests and builds the viewer with the path
 * and fromMyApp extras.
 */
package com.solteto.read.richtext.reader

import android.content.Intent
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import com.google.android.gms.ads.AdView
import com.solteto.read.richtext.reader.All_Adapters.Adapter_Print_PdfDocument
import com.solteto.read.richtext.reader.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Opens the viewer with the intent Main_Adapter.readFile builds. */
fun openViewer(path: String): RTF_File_Viewer {
    val intent = Intent(app, RTF_File_Viewer::class.java).putExtra("fromMyApp", true).putExtra("path", path)
    return Robolectric.buildActivity(RTF_File_Viewer::class.java, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private val file by lazy {
        // Holds a font table, nested bold and italic groups, characters that HTML escapes,
        // underline and a paragraph mark.
        rtfFile("Report.rtf", "{\\rtf1\\ansi{\\fonttbl{\\f0 Arial;}}\\f0 Plain {\\b bold {\\i both}} <tag> & {\\ul under}\\par Next}")
    }

    @Test
    fun `the viewer shows the file's name and its text with bold and italic, and back closes it`() {
        val viewer = openViewer(file.path)
        assertEquals("Report.rtf", viewer.binding.headerTitleText.text)
        val html = shadowOf(viewer.binding.webView).lastLoadDataWithBaseURL.data
        // Groups become nested tags, the special characters are escaped and the paragraph mark
        // becomes a newline.
        assertTrue(html, html.contains("Plain <b>bold <i>both</i></b> &lt;tag&gt; &amp; <u>under</u>\nNext"))
        assertTrue(shadowOf(viewer.binding.webView).webChromeClient is FileViewerWebChromeClient)
        // documentText holds the same content without tags or escapes.
        assertEquals("Plain bold both <tag> & under\nNext", viewer.documentText)
        viewer.binding.imgBack.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun `a missing file gives a toast and no crash`() {
        val viewer = openViewer(File(file.parent, "gone.rtf").path)
        assertEquals(app.getString(R.string.error_extract_text), ShadowToast.getTextOfLatestToast())
        // A missing file leaves the text empty instead of failing.
        assertEquals("", viewer.documentText)
    }

    @Test
    fun `non-premium users get the banner, premium users none`() {
        val banner = openViewer(file.path).binding.adViewContainer.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.banner), banner.adUnitId)
        assertTrue(banner.adListener is FileViewerBannerAdListener)
        idle()
        // The banner reports its load through its listener's log.
        assertTrue(logged("FileViewer banner LOADED"))
        Prefs(app).premium = 1
        // With premium set, the container stays empty.
        assertEquals(0, openViewer(file.path).binding.adViewContainer.childCount)
    }

    @Test
    fun `print hands the file's bytes to the print system`() {
        val viewer = openViewer(file.path)
        viewer.binding.imgPrint.performClick()
        // Robolectric has no print service: the print manager says so when it is asked.
        assertTrue(logged("Feature android.software.print not available"))
        val out = File(app.cacheDir, "printed")
        var written: Array<PageRange>? = null
        // onWrite is driven directly with a file descriptor and a callback, since the print system
        // can't run here.
        Adapter_Print_PdfDocument(viewer, file.path).onWrite(arrayOf(PageRange.ALL_PAGES),
            ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY),
            CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
            })
        assertEquals(PageRange.ALL_PAGES, written!!.single())
        // The written bytes are the file's own, unchanged.
        assertTrue(out.readBytes().contentEquals(file.readBytes()))
    }

    @Test
    fun `the parser reads escapes, scoped styles and paragraphs and skips destinations`() {
        fun text(rtf: String) = RtfParser.parse(rtf).text
        assertEquals("caf\u00e9 \u20ac \\ {x}", text("{\\rtf1 caf\\'e9 \\u8364? \\\\ \\{x\\}}"))
        assertEquals("\u4e2d!", text("{\\rtf1\\uc2 \\u20013 AB!}"))
        // \par and \line give newlines and \tab a tab, while the raw CR LF in the source adds
        // nothing.
        assertEquals("a\nb\tc\nd", text("{\\rtf1 a\\par\r\nb\\tab c\\line d}"))
        // The colour table, stylesheet, info, \* groups and pictures are skipped as destinations,
        // leaving only the body text.
        assertEquals("Body", text("{\\rtf1{\\colortbl;\\red0;}{\\stylesheet{\\s0 Normal;}}{\\info{\\author Me}}{\\*\\generator W;}{\\pict 0a0b}Body}"))
        // Bold set inside a group ends with the group, and \b0 ends bold turned on outside any
        // group.
        assertEquals("<b>on <i>both</i></b> off <b>on</b>", RtfParser.parse("{\\rtf1{\\b on {\\i both}} off \\b on\\b0}").html
            .substringAfter("pre-wrap\">").substringBefore("</body>"))
    }
}
