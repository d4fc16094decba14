/*
 * Groups a titled section of a prayer item, with its own paired image ids and nested prayer texts.
 */
package com.dorrilio.com.data

data class PrayerSubItemData(
    val title: String,
    val summary: String,
    val iconImageId: Int,
    val backgroundImageId: Int,
    val backgroundImageIdAi: Int,
    val subItemData: ArrayList<PrayerSubItemPrayerData> = ArrayList(),
    var canonicalPath: String? = null
)
