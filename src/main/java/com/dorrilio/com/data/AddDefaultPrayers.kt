/*
 * Appends four prayer items to the caller's list, each a title and text pair read from string
 * resources. They go in a fixed order: Our Father, one Hail Mary item titled with the times-ten
 * resource, Glory Be, and the Oh Jesus prayer.
 */
package com.dorrilio.com.data

import android.content.res.Resources
import com.dorrilio.com.R

/**
 * Implementing Function1 lets an instance be passed anywhere an (ArrayList) -> Boolean function is
 * expected.
 */
class AddDefaultPrayers(private val resources: Resources) : Function1<ArrayList<PrayerSubItemPrayerData>, Boolean> {

    override fun invoke(prayerData: ArrayList<PrayerSubItemPrayerData>):Boolean {
        var prayerTitle = resources.getString(R.string.the_holy_rosary_title_our_father)
        var prayerText = resources.getString(R.string.the_holy_rosary_our_father)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_hail_mary_times_10)
        prayerText = resources.getString(R.string.the_holy_rosary_hail_mary)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_glory_be)
        prayerText = resources.getString(R.string.the_holy_rosary_glory_be)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_oh_jesus)
        prayerText = resources.getString(R.string.the_holy_rosary_oh_jesus)
        // Returns ArrayList.add's result, which is true for an ArrayList, so the filled list is
        // the real output.
        return prayerData.add(PrayerSubItemPrayerData(prayerTitle, prayerText))
    }
}
