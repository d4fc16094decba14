/*
 * Checks how the repository fills the gospel and saint-of-the-day entries from downloaded feeds.
 * Each test starts once the start-up load has settled. Two tests write their own feed files into a
 * temporary folder, serve them through a FeedStandIn the app is pointed at, and call
 * AppRun.reload; the After method then points the app back at AppRun.feeds. The assertions cover
 * parsed gospel text, the default summary, readiness after a failed download, and when the saints
 * cache is reused, refetched or deleted.
 */
package com.dorrilio.com.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.stubs.FeedStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class FeedsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    /**
     * The JUnit rule creates a new folder before each test and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use resolves the app's private saints cache file again.
     */
    private val saintsFile get() = context.getFileStreamPath(SaintOfTheDayParser.SAINTS_FILENAME)

    /**
     * single throws when no entry, or more than one entry, carries that title, so a missing or
     * duplicated prayer fails here.
     */
    private fun item(titleId: Int) = PrayerDataRepository.getInstance().prayerData.single { it.name == context.getString(titleId) }

    /** The app's own start loads the sample feeds; later loads start from a settled repository. */
    @Before
    fun appStarted() = AppRun.waitUntil("start-up loads") { PrayerDataRepository.getInstance().readyState.value == true }

    /**
     * Runs after every test, so a test that pointed the app at its own folder does not affect the
     * next one.
     */
    @After
    fun sampleFeedsAgain() = AppRun.feeds.pointAppAtIt()

    @Test
    fun start_fillsGospelAndTodaysSaintFromFeeds_andCachesSaints() {
        val gospel = item(R.string.gospel_of_the_day_title)
        assertEquals("Luke 1:26-38\n\nThe angel Gabriel was sent from God", gospel.summary)
        assertTrue(gospel.fullPrayer.contains("Mary said, I am the handmaid of the Lord."))
        // the text runs from the last gospel heading to the rule, without paragraph tags
        assertFalse(gospel.fullPrayer.contains("Console my people"))
        assertFalse(gospel.fullPrayer.contains("Copyright"))
        assertFalse(gospel.fullPrayer.contains("<p>"))

        val saint = item(R.string.saint_of_the_day_title)
        val today = SaintOfTheDayParser.saintDate
        // Counts the saints feed requests made so far; at least one must have happened for the
        // cache to have been written.
        val todays = AppRun.feeds.requests.count { it == "saints_en.json" }
        // Only the first two characters of saintDate are compared, followed by a space.
        assertTrue(saint.summary.startsWith("Saint of ${today.substring(0, 2)} "))
        assertTrue(saint.fullPrayer.endsWith(", pray for us."))
        assertTrue(saint.saintBio!!.startsWith("The saint remembered on"))
        assertTrue(todays >= 1)
        // The cache must hold today's entry in the JSON form "date":"<saintDate>".
        assertTrue(saintsFile.readText().contains("\"date\":\"$today\""))
    }

    @Test
    fun gospel_withoutGospelHeadingKeepsDefaultSummary_failedDownloadStillReady() {
        // The entry's only heading is not a gospel heading, so no gospel section is found.
        File(folder.root, "atommass1.xml").writeText("""<?xml version="1.0"?><feed><entry><title>Day</title>
            <summary>Readings</summary><content><div><h3>First reading</h3><p>Text</p></div></content></entry></feed>""")
        File(folder.root, "saints_en.json").writeText("[]")
        FeedStandIn(folder.root).use { feeds ->
            feeds.pointAppAtIt()
            val gospel = AppRun.reload().prayerData.single { it.name == context.getString(R.string.gospel_of_the_day_title) }
            // Without a gospel section the summary keeps its default text, while fullPrayer begins
            // with the entry's title and summary joined by spaces.
            assertEquals("Daily scripture readings from the gospel", gospel.summary)
            assertTrue(gospel.fullPrayer.startsWith("Day Readings "))

            // With the feed file gone, the next download fails, yet gospelReady must still become
            // true.
            File(folder.root, "atommass1.xml").delete()
            assertTrue(AppRun.reload().gospelReady)
        }
    }

    @Test
    fun saints_cacheWithoutTodayFetchedAgain_unparsableFileDeleted() {
        // The only cached entry is dated 00/00, which never matches today, so the cache must not
        // satisfy the load.
        saintsFile.writeText("""[{"name":"Old saint","date":"00/00"}]""")
        File(folder.root, "saints_en.json").writeText(
            """[{"name":"Fresh saint","date":"${SaintOfTheDayParser.saintDate}","background":"03","prayer":"p","bio":"b"}]""")
        File(folder.root, "atommass1.xml").writeText("<feed/>")
        FeedStandIn(folder.root).use { feeds ->
            feeds.pointAppAtIt()
            val saint = AppRun.reload().prayerData.single { it.name == context.getString(R.string.saint_of_the_day_title) }
            // Exactly one saints request shows that the stale cache led to a single fetch of the
            // feed.
            assertEquals(listOf("saints_en.json"), feeds.requests.filter { it.startsWith("saints") })
            assertEquals("Fresh saint", saint.summary)
            // The background value "03" selects drawable sod_03.
            assertEquals(R.drawable.sod_03, saint.backgroundImageId)
            assertTrue(saintsFile.readText().contains("Fresh saint"))

            // With both the feed and the cache unreadable, the reload must remove the cache file.
            File(folder.root, "saints_en.json").writeText("not json")
            saintsFile.writeText("not json either")
            AppRun.reload()
            assertFalse(saintsFile.exists())
        }
    }
}
