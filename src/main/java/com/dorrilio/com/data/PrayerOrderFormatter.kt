/*
 * Formats a PrayerItemData as text by returning its id's string form.
 */
package com.dorrilio.com.data

object PrayerOrderFormatter : Function1<PrayerItemData, CharSequence> {
    override fun invoke(it: PrayerItemData): CharSequence {
        return it.id.toString()
    }
}
