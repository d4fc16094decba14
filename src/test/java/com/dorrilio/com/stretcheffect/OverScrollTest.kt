/*
 * Checks the stretch effect on a prayer's detail page. StretchingEdgeEffect is registered as a
 * shadow for EdgeEffect in place of Robolectric's own, so the list gets stretch edge effects. The
 * test drags the list 300 px past its top and expects it to move down while the foreground image
 * scales up and the background scales and fades. On release the images must snap back at once,
 * while the list's offset eases back to zero as main-looper time advances.
 */
package com.dorrilio.com.stretcheffect

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** Robolectric's ShadowEdgeEffect turns edge effects off from Android 12; a device stretches (targetSdk 34). */
@Implements(EdgeEffect::class)
class StretchingEdgeEffect {
    /**
     * Applies only on SDK 31 and up, where the stretch behaviour exists; below that the shadow
     * leaves EdgeEffect alone.
     */
    @Implementation(minSdk = 31)
    fun getCurrentEdgeEffectBehavior() = 1  // EdgeEffect.TYPE_STRETCH
}

/**
 * Registers the EdgeEffect shadow for every test in this class.
 */
@Config(shadows = [StretchingEdgeEffect::class])
@RunWith(AndroidJUnit4::class)
class OverScrollTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun pullPastTop_stretchesImagesAndMovesList_releaseSpringsBack() {
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "3," }).get()
        // With only Angelus chosen, row 0 is its row, and the click opens its detail page.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        AppRun.waitUntil("detail shown") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.prayerDetail
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val background = activity.findViewById<ImageView>(R.id.background_image)
        val foreground = activity.findViewById<ImageView>(R.id.foreground_image)

        // a finger drags the list, already at its top, 300 px down
        val t = SystemClock.uptimeMillis()
        // Every event shares down time t, so they form one gesture, at a fixed x of 100 px.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 200f)
        // Six moves from 250 to 500 px, on top of the down at 200, drag 300 px in 50 px steps.
        for (y in 250..500 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        assertTrue(list.translationY > 0f)
        assertTrue(foreground.scaleX > 1f && background.scaleY > 1f && background.alpha < 1f)

        touch(MotionEvent.ACTION_UP, 500f)
        // Release restores both images' scales and the background's alpha at once, while the list
        // is still offset.
        assertEquals(listOf(1f, 1f, 1f, 1f, 1f), listOf(foreground.scaleX, foreground.scaleY, background.scaleX, background.scaleY, background.alpha))
        assertTrue(list.translationY > 0f)
        // Five seconds of looper time let the list's return animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0f, list.translationY)
    }
}
