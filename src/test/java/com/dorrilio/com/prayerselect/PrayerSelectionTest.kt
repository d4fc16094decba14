/*
 * Runs the prayer selection flow end to end under Robolectric. It seeds a fresh database with
 * three chosen prayers in a custom order and opens the selection screen from the dashboard's
 * settings button. There it turns one prayer off, drags a row, and flips the AI-images switch,
 * checking each result in the database or in SharedPreferences. Done then returns to the
 * dashboard, where the rows and their Glide image models are checked. Finally the repository is
 * initialised again, and the stored order must still lead its prayer list.
 */
package com.dorrilio.com.prayerselect

import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.R as GlideR
import com.dorrilio.com.AppRun
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class PrayerSelectionTest {
    companion object {
        /**
         * Reads AppRun.feeds once, before any test of the class runs, so its initialisation
         * happens before the first activity is built.
         */
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun tapToggles_dragReorders_aiSwitchSaved_doneShowsTheChoice_orderKeptAtNextStart() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the saint (26), Angelus (3) and the morning offering (0) are chosen, in this order
        val dao = AppRun.freshDatabase()
        // The selection string lists ids numerically with a trailing comma, while prayerOrder
        // gives display order, so the list starts saint, Angelus, morning offering.
        dao.insertUserPrayerData(UserPrayerData().apply { selectedPrayers = "0,3,26,"; prayerOrder = "26,3,0" })
        // Called after the insert and before the activity is built, so the dashboard starts from
        // the seeded row.
        AppRun.reload()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)

        activity.findViewById<View>(R.id.settingsButton).performClick()
        AppRun.waitUntil("selection shown") { nav.currentDestination?.id == R.id.prayerSelectionFragment }
        val list = activity.findViewById<RecyclerView>(R.id.prayerRecyclerView)
        // Row 1 is Angelus because the order 26,3,0 puts the saint in row 0.
        assertEquals(context.getString(R.string.angelus_title), AppRun.rowTexts(list, R.id.prayerName)[1])

        list.getChildAt(1).performClick()   // Angelus off
        // Removing Angelus leaves "26,0," rather than "0,26,": the stored selection follows
        // display order and keeps the trailing comma.
        assertEquals("26,0,", dao.userPrayerData.selectedPrayers)

        // drag the saint one row down, past Angelus
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as PrayerSelectionFragment
        // Moving position 0 onto position 1 swaps the saint and Angelus, giving 3,26,0. Angelus
        // stays in the order though it is no longer chosen, and further ids such as 1 follow; the
        // order string doubles as the failure message.
        fragment.simpleCallback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        assertTrue(dao.getPrayerOrder(), dao.getPrayerOrder().startsWith("3,26,0,1,"))

        activity.findViewById<View>(R.id.aiImagesToggle).performClick()
        // Mode 0 is MODE_PRIVATE; the switch is read back from the "PrayerPlan" file under the key
        // use_ai_images.
        assertTrue(context.getSharedPreferences("PrayerPlan", 0).getBoolean("use_ai_images", false))

        activity.findViewById<View>(R.id.doneButton).performClick()
        AppRun.waitUntil("dashboard again") { nav.currentDestination?.id == R.id.dashboard }
        val dashboard = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only chosen prayers appear, in the stored order with Angelus skipped, so the dashboard
        // shows the saint and then the morning offering.
        assertEquals(listOf(context.getString(R.string.saint_of_the_day_title), context.getString(R.string.morning_offer_title)),
            AppRun.rowTexts(dashboard, R.id.prayerName))
        // the rows load the AI image set: Glide's request for the image names its model
        val morningOffer = dashboard.getChildAt(1)
        // Row 1 is the morning offering; with the switch on, both its images must come from the
        // _ai drawables.
        assertEquals(R.drawable.morning_offer_ai, glideModel(morningOffer.findViewById(R.id.backgroundImage)))
        assertEquals(R.drawable.morning_offer_icon_ai, glideModel(morningOffer.findViewById(R.id.foregroundImage)))

        PrayerDataRepository.initialise(context)   // next start
        // The order saved by the drag survives re-initialisation: the first four ids are 3, 26, 0,
        // 1, with the unselected Angelus first.
        assertEquals(listOf(3, 26, 0, 1), PrayerDataRepository.getInstance().prayerData.take(4).map { it.id })
        // Lets the repository reach its ready state before the test ends.
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
    }

    /**
     * Reads the tag Glide keeps on the view and pulls the integer after "model=" from its string
     * form; returns null when no such text is found. The sign is allowed, so negative resource ids
     * also parse.
     */
    private fun glideModel(view: ImageView): Int? =
        Regex("model=(-?\\d+),").find(view.getTag(GlideR.id.glide_custom_view_target_tag).toString())?.groupValues?.get(1)?.toInt()
}
