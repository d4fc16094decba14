/*
 * Hosts the app's navigation and turns incoming Branch deep links into navigation to the
 * dashboard. On create, it optionally locks the screen to portrait through a resource flag and
 * stores a screen-derived row offset on PrayerDetailAdapter. Links arrive on start through session
 * init with the launch intent's data, or through onNewIntent when the intent asks for a forced new
 * session. Both paths end in passDataFromActivityToFragment, which hands the canonical URL to the
 * dashboard destination as an argument.
 */
package com.dorrilio.com

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.prayerdetail.PrayerDetailAdapter
import io.branch.referral.Branch

class DashboardActivity : AppCompatActivity() {

    companion object {
        const val PREFERENCES_NAME = "PrayerPlan"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //force portrait only
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dashboard)

        //set holder offset
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        with(displayMetrics) {
            // Integer division runs first, so a 1920 px tall screen gives 1920 / 5 = 384, then 384
            // × 2 = 768, minus first_item_offset; 1921 px gives the same 768. The value is stored
            // on the adapter's companion, so every adapter shares it.
            PrayerDetailAdapter.holderOffset = (heightPixels / 5) * 2 - resources.getDimensionPixelSize(R.dimen.first_item_offset)
        }
    }

    override fun onStart() {
        super.onStart()
        // Branch init
        Branch.sessionBuilder(this).withCallback { universalObject, _, error ->
            if (error != null || universalObject == null) return@withCallback
            val canonicalUrl = universalObject.canonicalUrl
            passDataFromActivityToFragment(canonicalUrl)
        }.withData(this.intent.data).init()
    }

    private fun passDataFromActivityToFragment(canonicalUrl: String) {
        val controller = this.findNavController(R.id.nav_host_fragment)
        // Pops back to an existing dashboard entry, keeping that entry; if no dashboard entry is
        // on the back stack, the pop does nothing.
        if (controller.currentDestination?.id != R.id.dashboard) {
            controller.popBackStack(R.id.dashboard, false)
        }
        val bundle = Bundle()
        bundle.putString(PrayerDataRepository.KEY_PRAYER_CANONICAL_URL, canonicalUrl)
        // The fragment reads the link from this argument.
        controller.navigate(R.id.dashboard, bundle)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        this.findNavController(R.id.nav_host_fragment).apply {
            when (currentDestination?.id) {
                // On the dashboard, back closes this activity and any activities below it in the
                // task instead of popping the stack.
                R.id.dashboard -> finishAffinity()
                else -> super.onBackPressed()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of this.intent, such as withData in
        // onStart, see the new link data.
        this.intent = intent

        if (intent != null && intent.hasExtra("branch_force_new_session") &&
            intent.getBooleanExtra("branch_force_new_session", false))
        {
            // This callback receives the link data as a JSON object, and reInit restarts the
            // existing Branch session.
            Branch.sessionBuilder(this).withCallback { universalObject, error ->
                if (error == null) {
                    // A missing link object or canonical URL still navigates, passing an empty URL.
                    val canonicalUrl = universalObject?.optString("\$canonical_url") ?: ""
                    passDataFromActivityToFragment(canonicalUrl)
                }
            }.reInit()
        }
    }
}
