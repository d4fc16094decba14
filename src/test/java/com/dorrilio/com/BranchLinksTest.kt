package com.dorrilio.com

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.data.PrayerDataRepository
import io.branch.referral.Branch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class BranchLinksTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }

        /**
         * For "/the-angelus" the link ends in
         * $canonical_url=https%3A%2F%2Fapp.example%2Fthe-angelus, because Uri.encode escapes the
         * colon and the slashes.
         */
        fun link(path: String) = "https://share.example/?~campaign=Prayer&~channel=App&~feature=Share" +
            "&\$canonical_url=" + Uri.encode("https://app.example$path")
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val branch = AppRun.branch

    @Before
    fun pointBranch() {
        // Robolectric grants no manifest permission; without INTERNET Branch sends no link request
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        branch.requests.clear()
        branch.pointBranchAtIt()
        // The repository loads its feeds in the background, so waiting here keeps each test from
        // starting the activity before they are ready.
        AppRun.waitUntil("feeds loaded") { PrayerDataRepository.getInstance().readyState.value == true }
    }

    @After
    fun resetBranch() {
        // Branch is a process-wide singleton that holds the first test's Application
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }

    private fun start(intent: Intent? = null): ActivityController<DashboardActivity> =
        Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()

    private fun destination(controller: ActivityController<DashboardActivity>) =
        Navigation.findNavController(controller.get(), R.id.nav_host_fragment).currentDestination?.id

    /**
     * The first element of the header pair the detail screen posts; the tests compare it with
     * prayer and section titles.
     */
    private fun headerChange(controller: ActivityController<DashboardActivity>) =
        ViewModelProvider(controller.get()).get(PrayerPlanViewModel::class.java).subItemHeaderChange.value?.first

    private fun openLink(path: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(link(path)))
        .setClass(app, DashboardActivity::class.java))

    /** The detail's footer row, after laying the list out tall. */
    private fun footer(controller: ActivityController<DashboardActivity>): View {
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView)
        AppRun.rowTexts(list, R.id.prayerName)
        // single fails the test unless exactly one laid-out row holds a share button.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.share_prayer) != null }
    }

    @Test
    fun firstStart_logsLanguageSet() {
        start()
        AppRun.waitUntil("custom event") { branch.requests.any { it.path.endsWith("v2/event/custom") } }
        val event = branch.requests.first { it.path.endsWith("v2/event/custom") }.json
        assertEquals("Language Set", event.getString("name"))
    }

    @Test
    fun link_opensThatPrayer_thenSharingItBuildsItsLinkLogsShareAndOpensChooser() {
        val controller = openLink("/the-angelus")
        AppRun.waitUntil("detail from link") { destination(controller) == R.id.prayerDetail }
        assertEquals(app.getString(R.string.angelus_title), headerChange(controller))

        footer(controller).findViewById<View>(R.id.share_prayer).performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes each intent it returns, so the first non-null one is kept in
        // chooser.
        AppRun.waitUntil("chooser") { shadowOf(controller.get()).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must end with the same encoded canonical URL that the opening link
        // carried.
        assertTrue(shared, shared.endsWith("&\$canonical_url=" + Uri.encode("https://app.example/the-angelus")))
        AppRun.waitUntil("share event") { branch.paths().any { it.endsWith("v2/event/standard") } }
        assertEquals("SHARE", branch.requests.first { it.path.endsWith("v2/event/standard") }.json.getString("name"))
    }

    @Test
    fun emptySummary_showsErrorToastInsteadOfLink() {
        val controller = openLink("/the-angelus")
        AppRun.waitUntil("detail from link") { destination(controller) == R.id.prayerDetail }
        val footer = footer(controller)
        val footerChange = ViewModelProvider(controller.get()).get(PrayerPlanViewModel::class.java).subItemFooterChange
        // With an empty second element in the footer list, the click must show a toast instead of
        // asking Branch for a link.
        footerChange.value = listOf("Angelus", "", "/the-angelus")
        footer.findViewById<View>(R.id.share_prayer).performClick()
        assertEquals("Error Creating Link", ShadowToast.getTextOfLatestToast())
        // a shorter list is no link either
        footerChange.value = listOf()
        footer.findViewById<View>(R.id.share_prayer).performClick()
        // Two toasts in total show that the empty list was refused too. No v1/url request shows
        // that neither click built a link.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(branch.paths().none { it.endsWith("v1/url") })
    }

    @Test
    fun subItemLink_opensSection_andPushIntentDoesTheSameWhileRunning() {
        val controller = openLink("/the-holy-rosary/the-sorrowful-mysteries")
        AppRun.waitUntil("rosary section from link") {
            headerChange(controller) == app.getString(R.string.the_holy_rosary_subitem_title_1)
        }
        assertEquals(R.id.prayerDetail, destination(controller))

        // newIntent gives the running activity the same branch extras that PrayerReminderScheduler
        // puts on reminder alarms.
        controller.newIntent(Intent(app, DashboardActivity::class.java)
            .putExtra("branch", link("/the-holy-rosary/the-glorious-mysteries"))
            .putExtra("branch_force_new_session", true))
        AppRun.waitUntil("glorious section from push link") {
            headerChange(controller) == app.getString(R.string.the_holy_rosary_subitem_title_2)
        }
        assertEquals(R.id.prayerDetail, destination(controller))

        // a pushed link that names no prayer goes back to the dashboard
        controller.newIntent(Intent(app, DashboardActivity::class.java)
            .putExtra("branch", "https://share.example/?~campaign=Prayer")
            .putExtra("branch_force_new_session", true))
        AppRun.waitUntil("dashboard from a link without a prayer") { destination(controller) == R.id.dashboard }
    }
}
