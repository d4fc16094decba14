/*
 * One saint entry from the feed, where every field is optional and defaults to null.
 */
package com.dorrilio.com.data

data class SaintOfTheDay(
        val name: String? = null,
        val date: String? = null,
        val image: String? = null,
        val background: String? = null,
        val prayer: String? = null,
        val bio: String? = null
)
