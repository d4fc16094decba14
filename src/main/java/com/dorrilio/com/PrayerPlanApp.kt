/*
 * At process start, this initialises Branch, applies the device's default language to the app
 * resources, and loads PrayerDataRepository. On first run it also stores that language under
 * "locale_code" and logs a Branch "Language Set" event. A lifecycle callback then compares the
 * stored code with the current default language each time an activity resumes on API 33 and above.
 * When the language has changed, it saves the new code, logs the event, recreates the activity,
 * deletes the cached saints file and reinitialises the repository so the data loads again. Both
 * paths use the same preference key and must stay in step.
 */
package com.dorrilio.com

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.SaintOfTheDayParser
import io.branch.referral.Branch
import io.branch.referral.util.BranchEvent
import java.util.Locale

class PrayerPlanApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Branch.getAutoInstance(this)
        val languageToLoad = Locale.getDefault().language
        this.setLocale(languageToLoad)

        //Retrieve the shared preferences
        val prayerPlanAppPrefs = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)
        prayerPlanAppPrefs?.let {  sharedPreferences ->
            val savedLocale = sharedPreferences.getString("locale_code", null)
            // This runs only when no code is stored or the stored code is empty; later language
            // changes are handled in onActivityResumed.
            if (savedLocale.isNullOrEmpty()) {
                sharedPreferences.edit().putString("locale_code", languageToLoad).apply()
                BranchEvent("Language Set")
                    .setCustomerEventAlias(Locale.getDefault().getDisplayLanguage(Locale.ENGLISH))
                    .logEvent(applicationContext)
            }
        }

        // Runs after setLocale, and runs again in the resume handler when the language changes.
        PrayerDataRepository.initialise(applicationContext)

        //check if locale languageToLoad has changed since last loaded and if so
        //delete stored saints.json file to reload
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //not needed
            }
            override fun onActivityStarted(activity: Activity) {
                //not needed
            }
            override fun onActivityResumed(activity: Activity) {
                // Below API 33, the stored code is never compared, so a language change there does
                // not reload the data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val languageToLoad = Locale.getDefault().language
                    val prayerPlanAppPrefs = activity.applicationContext.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)
                    with(prayerPlanAppPrefs) {
                        val savedLocale = getString("locale_code", null)
                        // Example: if "en" is stored and the device now reports "fr", the code
                        // becomes "fr" and the reload runs; if "en" is still reported, nothing
                        // happens. A null stored code is skipped here because onCreate writes the
                        // first value.
                        if (savedLocale != languageToLoad && savedLocale != null) {
                            edit().putString("locale_code", languageToLoad).apply()
                            BranchEvent("Language Set")
                                .setCustomerEventAlias(Locale.getDefault().getDisplayLanguage(Locale.ENGLISH))
                                .logEvent(applicationContext)
                            // Recreating applies the new language to the visible screen; the
                            // file deletion and repository reload below still run in this call.
                            activity.recreate()
                            //delete stored saints.json file
                            val storedFile = activity.applicationContext.getFileStreamPath(SaintOfTheDayParser.SAINTS_FILENAME)
                            // The file is deleted only if it exists, so the next load rebuilds it
                            // from scratch.
                            if (storedFile?.exists() == true) {
                                storedFile.delete()
                            }
                            PrayerDataRepository.initialise(applicationContext)
                        }
                    }
                }
            }
            override fun onActivityPaused(activity: Activity) {
                //not needed
            }
            override fun onActivityStopped(activity: Activity) {
                //not needed
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                //not needed
            }
            override fun onActivityDestroyed(activity: Activity) {
                //not needed
            }
        })
    }

    /**
     * Builds the locale from the language code alone, so any region is dropped. It sets the JVM
     * default and updates the app resources using a new Configuration that has only the locale
     * set.
     */
    fun setLocale(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
