package com.dorrilio.com

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrilio.com.data.PrayerDao
import com.dorrilio.com.data.UserPrayerDatabase
import com.dorrilio.com.stubs.BranchStandIn
import com.dorrilio.com.stubs.FeedStandIn
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

/**
 * Test helpers: the stand-ins (stubs/) that the app's servers are pointed at, and waiting while the
 * app's background tasks run. feeds must be touched before the Application starts (@BeforeClass).
 */
object AppRun {
    val feeds by lazy { FeedStandIn(File("stubs/feeds")).apply { pointAppAtIt() } }
    val branch by lazy { BranchStandIn() }

    /** The database is a process-wide singleton that outlives each test's app: empty it first. */
    fun freshDatabase(): PrayerDao {
        val db = UserPrayerDatabase.getDbInstance(ApplicationProvider.getApplicationContext())
        thread { db.clearAllTables() }.join()
        return db.prayerDao()
    }

    /** The main looper is paused: run it while background threads work. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() - start > timeoutMs) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
        }
    }

    /** Lays the list out tall enough for every row, then gives each row's text at [textId]. */
    fun rowTexts(list: RecyclerView, textId: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }
}
