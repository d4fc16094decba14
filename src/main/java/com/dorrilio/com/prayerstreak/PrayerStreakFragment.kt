/*
 * Shows the prayer streak screen with a dimmed background image and a close button that goes back.
 * When saved user prayer data exists, it also shows a random quote from the shared repository. One
 * second later it fires a confetti burst and counts the streak number up from zero. With no saved
 * data, only the static layout is shown.
 */
package com.dorrilio.com.prayerstreak

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerDatabase
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.Random
import java.util.concurrent.TimeUnit

class PrayerStreakFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_prayer_streak, container, false)
        // Alpha 112 of 255 lays black over the image at about 44% opacity.
        view.findViewById<ImageView>(R.id.backgroundImage).setColorFilter(Color.argb(112, 0, 0, 0))
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            requireActivity().onBackPressed()
        }
        val dao = UserPrayerDatabase.getDbInstance(requireContext()).prayerDao()

        // The same record is read again just below to get the streak value.
        if(dao.getUserPrayerData() != null) {
            // Counts from 0 up to the saved streak; for a streak of 7 the text steps through 0..7
            // over the 1000 ms duration set below.
            val streakCountAnimator = ValueAnimator.ofInt(0, dao.getUserPrayerData().prayerStreak)
            // nextInt(size) returns an index from 0 to size-1, so the quote list needs at least
            // one entry or this call throws.
            val quote = PrayerDataRepository.getInstance().prayerStreakQuotes[Random().nextInt(PrayerDataRepository.getInstance().prayerStreakQuotes.size)]
            val streakCountView = view.findViewById<TextView>(R.id.prayerStreakCount)
            streakCountAnimator.addUpdateListener { updateListener ->
                streakCountView.text = updateListener.animatedValue.toString()
            }
            streakCountAnimator.duration = 1000
            val colors = listOf<Int>(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)

            // The particles start at rest and reach a speed of up to 30 in every direction (spread
            // 360). They come from a 100 ms emission capped at 100 particles, launched from the
            // horizontal centre 30% down the view.
            val party = Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                colors = colors,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                position = Position.Relative(0.5, 0.3)
            )
            view.findViewById<TextView>(R.id.prayerStreakQuote).text = quote
            // Both effects are posted to the main looper so the confetti and the count-up start
            // together one second after the view is created.
            Handler(Looper.getMainLooper()).postDelayed({
                view.findViewById<KonfettiView>(R.id.konfettiView).start(party)
                streakCountAnimator.start()
            }, 1000)

        }

        return view
    }

}
