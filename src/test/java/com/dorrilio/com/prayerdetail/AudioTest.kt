package com.dorrilio.com.prayerdetail

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.SaintOfTheDayParser
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(AndroidJUnit4::class)
class AudioTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun prayerAudio_playsAndPauses_saintAudioLoadsItsUrl() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's player needs to be told what each source holds: a one-second clip; the saint's
        // comes over a slow network
        val saintUrl = "https://cdn.prayer-audio.example/audio/st-test.mp3"
        // MediaInfo(1000, 0) means a 1000 ms clip that prepares with no delay. The 500 ms sleep
        // applies only to the saint's URL, so play can be pressed while that source is still
        // loading.
        ShadowMediaPlayer.setMediaInfoProvider {
            if (it == DataSource.toDataSource(saintUrl)) Thread.sleep(500)
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
        // The first load must have finished before the saints cache is written below.
        AppRun.waitUntil("first load") { PrayerDataRepository.getInstance().readyState.value == true }
        // today's saint, cached, with its image name (the audio is named after it)
        context.openFileOutput(SaintOfTheDayParser.SAINTS_FILENAME, Context.MODE_PRIVATE).use {
            // There is no background or prayer key; "image" gives the name that saintUrl ends
            // with.
            it.write("""[{"name":"St Test","date":"${SaintOfTheDayParser.saintDate}","image":"st-test","bio":"Bio."}]""".toByteArray())
        }
        // Under order 26,3, row 0 is the saint and row 1 is the Angelus.
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "3,26,"; prayerOrder = "26,3" }).get()
        val model = ViewModelProvider(activity).get(PrayerPlanViewModel::class.java)
        fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id
        // Returns to the dashboard if a detail is showing. Child 2 of the laid-out detail list is
        // the detail row, which holds the audio buttons.
        fun open(row: Int): View {
            if (destination() != R.id.dashboard) {
                activity.onBackPressed()
                AppRun.waitUntil("dashboard again") { destination() == R.id.dashboard }
            }
            AppRun.openDetail(activity, row)
            val detail = activity.findViewById<RecyclerView>(R.id.recyclerView)
            AppRun.rowTexts(detail, R.id.prayerName)
            return detail.getChildAt(2)
        }

        // the Angelus plays its own clip; play and pause swap the buttons
        var holder = open(1)
        val play = holder.findViewById<View>(R.id.playButton)
        val pause = holder.findViewById<View>(R.id.pauseButton)
        assertEquals(R.raw.angelus, model.currentAudioId)
        play.performClick()
        assertTrue(model.isPlaying())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(play.visibility, pause.visibility))
        pause.performClick()
        assertFalse(model.isPlaying())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(play.visibility, pause.visibility))

        // the saint's audio comes from its URL; play pressed while it still loads starts it once ready
        holder = open(0)
        assertEquals(saintUrl, model.currentAudioUrl)
        // The saint's detail uses its own play and pause buttons, and the prayer's play button
        // stays hidden.
        assertEquals(View.GONE, holder.findViewById<View>(R.id.playButton).visibility)
        holder.findViewById<View>(R.id.saintPlayButton).performClick()
        assertEquals(View.VISIBLE, holder.findViewById<View>(R.id.saintPauseButton).visibility)
        // Play was pressed during the slow load, so playback starts only after the source is
        // ready.
        AppRun.waitUntil("saint audio playing") { model.isPlaying() }

        // back to the Angelus and to the saint again: each loads its own audio, not the other's player
        val saintPlayer = model.prayerMediaPlayer
        open(1)
        // Opening the Angelus must replace the saint's player rather than reuse it.
        assertNotSame(saintPlayer, model.prayerMediaPlayer)
        open(0)
        // Reopening the saint sets its URL on a new player, which happens only after the slow
        // load.
        AppRun.waitUntil("saint audio loaded again") {
            shadowOf(model.prayerMediaPlayer).dataSource == DataSource.toDataSource(saintUrl)
        }
    }
}
