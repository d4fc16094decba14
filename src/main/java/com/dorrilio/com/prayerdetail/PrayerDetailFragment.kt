package com.dorrilio.com.prayerdetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDao
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerDatabase
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES
import com.dorrilio.com.stretcheffect.StretchAndBounceEdgeEffectFactory
import java.util.Calendar

class PrayerDetailFragment : Fragment() {

    var receivedPrayerCanonicalUrl: String? = null

    // Shared with the hosting activity
    private lateinit var prayerPlanViewModel: PrayerPlanViewModel

    private lateinit var userPrayerDao: PrayerDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so this fragment and its adapter share one
        // instance with the host.
        prayerPlanViewModel = ViewModelProvider(requireActivity()).get(PrayerPlanViewModel::class.java)
        userPrayerDao = UserPrayerDatabase.getDbInstance(requireContext()).prayerDao()

        // Without stored user data, persist the selected prayers first and try again
        if (!persistStreakData()) {
            // The second call's result is ignored; if data still does not exist, the streak is
            // left unrecorded.
            PrayerDataRepository.getInstance().persistSelectedPrayers()
            persistStreakData()
        }
    }

    // Updates the prayer streak; returns false when no user prayer data exists yet
    private fun persistStreakData(): Boolean {
        // The DAO is called again on the next line, so the row is read twice.
        if (userPrayerDao.getUserPrayerData() != null) {
            val now = Calendar.getInstance()
            val userPrayerData = userPrayerDao.getUserPrayerData()

            // A stored time of zero means there has been no prayer yet, so the streak starts at 1.
            if (userPrayerData.lastPrayerTime != 0L) {
                val dayAfterLastPrayer = Calendar.getInstance()
                dayAfterLastPrayer.timeInMillis = userPrayerData.lastPrayerTime
                dayAfterLastPrayer.add(Calendar.DAY_OF_MONTH, 1)

                // Comparing day, month and year after adding one day handles month and year
                // rollover. Example: a last prayer on 31 December gives 1 January of the next
                // year.
                if (dayAfterLastPrayer.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
                    && dayAfterLastPrayer.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && dayAfterLastPrayer.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    // Prayed on the previous day: continue the streak
                    userPrayerDao.updatePrayerStreakData(now.timeInMillis, userPrayerData.prayerStreak + 1)
                } else {
                    // Any day other than the next calendar day falls here. A second visit on the
                    // same calendar day leaves the stored time and streak as they are; any other
                    // day means at least one day was missed, however few hours have passed.
                    // Example: last prayer two days ago at 23:00, now 01:00, resets the streak.
                    val lastPrayer = Calendar.getInstance().apply { timeInMillis = userPrayerData.lastPrayerTime }
                    if (lastPrayer.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
                        || lastPrayer.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                        // Streak broken: start over
                        userPrayerDao.updatePrayerStreakData(now.timeInMillis, 1)
                    }
                }
            } else {
                userPrayerDao.updatePrayerStreakData(now.timeInMillis, 1)
            }
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detail, container, false)

        // A missing argument becomes id 0, which is looked up like any other id. If getPrayerById
        // returns null, an empty layout is returned.
        val id = arguments?.getInt(PrayerDataRepository.KEY_PRAYER_ID) ?: 0

        val prayerDataRepository = PrayerDataRepository.getInstance()

        val item = prayerDataRepository.getPrayerById(id)

        receivedPrayerCanonicalUrl = arguments?.getString(PrayerDataRepository.KEY_PRAYER_CANONICAL_URL)

        // This key and file are read again below for the bundled-image and background branches.
        // All three reads must stay in agreement.
        val useAiImages = view.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(USE_AI_IMAGES, false)


        if (item != null) {
            // Headers and Footers for prayers
            prayerPlanViewModel.subItemHeaderChange.postValue(Pair(item.name, item.summary))
            // The footer receives the name, summary and canonical path, in that order, as a list.
            prayerPlanViewModel.subItemFooterChange.postValue(listOf(item.name, item.summary, item.canonicalPath))

            val backgroundImage = view.findViewById<ImageView>(R.id.background_image)
            val foregroundImage = view.findViewById<ImageView>(R.id.foreground_image)
            val closeButton = view.findViewById<ImageView>(R.id.closeButton)
            val subScreenCloseButton = view.findViewById<ImageView>(R.id.subScreenCloseButton)

            if (item.foregroundImageAsUrl != null) {

                var baseImageUrl = "https://images.cdn.example/images/"
                if (useAiImages) {
                    baseImageUrl = "https://images.cdn.example/ai_images/"
                }

                // The remote image name is the prefix plus the item value plus ".png". The folder
                // depends on the AI image setting.
                val imageUrl = baseImageUrl + item.foregroundImageAsUrl + ".png"

                Glide.with(requireContext()).load(imageUrl).into(foregroundImage)

                (foregroundImage.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.background_image)

            } else {
                (foregroundImage.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.removeRule(RelativeLayout.ALIGN_BOTTOM)
                    // The params are reassigned so the view requests a new layout after
                    // removeRule.
                    foregroundImage.layoutParams = params
                }
                // foreground image from the bundled resources

                if(requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(USE_AI_IMAGES, false)) {
                    Glide.with(requireContext()).load(item.foregroundImageIdAi).into(foregroundImage)
                } else {
                    Glide.with(requireContext()).load(item.foregroundImageId).into(foregroundImage)
                }



            }

            // background image
            if(requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(USE_AI_IMAGES, false)) {
                Glide.with(requireContext()).load(item.backgroundImageIdAi).into(backgroundImage)
            } else {
                Glide.with(requireContext()).load(item.backgroundImageId).into(backgroundImage)
            }


            // The following handles the height of the background image along with the top margin of the foreground image
            // based on the screen size and orientation.
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                // Get screen dimensions
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels

                // Set the height of the background image to a fraction of the screen height
                backgroundImage.layoutParams?.apply {
                    // Integer division happens first. Example: for a height of 2400, 2400/5 = 480,
                    // times 2 = 960. Any remainder under 5 pixels is dropped.
                    height = screenHeight/5*2  // two fifths of the screen height
                }.also { backgroundImage.layoutParams = it }

                // Set the top margin of the foreground image
                val foregroundImageParams = foregroundImage.layoutParams as? RelativeLayout.LayoutParams
                // For a height of 2400, the foreground is 600 pixels tall.
                foregroundImageParams?.height = screenHeight / 4

                val firstItemOffset = resources.getDimensionPixelSize(R.dimen.first_item_offset)

                // The foreground top is placed one fifth down the screen, pulled up by the first
                // item offset. Example: for 2400 with an offset of 100, the margin is 380.
                foregroundImageParams?.topMargin = (screenHeight / 5) - firstItemOffset
                foregroundImage.layoutParams = foregroundImageParams

                // This matches the background height above minus the same offset, so the first
                // list row starts just under the header images. It is only set in portrait.
                PrayerDetailAdapter.holderOffset = ((screenHeight/5*2) - firstItemOffset)
            }

            closeButton.setOnClickListener {
                requireActivity().onBackPressed()
            }

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val adapter = PrayerDetailAdapter(this, prayerPlanViewModel, item, backgroundImage, foregroundImage, closeButton, subScreenCloseButton)
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

            //setting the edge effect
            recyclerView?.edgeEffectFactory = StretchAndBounceEdgeEffectFactory(
                foregroundImage,
                backgroundImage,
                orientation == Configuration.ORIENTATION_LANDSCAPE  // use landscape variant when in landscape mode
            )


            // Each new header value scrolls the list back to the top. The observer is bound to this
            // fragment's view, so it ends with the view.
            prayerPlanViewModel.subItemHeaderChange.observe(viewLifecycleOwner, Observer {
                recyclerView.smoothScrollToPosition(0)
            })

            // after setting recyclerView's adapter
            recyclerView.adapter?.let {  // Make sure adapter is not null
                // The post call defers this until after the first layout pass, so the adapter's
                // holders may already exist. If a holder is still null, the call is skipped.
                recyclerView.post {
                    receivedPrayerCanonicalUrl?.let { canonicalUrl ->

                        if(canonicalUrl.isNotEmpty()){
                            // Try to fetch the index using the provided canonicalUrl.
                            val index = prayerDataRepository.getPrayerSubItemIndexByCanonicalUrl(canonicalUrl)

                            index?.let {
                                // The section holder is chosen by comparing the prayer name with
                                // localized titles. An item whose name matches none of them
                                // ignores the canonical URL.
                                when(item.name) {
                                    getString(R.string.divine_mercy_chaplet_title), getString(R.string.st_bridget_title), getString(R.string.litanies_title) -> {
                                        adapter.subScreenPrayerHolder?.showSectionFromFragment(index)
                                    }
                                    getString(R.string.the_holy_rosary_title) -> {
                                        adapter.holyRosaryHolder?.showSectionFromFragment(index)
                                    }
                                    getString(R.string.novenas_title) -> {
                                        adapter.novenasDetailHolder?.showSectionFromFragment(index)
                                    }
                                    getString(R.string.seven_sorrows_title) -> {
                                        adapter.sevenSorrowsViewHolder?.showSectionFromFragment(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return view
    }

}
