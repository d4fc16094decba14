/*
 * Checks the prayer streak screen. A dashboard seeded with a stored streak of 7 is opened, and the
 * stars open the streak screen. That screen must show a quote from the repository's list and a
 * count starting at 0. Main-looper time is then advanced by hand: after about a second the
 * confetti must be running, and after another second the count must reach 7. Close returns to the
 * dashboard.
 */
package com.dorrilio.com.prayerstreak

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerData
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class PrayerStreakTest {
    companion object {
        /**
         * Reads AppRun.feeds once before the class's tests, so its initialisation precedes the
         * first activity.
         */
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun stars_showStoredStreakWithQuoteAndConfetti_closeGoesBack() {
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "3,"; prayerStreak = 7 }).get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        activity.findViewById<View>(R.id.stars).performClick()
        AppRun.waitUntil("streak shown") { navController.currentDestination?.id == R.id.prayerStreak }
        val count = activity.findViewById<TextView>(R.id.prayerStreakCount)
        val quote = activity.findViewById<TextView>(R.id.prayerStreakQuote).text.toString()
        assertTrue(quote, quote in PrayerDataRepository.getInstance().prayerStreakQuotes)
        // The count reads "0" because no looper time has passed since the screen opened.
        assertEquals("0", count.text.toString())

        // after a second the confetti starts and the count runs up to the stored streak in another second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(activity.findViewById<KonfettiView>(R.id.konfettiView).isActive())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("7", count.text.toString())

        activity.findViewById<View>(R.id.closeButton).performClick()
        AppRun.waitUntil("dashboard again") { navController.currentDestination?.id == R.id.dashboard }
    }
}
