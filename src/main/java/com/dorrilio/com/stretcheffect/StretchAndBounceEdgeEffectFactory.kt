/*
 * Replaces RecyclerView's painted edge glow with motion. Pulling past an edge shifts the whole
 * list vertically. Unless ignoreStretch is set, a pull also enlarges both images and fades the
 * background. Releasing or flinging hands the offset to a spring that returns translationY to 0.
 * Each created EdgeEffect keeps its own spring, and a new pull cancels it. isFinished reports done
 * once no spring is running, and draw paints nothing.
 */
package com.dorrilio.com.stretcheffect

import android.graphics.Canvas
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * Share of the list's width that one pull unit moves it; e.g. width 1000 and deltaDistance 0.05
 * give 1000 * 0.05 * 0.2 = 10 px.
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
/**
 * Scales fling velocity into the spring's start velocity; e.g. 4000 becomes 2000.
 */
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f
private const val OVERSCROLL_TRANSLATION_MAGNITUDE_ALPHA = 0.6f

class StretchAndBounceEdgeEffectFactory(
    val foregroundImage: ImageView,
    val backgroundImage: ImageView,
    val ignoreStretch: Boolean = false
) : RecyclerView.EdgeEffectFactory() {

    /**
     * direction is captured by the returned object and decides which way pulls and flings move the
     * list.
     */
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {
            var imageDeltaDistance = 0f

            /**
             * Spring now or last returning the list; null until the first release or fling.
             */
            var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            /**
             * Same handling as the one-argument pull; displacement is ignored.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                // At the bottom edge the sign is negative, so the list moves up, away from that
                // edge.
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val translationYDelta =
                    sign * recyclerView.width * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                // Pulls accumulate, so successive small deltas add up into one offset.
                recyclerView.translationY += translationYDelta
                if (!ignoreStretch) {
                    // Both images grow by the same delta, and alpha drops by it; e.g. pulls
                    // totalling 0.3 from scale 1 and alpha 1 give scale 1.3 and alpha 0.7.
                    backgroundImage.scaleX += deltaDistance
                    backgroundImage.scaleY += deltaDistance
                    foregroundImage.scaleX += deltaDistance
                    foregroundImage.scaleY += deltaDistance
                    imageDeltaDistance = deltaDistance
                    backgroundImage.alpha -= deltaDistance
                }
                // Stops any running spring, which would otherwise keep dragging translationY
                // toward 0 against the finger.
                translationAnim?.cancel()
            }

            /**
             * Images snap back at once; only the list's translation is animated back.
             */
            override fun onRelease() {
                super.onRelease()
                if (!ignoreStretch) {
                    backgroundImage.alpha = 1f
                    foregroundImage.scaleX = 1f
                    foregroundImage.scaleY = 1f
                    backgroundImage.scaleX = 1f
                    backgroundImage.scaleY = 1f
                }
                // Creates no spring when the list was never moved.
                if (recyclerView.translationY != 0f) {
                    translationAnim = createAnim().also { it.start() }
                }
            }

            /**
             * The spring starts from the current offset with the fling's velocity, so the list
             * overshoots and bounces back.
             */
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
                translationAnim?.cancel()
                translationAnim = createAnim().also {
                    it.setStartVelocity(translationVelocity)
                    it.start()
                }
            }

            /**
             * Returning false requests no further redraws for this effect; all the motion comes
             * from view properties.
             */
            override fun draw(canvas: Canvas): Boolean = false

            /**
             * true once no spring exists or the last one has stopped.
             */
            override fun isFinished(): Boolean {
                val anim = translationAnim
                return anim == null || !anim.isRunning
            }

            /**
             * A fresh spring on TRANSLATION_Y toward 0 on every call; medium bouncy damping with
             * low stiffness gives a slow, overshooting return.
             */
            private fun createAnim(): SpringAnimation =
                SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_Y).setSpring(
                    SpringForce()
                        .setFinalPosition(0f)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
                )
        }
    }
}
