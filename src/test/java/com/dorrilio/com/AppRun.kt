package com.dorrilio.com

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrilio.com.data.PrayerDao
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerData
import com.dorrilio.com.data.UserPrayerDatabase
import com.dorrilio.com.stubs.BranchStandIn
import com.dorrilio.com.stubs.FeedStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import kotlin.concurrent.thread

/**
 * Test helpers: the stand-ins (stubs/) that the app's servers are pointed at, waiting while the app's
 * background tasks run, and the steps that start the dashboard and open a prayer. feeds must be touched
 * before the Application starts (@BeforeClass).
 */
object AppRun {
    val feeds by lazy { FeedStandIn(File("stubs/feeds")).apply { pointAppAtIt() } }
    val branch by lazy { BranchStandIn() }

    /** The database is a process-wide singleton that outlives each test's app: empty it first. */
    fun freshDatabase(): PrayerDao {
        val db = UserPrayerDatabase.getDbInstance(ApplicationProvider.getApplicationContext())
        // clearAllTables refuses the main thread, so it runs on its own thread. join waits until
        // both tables are empty.
        thread { db.clearAllTables() }.join()
        return db.prayerDao()
    }

    /** The main looper is paused: run it while background threads work. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (true) {
            // Runs the work posted to the paused main looper, such as updates from background
            // loads, before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() - start > timeoutMs) throw AssertionError("timed out waiting for $what")
            // A short sleep gives the background threads time between idles.
            Thread.sleep(5)
        }
    }

    /** Lays the list out tall enough for every row, then gives each row's text at [textId]. */
    fun rowTexts(list: RecyclerView, textId: Int): List<String> {
        // An exact height of 100,000 px makes the list lay out every row at once, so childCount
        // covers the whole list and not only one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        // Rows with no view at textId are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }

    /** Starts the repository again, as a new start of the app does, and waits until its feeds are loaded. */
    fun reload(): PrayerDataRepository {
        PrayerDataRepository.initialise(ApplicationProvider.getApplicationContext())
        waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
        return PrayerDataRepository.getInstance()
    }

    /** Stores [user] as the only user row, reloads the repository and starts the dashboard. */
    fun startDashboard(user: UserPrayerData): ActivityController<DashboardActivity> {
        // The user row goes in before reload so that the repository reads this selection.
        freshDatabase().insertUserPrayerData(user)
        reload()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup()
    }

    /** Lays the dashboard list out tall, taps its row [row] and waits until the prayer detail is shown. */
    fun openDetail(activity: DashboardActivity, row: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Called only for its layout; getChildAt finds the row only after the list is laid out.
        rowTexts(list, R.id.prayerName)
        list.getChildAt(row).performClick()
        waitUntil("detail shown") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.prayerDetail
        }
    }
}
