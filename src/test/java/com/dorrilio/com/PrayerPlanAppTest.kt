package com.dorrilio.com

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.data.PrayerDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class PrayerPlanAppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun firstStartStoresLanguage_changedLanguageOnResumeRecreatesReloadsAndDropsSaints() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = context.getSharedPreferences(DashboardActivity.PREFERENCES_NAME, 0)
        assertEquals("en", prefs.getString("locale_code", null))
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val screen = controller.get()
        val repository = PrayerDataRepository.getInstance()
        val saints = context.getFileStreamPath("saints.json")
        assertTrue(saints.exists())

        Locale.setDefault(Locale.FRENCH)
        try {
            controller.pause().resume()
            ShadowLooper.idleMainLooper()
        } finally {
            Locale.setDefault(Locale.US)
        }
        assertEquals("fr", prefs.getString("locale_code", null))
        assertTrue(screen.isDestroyed)
        assertNotSame(screen, controller.get())
        assertNotSame(repository, PrayerDataRepository.getInstance())
        assertFalse(saints.exists())
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
    }
}
