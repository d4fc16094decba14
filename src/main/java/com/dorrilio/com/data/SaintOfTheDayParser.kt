/*
 * Finds the saint whose date matches today's day and month in a JSON list, using a cached copy in
 * app-private storage first and a download second. parse reads the cached file. If that file has
 * no entry for today, it downloads on the calling thread. Otherwise it returns the cached match
 * and refreshes the cache in the background. loadFromNetwork rebuilds SAINTS_URL, saves the raw
 * response as the cache and then parses it, and getTodaysSaint deletes the cache whenever parsing
 * throws.
 */
package com.dorrilio.com.data

import android.content.Context
import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import java.util.Calendar
import java.util.Locale

object SaintOfTheDayParser {

    const val SAINTS_FILENAME = "saints.json"
    const val SAINTS_IMAGE_URL_AI = "https://media.saints-cdn.example/ai_images/"
    const val SAINTS_IMAGE_URL = "https://media.saints-cdn.example/images/"
    /**
     * This is empty until updateSaintsUrl runs, and loadFromNetwork rebuilds it before every
     * download so it follows the current device language.
     */
    var SAINTS_URL = ""

    val localeCode: String
        get() = Locale.getDefault().language

    // Today's date as "dd/MM", matching the date field in the saints feed
    val saintDate: String
        get() {
            // Calendar.MONTH counts from zero, so one is added, which makes March 3.
            val monthOfYear = Calendar.getInstance().get(Calendar.MONTH) + 1
            val dayMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Each branch pads whichever part is below 10 with a leading zero, so 5 March gives
            // "05/03" and 12 November gives "12/11".
            return if (monthOfYear < 10 && dayMonth < 10) {
                "0" + dayMonth + "/0" + monthOfYear
            } else if (monthOfYear < 10 && dayMonth >= 10) {
                dayMonth.toString() + "/0" + monthOfYear
            } else if (monthOfYear >= 10 && dayMonth < 10) {
                "0" + dayMonth + "/" + monthOfYear
            } else {
                "" + dayMonth + "/" + monthOfYear
            }
        }

    fun updateSaintsUrl() {
        // The feed file is chosen by device language, so a language with no feed makes the
        // download fail and return null.
        // The base URL is a setting (system property), defaulting to the public feed store.
        SAINTS_URL = System.getProperty("prayerplan.saints.url", "https://content.feed-store.example/content/") + "saints_$localeCode.json"
    }

    /**
     * Returns null when the text can't be parsed or no entry has today's date. When several
     * entries match, the first in list order wins.
     */
    private fun getTodaysSaint(context: Context, jsonString: String): SaintOfTheDay? {
        val parser = Gson()
        var list: Saints? = null
        try {
            val saintType = object : TypeToken<List<SaintOfTheDay>>() {

            }.type
            val saints = parser.fromJson<Any>(jsonString, saintType) as List<SaintOfTheDay>
            list = Saints(saints = saints)
        } catch (e: Exception) {
            e.printStackTrace()
            // Drop the cached file if it can't be parsed
            val file = context.getFileStreamPath(SAINTS_FILENAME)
            if (file != null && file.exists()) {
                file.delete()
            }
        }

        if (list != null && list.saints != null) {
            var today: SaintOfTheDay? = null
            for (saint in list.saints) {
                // Dates are compared as exact strings, so feed dates must use the same zero-padded
                // day/month form.
                if (saint.date == saintDate) {
                    today = saint
                }
                if (today != null) {
                    break
                }
            }
            return today
        } else {
            return null
        }
    }

    fun loadFromNetwork(context: Context): SaintOfTheDay? {
        try {
            updateSaintsUrl()
            val url = URL(SAINTS_URL)
            val jsonString = url.readText()
            // The response is cached before parsing, so text that fails to parse is written here
            // and then removed again by getTodaysSaint.
            context.openFileOutput(SAINTS_FILENAME, Context.MODE_PRIVATE).use {
                it.write(jsonString.toByteArray())
            }
            return getTodaysSaint(context, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun parse(context: Context): SaintOfTheDay? {
        val file = context.getFileStreamPath(SAINTS_FILENAME)
        if (file != null && file.exists()) {
            val jsonString = context.openFileInput(SAINTS_FILENAME).bufferedReader().use {
                it.readText()
            }
            val saint = getTodaysSaint(context, jsonString)
            // No match for today, including a cache that failed to parse, leads to a blocking
            // download.
            if (saint == null) {
                return loadFromNetwork(context)
            } else {
                // Refresh the cached file in the background
                AsyncTask.execute {
                    loadFromNetwork(context)
                }
                return saint
            }
        } else {
            return loadFromNetwork(context)
        }
    }

}
