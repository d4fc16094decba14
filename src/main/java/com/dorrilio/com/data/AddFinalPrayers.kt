/*
 * Appends the closing sequence to the caller's list in order: Hail Holy Queen, the final prayer,
 * then the Sign of the Cross. Each item pairs a title resource with its text resource.
 */
package com.dorrilio.com.data

import android.content.res.Resources
import com.dorrilio.com.R

class AddFinalPrayers(private val resources: Resources) : Function1<ArrayList<PrayerSubItemPrayerData>, Boolean> {

    override fun invoke(prayerData: ArrayList<PrayerSubItemPrayerData>):Boolean {
        var prayerTitle = resources.getString(R.string.the_holy_rosary_title_hail_holy_queen)
        var prayerText = resources.getString(R.string.the_holy_rosary_hail_holy_queen)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_final_prayer)
        prayerText = resources.getString(R.string.the_holy_rosary_final_prayer)
        prayerData += PrayerSubItemPrayerData(prayerTitle, prayerText)

        prayerTitle = resources.getString(R.string.the_holy_rosary_title_sign_of_the_cross)
        prayerText = resources.getString(R.string.the_holy_rosary_sign_of_the_cross)
        // The Boolean comes from ArrayList.add and is therefore true; callers rely on the mutated
        // list.
        return prayerData.add(PrayerSubItemPrayerData(prayerTitle, prayerText))
    }
}
