/*
 * Builds and holds, as one process-wide instance, the app's in-memory catalogue of 27 prayer
 * entries with their nested sub-items, plus the user's selection and ordering of those entries,
 * stored through a PrayerDao. Construction first starts two background AsyncTasks: one downloads
 * and trims a gospel feed, the other parses the saint of the day. It then fills the catalogue from
 * resources, marks the selected entries and applies the saved order. Each task, when it finishes,
 * writes into the catalogue entry whose name matches its title resource and sets its own ready
 * flag; once both flags are true, readyState posts true. Callers must call initialise before
 * getInstance, and changes to selection or order are written back through persistSelectedPrayers
 * and rearrangePrayers.
 */
package com.dorrilio.com.data

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.xmlpull.v1.XmlPullParserException

// Singleton holding prayer data, its ready flags and the user's prayer database access.
// Holds the prayer list with the user's selection and order, and loads the gospel and saint of the day.
class PrayerDataRepository
/**
 * The Context is kept for the repository's whole life and serves resources, shared preferences,
 * the saints file lookup and the database. The constructor is private, so instances come only from
 * initialise, which holds the one reference getInstance hands out.
 */
private constructor(val context: Context) {

    // Holds the single instance and the string keys. initialise and getInstance both lock on this
    // companion object, so a getInstance that runs during an initialise waits for it and then sees
    // the new instance.
    companion object {
        @Volatile
        private var instance: PrayerDataRepository? = null

        /**
         * Always builds a new repository and replaces any earlier one, so a second call reruns the
         * whole construction. Both network loads start again, and the catalogue is rebuilt from
         * resources and the database. Code still holding the old instance keeps a separate
         * catalogue from then on.
         */
        fun initialise(context: Context) {
            synchronized(this) {
                // The whole constructor, including populateDefaultPrayers and the database reads,
                // runs while the companion lock is held. Any getInstance call from another thread
                // waits until construction has finished.
                instance = PrayerDataRepository(context)
            }
        }

        /**
         * Returns the instance created by initialise. Before the first initialise it throws
         * IllegalStateException instead of building one, since it has no Context to build from.
         */
        fun getInstance(): PrayerDataRepository {
            synchronized(this) {
                // When an instance exists, the return inside let leaves getInstance directly. The
                // elvis throw runs only when instance is null.
                instance?.let {
                    return it
                } ?: throw IllegalStateException("PrayerData not initialised")
            }
        }

        /**
         * String keys kept as compile-time constants on the companion, so other classes can refer
         * to them without an instance. Nothing in this class reads them.
         */
        const val KEY_PRAYER_ID = "prayerid"
        const val KEY_PRAYER_NAME = "name"
        const val KEY_PRAYER_TIME = "time"
        const val KEY_STREAK_ID = "streak"
        const val KEY_PRAYER_CANONICAL_URL = "prayer_canonical_url"
        const val KEY_PUSH_NOTIFICATION_LINK = "push_notification_url"

    }

    // The full catalogue in display order. populateDefaultPrayers fills it, loadSavedPrayerOrder
    // and rearrangePrayers reorder it in place, and the two background tasks change fields of
    // entries in it. The list object itself is a val and is never replaced, so a reference taken
    // from it keeps seeing the current contents.
    val prayerData: ArrayList<PrayerItemData> = arrayListOf()
    // Fifteen streak messages, filled at the end of populateDefaultPrayers in resource order, so
    // index 0 holds prayer_streak_1 and index 14 holds prayer_streak_15.
    val prayerStreakQuotes = ArrayList<String>()
    // DownloadXmlTask sets this to true on success and on failure, so true means the gospel
    // attempt has finished, not that gospel text arrived.
    var gospelReady: Boolean = false
        set(value) {
            field = value
            // The setter stores the value first and then checks the other flag, so whichever of
            // the two loads finishes last posts true. The check has to sit in both setters because
            // the order in which the loads finish is not fixed.
            if(field && saintsReady)
                // postValue is used rather than setValue because this setter is also reached from
                // doInBackground on a worker thread. postValue hands the value to the main thread,
                // and several posts made before it runs collapse into the last one.
                readyState.postValue(true)
        }
    // ParseSaintsTask sets this to true on an exception, on a null result, and after it fills the
    // saint entry. It mirrors gospelReady, and its setter performs the same both-flags check.
    var saintsReady: Boolean = false
        set(value) {
            field = value
            if(field && gospelReady)
                readyState.postValue(true)
        }

    // Observers learn from this when both daily loads have finished. The code shown only ever
    // posts true, and any later true assignment to either flag while the other is true posts
    // again, for example after a second loadGospel finishes.
    var readyState = MutableLiveData<Boolean>()

    // The date last handed to the saints parse. loadSaints compares it with
    // SaintOfTheDayParser.saintDate so the parse runs once per date value. It starts as null, so
    // the first call starts a parse unless saintDate is also null.
    var saintsDate: String? = null
    /**
     * The DAO is fetched once per repository.
     */
    var userPrayerDao: PrayerDao

    // The order matters. The two loads only start AsyncTasks, whose results are applied later in
    // onPostExecute. The DAO must be assigned before populateDefaultPrayers, which reads the saved
    // selection through it. loadSavedPrayerOrder must come after the catalogue is built, because
    // it reorders prayerData.
    init {
        // loadGospel and loadSaints return at once after starting their tasks. Because of that,
        // the catalogue build below is not delayed by the network or the saints parse.
        loadGospel()
        loadSaints()

        // userPrayerDao has no initializer, so Kotlin requires it to be assigned here before
        // construction ends. The tasks started above do not read it; only the methods below do.
        userPrayerDao = UserPrayerDatabase.getDbInstance(context).prayerDao()

        // Builds all entries, applies the stored selection or selects everything, and fills the
        // streak quotes.
        populateDefaultPrayers()
        // Moves entries into the stored order. Without a stored order, the resource order from
        // populateDefaultPrayers stays, with the saint entry first.
        loadSavedPrayerOrder()
    }

    // Returns a new list of the selected entries in the current display order. The entries are the
    // same objects as in prayerData, so changing a returned item changes the catalogue, while
    // adding to or removing from the returned list does not.
    fun getSelectedPrayerData(): ArrayList<PrayerItemData> {
        return ArrayList(prayerData.filter { it.isSelected })
    }

    // Writes the ids of the selected entries, in display order, to the stored user row, and
    // creates the row if the DAO reports none.
    fun persistSelectedPrayers() {
        // fold appends a comma after every id, so selecting ids 26, 0 and 3 stores "26,0,3," and
        // selecting nothing stores the empty string. The loader in populateDefaultPrayers copes
        // with the trailing empty piece because its toInt fails and the piece is skipped.
        val selectedPrayerIds = prayerData.filter {
            it.isSelected
        }.fold("") { acc, next -> acc + next.id.toString() + "," }

        // Existence is asked each time instead of being remembered, since persistPrayerArrangement
        // may have created the row in the meantime. The answer decides between updating the one
        // field and inserting a new row.
        val userPrayerDataExists = userPrayerDao.exists()

        if (userPrayerDataExists) {
            userPrayerDao.updateSelectedPrayers(selectedPrayerIds)
        } else {
            // Only selectedPrayers is set on the new row, so the stored prayerOrder is whatever a
            // fresh UserPrayerData starts with.
            userPrayerDao.insertUserPrayerData(
                UserPrayerData().apply { selectedPrayers = selectedPrayerIds }
            )
        }
    }

    // Looks up by id, not by position. After reordering, position and id differ, and the saint
    // entry with id 26 starts at index 0. An id that no entry carries gives null.
    fun getPrayerById(id: Int) = prayerData.firstOrNull { it.id == id }

    // Compares only the first path segment with each entry's canonicalPath; the scheme, host,
    // query and any later segments are ignored.
    fun getPrayerIdByCanonicalUrl(canonicalUrl: String): Int? {
        val parsedUri = Uri.parse(canonicalUrl)
        // For a URL whose path is /novenas/st-joseph-novena, the segments are novenas and
        // st-joseph-novena, so the search string is /novenas and the result is 13. A URL with an
        // empty path gives "/", which no entry's canonicalPath equals, so the result is null.
        val searchUrl = "/" + (parsedUri.pathSegments.firstOrNull() ?: "")
        return prayerData.firstOrNull { it.canonicalPath == searchUrl }?.id
    }

    // Maps a URL of at least two segments to the position of the matching sub-item inside its
    // top-level entry, counted in that entry's subItemData order.
    fun getPrayerSubItemIndexByCanonicalUrl(canonicalUrl: String): Int? {
        val parsedUri = Uri.parse(canonicalUrl)
        val pathSegments = parsedUri.pathSegments
        // One segment or none names at most a top-level entry, so there is no sub-item position to
        // return.
        if (pathSegments.size < 2) {
            return null
        }
        val topLevelPrayerSearchUrl = "/" + (pathSegments.firstOrNull() ?: "")
        // The whole path is joined back together. For /the-holy-rosary/the-glorious-mysteries, the
        // top search string is /the-holy-rosary and the sub search string is the full two-segment
        // path. A three-segment path builds a sub string that no sub-item path built in this class
        // equals, so the search gives -1.
        val subItemPrayerSearchUrl = "/" + pathSegments.joinToString("/")
        val topLevelPrayer = prayerData.firstOrNull { it.canonicalPath == topLevelPrayerSearchUrl }
        // This is null when no top-level entry matches and -1 when the entry exists but no
        // sub-item matches. The rosary's sub-items were added as sorrowful, glorious, luminous,
        // joyful, so the glorious path gives 1.
        val subItemIndex = topLevelPrayer?.subItemData?.indexOfFirst { it.canonicalPath == subItemPrayerSearchUrl }
        // Turns -1 into null. A null from the missing-entry case fails the -1 test and comes back
        // through the else branch as null, so callers see null for every miss.
        return if (subItemIndex == -1) {
            null
        } else {
            subItemIndex
        }
    }

    // Applies the order written by persistPrayerArrangement to the freshly built catalogue. When
    // the DAO returns no order, nothing moves.
    private fun loadSavedPrayerOrder() {
        val savedOrder = userPrayerDao.getPrayerOrder()
        if (savedOrder != null) {
            // Pieces that are not integers, such as an empty piece, are dropped here. Ids that no
            // longer match an entry are dropped in the next step.
            val orderedIds = savedOrder.split(",").mapNotNull { it.toIntOrNull() }
            // Take a saved order of "5,2,99" and the built order 26,0,1,…,25. Here ordered holds
            // the entries with ids 5 and 2, and 99 finds nothing.
            val ordered = orderedIds.mapNotNull { id -> prayerData.firstOrNull { it.id == id } }
            // Entries absent from the saved string, such as prayers added after the order was
            // saved, keep their built order and go after the saved ones. The example therefore
            // ends as 5,2,26,0,1,3,4,6,…,25.
            val remaining = prayerData.filter { it.id !in orderedIds }
            // The list is cleared and refilled in place instead of reassigned, because prayerData
            // is a val that other code may hold by reference.
            prayerData.clear()
            prayerData.addAll(ordered + remaining)
        }
    }

    // Replaces the whole catalogue with the given list and stores the resulting id order. The list
    // passed becomes the full catalogue, so an entry absent from newOrder is gone from prayerData.
    // After the next construction, loadSavedPrayerOrder puts such an entry at the end.
    fun rearrangePrayers(newOrder: ArrayList<PrayerItemData>) {
        // A copy is taken before clearing. Passing prayerData itself then still refills the list
        // instead of leaving it empty after clear.
        val reordered = newOrder.toList()
        prayerData.clear()
        prayerData.addAll(reordered)
        // Runs after the list is rebuilt, so the stored string reflects the new order.
        persistPrayerArrangement()
    }

    // Stores the current id order on the user row, and creates the row if the DAO reports none.
    private fun persistPrayerArrangement() {
        // No trailing comma here, unlike the selection string. A catalogue ordered 26,0,1 stores
        // "26,0,1", which loadSavedPrayerOrder splits back into those three ids.
        val orderString = prayerData.joinToString(",") { it.id.toString() }
        // Existence is checked on every call, since persistSelectedPrayers may have created the
        // row in the meantime.
        if (userPrayerDao.exists()) {
            userPrayerDao.updatePrayerOrder(orderString)
        } else {
            // Only prayerOrder is set on a newly inserted row; the row's selectedPrayers is
            // whatever a fresh UserPrayerData holds.
            userPrayerDao.insertUserPrayerData(
                UserPrayerData().apply { prayerOrder = orderString }
            )
        }
    }

    // Fetches the saint of the day through SaintOfTheDayParser in the background, then copies it
    // into the catalogue entry titled saint_of_the_day_title on the main thread. As an inner
    // class, it writes saintsReady and reads prayerData of the enclosing repository directly.
    private inner class ParseSaintsTask(val context: Context) : AsyncTask<String, Void, SaintOfTheDay?>() {
        /**
         * Runs on a worker thread. The urls argument is not read, and loadSaints passes none.
         */
        override fun doInBackground(vararg urls: String?): SaintOfTheDay? {
            try {
                return SaintOfTheDayParser.parse(context)
            } catch (error: Exception) {
                error.printStackTrace()
                // Marks the saint load as finished even though it failed, so readyState can still
                // fire. The method then returns null, and onPostExecute sets the flag a second
                // time.
                saintsReady = true
            }
            return null
        }
        /**
         * AsyncTask calls this on the main thread with the value doInBackground returned.
         */
        override fun onPostExecute(result: SaintOfTheDay?) {
            // A null result, whether from an exception or from the parser returning nothing,
            // leaves the saint entry's resource texts as they were but still ends the wait through
            // saintsReady.
            if (result == null) {
                saintsReady = true
                return
            }
            // The entry is found by its localized title rather than by id, and every entry with
            // that name is updated. saintsReady is set only inside the match.
            for (item in prayerData) {
                if (item.name == this.context.resources.getString(R.string.saint_of_the_day_title)) {
                    // Null fields from the parser become empty strings, so these three fields
                    // always receive a non-null value.
                    item.fullPrayer = result.prayer ?: ""
                    item.summary = result.name ?: ""
                    item.saintBio = result.bio ?: ""
                    // The image preference is read at each completion. The setting in force when
                    // the parse ends decides which of the two background fields is written; the
                    // other field keeps its earlier value.
                    val useAiImages = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                        .getBoolean(USE_AI_IMAGES, false)
                    if (useAiImages) {
                        // background is compared as a two-character string: "02" to "10" pick
                        // sod_02_ai to sod_10_ai. Anything else, including "01", "1", null or an
                        // unknown code, falls back to sod_01_ai.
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
                        // Same mapping for the plain drawables. For example, "07" gives sod_07 and
                        // "11" gives sod_01.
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
                    // The foreground is stored as the parser gave it, as an image address rather
                    // than a drawable id.
                    item.foregroundImageAsUrl = result.image
                    // Set after all fields are written, so an observer woken through readyState
                    // finds the saint entry complete, provided the gospel load has also finished.
                    saintsReady = true
                }
            }
        }
    }

    // Starts a saint parse only when SaintOfTheDayParser.saintDate differs from the last date
    // used, so repeated calls on one date start a single task.
    fun loadSaints() {
        // saintDate is read fresh on each call, so whatever that property reports at the moment
        // decides whether a new parse runs.
        val saintsDateToday = SaintOfTheDayParser.saintDate
        if (saintsDate != saintsDateToday) {
            // The date is recorded before the task runs. A second call on the same date starts
            // nothing, even if the first parse ended with no result.
            saintsDate = saintsDateToday
            ParseSaintsTask(context).execute()
        }
    }

    // Each call starts a new download. gospelReady is not reset first, so an earlier true stays in
    // place while the new download runs.
    fun loadGospel() {
        // The feed URL is a setting (system property), defaulting to the public feed.
        DownloadXmlTask().execute(System.getProperty("prayerplan.gospel.url", "https://universalis.com/atommass1.xml"))
    }

    // Downloads the gospel feed in the background. On the main thread it then cuts the gospel
    // section out of the combined feed text and stores it on the entry titled
    // gospel_of_the_day_title.
    private inner class DownloadXmlTask : AsyncTask<String, Void, String>() {
        /**
         * Returns either the feed text or, after any exception, the exception's message.
         * onPostExecute receives a string either way and treats both kinds alike.
         */
        override fun doInBackground(vararg urls: String?): String {
            return try {
                // urls[0] is the single address passed to execute by loadGospel.
                loadXmlFromNetwork(urls[0]!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the gospel load is marked finished here. onPostExecute then runs on
                // the message and sets the flag again.
                gospelReady = true
                e.message!!
            }
        }
        /**
         * Works on plain string positions instead of an HTML parser. The result depends on the
         * literal tags <h3>Gospel</h3>, <h4>, <i>, <hr> and <p> appearing in the feed text.
         */
        override fun onPostExecute(result: String) {
            // This default summary stays when no heading is found after the gospel marker, or when
            // the marker is absent.
            var summary = "Daily scripture readings from the gospel"
            // When the marker is absent, for example when result is an error message or the empty
            // string from an empty feed, this whole string becomes the text unchanged.
            var fullPrayer = result
            // Each check here needs a match after index 0. Inside the slice that starts with
            // <h3>Gospel</h3>, any later tag sits after index 0.
            if (result.indexOf("<h3>Gospel</h3>") > 0) {
                fullPrayer = result.substring(result.indexOf("<h3>Gospel</h3>"))
                // Trace it on a result of "… <h3>Gospel</h3><h4>Mt 5:1-12</h4><p><i>Jesus</i> said
                // …</p><hr>rest". The slice starts at <h3>, and the text between the first <h4>
                // and the first </h4> gives the summary "Mt 5:1-12".
                if (fullPrayer.indexOf("<h4>") > 0 && fullPrayer.indexOf("</h4>") > 0) {
                    summary = fullPrayer.substring(fullPrayer.indexOf("<h4>") + "<h4>".length, fullPrayer.indexOf("</h4>"))
                }
                // The first italic span is appended after a blank line. In the example the summary
                // becomes "Mt 5:1-12", a blank line, then "Jesus".
                if (fullPrayer.indexOf("<i>") > 0 && fullPrayer.indexOf("</i>") > 0) {
                    val personName = fullPrayer.substring(fullPrayer.indexOf("<i>") + "<i>".length, fullPrayer.indexOf("</i>"))
                    summary += "\n\n" + personName
                }
                // Everything from the first <hr> on is dropped, which leaves
                // "<h3>Gospel</h3><h4>Mt 5:1-12</h4><p><i>Jesus</i> said …</p>".
                if (fullPrayer.indexOf("<hr>") > 0) {
                    fullPrayer = fullPrayer.substring(0, fullPrayer.indexOf("<hr>"))
                }
                // Uses lastIndexOf, so with several headings only the text after the final </h4>
                // is kept. The example keeps "<p><i>Jesus</i> said …</p>". This runs after the
                // <hr> cut, so a heading past <hr> no longer counts.
                if (fullPrayer.indexOf("</h4>") > 0) {
                    fullPrayer = fullPrayer.substring(fullPrayer.lastIndexOf("</h4>") + "</h4>".length)
                }
                // Only paragraph tags are stripped. Other markup such as <i> stays, so the
                // example's stored text is "<i>Jesus</i> said …".
                fullPrayer = fullPrayer.replace("<p>", "")
                    .replace("</p>", "")
            }
            // Matched by localized title, so every entry named gospel_of_the_day_title receives
            // the summary and text.
            for (item in prayerData) {
                if (item.name == context.resources.getString(R.string.gospel_of_the_day_title)) {
                    item.summary = summary
                    item.fullPrayer = fullPrayer
                }
            }
            // Set after the entry is updated, on both the success and failure paths. readyState
            // can then fire as soon as the saint load is also done.
            gospelReady = true
        }
    }

    // Turns the feed into one string. For each entry it appends the title, a space, the summary, a
    // space, then the paragraph with "</div></content>" removed. With no stream the entry list is
    // empty and the result is the empty string.
    @Throws(XmlPullParserException::class, IOException::class)
    private fun loadXmlFromNetwork(urlString: String): String {
        // Any IOException from opening the connection passes straight through to doInBackground's
        // catch.
        val stream = downloadUrl(urlString)
        // use closes the stream after parsing, including when the parser throws. An
        // XmlPullParserException or IOException then reaches doInBackground's catch.
        val entries: List<Entry> = stream?.use {
            GospelOfTheDayXmlParser().parse(it)
        } ?: listOf()

        // Entries are joined with no separator between one entry's paragraph and the next entry's
        // title, so the gospel marker search in onPostExecute runs over one continuous string.
        return with (StringBuilder()) {
            for (entry in entries) {
                this.append(entry.title + " ")
                this.append(entry.summary + " ")
                this.append(entry.paragraph?.replace("</div></content>", ""))
            }
            this.toString()
        }
    }

    // Opens a GET connection and returns its input stream, or null when the URL does not give an
    // HttpURLConnection. Closing the stream is left to the caller.
    @Throws(IOException::class)
    private fun downloadUrl(urlString: String): InputStream? {
        val url = URL(urlString)
        return (url.openConnection() as? HttpURLConnection)?.run {
            // Read timeout 10 000 ms and connect timeout 15 000 ms. A host that does not answer
            // fails after about 15 seconds, and a blocked read fails after 10 seconds without
            // data. The resulting SocketTimeoutException is an IOException and ends in
            // doInBackground's catch.
            readTimeout = 10000
            connectTimeout = 15000
            requestMethod = "GET"
            doInput = true
            // connect() runs here, so connection failures surface as an IOException from this
            // method rather than on the first read.
            connect()
            // HttpURLConnection throws an IOException from inputStream for error responses, so a
            // server error also reaches doInBackground's catch.
            inputStream
        }
    }

    // Builds the fixed catalogue from resources. It appends 26 entries with ids 0 to 25 in id
    // order, then inserts the saint entry, id 26, at the front. Nested sub-items go to the entries
    // with ids 4, 11, 13, 14, 15 and 16. It then marks selected entries and fills the streak
    // quotes. Stored selection and order strings refer to these ids, so changing or reusing an id
    // changes which entries existing stored strings point to.
    private fun populateDefaultPrayers() {
        // Gather info from resources
        val resources = context.resources

        // =========================================================================
        // ID: 0
        var prayerItemId = 0
        // These working variables are reused for every entry. Any one not reassigned before the
        // next constructor call carries the previous entry's value.
        var prayerItemName = resources.getString(R.string.morning_offer_title)
        var prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        var prayerItemImage = R.drawable.morning_offer
        var prayerItemSmallImage = R.drawable.morning_offer_icon
        var prayerItemImageAi = R.drawable.morning_offer_ai
        var prayerItemSmallImageAi = R.drawable.morning_offer_icon_ai
        var prayerItemDescription = resources.getString(R.string.morning_offer_summary)
        var prayerItemPrayer = resources.getString(R.string.morning_offer)
        var sound = R.raw.morning_offering
        // getPrayerIdByCanonicalUrl compares this with the first segment of an incoming URL. Each
        // top-level path is therefore a single segment starting with "/", and only the first entry
        // with a given path can be found.
        var prayerWebLink = "/morning-offering"
        // =========================================================================

        // Create Morning Offer Item
        val prayerEntry = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        // Appended in id order, so up to the saint insertion each entry's index equals its id. The
        // insertion at index 0 later shifts every one of them by one place.
        prayerData.add(prayerEntry)

        // =========================================================================
        // ID: 1
        prayerItemId = 1
        prayerItemName = resources.getString(R.string.guardian_angel_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.guardian_angel
        prayerItemSmallImage = R.drawable.guardian_angel_icon
        prayerItemImageAi = R.drawable.guardian_angel_ai
        prayerItemSmallImageAi = R.drawable.guardian_angel_icon_ai
        prayerItemDescription = resources.getString(R.string.guardian_angel_summary)
        prayerItemPrayer = resources.getString(R.string.guardian_angel)
        sound = R.raw.guardian_angel
        prayerWebLink = "/guardian-angel"
        // =========================================================================

        // Create Guardian Angel Item
        val prayerEntry2 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry2)

        // =========================================================================
        // ID: 2
        prayerItemId = 2
        // The gospel entry's summary and text here come from resources. DownloadXmlTask replaces
        // them, finding this entry through this same title string.
        prayerItemName = resources.getString(R.string.gospel_of_the_day_title)
        prayerItemTotalTime = resources.getString(R.string.gospel_of_the_day_duration)
        prayerItemImage = R.drawable.gospel_of_the_day
        prayerItemSmallImage = R.drawable.gospel_of_the_day_icon
        prayerItemImageAi = R.drawable.gospel_of_the_day_ai
        prayerItemSmallImageAi = R.drawable.gospel_of_the_day_icon_ai
        prayerItemDescription = resources.getString(R.string.gospel_of_the_day_summary)
        prayerItemPrayer = resources.getString(R.string.gospel_of_the_day)
        prayerWebLink = "/gospel-of-the-day"
        // =========================================================================

        // Create Gospel of the Day Item
        val prayerEntry3 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)
        // showDate is set on this entry alone. Its constructor call omits sound, leaving it to the
        // constructor default, as do the entries with ids 4, 11, 12, 13, 14, 15 and 26.
        prayerEntry3.showDate = true
        prayerData.add(prayerEntry3)

        // =========================================================================
        // ID: 3
        prayerItemId = 3
        prayerItemName = resources.getString(R.string.angelus_title)
        prayerItemTotalTime = resources.getString(R.string.two_minutes_duration)
        prayerItemImage = R.drawable.angelus
        prayerItemSmallImage = R.drawable.angelus_icon
        prayerItemImageAi = R.drawable.angelus_ai
        prayerItemSmallImageAi = R.drawable.angelus_icon_ai
        prayerItemDescription = resources.getString(R.string.angelus_summary)
        prayerItemPrayer = resources.getString(R.string.angelus)
        sound = R.raw.angelus
        prayerWebLink = "/the-angelus"
        // =========================================================================

        // Create Angelus Item
        val prayerEntry4 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry4)

        // =========================================================================
        // ID: 4
        prayerItemId = 4
        // The entry with id 4 holds one sub-item, which in turn holds ten titled prayer steps
        // added in the reading order shown.
        prayerItemName = resources.getString(R.string.divine_mercy_chaplet_title)
        prayerItemTotalTime = resources.getString(R.string.divine_mercy_chaplet_duration)
        prayerItemImage = R.drawable.divine_mercy_chaplet
        prayerItemSmallImage = R.drawable.divine_mercy_chaplet_icon
        prayerItemImageAi = R.drawable.divine_mercy_chaplet_ai
        prayerItemSmallImageAi = R.drawable.divine_mercy_chaplet_icon_ai
        prayerItemDescription = resources.getString(R.string.divine_mercy_chaplet_summary)
        prayerItemPrayer = resources.getString(R.string.divine_mercy_chaplet)
        prayerWebLink = "/divine-mercy-chaplet"
        // =========================================================================

        // Create Divine Mercy Chaplet Item
        val prayerEntry5 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)

        // Add sub items
        var subItemTitle = resources.getString(R.string.divine_mercy_chaplet_title)
        var subItemSummary = resources.getString(R.string.divine_mercy_chaplet_subitem_title)
        var subSubImage = R.drawable.divine_mercy_chaplet_subitem_1
        var subSubImageBackground = R.drawable.divine_mercy_chaplet_prayers_sub
        var subSubImageBackground_ai = R.drawable.divine_mercy_chaplet_prayers_sub_ai
        var subSubWebLink = "/divine-mercy-chaplet/divine-mercy-chaplet"
        // Sub-item paths are the parent's path followed by one more segment. That two-segment form
        // is what getPrayerSubItemIndexByCanonicalUrl matches.
        val subItemEntry = PrayerSubItemData(subItemTitle, subItemSummary, subSubImage, subSubImageBackground, subSubImageBackground_ai, canonicalPath = subSubWebLink)

        // Add sub item prayers
        var subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_1)
        var subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_1)
        val subItemPrayerEntry = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        // Each step is a new PrayerSubItemPrayerData, so reassigning the title and text variables
        // afterwards does not change steps already added.
        subItemEntry.subItemData.add(subItemPrayerEntry)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_2)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_2)
        val subItemPrayerEntry2 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry2)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_3)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_3)
        val subItemPrayerEntry3 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry3)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_4)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_4)
        val subItemPrayerEntry4 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry4)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_5)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_5)
        val subItemPrayerEntry5 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry5)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_6)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_6)
        val subItemPrayerEntry6 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry6)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_7)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_7)
        val subItemPrayerEntry7 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry7)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_8)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_8)
        val subItemPrayerEntry8 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry8)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_9)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_9)
        val subItemPrayerEntry9 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry9)

        subPrayerTitle = resources.getString(R.string.divine_mercy_chaplet_subitem_title_10)
        subPrayerText = resources.getString(R.string.divine_mercy_chaplet_subitem_10)
        val subItemPrayerEntry10 = PrayerSubItemPrayerData(subPrayerTitle, subPrayerText)
        subItemEntry.subItemData.add(subItemPrayerEntry10)

        // Add sub item
        prayerEntry5.subItemData.add(subItemEntry)

        // The entry is added after its sub-item is filled. The list holds the same object, so any
        // later change to subItemData would also show in the catalogue.
        prayerData.add(prayerEntry5)

        // =========================================================================
        // ID: 5
        prayerItemId = 5
        prayerItemName = resources.getString(R.string.memorare_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.memorare
        prayerItemSmallImage = R.drawable.memorare_icon
        prayerItemImageAi = R.drawable.memorare_ai
        prayerItemSmallImageAi = R.drawable.memorare_icon_ai
        prayerItemDescription = resources.getString(R.string.memorare_summary)
        prayerItemPrayer = resources.getString(R.string.memorare)
        sound = R.raw.memorare
        prayerWebLink = "/memorare"
        // =========================================================================

        // Create Memorare Item
        val prayerEntry6 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry6)

        // =========================================================================
        // ID: 6
        prayerItemId = 6
        prayerItemName = resources.getString(R.string.st_joseph_memorare_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.st_joseph_memorare
        prayerItemSmallImage = R.drawable.st_joseph_memorare_icon
        prayerItemImageAi = R.drawable.st_joseph_memorare_ai
        prayerItemSmallImageAi = R.drawable.st_joseph_memorare_icon_ai
        prayerItemDescription = resources.getString(R.string.st_joseph_memorare_summary)
        prayerItemPrayer = resources.getString(R.string.st_joseph_memorare)
        sound = R.raw.st_joseph_memorare
        prayerWebLink = "/st-joseph-memorare"
        // =========================================================================

        // Create St Joseph Memorare Item
        val prayerEntry7 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry7)

        // =========================================================================
        // ID: 7
        prayerItemId = 7
        prayerItemName = resources.getString(R.string.the_magnificat_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.the_magnificat
        prayerItemSmallImage = R.drawable.the_magnificat_icon
        prayerItemImageAi = R.drawable.the_magnificat_ai
        prayerItemSmallImageAi = R.drawable.the_magnificat_icon_ai
        prayerItemDescription = resources.getString(R.string.the_magnificat_summary)
        prayerItemPrayer = resources.getString(R.string.the_magnificat)
        sound = R.raw.the_magnificat
        prayerWebLink = "/the-magnificat"
        // =========================================================================

        // Create The Magnificat Item
        val prayerEntry8 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry8)

        // =========================================================================
        // ID: 8
        prayerItemId = 8
        prayerItemName = resources.getString(R.string.act_of_faith_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.act_of_faith
        prayerItemSmallImage = R.drawable.act_of_faith_icon
        prayerItemImageAi = R.drawable.act_of_faith_ai
        prayerItemSmallImageAi = R.drawable.act_of_faith_icon_ai
        prayerItemDescription = resources.getString(R.string.act_of_faith_summary)
        prayerItemPrayer = resources.getString(R.string.act_of_faith)
        sound = R.raw.act_of_faith
        prayerWebLink = "/act-of-faith"
        // =========================================================================

        // Create a Act of Faith Item
        val prayerEntry9 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry9)

        // =========================================================================
        // ID: 9
        prayerItemId = 9
        prayerItemName = resources.getString(R.string.divine_praises_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.divine_praises_illustration_background
        prayerItemSmallImage = R.drawable.divine_praises_icon
        prayerItemImageAi = R.drawable.divine_praises_background_ai
        prayerItemSmallImageAi = R.drawable.divine_praises_icon_ai
        prayerItemDescription = resources.getString(R.string.divine_praises_summary)
        prayerItemPrayer = resources.getString(R.string.divine_praises)
        sound = R.raw.the_divine_praises
        prayerWebLink = "/the-divine-praises"
        // =========================================================================

        // Create Divine Praises Item
        val prayerEntry10 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry10)

        // =========================================================================
        // ID: 10
        prayerItemId = 10
        prayerItemName = resources.getString(R.string.holy_souls_prayer_title)
        prayerItemTotalTime = resources.getString(R.string.holy_souls_prayer_duration)
        prayerItemImage = R.drawable.holy_souls_prayer
        prayerItemSmallImage = R.drawable.holy_souls_prayer_icon
        prayerItemImageAi = R.drawable.holy_souls_prayer_ai
        prayerItemSmallImageAi = R.drawable.holy_souls_prayer_icon_ai
        prayerItemDescription = resources.getString(R.string.holy_souls_prayer_summary)
        prayerItemPrayer = resources.getString(R.string.holy_souls_prayer)
        sound = R.raw.holy_souls_prayer
        prayerWebLink = "/holy-souls-prayer"
        // =========================================================================

        // Create Prayer for the Holy Souls Item
        val prayerEntry11 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry11)

        // =========================================================================
        // ID: 11
        prayerItemId = 11
        // The rosary entry gets four sub-items, one per set of mysteries, attached as sorrowful,
        // glorious, luminous, joyful. That order fixes positions 0 to 3 for their paths.
        prayerItemName = resources.getString(R.string.the_holy_rosary_title)
        prayerItemTotalTime = resources.getString(R.string.fifteen_minutes_duration)
        prayerItemImage = R.drawable.the_holy_rosary
        prayerItemSmallImage = R.drawable.the_holy_rosary_icon
        prayerItemImageAi = R.drawable.the_holy_rosary_ai
        prayerItemSmallImageAi = R.drawable.the_holy_rosary_icon_ai
        prayerItemDescription = resources.getString(R.string.the_holy_rosary_summary)
        prayerItemPrayer = resources.getString(R.string.the_holy_rosary)
        prayerWebLink = "/the-holy-rosary"
        // =========================================================================

        // Create The Holy Rosary Item
        val prayerEntry12 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)

        // Helpers that add the shared rosary prayers to a mystery's prayer list
        val addFirstSectionPrayers = AddFirstSectionPrayers(resources)
        // The three helpers are built once and called like functions on each mystery's list, where
        // they append the shared prayers for all four sets.
        val addDefaultPrayers = AddDefaultPrayers(resources)
        val addFinalPrayers = AddFinalPrayers(resources)

        // Add the 1st sub item with prayers inside
        // ========================================
        var subSubItemTitle = resources.getString(R.string.the_holy_rosary_subitem_title_1)
        // Each mystery list is built in this order: the first section, then five times (mystery
        // entry plus addDefaultPrayers), then the final prayers. That gives 5 + 5 × (1 + 4) + 3 =
        // 33 entries. Swapping calls changes the reading order shown to the user.
        var subSubItemSummary = resources.getString(R.string.the_holy_rosary_subitem_summary_1)
        subSubImage = R.drawable.the_holy_rosary_sorrowful_icon
        subSubImageBackground = R.drawable.the_holy_rosary_sorrowing
        subSubImageBackground_ai = R.drawable.the_holy_rosary_sorrowing_ai
        subSubWebLink = "/the-holy-rosary/the-sorrowful-mysteries"
        // Each set's list is filled through its own subItemData before the sub-item is attached to
        // the rosary entry.
        val subSubItemEntry = PrayerSubItemData(subSubItemTitle, subSubItemSummary, subSubImage, subSubImageBackground, subSubImageBackground_ai, canonicalPath = subSubWebLink)

        // Sub item first section prayers
        addFirstSectionPrayers(subSubItemEntry.subItemData)

        // The title and text variables are reused for the five mysteries. Each
        // PrayerSubItemPrayerData is a new object, so later reassignment leaves earlier steps
        // unchanged.
        var subSubItemPrayerTitle = resources.getString(R.string.the_holy_rosary_title_sorrowful_mystery1)
        var subSubItemPrayerText = resources.getString(R.string.the_holy_rosary_sorrowful_mystery1)
        var subSubItemPrayerEntry2 = PrayerSubItemPrayerData(subSubItemPrayerTitle, subSubItemPrayerText)
        subSubItemEntry.subItemData.add(subSubItemPrayerEntry2)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry.subItemData)

        subSubItemPrayerTitle = resources.getString(R.string.the_holy_rosary_title_sorrowful_mystery2)
        subSubItemPrayerText = resources.getString(R.string.the_holy_rosary_sorrowful_mystery2)
        subSubItemPrayerEntry2 = PrayerSubItemPrayerData(subSubItemPrayerTitle, subSubItemPrayerText)
        subSubItemEntry.subItemData.add(subSubItemPrayerEntry2)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry.subItemData)

        subSubItemPrayerTitle = resources.getString(R.string.the_holy_rosary_title_sorrowful_mystery3)
        subSubItemPrayerText = resources.getString(R.string.the_holy_rosary_sorrowful_mystery3)
        subSubItemPrayerEntry2 = PrayerSubItemPrayerData(subSubItemPrayerTitle, subSubItemPrayerText)
        subSubItemEntry.subItemData.add(subSubItemPrayerEntry2)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry.subItemData)

        subSubItemPrayerTitle = resources.getString(R.string.the_holy_rosary_title_sorrowful_mystery4)
        subSubItemPrayerText = resources.getString(R.string.the_holy_rosary_sorrowful_mystery4)
        subSubItemPrayerEntry2 = PrayerSubItemPrayerData(subSubItemPrayerTitle, subSubItemPrayerText)
        subSubItemEntry.subItemData.add(subSubItemPrayerEntry2)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry.subItemData)

        subSubItemPrayerTitle = resources.getString(R.string.the_holy_rosary_title_sorrowful_mystery5)
        subSubItemPrayerText = resources.getString(R.string.the_holy_rosary_sorrowful_mystery5)
        subSubItemPrayerEntry2 = PrayerSubItemPrayerData(subSubItemPrayerTitle, subSubItemPrayerText)
        subSubItemEntry.subItemData.add(subSubItemPrayerEntry2)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry.subItemData)

        // Add the final prayers
        addFinalPrayers(subSubItemEntry.subItemData)

        // Add the 1st sub item
        prayerEntry12.subItemData.add(subSubItemEntry)


        // Add the 2nd sub item with prayers inside
        // ========================================
        subSubItemTitle = resources.getString(R.string.the_holy_rosary_subitem_title_2)
        // Second set, position 1, with path /the-holy-rosary/the-glorious-mysteries. It is built
        // with the same call sequence as the first set, so its steps line up one for one with the
        // others.
        subSubItemSummary = resources.getString(R.string.the_holy_rosary_subitem_summary_2)
        subSubImage = R.drawable.the_holy_rosary_glorious_icon
        subSubImageBackground = R.drawable.the_holy_rosary_glorious_mysteries_background
        subSubImageBackground_ai = R.drawable.the_holy_rosary_glorious_mysteries_background_ai
        subSubWebLink = "/the-holy-rosary/the-glorious-mysteries"
        val subSubItemEntry2 = PrayerSubItemData(subSubItemTitle, subSubItemSummary, subSubImage, subSubImageBackground, subSubImageBackground_ai, canonicalPath = subSubWebLink)

        // Sub item first section prayers
        addFirstSectionPrayers(subSubItemEntry2.subItemData)

        var subSubItemPrayerTitle2 = resources.getString(R.string.the_holy_rosary_title_glorious_mystery1)
        var subSubItemPrayerText2 = resources.getString(R.string.the_holy_rosary_glorious_mystery1)
        var subSubItemPrayerEntry22 = PrayerSubItemPrayerData(subSubItemPrayerTitle2, subSubItemPrayerText2)
        subSubItemEntry2.subItemData.add(subSubItemPrayerEntry22)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry2.subItemData)

        subSubItemPrayerTitle2 = resources.getString(R.string.the_holy_rosary_title_glorious_mystery2)
        subSubItemPrayerText2 = resources.getString(R.string.the_holy_rosary_glorious_mystery2)
        subSubItemPrayerEntry22 = PrayerSubItemPrayerData(subSubItemPrayerTitle2, subSubItemPrayerText2)
        subSubItemEntry2.subItemData.add(subSubItemPrayerEntry22)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry2.subItemData)

        subSubItemPrayerTitle2 = resources.getString(R.string.the_holy_rosary_title_glorious_mystery3)
        subSubItemPrayerText2 = resources.getString(R.string.the_holy_rosary_glorious_mystery3)
        subSubItemPrayerEntry22 = PrayerSubItemPrayerData(subSubItemPrayerTitle2, subSubItemPrayerText2)
        subSubItemEntry2.subItemData.add(subSubItemPrayerEntry22)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry2.subItemData)

        subSubItemPrayerTitle2 = resources.getString(R.string.the_holy_rosary_title_glorious_mystery4)
        subSubItemPrayerText2 = resources.getString(R.string.the_holy_rosary_glorious_mystery4)
        subSubItemPrayerEntry22 = PrayerSubItemPrayerData(subSubItemPrayerTitle2, subSubItemPrayerText2)
        subSubItemEntry2.subItemData.add(subSubItemPrayerEntry22)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry2.subItemData)

        subSubItemPrayerTitle2 = resources.getString(R.string.the_holy_rosary_title_glorious_mystery5)
        subSubItemPrayerText2 = resources.getString(R.string.the_holy_rosary_glorious_mystery5)
        subSubItemPrayerEntry22 = PrayerSubItemPrayerData(subSubItemPrayerTitle2, subSubItemPrayerText2)
        subSubItemEntry2.subItemData.add(subSubItemPrayerEntry22)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry2.subItemData)

        // Add the final prayers
        addFinalPrayers(subSubItemEntry2.subItemData)

        // Add the 2nd sub item
        prayerEntry12.subItemData.add(subSubItemEntry2)


        // Add the 3rd sub item with prayers inside
        // ========================================
        subSubItemTitle = resources.getString(R.string.the_holy_rosary_subitem_title_3)
        // Third set, position 2, with path /the-holy-rosary/the-luminous-mysteries, built with the
        // same call sequence.
        subSubItemSummary = resources.getString(R.string.the_holy_rosary_subitem_summary_3)
        subSubImage = R.drawable.the_holy_rosary_luminous_icon
        subSubImageBackground = R.drawable.the_holy_rosary_luminous_mysteries_background
        subSubImageBackground_ai = R.drawable.the_holy_rosary_luminous_mysteries_background_ai
        subSubWebLink = "/the-holy-rosary/the-luminous-mysteries"
        val subSubItemEntry3 = PrayerSubItemData(subSubItemTitle, subSubItemSummary, subSubImage, subSubImageBackground, subSubImageBackground_ai, canonicalPath = subSubWebLink)

        // Sub item first section prayers
        addFirstSectionPrayers(subSubItemEntry3.subItemData)

        var subSubItemPrayerTitle3 = resources.getString(R.string.the_holy_rosary_title_luminous_mystery1)
        var subSubItemPrayerText3 = resources.getString(R.string.the_holy_rosary_luminous_mystery1)
        var subSubItemPrayerEntry32 = PrayerSubItemPrayerData(subSubItemPrayerTitle3, subSubItemPrayerText3)
        subSubItemEntry3.subItemData.add(subSubItemPrayerEntry32)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry3.subItemData)

        subSubItemPrayerTitle3 = resources.getString(R.string.the_holy_rosary_title_luminous_mystery2)
        subSubItemPrayerText3 = resources.getString(R.string.the_holy_rosary_luminous_mystery2)
        subSubItemPrayerEntry32 = PrayerSubItemPrayerData(subSubItemPrayerTitle3, subSubItemPrayerText3)
        subSubItemEntry3.subItemData.add(subSubItemPrayerEntry32)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry3.subItemData)

        subSubItemPrayerTitle3 = resources.getString(R.string.the_holy_rosary_title_luminous_mystery3)
        subSubItemPrayerText3 = resources.getString(R.string.the_holy_rosary_luminous_mystery3)
        subSubItemPrayerEntry32 = PrayerSubItemPrayerData(subSubItemPrayerTitle3, subSubItemPrayerText3)
        subSubItemEntry3.subItemData.add(subSubItemPrayerEntry32)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry3.subItemData)

        subSubItemPrayerTitle3 = resources.getString(R.string.the_holy_rosary_title_luminous_mystery4)
        subSubItemPrayerText3 = resources.getString(R.string.the_holy_rosary_luminous_mystery4)
        subSubItemPrayerEntry32 = PrayerSubItemPrayerData(subSubItemPrayerTitle3, subSubItemPrayerText3)
        subSubItemEntry3.subItemData.add(subSubItemPrayerEntry32)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry3.subItemData)

        subSubItemPrayerTitle3 = resources.getString(R.string.the_holy_rosary_title_luminous_mystery5)
        subSubItemPrayerText3 = resources.getString(R.string.the_holy_rosary_luminous_mystery5)
        subSubItemPrayerEntry32 = PrayerSubItemPrayerData(subSubItemPrayerTitle3, subSubItemPrayerText3)
        subSubItemEntry3.subItemData.add(subSubItemPrayerEntry32)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry3.subItemData)

        // Add the final prayers
        addFinalPrayers(subSubItemEntry3.subItemData)

        // Add the 3rd sub item
        prayerEntry12.subItemData.add(subSubItemEntry3)


        // Add the 4th sub item with prayers inside
        // ========================================
        subSubItemTitle = resources.getString(R.string.the_holy_rosary_subitem_title_4)
        // Fourth set, position 3, with path /the-holy-rosary/the-joyful-mysteries, built with the
        // same call sequence before the rosary entry is appended.
        subSubItemSummary = resources.getString(R.string.the_holy_rosary_subitem_summary_4)
        subSubImage = R.drawable.the_holy_rosary_joyful_icon
        subSubImageBackground = R.drawable.the_holy_rosary_joyful_mysteries_background
        subSubImageBackground_ai = R.drawable.the_holy_rosary_joyful_mysteries_background_ai
        subSubWebLink = "/the-holy-rosary/the-joyful-mysteries"
        val subSubItemEntry4 = PrayerSubItemData(subSubItemTitle, subSubItemSummary, subSubImage, subSubImageBackground, subSubImageBackground_ai, canonicalPath = subSubWebLink)

        // Sub item first section prayers
        addFirstSectionPrayers(subSubItemEntry4.subItemData)

        var subSubItemPrayerTitle5 = resources.getString(R.string.the_holy_rosary_title_joyful_mystery1)
        var subSubItemPrayerText5 = resources.getString(R.string.the_holy_rosary_joyful_mystery1)
        var subSubItemPrayerEntry52 = PrayerSubItemPrayerData(subSubItemPrayerTitle5, subSubItemPrayerText5)
        subSubItemEntry4.subItemData.add(subSubItemPrayerEntry52)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry4.subItemData)

        subSubItemPrayerTitle5 = resources.getString(R.string.the_holy_rosary_title_joyful_mystery2)
        subSubItemPrayerText5 = resources.getString(R.string.the_holy_rosary_joyful_mystery2)
        subSubItemPrayerEntry52 = PrayerSubItemPrayerData(subSubItemPrayerTitle5, subSubItemPrayerText5)
        subSubItemEntry4.subItemData.add(subSubItemPrayerEntry52)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry4.subItemData)

        subSubItemPrayerTitle5 = resources.getString(R.string.the_holy_rosary_title_joyful_mystery3)
        subSubItemPrayerText5 = resources.getString(R.string.the_holy_rosary_joyful_mystery3)
        subSubItemPrayerEntry52 = PrayerSubItemPrayerData(subSubItemPrayerTitle5, subSubItemPrayerText5)
        subSubItemEntry4.subItemData.add(subSubItemPrayerEntry52)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry4.subItemData)

        subSubItemPrayerTitle5 = resources.getString(R.string.the_holy_rosary_title_joyful_mystery4)
        subSubItemPrayerText5 = resources.getString(R.string.the_holy_rosary_joyful_mystery4)
        subSubItemPrayerEntry52 = PrayerSubItemPrayerData(subSubItemPrayerTitle5, subSubItemPrayerText5)
        subSubItemEntry4.subItemData.add(subSubItemPrayerEntry52)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry4.subItemData)

        subSubItemPrayerTitle5 = resources.getString(R.string.the_holy_rosary_title_joyful_mystery5)
        subSubItemPrayerText5 = resources.getString(R.string.the_holy_rosary_joyful_mystery5)
        subSubItemPrayerEntry52 = PrayerSubItemPrayerData(subSubItemPrayerTitle5, subSubItemPrayerText5)
        subSubItemEntry4.subItemData.add(subSubItemPrayerEntry52)

        // Add the default prayers
        addDefaultPrayers(subSubItemEntry4.subItemData)

        // Add the final prayers
        addFinalPrayers(subSubItemEntry4.subItemData)

        // Add the 4th sub item
        prayerEntry12.subItemData.add(subSubItemEntry4)

        // Add the item to the list
        prayerData.add(prayerEntry12)

        // =========================================================================
        // ID: 12
        prayerItemId = 12
        prayerItemName = resources.getString(R.string.scapular_title)
        prayerItemTotalTime = resources.getString(R.string.three_minutes_duration)
        prayerItemImage = R.drawable.scapular
        prayerItemSmallImage = R.drawable.scapular_icon
        prayerItemImageAi = R.drawable.scapular_ai
        prayerItemSmallImageAi = R.drawable.scapular_icon_ai
        prayerItemDescription = resources.getString(R.string.scapular_summary)
        // The scapular entry carries an empty text and no sub-items; only its summary, images and
        // path come from resources.
        prayerItemPrayer = ""
        prayerWebLink = "/the-scapular"
        // =========================================================================

        // Create a Scapular Item
        val prayerEntry13 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry13)

        // =========================================================================
        // ID: 13
        prayerItemId = 13
        // The novena entry holds ten sub-items. Each is built first, filled with its day prayers
        // further down, and then all ten are attached together in one block.
        prayerItemName = resources.getString(R.string.novenas_title)
        prayerItemTotalTime = resources.getString(R.string.novenas_duration)
        prayerItemImage = R.drawable.background_main_novenas
        prayerItemSmallImage = R.drawable.novenas_dove
        prayerItemImageAi = R.drawable.background_main_novenas_ai
        prayerItemSmallImageAi = R.drawable.novenas_dove_ai
        prayerItemDescription = resources.getString(R.string.novenas_summary)
        prayerItemPrayer = resources.getString(R.string.novenas)
        prayerWebLink = "/novenas"
        // =========================================================================

        // Create a Novenas Item
        val prayerEntry14 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)

        // Add sub items
        // =============================================
        var subSubItemTitle2 = resources.getString(R.string.novenas_subitem_title_0)
        var subSubItemSummary2 = resources.getString(R.string.novenas_subitem_summary_0)
        var subSubImage2 = R.drawable.icon_sacred_heart_novena
        var subSubImageBackground2 = R.drawable.sacred_heart_novena_background
        var subSubImageBackground_ai2 = R.drawable.sacred_heart_novena_background_ai
        var subSubWebLink2 = "/novenas/sacred-heart-novena"
        // Nothing is attached yet. This sub-item joins the novena entry only in the attach block,
        // which sets its position.
        val subSubItemEntry5 = PrayerSubItemData(subSubItemTitle2, subSubItemSummary2, subSubImage2, subSubImageBackground2, subSubImageBackground_ai2, canonicalPath = subSubWebLink2)


        // =============================================
        var subSubItemTitle3 = resources.getString(R.string.novenas_subitem_title_1)
        var subSubItemSummary3 = resources.getString(R.string.novenas_subitem_summary_1)
        var subSubImage3 = R.drawable.icon_divine_mercy_novena
        var subSubImageBackground3 = R.drawable.background_divine_mercy_novena
        var subSubImageBackground_ai3 = R.drawable.background_divine_mercy_novena_ai
        var subSubWebLink3 = "/novenas/divine-mercy-novena"
        val subSubItemEntry6 = PrayerSubItemData(subSubItemTitle3, subSubItemSummary3, subSubImage3, subSubImageBackground3, subSubImageBackground_ai3, canonicalPath = subSubWebLink3)

        // =============================================
        var subSubItemTitle4 = resources.getString(R.string.novenas_subitem_title_2)
        var subSubItemSummary4 = resources.getString(R.string.novenas_subitem_summary_2)
        var subSubImage4 = R.drawable.icon_holy_spirit_novena
        var subSubImageBackground4 = R.drawable.background_holy_spirit_novena
        var subSubImageBackground_ai4 = R.drawable.background_holy_spirit_novena_ai
        var subSubWebLink4 = "/novenas/holy-spirit-novena"
        val subSubItemEntry7 = PrayerSubItemData(subSubItemTitle4, subSubItemSummary4, subSubImage4, subSubImageBackground4, subSubImageBackground_ai4, canonicalPath = subSubWebLink4)

        // =============================================
        var subSubItemTitle5 = resources.getString(R.string.novenas_subitem_title_3)
        var subSubItemSummary5 = resources.getString(R.string.novenas_subitem_summary_3)
        var subSubImage5 = R.drawable.icon_our_lady_untier_of_knots_novena
        var subSubImageBackground5 = R.drawable.background_our_lady_untier_of_knots
        var subSubImageBackground_ai5 = R.drawable.background_our_lady_untier_of_knots_ai
        var subSubWebLink5 = "/novenas/our-lady-untier-of-knots"
        val subSubItemEntry8 = PrayerSubItemData(subSubItemTitle5, subSubItemSummary5, subSubImage5, subSubImageBackground5, subSubImageBackground_ai5, canonicalPath = subSubWebLink5)

        // =============================================
        var subSubItemTitle6 = resources.getString(R.string.novenas_subitem_title_4)
        var subSubItemSummary6 = resources.getString(R.string.novenas_subitem_summary_4)
        var subSubImage6 = R.drawable.icon_our_lady_of_sorrows_novena
        var subSubImageBackground6 = R.drawable.background_our_lady_of_sorrows
        var subSubImageBackground_ai6 = R.drawable.background_our_lady_of_sorrows_ai
        var subSubWebLink6 = "/novenas/our-lady-of-sorrows-novena"
        val subSubItemEntry9 = PrayerSubItemData(subSubItemTitle6, subSubItemSummary6, subSubImage6, subSubImageBackground6, subSubImageBackground_ai6, canonicalPath = subSubWebLink6)

        // =============================================
        var subSubItemTitle7 = resources.getString(R.string.novenas_subitem_title_5)
        var subSubItemSummary7 = resources.getString(R.string.novenas_subitem_summary_5)
        var subSubImage7 = R.drawable.icon_surrender_novena
        var subSubImageBackground7 = R.drawable.background_surrender_novena
        var subSubImageBackground_ai7 = R.drawable.background_surrender_novena_ai
        var subSubWebLink7 = "/novenas/the-surrender-novena"
        val subSubItemEntry10 = PrayerSubItemData(subSubItemTitle7, subSubItemSummary7, subSubImage7, subSubImageBackground7, subSubImageBackground_ai7, canonicalPath = subSubWebLink7)

        // =============================================
        var subSubItemTitle8 = resources.getString(R.string.novenas_subitem_title_6)
        var subSubItemSummary8 = resources.getString(R.string.novenas_subitem_summary_6)
        var subSubImage8 = R.drawable.icon_st_joseph_novena
        var subSubImageBackground8 = R.drawable.background_st_joseph_novena
        var subSubImageBackground_ai8 = R.drawable.background_st_joseph_novena_ai
        var subSubWebLink8 = "/novenas/st-joseph-novena"
        val subSubItemEntry11 = PrayerSubItemData(subSubItemTitle8, subSubItemSummary8, subSubImage8, subSubImageBackground8, subSubImageBackground_ai8, canonicalPath = subSubWebLink8)

        // =============================================
        var subSubItemTitle9 = resources.getString(R.string.novenas_subitem_title_7)
        var subSubItemSummary9 = resources.getString(R.string.novenas_subitem_summary_7)
        var subSubImage9 = R.drawable.icon_st_therese_novena
        var subSubImageBackground9 = R.drawable.background_st_therese_novena
        var subSubImageBackground_ai9 = R.drawable.background_st_therese_novena_ai
        var subSubWebLink9 = "/novenas/st-therese-novena"
        val subSubItemEntry12 = PrayerSubItemData(subSubItemTitle9, subSubItemSummary9, subSubImage9, subSubImageBackground9, subSubImageBackground_ai9, canonicalPath = subSubWebLink9)

        // =============================================
        var subSubItemTitle10 = resources.getString(R.string.novenas_subitem_title_8)
        var subSubItemSummary10 = resources.getString(R.string.novenas_subitem_summary_8)
        var subSubImage10 = R.drawable.icon_st_padre_pio_novena
        var subSubImageBackground10 = R.drawable.background_st_padre_pio_novena
        var subSubImageBackground_ai10 = R.drawable.background_st_padre_pio_novena_ai
        var subSubWebLink10 = "/novenas/st-padre-pio-novena"
        val subSubItemEntry13 = PrayerSubItemData(subSubItemTitle10, subSubItemSummary10, subSubImage10, subSubImageBackground10, subSubImageBackground_ai10, canonicalPath = subSubWebLink10)

        // =============================================
        var subSubItemTitle11 = resources.getString(R.string.novenas_subitem_title_9)
        var subSubItemSummary11 = resources.getString(R.string.novenas_subitem_summary_9)
        var subSubImage11 =R.drawable.icon_st_anthony_novena
        var subSubImageBackground11 = R.drawable.background_st_anthony_novena
        var subSubImageBackground_ai11 = R.drawable.background_st_anthony_novena_ai
        var subSubWebLink11 = "/novenas/st-anthony-novena"
        val subSubItemEntry14 = PrayerSubItemData(subSubItemTitle11, subSubItemSummary11, subSubImage11, subSubImageBackground11, subSubImageBackground_ai11, canonicalPath = subSubWebLink11)


        // This next section is to add the novena item prayers
        // =======================================================================================
        // NOVENA 1
        var subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_0_day_1)
        var subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        // The first novena gets four entries, titled with novenas_day_1_title followed by
        // novenas_day_0_title three times. Each of the other nine gets nine entries titled day 1
        // to day 9, with texts novenas_N_day_1 to novenas_N_day_9.
        subSubItemEntry5.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_0_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_0_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry5.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_0_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_0_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry5.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_0_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_0_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry5.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 2
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)


        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_1_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry6.subItemData.add(subSubItemPrayerEntry)

        // =======================================================================================
        // NOVENA 3
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_2_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry7.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 4
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_3_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry8.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 5
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_4_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry9.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 6
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_5_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry10.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 7
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_6_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry11.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 8
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_7_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry12.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 9
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_8_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry13.subItemData.add(subSubItemPrayerEntry)


        // =======================================================================================
        // NOVENA 10
        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_1_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_1)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_2_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_2)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_3_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_3)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_4_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_4)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_5_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_5)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_6_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_6)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_7_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_7)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_8_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_8)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle4 = resources.getString(R.string.novenas_day_9_title)
        subSubItemPrayerText = resources.getString(R.string.novenas_9_day_9)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle4, subSubItemPrayerText)
        subSubItemEntry14.subItemData.add(subSubItemPrayerEntry)

        // Add all the items to the list
        prayerEntry14.subItemData.add(subSubItemEntry5)
        // Attached in build order, so /novenas/sacred-heart-novena resolves to position 0 and
        // /novenas/st-anthony-novena to position 9.
        prayerEntry14.subItemData.add(subSubItemEntry6)
        prayerEntry14.subItemData.add(subSubItemEntry7)
        prayerEntry14.subItemData.add(subSubItemEntry8)
        prayerEntry14.subItemData.add(subSubItemEntry9)
        prayerEntry14.subItemData.add(subSubItemEntry10)
        prayerEntry14.subItemData.add(subSubItemEntry11)
        prayerEntry14.subItemData.add(subSubItemEntry12)
        prayerEntry14.subItemData.add(subSubItemEntry13)
        prayerEntry14.subItemData.add(subSubItemEntry14)

        // Add the item to the list
        prayerData.add(prayerEntry14)

        // =========================================================================
        // ID: 14
        prayerItemId = 14
        // This entry holds two sub-items. The first is a 1-year devotion with 17 entries: 15
        // numbered prayers, a conclusion and the promises. The second is a 12-year devotion with 9
        // entries: an opening, 7 prayers and the promises.
        prayerItemName = resources.getString(R.string.st_bridget_title)
        prayerItemTotalTime = resources.getString(R.string.fifteen_minutes_duration)
        prayerItemImage = R.drawable.st_bridget
        prayerItemSmallImage = R.drawable.st_bridget_icon
        prayerItemImageAi = R.drawable.st_bridget_ai
        prayerItemSmallImageAi = R.drawable.st_bridget_icon_ai
        prayerItemDescription = resources.getString(R.string.st_bridget_summary)
        prayerItemPrayer = resources.getString(R.string.st_bridget)
        prayerWebLink = "/st-bridget"
        // =========================================================================

        // Create a St Bridget Item
        val prayerEntry15 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)

        // Add sub items
        // =============================================
        var subSubItemTitle12 = resources.getString(R.string.st_bridget_1year_devotion_title)
        var subSubItemSummary12 = resources.getString(R.string.st_bridget_1year_devotion_summary)
        var subSubImage12 = R.drawable.st_bridget_devotion1_icon
        var subSubImageBackground12 = R.drawable.st_bridget_devotion1year
        var subSubImageBackground_ai12 = R.drawable.st_bridget_devotion1year_ai
        var subSubWebLink12 = "/st-bridget/1-year-devotion"
        // subSubItemPrayerEntry, declared in the novena block, is reused here. Each assignment
        // creates a new object before it is added.
        val subSubItemEntry15 = PrayerSubItemData(subSubItemTitle12, subSubItemSummary12, subSubImage12, subSubImageBackground12, subSubImageBackground_ai12, canonicalPath = subSubWebLink12)
        var subSubItemPrayerTitle12 : String
        var subSubItemPrayerText12 : String

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer01_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer01)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer02_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer02)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer03_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer03)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer04_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer04)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer05_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer05)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer06_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer06)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer07_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer07)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer08_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer08)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer09_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer09)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer10_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer10)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer11_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer11)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer12_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer12)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer13_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer13)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer14_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer14)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_prayer15_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_prayer15)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_conclusion_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_conclusion)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle12 = resources.getString(R.string.st_bridget_1year_promises_title)
        subSubItemPrayerText12 = resources.getString(R.string.st_bridget_1year_promises)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle12, subSubItemPrayerText12)
        subSubItemEntry15.subItemData.add(subSubItemPrayerEntry)
        // ==============================================

        prayerEntry15.subItemData.add(subSubItemEntry15)
        // showSubtitles is set on the parent entry, so it applies to the whole entry. The
        // assignment after the second sub-item sets the same value again.
        prayerEntry15.showSubtitles = true

        // =============================================
        var subSubItemTitle13 = resources.getString(R.string.st_bridget_12year_devotion_title)
        var subSubItemSummary13 = resources.getString(R.string.st_bridget_12year_devotion_summary)
        var subSubImage13 = R.drawable.st_bridget_devotion12_icon
        var subSubImageBackground13 = R.drawable.st_bridget_devotion12year
        var subSubImageBackground_ai13 = R.drawable.st_bridget_devotion12year_ai
        var subSubWebLink13 = "/st-bridget/12-year-devotion"
        // Path /st-bridget/12-year-devotion, so it resolves to position 1 under the parent's
        // /st-bridget.
        val subSubItemEntry16 = PrayerSubItemData(subSubItemTitle13, subSubItemSummary13, subSubImage13, subSubImageBackground13, subSubImageBackground_ai13, canonicalPath = subSubWebLink13)
        var subSubItemPrayerTitle13 : String
        var subSubItemPrayerText13 : String

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer_opening_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer_opening)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer01_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer01)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer02_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer02)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer03_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer03)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer04_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer04)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer05_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer05)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer06_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer06)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_prayer07_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_prayer07)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle13 = resources.getString(R.string.st_bridget_12year_promises_title)
        subSubItemPrayerText13 = resources.getString(R.string.st_bridget_12year_promises)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle13, subSubItemPrayerText13)
        subSubItemEntry16.subItemData.add(subSubItemPrayerEntry)
        // ==============================================

        prayerEntry15.subItemData.add(subSubItemEntry16)
        prayerEntry15.showSubtitles = true


        // Add the item to the list
        prayerData.add(prayerEntry15)

        // =========================================================================
        // ID: 15
        prayerItemId = 15
        // This entry holds a long and a short version as sub-items 0 and 1, which share the same
        // icon and background drawables.
        prayerItemName = resources.getString(R.string.seven_sorrows_title)
        prayerItemTotalTime = resources.getString(R.string.seven_sorrows_duration)
        prayerItemImage = R.drawable.seven_sorrows
        prayerItemSmallImage = R.drawable.seven_sorrows_icon
        prayerItemImageAi = R.drawable.seven_sorrows_ai
        prayerItemSmallImageAi = R.drawable.seven_sorrows_icon_ai
        prayerItemDescription = resources.getString(R.string.seven_sorrows_summary)
        prayerItemPrayer = resources.getString(R.string.seven_sorrows)
        prayerWebLink = "/7-sorrows-rosary"
        // =========================================================================

        // Create a Seven Sorrows Rosary Item
        val prayerEntry16 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)

        // Add sub items
        // =============================================
        var subSubItemTitle14 = resources.getString(R.string.seven_sorrows_long_title)
        var subSubItemSummary14 = resources.getString(R.string.seven_sorrows_long_summary)
        var subSubImage14 = R.drawable.seven_sorrows_icon_1
        var subSubImageBackground14 = R.drawable.seven_sorrows_long
        var subSubImageBackground_ai14 = R.drawable.seven_sorrows_long_ai
        var subSubWebLink14 = "/7-sorrows-rosary/7-sorrows-rosary"
        val subSubItemEntry17 = PrayerSubItemData(subSubItemTitle14, subSubItemSummary14, subSubImage14, subSubImageBackground14, subSubImageBackground_ai14, canonicalPath = subSubWebLink14)
        var subSubItemPrayerTitle14 : String
        var subSubItemPrayerText14 : String
        // Declared nullable to match the two header arguments of the four-argument
        // PrayerSubItemPrayerData call. Only the seven middle steps of the long version pass them.
        var subSubItemHeaderTitle14 : String?
        var subSubItemHeaderSummary14 : String?

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_opening_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_opening)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer01_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer01)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header01)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer01_gospel)
        // Each of the seven steps carries a header title and a gospel summary beside its title and
        // text. The opening and the promises use the two-argument form.
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer02_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer02)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header02)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer02_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer03_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer03)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header03)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer03_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer04_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer04)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header04)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer04_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer05_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer05)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header05)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer05_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer06_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer06)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header06)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer06_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_prayer07_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_prayer07)
        subSubItemHeaderTitle14 = resources.getString(R.string.seven_sorrows_header07)
        subSubItemHeaderSummary14 = resources.getString(R.string.seven_sorrows_prayer07_gospel)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14, subSubItemHeaderTitle14, subSubItemHeaderSummary14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle14 = resources.getString(R.string.seven_sorrows_promises_title)
        subSubItemPrayerText14 = resources.getString(R.string.seven_sorrows_promises)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle14, subSubItemPrayerText14)
        subSubItemEntry17.subItemData.add(subSubItemPrayerEntry)
        // ==============================================

        prayerEntry16.subItemData.add(subSubItemEntry17)
        // The flag is set on the parent entry after the long version is attached, and set again
        // after the short one.
        prayerEntry16.showSubtitles = true


        // =============================================
        var subSubItemTitle15 = resources.getString(R.string.seven_sorrows_short_title)
        var subSubItemSummary15 = resources.getString(R.string.seven_sorrows_short_summary)
        var subSubImage15 = R.drawable.seven_sorrows_icon_1
        var subSubImageBackground15 = R.drawable.seven_sorrows_long
        var subSubImageBackground_ai15 = R.drawable.seven_sorrows_long_ai
        var subSubWebLink15 = "/7-sorrows-rosary/7-sorrows-rosary-short-version"
        // The short version uses the _short texts and no headers: an intro, seven steps and a
        // conclusion, nine entries in all.
        val subSubItemEntry18 = PrayerSubItemData(subSubItemTitle15, subSubItemSummary15, subSubImage15, subSubImageBackground15, subSubImageBackground_ai15, canonicalPath = subSubWebLink15)
        var subSubItemPrayerTitle15 : String
        var subSubItemPrayerText15 : String

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_intro_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_intro)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer01_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer01_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer02_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer02_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer03_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer03_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer04_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer04_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer05_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer05_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer06_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer06_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_prayer07_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_prayer07_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)

        subSubItemPrayerTitle15 = resources.getString(R.string.seven_sorrows_conclusion_title)
        subSubItemPrayerText15 = resources.getString(R.string.seven_sorrows_conclusion_short)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle15, subSubItemPrayerText15)
        subSubItemEntry18.subItemData.add(subSubItemPrayerEntry)
        // ==============================================

        prayerEntry16.subItemData.add(subSubItemEntry18)
        prayerEntry16.showSubtitles = true


        // Add the item to the list
        prayerData.add(prayerEntry16)

        // =========================================================================
        // ID: 16
        prayerItemId = 16
        // The litanies entry has four sub-items, each holding a single prayer whose title repeats
        // the sub-item's title.
        prayerItemName = resources.getString(R.string.litanies_title)
        prayerItemTotalTime = resources.getString(R.string.litanies_duration)
        prayerItemImage = R.drawable.litanies
        prayerItemSmallImage = R.drawable.litanies_icon
        prayerItemImageAi = R.drawable.litanies_ai
        prayerItemSmallImageAi = R.drawable.litanies_icon_ai
        prayerItemDescription = resources.getString(R.string.litanies_summary)
        prayerItemPrayer = resources.getString(R.string.litanies)
        // sound is set to 0 here. The constructor call that follows passes the positional
        // parameters after sound explicitly, including a new empty ArrayList, instead of using
        // defaults. Their meaning comes from PrayerItemData's parameter order, so adding or moving
        // a parameter there shifts these values.
        sound = 0
        prayerWebLink = "/litanies"
        // =========================================================================

        // Create a Litanies Item
        val prayerEntry17 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, false, ArrayList(), false, false, true, canonicalPath = prayerWebLink)

        // Add sub items
        // =============================================
        var subSubItemTitle16 = resources.getString(R.string.litany_sacred_heart_title)
        var subSubItemSummary16 = resources.getString(R.string.litany_sacred_heart_summary)
        var subSubImage16 = R.drawable.seven_sorrows_icon_1
        var subSubImageBackground16 = R.drawable.litanies_sacred_heart
        var subSubImageBackground_ai16 = R.drawable.litanies_sacred_heart_ai
        var subSubWebLink16 = "/litanies/litany-of-the-sacred-heart-of-jesus"
        val subSubItemEntry19 = PrayerSubItemData(subSubItemTitle16, subSubItemSummary16, subSubImage16, subSubImageBackground16, subSubImageBackground_ai16, canonicalPath = subSubWebLink16)
        var subSubItemPrayerTitle16 : String
        var subSubItemPrayerText16 : String

        subSubItemPrayerTitle16 = resources.getString(R.string.litany_sacred_heart_title)
        subSubItemPrayerText16 = resources.getString(R.string.litany_sacred_heart_prayer)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle16, subSubItemPrayerText16)
        subSubItemEntry19.subItemData.add(subSubItemPrayerEntry)

        // Each litany is attached right after it is built, unlike the novenas, which are attached
        // in one block.
        prayerEntry17.subItemData.add(subSubItemEntry19)

        // =============================
        var subSubItemTitle17 = resources.getString(R.string.litany_precious_blood_title)
        var subSubItemSummary17 = resources.getString(R.string.litany_precious_blood_summary)
        var subSubImage17 = R.drawable.litanies_precious_blood_icon
        var subSubImageBackground17 = R.drawable.litanies_precious_blood
        var subSubImageBackground_ai17 = R.drawable.litanies_precious_blood_ai
        var subSubWebLink17 = "/litanies/litany-of-the-most-precious-blood-of-jesus"
        val subSubItemEntry20 = PrayerSubItemData(subSubItemTitle17, subSubItemSummary17, subSubImage17, subSubImageBackground17, subSubImageBackground_ai17, canonicalPath = subSubWebLink17)
        var subSubItemPrayerTitle17 : String
        var subSubItemPrayerText17 : String

        subSubItemPrayerTitle17 = resources.getString(R.string.litany_precious_blood_title)
        subSubItemPrayerText17 = resources.getString(R.string.litany_precious_blood_prayer)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle17, subSubItemPrayerText17)
        subSubItemEntry20.subItemData.add(subSubItemPrayerEntry)

        prayerEntry17.subItemData.add(subSubItemEntry20)

        // =============================
        var subSubItemTitle18 = resources.getString(R.string.litany_of_humility_title)
        var subSubItemSummary18 = resources.getString(R.string.litany_of_humility_summary)
        var subSubImage18 = R.drawable.litanies_humility_icon
        var subSubImageBackground18 = R.drawable.litanies_humility
        var subSubImageBackground_ai18 = R.drawable.litanies_humility_ai
        var subSubWebLink18 = "/litanies/litany-of-humility"
        val subSubItemEntry21 = PrayerSubItemData(subSubItemTitle18, subSubItemSummary18, subSubImage18, subSubImageBackground18, subSubImageBackground_ai18, canonicalPath = subSubWebLink18)
        var subSubItemPrayerTitle18 : String
        var subSubItemPrayerText18 : String

        subSubItemPrayerTitle18 = resources.getString(R.string.litany_of_humility_title)
        subSubItemPrayerText18 = resources.getString(R.string.litany_of_humility_prayer)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle18, subSubItemPrayerText18)
        subSubItemEntry21.subItemData.add(subSubItemPrayerEntry)

        prayerEntry17.subItemData.add(subSubItemEntry21)

        // =============================
        var subSubItemTitle19 = resources.getString(R.string.litany_of_loreto_title)
        var subSubItemSummary19 = resources.getString(R.string.litany_of_loreto_summary)
        var subSubImage19 = R.drawable.litanies_loreta_icon
        var subSubImageBackground19 = R.drawable.litanies_loreta
        var subSubImageBackground_ai19 = R.drawable.litanies_loreta_ai
        var subSubWebLink19 = "/litanies/litany-of-loreto"
        val subSubItemEntry22 = PrayerSubItemData(subSubItemTitle19, subSubItemSummary19, subSubImage19, subSubImageBackground19, subSubImageBackground_ai19, canonicalPath = subSubWebLink19)
        var subSubItemPrayerTitle19 : String
        var subSubItemPrayerText19 : String

        subSubItemPrayerTitle19 = resources.getString(R.string.litany_of_loreto_title)
        subSubItemPrayerText19 = resources.getString(R.string.litany_of_loreto_prayer)
        subSubItemPrayerEntry = PrayerSubItemPrayerData(subSubItemPrayerTitle19, subSubItemPrayerText19)
        subSubItemEntry22.subItemData.add(subSubItemPrayerEntry)

        prayerEntry17.subItemData.add(subSubItemEntry22)

        // Add the item to the list
        prayerData.add(prayerEntry17)

        // =========================================================================
        // ID: 17
        prayerItemId = 17
        prayerItemName = resources.getString(R.string.lorica_of_st_patrick_title)
        prayerItemTotalTime = resources.getString(R.string.three_minutes_duration)
        prayerItemImage = R.drawable.lorica_of_st_patrick
        prayerItemSmallImage = R.drawable.lorica_of_st_patrick_icon
        prayerItemImageAi = R.drawable.lorica_of_st_patrick_ai
        prayerItemSmallImageAi = R.drawable.lorica_of_st_patrick_icon_ai
        prayerItemDescription = resources.getString(R.string.lorica_of_st_patrick_summary)
        prayerItemPrayer = resources.getString(R.string.lorica_of_st_patrick)
        sound = R.raw.lorica_of_st_patrick
        prayerWebLink = "/lorica-of-st-patrick"
        // =========================================================================

        // Create Lorica of St Patrick Item
        val prayerEntry18 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        // The entries with ids 17 to 25 are single prayers with their own audio resource and no
        // sub-items, each appended in id order.
        prayerData.add(prayerEntry18)

        // =========================================================================
        // ID: 18
        prayerItemId = 18
        prayerItemName = resources.getString(R.string.prayer_before_work_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.prayer_before_work
        prayerItemSmallImage = R.drawable.prayer_before_work_icon
        prayerItemImageAi = R.drawable.prayer_before_work_ai
        prayerItemSmallImageAi = R.drawable.prayer_before_work_icon_ai
        prayerItemDescription = resources.getString(R.string.prayer_before_work_summary)
        prayerItemPrayer = resources.getString(R.string.prayer_before_work)
        sound = R.raw.prayer_before_work
        prayerWebLink = "/prayer-before-work"
        // =========================================================================

        // Create Prayer Before Work Item
        val prayerEntry19 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry19)

        // =========================================================================
        // ID: 19
        prayerItemId = 19
        prayerItemName = resources.getString(R.string.prayer_for_the_sick_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.prayer_for_the_sick
        prayerItemSmallImage = R.drawable.prayer_for_the_sick_icon
        prayerItemImageAi = R.drawable.prayer_for_the_sick_ai
        prayerItemSmallImageAi = R.drawable.prayer_for_the_sick_icon_ai
        prayerItemDescription = resources.getString(R.string.prayer_for_the_sick_summary)
        prayerItemPrayer = resources.getString(R.string.prayer_for_the_sick)
        sound = R.raw.prayer_for_the_sick
        prayerWebLink = "/prayer-for-the-sick"
        // =========================================================================

        // Create Prayer for the Sick Item
        val prayerEntry20 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry20)

        // =========================================================================
        // ID: 20
        prayerItemId = 20
        prayerItemName = resources.getString(R.string.prayer_to_st_michael_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.prayer_to_st_michael
        prayerItemSmallImage = R.drawable.prayer_to_st_michael_icon
        prayerItemImageAi = R.drawable.prayer_to_st_michael_ai
        prayerItemSmallImageAi = R.drawable.prayer_to_st_michael_icon_ai
        prayerItemDescription = resources.getString(R.string.prayer_to_st_michael_summary)
        prayerItemPrayer = resources.getString(R.string.prayer_to_st_michael)
        sound = R.raw.prayer_to_st_michael
        prayerWebLink = "/prayer-to-st-michael"
        // =========================================================================

        // Create Prayer to St Michael Item
        val prayerEntry21 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry21)

        // =========================================================================
        // ID: 21
        prayerItemId = 21
        prayerItemName = resources.getString(R.string.deliverance_prayers_title)
        prayerItemTotalTime = resources.getString(R.string.deliverance_prayers_duration)
        prayerItemImage = R.drawable.deliverance_prayers
        prayerItemSmallImage = R.drawable.deliverance_prayers_icon
        prayerItemImageAi = R.drawable.deliverance_prayers_ai
        prayerItemSmallImageAi = R.drawable.deliverance_prayers_icon_ai
        prayerItemDescription = resources.getString(R.string.deliverance_prayers_summary)
        prayerItemPrayer = resources.getString(R.string.deliverence_prayers)
        sound = R.raw.deliverance_prayers
        prayerWebLink = "/deliverance-prayers"
        // =========================================================================

        // Create Deliverance Prayers Item
        val prayerEntry22 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry22)

        // =========================================================================
        // ID: 22
        prayerItemId = 22
        prayerItemName = resources.getString(R.string.personal_prayers_title)
        prayerItemTotalTime = resources.getString(R.string.personal_prayers_duration)
        prayerItemImage = R.drawable.personal_prayers
        prayerItemSmallImage = R.drawable.personal_prayers_icon
        prayerItemImageAi = R.drawable.personal_prayers_ai
        prayerItemSmallImageAi = R.drawable.personal_prayers_icon_ai
        prayerItemDescription = resources.getString(R.string.personal_prayers_summary)
        prayerItemPrayer = resources.getString(R.string.personal_prayers)
        sound = R.raw.personal_prayers
        prayerWebLink = "/personal-prayers"
        // =========================================================================

        // Create Personal Prayers Item
        val prayerEntry23 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry23)

        // =========================================================================
        // ID: 23
        prayerItemId = 23
        prayerItemName = resources.getString(R.string.prayer_for_england_title)
        prayerItemTotalTime = resources.getString(R.string.two_minutes_duration)
        prayerItemImage = R.drawable.prayer_for_england
        prayerItemSmallImage = R.drawable.prayer_for_england_icon
        prayerItemImageAi = R.drawable.prayer_for_england_ai
        prayerItemSmallImageAi = R.drawable.prayer_for_england_icon_ai
        prayerItemDescription = resources.getString(R.string.prayer_for_england_summary)
        prayerItemPrayer = resources.getString(R.string.prayer_for_england)
        sound = R.raw.prayer_for_england
        prayerWebLink = "/prayer-for-england"
        // =========================================================================

        // Create Prayer for England Item
        val prayerEntry24 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry24)

        // =========================================================================
        // ID: 24
        prayerItemId = 24
        prayerItemName = resources.getString(R.string.holy_spirit_prayer_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.holy_spirit_prayer
        prayerItemSmallImage = R.drawable.holy_spirit_prayer_icon
        prayerItemImageAi = R.drawable.holy_spirit_prayer_ai
        prayerItemSmallImageAi = R.drawable.holy_spirit_prayer_icon_ai
        prayerItemDescription = resources.getString(R.string.holy_spirit_prayer_summary)
        prayerItemPrayer = resources.getString(R.string.holy_spirit_prayer)
        sound = R.raw.holy_spirit_prayer
        prayerWebLink = "/holy-spirit-prayer"
        // =========================================================================

        // Create Holy Spirit Prayer Item
        val prayerEntry25 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry25)

        // =========================================================================
        // ID: 25
        prayerItemId = 25
        prayerItemName = resources.getString(R.string.night_prayer_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.night_prayer
        prayerItemSmallImage = R.drawable.night_prayer_icon
        prayerItemImageAi = R.drawable.night_prayer_ai
        prayerItemSmallImageAi = R.drawable.night_prayer_icon_ai
        prayerItemDescription = resources.getString(R.string.night_prayer_summary)
        prayerItemPrayer = resources.getString(R.string.night_prayer)
        sound = R.raw.night_offering
        prayerWebLink = "/night-prayer"
        // =========================================================================

        // Create Night Prayer Item
        val prayerEntry26 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, sound, canonicalPath = prayerWebLink)
        prayerData.add(prayerEntry26)

        // =========================================================================
        // ID: 26
        prayerItemId = 26
        // The saint entry takes its drawables, summary and text from the night prayer resources.
        // ParseSaintsTask later overwrites summary, text, bio, one background field and the
        // foreground, finding the entry through this same title.
        prayerItemName = resources.getString(R.string.saint_of_the_day_title)
        prayerItemTotalTime = resources.getString(R.string.less_than_minute_duration)
        prayerItemImage = R.drawable.night_prayer
        prayerItemSmallImage = R.drawable.night_prayer_icon
        prayerItemImageAi = R.drawable.night_prayer_ai
        prayerItemSmallImageAi = R.drawable.night_prayer_icon_ai
        prayerItemDescription = resources.getString(R.string.night_prayer_summary)
        prayerItemPrayer = resources.getString(R.string.night_prayer)
        prayerWebLink = "/saint-of-the-day"
        // =========================================================================

        // Create Saint of the Day Item at the top of the list
        val prayerEntry27 = PrayerItemData(prayerItemId, prayerItemName, prayerItemTotalTime, prayerItemImage, prayerItemSmallImage, prayerItemImageAi, prayerItemSmallImageAi, prayerItemDescription, prayerItemPrayer, canonicalPath = prayerWebLink)
        // Inserted at index 0 after all other entries, so the catalogue starts with the saint
        // entry while its id stays 26. loadSavedPrayerOrder can move it afterwards.
        prayerData.add(0, prayerEntry27)

        // Select the saint of the day item when the saints file is missing
        val saintsFile = context.getFileStreamPath(SaintOfTheDayParser.SAINTS_FILENAME)
        // prayerData[0] is the saint entry only because of the insertion just above.
        // getFileStreamPath resolves the name inside the app's private files directory. When that
        // file does not exist, the saint entry is selected regardless of the saved selection
        // applied next.
        if (saintsFile == null || !saintsFile.exists()) {
            prayerData[0].isSelected = true
        }

        // Load the selected prayers
        if (userPrayerDao.userPrayerData != null) {
            // The saved selection is the comma-separated id string written by
            // persistSelectedPrayers. Selection is only ever added here, so an entry already
            // selected above stays selected even when the string omits it.
            val selectedItems = userPrayerDao.userPrayerData.selectedPrayers
            // Splitting "26,0,3," gives "26", "0", "3" and an empty last piece.
            for (item in selectedItems.split(",")) {
                try {
                    // toInt throws NumberFormatException on the empty piece or any non-number. The
                    // catch below skips that piece, and the remaining ids still load.
                    val itemId = item.toInt()
                    // Scans by id, since ids and positions differ after the saint insertion. An id
                    // with no entry, such as one from a removed prayer, matches nothing.
                    for (prayer in prayerData) {
                        if (prayer.id == itemId) {
                            prayer.isSelected = true
                        }
                    }
                } catch (ex: NumberFormatException) {
                    // Skip entries that are not numbers
                }
            }
        } else {
            // No saved selection, so select every prayer
            for (prayer in prayerData) {
                // With no stored row, every entry, including the saint entry, starts selected.
                prayer.isSelected = true
            }
        }

        // Add the prayer streak quotes
        prayerStreakQuotes.apply {
            // Added in order 1 to 15, so index n holds prayer_streak_(n+1); the apply block
            // returns the list itself, and the result is unused.
            add(resources.getString(R.string.prayer_streak_1))
            add(resources.getString(R.string.prayer_streak_2))
            add(resources.getString(R.string.prayer_streak_3))
            add(resources.getString(R.string.prayer_streak_4))
            add(resources.getString(R.string.prayer_streak_5))
            add(resources.getString(R.string.prayer_streak_6))
            add(resources.getString(R.string.prayer_streak_7))
            add(resources.getString(R.string.prayer_streak_8))
            add(resources.getString(R.string.prayer_streak_9))
            add(resources.getString(R.string.prayer_streak_10))
            add(resources.getString(R.string.prayer_streak_11))
            add(resources.getString(R.string.prayer_streak_12))
            add(resources.getString(R.string.prayer_streak_13))
            add(resources.getString(R.string.prayer_streak_14))
            add(resources.getString(R.string.prayer_streak_15))
        }

    }
}
