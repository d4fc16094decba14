package com.dorrilio.com.data

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import com.dorrilio.com.R
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

// Holds the prayer list with the user's selection and order, and loads the gospel and saint of the day.
class PrayerDataRepository private constructor(context: Context) {

    private lateinit var prayerData: ArrayList<PrayerItemData>
    private lateinit var context: Context
    private var saintsDate: String? = null
    private lateinit var userPrayerDao: PrayerDao

    companion object {
        @Volatile
        private var instance: PrayerDataRepository? = null

        fun initialise(context: Context) {
            synchronized(this) {
                // Each call replaces the existing instance, dropping any loaded state.
                instance = PrayerDataRepository(context)
            }
        }

        fun getInstance(): PrayerDataRepository {
            return synchronized(this) {
                instance ?: throw IllegalStateException("PrayerData not initialised")
            }
        }
    }

    fun getSelectedPrayerData(): ArrayList<PrayerItemData> {
        return ArrayList(prayerData.filter { it.isSelected == true })
    }

    fun persistSelectedPrayers() {
        // Ids are joined with a trailing comma, e.g. ids 3 and 7 give "3,7,"; an empty selection
        // stores "".
        val selectedPrayerIds = prayerData.filter {
            it.isSelected
        }.fold("") { acc, next -> acc + next.id.toString() + "," }

        val userPrayerDataExists = userPrayerDao.exists()

        if (userPrayerDataExists) {
            userPrayerDao.updateSelectedPrayers(selectedPrayerIds)
        } else {
            userPrayerDao.insertUserPrayerData(
                UserPrayerData().apply { selectedPrayers = selectedPrayerIds }
            )
        }
    }

    fun getPrayerById(id: Int) = prayerData.firstOrNull { (it.id == id) }

    fun getPrayerIdByCanonicalUrl(canonicalUrl: String): Int? {
        val parsedUri = Uri.parse(canonicalUrl);
        val searchUrl = "/" + (parsedUri.pathSegments.firstOrNull() ?: "")
        return prayerData.firstOrNull { it.canonicalPath == searchUrl }?.id
    }

    fun getPrayerSubItemIndexByCanonicalUrl(canonicalUrl: String): Int? {
        val parsedUri = Uri.parse(canonicalUrl);
        val pathSegments = parsedUri.pathSegments
        // A sub-item needs at least two segments, e.g. "/rosary/joyful" searches "/rosary" then
        // "/rosary/joyful".
        if (pathSegments.size < 2) {
            return null
        }
        val topLevelPrayerSearchUrl = "/" + (pathSegments.firstOrNull() ?: "")
        val subItemPrayerSearchUrl = "/" + pathSegments.joinToString("/")
        val topLevelPrayer = prayerData.firstOrNull { it.canonicalPath == topLevelPrayerSearchUrl }
        val subItemIndex = topLevelPrayer?.subItemData?.indexOfFirst { it.canonicalPath == subItemPrayerSearchUrl }
        // Returns null both when the top-level prayer is not found and when no sub-item path
        // matches.
        return if (subItemIndex == -1) {
            null
        } else {
            subItemIndex
        }
    }

    private fun loadSavedPrayerOrder() {
        val savedOrder = userPrayerDao.getPrayerOrder()
        if (savedOrder != null) {
            // Non-numeric pieces such as the empty tail after a trailing comma are dropped; ids no
            // longer in the list are skipped by mapNotNull.
            val orderedIds = savedOrder.split(",").mapNotNull { it.toIntOrNull() }
            val ordered = orderedIds.mapNotNull { id -> prayerData.firstOrNull { it.id == id } }
            // Prayers absent from the saved order, such as newly added ones, keep their original
            // relative order after the saved ones.
            val remaining = prayerData.filter { it.id !in orderedIds }
            prayerData.clear()
            prayerData.addAll(ordered + remaining)
        }
    }

    fun rearrangePrayers(newOrder: ArrayList<PrayerItemData>) {
        // Copies first because newOrder may be the same list as prayerData, which clear() would
        // empty before addAll.
        val reordered = newOrder.toList()
        prayerData.clear()
        prayerData.addAll(reordered)
        persistPrayerArrangement()
    }

    private fun persistPrayerArrangement() {
        val orderString = prayerData.joinToString(",") { it.id.toString() }
        if (userPrayerDao.exists()) {
            userPrayerDao.updatePrayerOrder(orderString)
        } else {
            userPrayerDao.insertUserPrayerData(
                UserPrayerData().apply { prayerOrder = orderString }
            )
        }
    }

