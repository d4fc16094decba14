/*
 * Builds the portrait and landscape prayer adapters directly, in image-type selection mode, over
 * the first five loaded prayers. Each adapter is hosted in a new RecyclerView added on top of a
 * Robolectric DashboardActivity, and its rows or cards are tapped. A tap must post the tapped
 * prayer's name to that adapter's imageTypeSelected LiveData, which tapRow reads after running
 * pending main-thread work.
 */
package com.dorrilio.com.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.R
import com.dorrilio.com.dashboard.adapter.PrayerItemAdapter
import com.dorrilio.com.dashboard.adapter.PrayerItemLandscapeAdapter
import com.dorrilio.com.data.PrayerDataRepository
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class ImageTypeSelectionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun bothAdapters_noFooter_tappedRowPostsItsPrayer() {
        // The adapters are built from prayerData, so the repository must report the feeds as
        // loaded first.
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val prayers = ArrayList(PrayerDataRepository.getInstance().prayerData.take(5))
        val portrait = PrayerItemAdapter(prayers, isImageTypeSelection = true)
        val landscape = PrayerItemLandscapeAdapter(prayers, isImageTypeSelection = true)
        // portrait: one row a prayer; landscape: two a row, the odd one left out
        assertEquals(5, portrait.itemCount)
        // Five prayers pair into rows (0,1) and (2,3). The fifth has no partner, giving 2, and
        // neither adapter adds a footer row in this mode.
        assertEquals(2, landscape.itemCount)

        // Each call adds a fresh list over the content, so earlier lists stay attached. A card of
        // NO_ID means the row's own view is clicked.
        fun tapRow(adapter: RecyclerView.Adapter<*>, selected: MutableLiveData<String>, row: Int, card: Int = View.NO_ID): String? {
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            activity.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Laying the list out gives it child views to click; the returned texts are ignored.
            AppRun.rowTexts(list, R.id.prayerName)
            list.getChildAt(row).let { if (card == View.NO_ID) it else it.findViewById(card) }.performClick()
            // Runs pending main-thread tasks so that any value posted by the click has landed
            // before it is read.
            ShadowLooper.idleMainLooper()
            return selected.value
        }
        assertEquals(prayers[3].name, tapRow(portrait, portrait.imageTypeSelected, 3))
        // Landscape row 1 holds prayers 2 and 3: tapping the row itself selects the left one, and
        // tapping cardViewDual selects the right one.
        assertEquals(prayers[2].name, tapRow(landscape, landscape.imageTypeSelected, 1))
        assertEquals(prayers[3].name, tapRow(landscape, landscape.imageTypeSelected, 1, R.id.cardViewDual))
    }
}
