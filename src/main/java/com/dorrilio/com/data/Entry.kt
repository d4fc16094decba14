/*
 * Holds one parsed feed entry; any field stays null when its tag is absent.
 */
package com.dorrilio.com.data

data class Entry(val title: String?, val summary: String?, val paragraph: String?)
