/*
 * Shows one scapular story page. onCreateView inflates the layout and caches its image, title and
 * body views. onViewCreated then reads the story number that ScapularStoriesAdapter put under
 * ARG_OBJECT and fills those views. The USE_AI_IMAGES flag in the shared preferences file chooses
 * between each story's _ai drawable and its plain one, while the title and text resources are the
 * same either way. The cached views must be set before onViewCreated uses them, and the Fragment
 * lifecycle ensures this by calling onCreateView first.
 */
package com.dorrilio.com.prayerdetail.scapularstories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES

class ScapularStoryFragment : Fragment() {
    /**
     * These three are set in onCreateView and read in onViewCreated; touching any of them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var title: TextView
    lateinit var summary: TextView

    /**
     * Only inflates and looks up views, leaving content to onViewCreated; attachToRoot is false
     * because the fragment machinery adds the returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout resource that'll be returned
        val rootView = inflater.inflate(
            R.layout.detail_item_scapular_story, container, false
        )
        // These ids must exist in detail_item_scapular_story.
        imageView = rootView.findViewById(R.id.storyImage)
        title = rootView.findViewById(R.id.storyTitle)
        summary = rootView.findViewById(R.id.story)
        return rootView
    }

    /**
     * The preference is read each time a view is created, so a changed USE_AI_IMAGES flag appears
     * when a page's view is next rebuilt, not on pages already on screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = view.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A missing flag counts as false, which gives the plain drawables.
        val useAiImages = prefs.getBoolean(USE_AI_IMAGES, false)
        // Without arguments or without the ARG_OBJECT key, nothing is set and the views keep
        // whatever the layout defines. Inside apply the receiver is the Bundle, so getInt reads
        // the argument while imageView, title and summary still resolve to this fragment's fields.
        arguments?.takeIf { it.containsKey(ScapularStoriesAdapter.ARG_OBJECT) }?.apply {
            // Values run 1 to 14 because the adapter adds one to positions 0 to 13; any other
            // number matches no branch and leaves the views unchanged. Example: pager position 4
            // arrives as 5 and selects scapular_story_5 or scapular_story_5_ai, with the
            // title_five and five strings.
            when (getInt(ScapularStoriesAdapter.ARG_OBJECT)) {
                // Each branch has the same shape: pick the _ai or plain drawable for this number,
                // then set the matching title and text. The titles must stay paired with
                // ScapularDetailHolder's titles array, whose index n-1 labels the tab for story n.
                1 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_1_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_1)
                    }
                    title.setText(R.string.scapular_stories_title_one)
                    summary.setText(R.string.scapular_stories_one)
                }
                2 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_2_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_2)
                    }
                    title.setText(R.string.scapular_stories_title_two)
                    summary.setText(R.string.scapular_stories_two)
                }
                3 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_3_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_3)
                    }

                    title.setText(R.string.scapular_stories_title_three)
                    summary.setText(R.string.scapular_stories_three)
                }
                4 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_4_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_4)
                    }

                    title.setText(R.string.scapular_stories_title_four)
                    summary.setText(R.string.scapular_stories_four)
                }
                5 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_5_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_5)
                    }

                    title.setText(R.string.scapular_stories_title_five)
                    summary.setText(R.string.scapular_stories_five)
                }
                6 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_6_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_6)
                    }

                    title.setText(R.string.scapular_stories_title_six)
                    summary.setText(R.string.scapular_stories_six)
                }
                7 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_7_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_7)
                    }

                    title.setText(R.string.scapular_stories_title_seven)
                    summary.setText(R.string.scapular_stories_seven)
                }
                8 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_8_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_8)
                    }

                    title.setText(R.string.scapular_stories_title_eight)
                    summary.setText(R.string.scapular_stories_eight)
                }
                9 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_9_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_9)
                    }

                    title.setText(R.string.scapular_stories_title_nine)
                    summary.setText(R.string.scapular_stories_nine)
                }
                10 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_10_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_10)
                    }

                    title.setText(R.string.scapular_stories_title_ten)
                    summary.setText(R.string.scapular_stories_ten)
                }
                11 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_11_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_11)
                    }

                    title.setText(R.string.scapular_stories_title_eleven)
                    summary.setText(R.string.scapular_stories_eleven)
                }
                12 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_12_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_12)
                    }

                    title.setText(R.string.scapular_stories_title_twelve)
                    summary.setText(R.string.scapular_stories_twelve)
                }
                13 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_13_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_13)
                    }

                    title.setText(R.string.scapular_stories_title_thirteen)
                    summary.setText(R.string.scapular_stories_thirteen)
                }
                // Adding a story means a new branch here, a larger getItemCount in
                // ScapularStoriesAdapter and a new entry in ScapularDetailHolder's titles array,
                // or the tab title lookup goes out of range.
                14 -> {
                    if (useAiImages) {
                        imageView.setImageResource(R.drawable.scapular_story_14_ai)
                    } else {
                        imageView.setImageResource(R.drawable.scapular_story_14)
                    }

                    title.setText(R.string.scapular_stories_title_fourteen)
                    summary.setText(R.string.scapular_stories_fourteen)
                }
            }
        }
    }

}
