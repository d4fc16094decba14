/*
 * Checks that fixed ids from R resolve to the expected type and entry names. It covers one
 * resource of each of several types, plus an attribute from the navigation library. It runs with
 * the plain Application, so the app's own Application class is not started.
 */
package com.dorrilio.com

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResourceIdsTest {

    /** The build pins the resource table to the committed R classes' numbers. */
    @Test
    fun committedIds_nameTheResources() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        for ((id, name) in listOf(R.string.app_name to "string/app_name", R.layout.fragment_dashboard to "layout/fragment_dashboard",
                R.drawable.appicon to "drawable/appicon", R.id.nav_host_fragment to "id/nav_host_fragment",
                R.style.Theme_PrayerPlan to "style/Theme.PrayerPlan", R.raw.angelus to "raw/angelus",
                androidx.navigation.common.R.attr.destination to "attr/destination")) {
            // Example: R.style.Theme_PrayerPlan must resolve to style/Theme.PrayerPlan, with the
            // underscore of the field name shown as a dot in the entry name.
            assertEquals(name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
        }
    }
}
