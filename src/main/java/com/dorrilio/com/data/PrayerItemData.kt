/*
 * Models one prayer entry: text, paired plain and Ai image ids, audio id, display flags and nested
 * sub-items.
 */
package com.dorrilio.com.data

/**
 * Var fields can change in place; each instance built without subItemData gets its own new empty
 * list.
 */
data class PrayerItemData(
    val id: Int,
    val name: String,
    val duration: String,
    var backgroundImageId: Int,
    val foregroundImageId: Int,
    var backgroundImageIdAi: Int,
    val foregroundImageIdAi: Int,
    var summary: String,
    var fullPrayer: String,
    val audioId: Int = 0,
    var isSelected: Boolean = false,
    val subItemData: ArrayList<PrayerSubItemData> = ArrayList(),
    var showSubtitles: Boolean = false,
    var showDate: Boolean = false,
    var hideTitles: Boolean = false,
    var foregroundImageAsUrl: String? = null,
    var saintBio: String? = null,
    var canonicalPath: String? = null
)
