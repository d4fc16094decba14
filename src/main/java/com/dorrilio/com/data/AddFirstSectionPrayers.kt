/*
 * Appends the opening sequence to the caller's list in this order: Sign of the Cross, Apostles'
 * Creed, Our Father, Hail Mary and Glory Be. Each item pairs a title string resource with its
 * prayer text.
 */
package com.dorrilio.com.data

import android.content.res.Resources
import com.dorrilio.com.R

class AddFirstSectionPrayers(private val resources: Resources) : Function1<ArrayList<PrayerSubItemPrayerData>, Boolean> {

    override fun invoke(prayerData: ArrayList<PrayerSubItemPrayerData>):Boolean {
        var prayerTitle = resources.getString(R.string.the_holy_rosary_title_sign_of_the_cross)
        var prayerText = resources.getString(R.string.the_holy_rosary_sign_of_the_cross)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_apostles_creed)
        prayerText = resources.getString(R.string.the_holy_rosary_apostles_creed)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_our_father)
        prayerText = resources.getString(R.string.the_holy_rosary_our_father)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        // The Hail Mary text is shared with other sections; only the title resource, the
        // times-three variant here, differs.
        prayerTitle = resources.getString(R.string.the_holy_rosary_title_hail_mary_times_3)
        prayerText = resources.getString(R.string.the_holy_rosary_hail_mary)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_glory_be)
        prayerText = resources.getString(R.string.the_holy_rosary_glory_be)
        // Returns ArrayList.add's result, always true for an ArrayList; the appended items are
        // what matters.
        return prayerData.add(PrayerSubItemPrayerData(prayerTitle, prayerText))
    }
}