    private inner class ParseSaintsTask(val context: Context) : AsyncTask<String, Void, SaintOfTheDay?>() {
        override fun doInBackground(vararg urls: String?): SaintOfTheDay? {
            try {
                return SaintOfTheDayParser.parse(context)
            } catch (error: Exception) {
                error.printStackTrace()
                // Readiness is signalled here on failure, and onPostExecute signals it again for
                // the resulting null, so listeners may see it twice.
                setSaintsReady(true)
            }
            return null
        }
        override fun onPostExecute(result: SaintOfTheDay?) {
            if (result == null) {
                setSaintsReady(true)
                return
            }
            for (item in prayerData) {
                // Matches the saint entry by its localised display name rather than id, so the
                // entry's name must equal this string resource exactly.
                if (item.name == this.context.resources.getString(R.string.saint_of_the_day_title)) {
                    item.fullPrayer = result.prayer ?: ""
                    item.summary = result.name ?: ""
                    item.saintBio = result.bio ?: ""
                    val useAiImages = this.context?.getSharedPreferences("PrayerPlan", Context.MODE_PRIVATE)
                        ?.getBoolean("use_ai_images", false) ?: false
                    if (useAiImages) {
                        // Any background code outside "02".."10", including null, falls back to
                        // image 01; only one of the AI or standard image ids is set per load.
                        item.backgroundImageIdAi = when (result.background) {
                            "02" -> R.drawable.sod_02_ai
                            "03" -> R.drawable.sod_03_ai
                            "04" -> R.drawable.sod_04_ai
                            "05" -> R.drawable.sod_05_ai
                            "06" -> R.drawable.sod_06_ai
                            "07" -> R.drawable.sod_07_ai
                            "08" -> R.drawable.sod_08_ai
                            "09" -> R.drawable.sod_09_ai
                            "10" -> R.drawable.sod_10_ai
                            else -> R.drawable.sod_01_ai
                        }
                    } else {
                        item.backgroundImageId = when (result.background) {
                            "02" -> R.drawable.sod_02
                            "03" -> R.drawable.sod_03
                            "04" -> R.drawable.sod_04
                            "05" -> R.drawable.sod_05
                            "06" -> R.drawable.sod_06
                            "07" -> R.drawable.sod_07
                            "08" -> R.drawable.sod_08
                            "09" -> R.drawable.sod_09
                            "10" -> R.drawable.sod_10
                            else -> R.drawable.sod_01
                        }
                    }
                    item.foregroundImageAsUrl = result.image
                    setSaintsReady(true)
                }
            }
        }
    }

    fun loadSaints() {
        val saintsDateToday = SaintOfTheDayParser.getSaintDate()
        // Reparses only when the saint date changes, so repeat calls on the same day start no new
        // task; the date is stored before the task runs, so a failed parse is not retried that
        // day.
        if (saintsDate != saintsDateToday) {
            saintsDate = saintsDateToday
            ParseSaintsTask(context).execute()
        }
    }

    fun loadGospel() {
        DownloadXmlTask().execute("https://universalis.com/atommass1.xml")
    }

    private inner class DownloadXmlTask : AsyncTask<String, Void, String>() {
        override fun doInBackground(vararg urls: String?): String {
            return try {
                loadXmlFromNetwork(urls[0]!!)
            } catch (e: Exception) {
                e.printStackTrace()
                setGospelReady(true)
                // On failure the exception message becomes the result passed to onPostExecute, so
                // it can end up shown as the gospel text; a null message throws here instead.
                e.message!!
            }
        }
        override fun onPostExecute(result: String) {
            var summary = "Daily scripture readings from the gospel"
            var fullPrayer = result
            // indexOf > 0 treats a match at position 0 as absent; the marker is expected after the
            // entry title text, so a missing "Gospel" heading leaves fullPrayer as the raw feed
            // text or error message.
            if (result.indexOf("<h3>Gospel</h3>") > 0) {
                fullPrayer = result.substring(result.indexOf("<h3>Gospel</h3>"))
                // Summary is the text of the first <h4> after the Gospel heading; both tags must
                // be present or the default summary stays.
                if (fullPrayer.indexOf("<h4>") > 0 && fullPrayer.indexOf("</h4>") > 0) {
                    summary = fullPrayer.substring(fullPrayer.indexOf("<h4>") + "<h4>".length, fullPrayer.indexOf("</h4>"))
                }
                if (fullPrayer.indexOf("<i>") > 0 && fullPrayer.indexOf("</i>") > 0) {
                    val personName = fullPrayer.substring(fullPrayer.indexOf("<i>") + "<i>".length, fullPrayer.indexOf("</i>"))
                    summary += "\n\n" + personName
                }
                if (fullPrayer.indexOf("<hr>") > 0) {
                    fullPrayer = fullPrayer.substring(0, fullPrayer.indexOf("<hr>"))
                }
                if (fullPrayer.indexOf("</h4>") > 0) {
                    // Uses lastIndexOf so everything up to the final heading is dropped, leaving
                    // only the body between the last </h4> and the <hr> cut made just above.
                    fullPrayer = fullPrayer.substring(fullPrayer.lastIndexOf("</h4>") + "</h4>".length)
                }
                fullPrayer = fullPrayer.replace("<p>", "")
                    .replace("</p>", "")
            }
            for (item in prayerData) {
                if (item.name == context.resources.getString(R.string.gospel_of_the_day_title)) {
                    item.summary = summary
                    item.fullPrayer = fullPrayer
                }
            }
            setGospelReady(true)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun loadXmlFromNetwork(urlString: String): String {
        val stream = downloadUrl(urlString)
        // A null stream or a non-HTTP connection yields an empty entry list and so an empty
        // string.
        val entries: List<Entry> = stream?.use {
            GospelOfTheDayXmlParser().parse(it)
        } ?: listOf()

        val result = with (StringBuilder()) {
            for (entry in entries) {
                this.append(entry.title + " ")
                this.append(entry.summary + " ")
                this.append(entry.paragraph?.replace("</div></content>", ""))
            }
            this.toString()
        }
        return result;
    }

    @Throws(IOException::class)
    private fun downloadUrl(urlString: String): InputStream? {
        val url = URL(urlString)
        return (url.openConnection() as? HttpURLConnection)?.run {
            // Timeouts are in milliseconds: 10 s to read, 15 s to connect.
            readTimeout = 10000
            connectTimeout = 15000
            requestMethod = "GET"
            doInput = true
            connect()
            inputStream
        }
    }
}
