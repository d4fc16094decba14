/*
 * Holds one prayer text; header and gospel default to empty when not given.
 */
package com.dorrilio.com.data

data class PrayerSubItemPrayerData(
    val title: String,
    val prayer: String,
    val header: String = "",
    val gospel: String = ""
)
