/*
 * Wraps a saint list and an optional version, both of which default to null.
 */
package com.dorrilio.com.data

data class Saints(
        val version: String? = null,
        val saints: List<SaintOfTheDay>? = null
)
