/*
 * Tests app start: the ad ids logged at launch, the purchase check that resets premium, the
 * app-open ad on the splash, and the splash's 3 s wait before it opens the file list or the
 * all-files access dialog. The splash runs on Robolectric's paused main looper, so its delays fire
 * only when the test moves the clock forward.
 */
package com.solteto.read.richtext.reader

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.solteto.read.richtext.reader.utils.Check_Purchase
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun resetCounters() {
        // Only isShown is reset here; a test that left it true would keep the app-open ad away in
        // the next test.
        GL_Cons.isShown = false
    }

    private fun splashAfter(millis: Long): Activity {
        val splash = Robolectric.buildActivity(Splash_Activity::class.java).setup().get()
        // Moves the main looper's clock forward by millis, running every post that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return splash
    }

    private fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun `start logs the ad ids, ends the purchase check unpaid and shows the app-open ad`() {
        // These lines are logged during app start, before the test body runs.
        assertTrue(logged("appid=" + app.getString(R.string.appid)))
        assertTrue(logged("appopen=" + app.getString(R.string.app_open_id)))
        idle()
        // The purchase check gets no answer from the store here and leaves premium at 0.
        assertEquals(0, Prefs(app).premium)
        splashAfter(0)
        assertTrue(logged("AppOpen SHOWN"))
    }

    @Test
    fun `the store answering nothing leaves premium 0`() {
        Prefs(app).premium = 1
        Check_Purchase().check_purchased(app)
        idle()
        assertEquals(0, Prefs(app).premium)
    }

    @Test
    fun `no app-open ad for a premium user or while an interstitial shows`() {
        idle()
        GL_Cons.isShown = true
        // The first splash is closed so the second starts fresh; the final check covers both,
        // since logs build up within a test.
        splashAfter(0).finish()
        idle()
        GL_Cons.isShown = false
        Prefs(app).premium = 1
        splashAfter(0)
        assertFalse(logged("AppOpen SHOWN"))
    }

    @Test
    fun `with access granted the splash opens the file list after 3 s`() {
        setAllFilesAccess(true)
        val splash = splashAfter(2900)
        // At 2.9 s nothing has started; 200 ms more passes the 3 s mark.
        assertNull(startedClass(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, startedClass(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun `without access Allow opens the settings screen and only a grant goes on`() {
        setAllFilesAccess(false)
        val splash = splashAfter(3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.txt_allow).performClick()
        val settings = shadowOf(splash).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // A cancelled result, with access still refused, starts nothing and shows the dialog
        // again.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(startedClass(splash))
        // Back with no grant, from the settings screen or the permission prompt, the dialog asks again.
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        again.dismiss()
        (splash as Splash_Activity).onRequestPermissionsResult(splash.REQ_FILE_ACCESS, arrayOf(), intArrayOf())
        // A permission result with no grants also counts as refused and asks again.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== again && it.isShowing })
        setAllFilesAccess(true)
        // Once access is granted, the settings result goes on to the file list.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, startedClass(splash))
    }

    @Test
    fun `No closes the app`() {
        setAllFilesAccess(false)
        val splash = splashAfter(3000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_no).performClick()
        assertTrue(splash.isFinishing)
        assertNull(startedClass(splash))
    }
}
