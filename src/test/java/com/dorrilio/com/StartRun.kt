package com.dorrilio.com

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.data.PrayerDataRepository
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start run (README): starts the app from its manifest as a user would, with the stand-ins of
 * stubs/ up, prints what the dashboard shows and saves a screenshot to target/start-run.png.
 * Not part of `mvn test`: run it with `mvn test -Dtest=StartRun`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi") // a phone screen of 1080 x 2160 px
class StartRun {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Without INTERNET granted, Branch sends nothing, just as in BranchLinksTest.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        AppRun.branch.pointBranchAtIt()
        println("Application: ${app.javaClass.name}")

        // the launcher activity, as the manifest names it
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless exactly one activity answers the launcher intent.
        val activityName = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        // setClassName makes the launch intent explicit for the activity found above.
        val controller = Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity::class.java), launch.setClassName(app, activityName)).setup()
        val activity = controller.get()
        // Waits for both feeds so that the printed summaries include the gospel and the saint.
        AppRun.waitUntil("gospel and saint loaded") { PrayerDataRepository.getInstance().readyState.value == true }

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out tall so that every row gets printed, not only the rows one screen shows.
        AppRun.rowTexts(list, R.id.prayerName)
        println("Dashboard of $activityName:")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Rows without a name view are skipped.
            val name = row.findViewById<TextView>(R.id.prayerName)?.text ?: continue
            println("  $name: ${row.findViewById<TextView>(R.id.prayerSummary)?.text?.toString()?.replace("\n", " ")}")
        }

        val screen = activity.window.decorView
        // The window is laid out at the qualifier's 1080 x 2160 px, the same size as the bitmap
        // drawn below.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2160, android.view.View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 2160)
        // Glide puts the rows' images in place on the main looper: draw once every laid-out row shows one.
        AppRun.waitUntil("row images loaded", 30_000) {
            (0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.backgroundImage)?.drawable != null }
        }
        val bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/start-run.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
