package com.dorrilio.com

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.SaintOfTheDayParser
import com.dorrilio.com.stubs.FeedStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class PrayerPlanAppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun firstStartStoresLanguage_changedLanguageOnResumeRecreatesAndLoadsTheNewLanguagesSaint() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = context.getSharedPreferences(DashboardActivity.PREFERENCES_NAME, 0)
        // The Application has already started here, so the first-start write of the language code
        // is checked before any activity is built.
        assertEquals("en", prefs.getString("locale_code", null))
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val screen = controller.get()
        val repository = PrayerDataRepository.getInstance()
        val saints = context.getFileStreamPath("saints.json")
        assertTrue(saints.exists())

        // A second feed stand-in serves the French saints feed, with one saint for today.
        val frenchFeeds = Files.createTempDirectory("feeds-fr").toFile()
        File("stubs/feeds/atommass1.xml").copyTo(File(frenchFeeds, "atommass1.xml"))
        File(frenchFeeds, "saints_fr.json").writeText(
            """[{"name":"Saint du jour","date":"${SaintOfTheDayParser.saintDate}","prayer":"Priez pour nous."}]""")
        Locale.setDefault(Locale.FRENCH)
        try {
            FeedStandIn(frenchFeeds).use { stand ->
                stand.pointAppAtIt()
                // Pausing and resuming gives the activity the chance to notice the changed
                // language. Idling the main looper then lets the recreation run.
                controller.pause().resume()
                ShadowLooper.idleMainLooper()
                assertEquals("fr", prefs.getString("locale_code", null))
                assertTrue(screen.isDestroyed)
                assertNotSame(screen, controller.get())
                assertNotSame(repository, PrayerDataRepository.getInstance())
                AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
            }
        } finally {
            // The default locale is process-wide, so it is reset even when an assertion above
            // fails.
            Locale.setDefault(Locale.US)
        }
        val saintTitle = context.getString(R.string.saint_of_the_day_title)
        assertEquals("Saint du jour", PrayerDataRepository.getInstance().prayerData.first { it.name == saintTitle }.summary)
    }
}
