/*
 * Tests the file list screen: which files it finds, the native ad row, search, the interstitial
 * before a file opens, the row menu's rename, delete, share and open, and the exit dialog. Before
 * each test the ad counters are reset, all-files access is granted and three files are written
 * under docs. Only the two RTF files should be listed, one of them with an upper-case extension in
 * a subfolder. Rows are read through the adapter's mylist, where the ad row has an empty path and
 * view type 1.
 */
package com.solteto.read.richtext.reader

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solteto.read.richtext.reader.All_Adapters.Main_Adapter
import com.solteto.read.richtext.reader.utils.GL_Cons
import com.solteto.read.richtext.reader.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FileListTest {
    private lateinit var alpha: File
    private lateinit var beta: File

    @Before
    fun files() {
        // GL_Cons is a process-wide object, so without this reset one test's opens would shift the
        // ad timing of the next.
        GL_Cons.limit = 0
        GL_Cons.isShown = false
        setAllFilesAccess(true)
        alpha = rtfFile("docs/Alpha.rtf", "{\\rtf1 Alpha text.}")
        beta = rtfFile("docs/old/beta.RTF", "{\\rtf1 Beta}")
        // A non-RTF file that the list must leave out.
        rtfFile("docs/notes.txt", "not rtf")
    }

    private fun openList(): MainActivity {
        // Idle first, so work posted by earlier steps, such as a deleted file, has settled.
        idle()
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list fills asynchronously, so the test waits until rows arrive or the empty state
        // shows.
        waitFor { list.adapter.itemCount > 0 || list.findViewById<View>(R.id.rl_no_files).visibility == View.VISIBLE }
        return list
    }

    private fun MainActivity.row(position: Int): View {
        // Idle so the RecyclerView has laid out; a holder exists only for a position that has been
        // laid out.
        idle()
        return findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.paths() = adapter.mylist.map { it.path }

    /**
     * Null when nothing has started yet, as when an interstitial is shown first.
     */
    private fun MainActivity.openedPath(): String? = shadowOf(this).nextStartedActivity?.let {
        assertEquals(RTF_File_Viewer::class.java.name, it.component!!.className)
        assertTrue(it.getBooleanExtra("fromMyApp", false))
        it.getStringExtra("path")
    }

    private fun MainActivity.menu(position: Int, item: Int) {
        row(position).findViewById<View>(R.id.optionMenuBtn).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The click listener is called directly with the menu item, as a tap on that item would
        // do.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun `the list shows every rtf file with name, size and date, and a native ad row`() {
        val list = openList()
        // The ad row sits between the two files.
        assertEquals(listOf(alpha.path, "", beta.path), list.paths())
        assertEquals(listOf(0, 1, 0), list.adapter.mylist.map { it.viewType })
        val row = list.row(0)
        assertEquals("Alpha.rtf", row.findViewById<TextView>(R.id.txt_name).text)
        assertEquals(Main_Adapter.fileSize(alpha.length()), row.findViewById<TextView>(R.id.txt_size).text)
        // The date is checked in the dd-MMM-yyyy form the row uses.
        assertEquals(SimpleDateFormat("dd-MMM-yyyy").format(Date(alpha.lastModified())), row.findViewById<TextView>(R.id.txt_date).text)
        val ad = list.row(1).findViewById<FrameLayout>(R.id.fl_adplaceholder).getChildAt(0) as NativeAdView
        assertEquals("Test ad", (ad.headlineView as TextView).text)
    }

    @Test
    fun `no file gives the empty state, and premium users get no ad rows`() {
        beta.delete()
        Prefs(app).premium = 1
        // With premium set, only the remaining file is listed and no ad row is added.
        assertEquals(listOf(alpha.path), openList().paths())
        alpha.delete()
        val empty = openList()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.rl_no_files).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun `search filters by name, shows nothing without a match and clearing brings all back`() {
        val list = openList()
        val search = list.findViewById<EditText>(R.id.edtSearch)
        // "BET" matches beta.RTF, so the filter ignores case, and the ad row is dropped while
        // filtering.
        search.setText("BET")
        assertEquals(listOf(beta.path), list.paths())
        search.setText("zzz")
        assertEquals(0, list.adapter.itemCount)
        search.setText("")
        // Three items: both files and the ad row come back.
        assertEquals(3, list.adapter.itemCount)
    }

    @Test
    fun `the interstitial shows on the first open and after every two direct opens`() {
        val list = openList()
        // Each open taps the first row; when nothing started at once, idling lets the ad flow run
        // and the viewer start afterwards, marked "after ad".
        val opens = (1..4).map {
            list.row(0).performClick()
            val direct = list.openedPath()
            idle()
            direct ?: "after ad " + list.openedPath()
        }
        // With the counter at 0, the first and fourth opens go through the ad and the second and
        // third open directly.
        assertEquals(listOf("after ad " + alpha.path, alpha.path, alpha.path, "after ad " + alpha.path), opens)
    }

    @Test
    fun `an interstitial that fails to show opens the file at once and is replaced`() {
        val list = openList()
        val failing = object : InterstitialAd() {
            override fun show(activity: Activity) =
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(0, "Ad expired", "test"))
        }
        // The failing ad keeps the adapter's own callback, so its failure runs the app's handling.
        failing.fullScreenContentCallback = list.adapter.intersAdmobe!!.fullScreenContentCallback
        list.adapter.intersAdmobe = failing
        list.row(0).performClick()
        assertEquals(alpha.path, list.openedPath())
        idle()
        // After the failure the adapter holds a new interstitial, not the one that failed.
        assertTrue(list.adapter.intersAdmobe.let { it != null && it !== failing })
    }

    @Test
    fun `premium users open files at once`() {
        Prefs(app).premium = 1
        val list = openList()
        list.row(0).performClick()
        assertEquals(alpha.path, list.openedPath())
        // The counter is left untouched for premium users.
        assertEquals(0, GL_Cons.limit)
    }

    @Test
    fun `rename refuses an empty name and keeps the extension`() {
        val list = openList()
        list.menu(0, R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.edt_name)
        // The dialog offers the name without its extension.
        assertEquals("Alpha", name.text.toString())
        name.setText("")
        dialog.findViewById<View>(R.id.txt_update).performClick()
        // An empty name keeps the dialog open and leaves the file as it was.
        assertTrue(dialog.isShowing)
        assertTrue(alpha.exists())
        name.setText("Gamma")
        dialog.findViewById<View>(R.id.txt_update).performClick()
        // The extension is added back to the typed name.
        val gamma = File(alpha.parent, "Gamma.rtf")
        assertTrue(gamma.exists() && !alpha.exists())
        assertEquals("Gamma.rtf", list.row(0).findViewById<TextView>(R.id.txt_name).text)
        // A rename onto another file's name fails: both files stay, and so do the row's name and path.
        val taken = rtfFile("docs/Taken.rtf", "{\\rtf1 Taken}")
        list.menu(0, R.id.rename)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_name).setText("Taken")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_update).performClick()
        assertTrue(gamma.exists() && taken.readText() == "{\\rtf1 Taken}")
        assertEquals("Gamma.rtf", list.row(0).findViewById<TextView>(R.id.txt_name).text)
        list.menu(0, R.id.open)
        // Opening from the menu gives Gamma's path, so the row took the new path on the rename and
        // kept it after the failed one.
        assertEquals(gamma.path, list.openedPath())
    }

    @Test
    fun `delete removes the file and its row`() {
        val list = openList()
        list.menu(0, R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_delete).performClick()
        assertFalse(alpha.exists())
        // The ad row and Beta remain.
        assertEquals(listOf("", beta.path), list.paths())
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `share hands a content uri that reads the file`() {
        val list = openList()
        // A FileProvider is created by hand with the authority the share URI should carry, so the
        // content resolver can open that URI.
        val provider = ProviderInfo().apply {
            authority = app.packageName + ".provider"
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        list.menu(0, R.id.share)
        val chooser = shadowOf(list).nextStartedActivity
        // The share intent arrives wrapped in a chooser, as its EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName + ".provider", uri.authority)
        assertEquals(alpha.readText(), app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun `back shows the exit dialog with its ad - close stays, exit leaves, like opens the store`() {
        val list = openList()
        list.onBackPressed()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        // The exit dialog's ad frame holds a native ad view with a headline.
        assertTrue(dialog.findViewById<FrameLayout>(R.id.frame_nativeAd).findViewById<View>(R.id.ad_headline) != null)
        dialog.findViewById<View>(R.id.btnExit).performClick()
        // btnExit only closes the dialog; the activity keeps running.
        assertFalse(dialog.isShowing || list.isFinishing)

        list.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.txt_like_yes).performClick()
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(list).nextStartedActivity.data)
        // From here Robolectric throws when an intent matches no activity, as happens for an email
        // app that isn't installed.
        shadowOf(app).checkActivities(true)
        dialog.findViewById<View>(R.id.txt_like_no).performClick()
        assertEquals(app.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast())
        // The failed start leaves no started activity and shows the no-email toast.
        assertNull(shadowOf(list).nextStartedActivity)
        dialog.findViewById<View>(R.id.txt_yes).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun `fileSize picks the unit and gives 0 for an empty file`() {
        assertEquals("0", Main_Adapter.fileSize(0))
        assertEquals("500.00 B", Main_Adapter.fileSize(500))
        // 1536 / 1024 gives 1.50 kB, while 500 stays in bytes, both with two decimals.
        assertEquals("1.50 kB", Main_Adapter.fileSize(1536))
        assertEquals("3.00 MB", Main_Adapter.fileSize(3L * 1024 * 1024))
    }
}
