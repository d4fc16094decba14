/*
 * Shows one prayer item as a card that first offers up to two sub items as options and then, once
 * one is picked, shows that sub item's full prayer text in the same card. bind stores the item,
 * fills the option rows and attaches the click listeners. A tap on an option, or a call to
 * showSectionFromFragment after bind, runs showSection. showSection swaps the visibilities, loads
 * the sub item's background with Glide according to a shared-preferences flag, posts header and
 * footer values to the view model, and fills seven fixed groups of text views. The close listener
 * reverses these steps and restores the item's own header, footer and background.
 */
package com.dorrilio.com.prayerdetail.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerdetail.PrayerDetailAdapter
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES
import de.hdodenhof.circleimageview.CircleImageView

/**
 * ViewHolder for the Seven Sorrows prayer card in the prayer detail RecyclerView.
 *
 * The card has two states:
 *
 * 1. **Option-chooser state** (initially / after pressing `subScreenCloseButton`):
 *    - `subItemLayout1`, `subItemLayout2` (when two sub items exist) and `prayerDescription` are visible.
 *    - `subItemPrayerLayout` is hidden.
 *    - `closeButton` is visible; `subScreenCloseButton` is hidden.
 *
 * 2. **Sub-screen state** (`showSection` invoked):
 *    - `subItemLayout1`, `subItemLayout2` and `prayerDescription` are hidden.
 *    - `subItemPrayerLayout` is visible with the opening prayer, the promises and
 *      the seven meditation sections of the chosen sub item.
 *    - `closeButton` is hidden; `subScreenCloseButton` is visible.
 *
 * Header and footer text are posted to `PrayerPlanViewModel.subItemHeaderChange` and
 * `subItemFooterChange` on every state change.
 */
class SevenSorrowsPrayerDetailViewHolder(
    val prayerPlanViewModel: PrayerPlanViewModel,
    itemView: View,
    val backgroundImage: ImageView,
    val foregroundImage: ImageView,
    val closeButton: ImageView,
    val subScreenCloseButton: ImageView
) : RecyclerView.ViewHolder(itemView), PrayerDetailAdapter.PrayerDataBound {
    /**
     * Holds the item's fullPrayer text. It is shown only while the options are offered.
     */
    val prayerDescription: TextView = itemView.findViewById(R.id.prayerDescription)

    // Option 1
    val subItemLayout1: LinearLayout = itemView.findViewById(R.id.subItemLayout1)
    val subItemTitle1: TextView = itemView.findViewById(R.id.subItemTitle1)
    val subItemDescription1: TextView = itemView.findViewById(R.id.subItemDescription1)
    val subItemIcon1: CircleImageView = itemView.findViewById(R.id.subItemIcon1)

    // Option 2
    val subItemLayout2: LinearLayout = itemView.findViewById(R.id.subItemLayout2)
    val subItemTitle2: TextView = itemView.findViewById(R.id.subItemTitle2)
    val subItemDescription2: TextView = itemView.findViewById(R.id.subItemDescription2)
    val subItemIcon2: CircleImageView = itemView.findViewById(R.id.subItemIcon2)

    var openingTitle: TextView = itemView.findViewById(R.id.openingTitle)
    var openingPrayer: TextView = itemView.findViewById(R.id.openingPrayer)
    var promisesTitle: TextView = itemView.findViewById(R.id.promisesTitle)
    var promisesPrayer: TextView = itemView.findViewById(R.id.promisesPrayer)
    var hailMaryIntro: TextView = itemView.findViewById(R.id.hailMaryIntro)
    var mercifulMotherIntro: TextView = itemView.findViewById(R.id.mercifulMotherIntro)
    /**
     * Seven views, one per meditation, in the same index order as the other lists. showSection
     * sets their text from one of two string resources, depending on which option was opened.
     */
    val hailMarys: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.hailMary1))
        add(itemView.findViewById(R.id.hailMary2))
        add(itemView.findViewById(R.id.hailMary3))
        add(itemView.findViewById(R.id.hailMary4))
        add(itemView.findViewById(R.id.hailMary5))
        add(itemView.findViewById(R.id.hailMary6))
        add(itemView.findViewById(R.id.hailMary7))
    }
    /**
     * This class never sets text on these views. It only hides them when option 1 is opened and
     * shows them when option 0 is opened.
     */
    val prayerTitles: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.prayerTitle1))
        add(itemView.findViewById(R.id.prayerTitle2))
        add(itemView.findViewById(R.id.prayerTitle3))
        add(itemView.findViewById(R.id.prayerTitle4))
        add(itemView.findViewById(R.id.prayerTitle5))
        add(itemView.findViewById(R.id.prayerTitle6))
        add(itemView.findViewById(R.id.prayerTitle7))
    }

    /**
     * Like prayerTitles, these views only have their visibility switched with the chosen option.
     * Their text comes from elsewhere.
     */
    val mercifulMother: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.mercifulMother1))
        add(itemView.findViewById(R.id.mercifulMother2))
        add(itemView.findViewById(R.id.mercifulMother3))
        add(itemView.findViewById(R.id.mercifulMother4))
        add(itemView.findViewById(R.id.mercifulMother5))
        add(itemView.findViewById(R.id.mercifulMother6))
        add(itemView.findViewById(R.id.mercifulMother7))
    }

    /**
     * titles, headers, gospels and prayers are filled together, and view i takes sub item entry i
     * + 1. For example, with nine entries, entries 1 to 7 fill views 0 to 6, entry 0 is the
     * opening and entry 8 feeds only the promises.
     */
    val titles: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.subItemPrayerTitle1))
        add(itemView.findViewById(R.id.subItemPrayerTitle2))
        add(itemView.findViewById(R.id.subItemPrayerTitle3))
        add(itemView.findViewById(R.id.subItemPrayerTitle4))
        add(itemView.findViewById(R.id.subItemPrayerTitle5))
        add(itemView.findViewById(R.id.subItemPrayerTitle6))
        add(itemView.findViewById(R.id.subItemPrayerTitle7))
    }

    val headers: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.subItemHeader1))
        add(itemView.findViewById(R.id.subItemHeader2))
        add(itemView.findViewById(R.id.subItemHeader3))
        add(itemView.findViewById(R.id.subItemHeader4))
        add(itemView.findViewById(R.id.subItemHeader5))
        add(itemView.findViewById(R.id.subItemHeader6))
        add(itemView.findViewById(R.id.subItemHeader7))
    }
    val gospels: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.subItemGospel1))
        add(itemView.findViewById(R.id.subItemGospel2))
        add(itemView.findViewById(R.id.subItemGospel3))
        add(itemView.findViewById(R.id.subItemGospel4))
        add(itemView.findViewById(R.id.subItemGospel5))
        add(itemView.findViewById(R.id.subItemGospel6))
        add(itemView.findViewById(R.id.subItemGospel7))
    }
    val prayers: ArrayList<TextView> = ArrayList<TextView>().apply {
        add(itemView.findViewById(R.id.subItemPrayer1))
        add(itemView.findViewById(R.id.subItemPrayer2))
        add(itemView.findViewById(R.id.subItemPrayer3))
        add(itemView.findViewById(R.id.subItemPrayer4))
        add(itemView.findViewById(R.id.subItemPrayer5))
        add(itemView.findViewById(R.id.subItemPrayer6))
        add(itemView.findViewById(R.id.subItemPrayer7))
    }

    /**
     * This is the container for the chosen sub item's text. showSection makes it visible and the
     * close listener hides it again.
     */
    val subItemPrayerLayout: LinearLayout = itemView.findViewById(R.id.subItemPrayerLayout)

    /** Cached reference to the current [PrayerItemData] set during [bind]. */
    private var prayerData: PrayerItemData? = null

    /**
     * Transitions the card from the option-chooser state into the sub-screen state.
     * @param idx The sub-item index to display (0 = first option, 1 = second option).
     */
    private fun showSection(prayerData: PrayerItemData, idx: Int) {
        // Both option rows are hidden even if only one was shown. The close listener brings back
        // the second row only when there are exactly two sub items.
        subItemLayout1.visibility = View.GONE
        subItemLayout2.visibility = View.GONE
        prayerDescription.visibility = View.GONE
        subItemPrayerLayout.visibility = View.VISIBLE
        closeButton.visibility = View.GONE
        subScreenCloseButton.visibility = View.VISIBLE
        // The foreground image is hidden so the sub item's background loaded below shows alone.
        // The close listener makes it visible again.
        foregroundImage.visibility = View.GONE
        // The flag is read on every call, so a changed setting applies the next time a section
        // opens. A missing flag counts as false and selects backgroundImageId.
        val prefs = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val useAi = prefs.getBoolean(USE_AI_IMAGES, false)
        if (useAi) {
            // idx must be 0 or 1 within subItemData.
            Glide.with(itemView.context).load(prayerData.subItemData[idx].backgroundImageIdAi).into(backgroundImage)
        } else {
            Glide.with(itemView.context).load(prayerData.subItemData[idx].backgroundImageId).into(backgroundImage)
        }
        // The header is posted as a Pair of title and summary, and the footer as a list of title,
        // summary and canonicalPath. The close listener posts the same shapes using the item's own
        // name, summary and canonicalPath.
        prayerPlanViewModel.subItemHeaderChange.postValue(Pair(prayerData.subItemData[idx].title, prayerData.subItemData[idx].summary))
        prayerPlanViewModel.subItemFooterChange.postValue(listOf(prayerData.subItemData[idx].title, prayerData.subItemData[idx].summary, prayerData.subItemData[idx].canonicalPath))
        // The opening text comes from the first entry and the promises text from the last. With a
        // single entry both use the same element, and an empty entry list throws
        // IndexOutOfBoundsException here.
        openingTitle.text = prayerData.subItemData[idx].subItemData[0].title
        openingPrayer.text = prayerData.subItemData[idx].subItemData[0].prayer
        promisesTitle.text = prayerData.subItemData[idx].subItemData[prayerData.subItemData[idx].subItemData.size - 1].title
        promisesPrayer.text = prayerData.subItemData[idx].subItemData[prayerData.subItemData[idx].subItemData.size - 1].prayer
        // The else branch is needed because the views are reused. Opening option 0 after option 1
        // must show again what option 1 hid. promisesPrayer keeps its visibility in both cases.
        if (idx == 1){
            promisesTitle.visibility = View.GONE
            mercifulMotherIntro.visibility = View.GONE
            hailMaryIntro.visibility = View.GONE
        } else{
            promisesTitle.visibility = View.VISIBLE
            mercifulMotherIntro.visibility = View.VISIBLE
            hailMaryIntro.visibility = View.VISIBLE
        }

        // The loop always walks all seven views. A view whose entry index reaches the entry count
        // is skipped and keeps the text and visibility it had before.
        for (i in this.titles.indices) {
            //offset by 1 to account for the opening prayer at index 0
            if (i + 1 < prayerData.subItemData[idx].subItemData.size) {
                this.titles[i].text = prayerData.subItemData[idx].subItemData[i + 1].title
                this.prayers[i].text = prayerData.subItemData[idx].subItemData[i + 1].prayer
                this.gospels[i].text = prayerData.subItemData[idx].subItemData[i + 1].gospel
                this.headers[i].text = prayerData.subItemData[idx].subItemData[i + 1].header
                // For option 1 only each section's title, prayer and the single Hail Mary line
                // stay visible.
                if (idx == 1){
                    this.headers[i].visibility = View.GONE
                    this.gospels[i].visibility = View.GONE
                    this.headers[i].visibility = View.GONE
                    mercifulMother[i].visibility = View.GONE
                    prayerTitles[i].visibility = View.GONE
                    hailMarys[i].text = itemView.resources.getString(R.string.seven_sorrows_hail_mary_single)


                } else {
                    // This restores every view that an earlier opening of option 1 may have
                    // hidden, and switches the Hail Mary line back to the full string.
                    this.headers[i].visibility = View.VISIBLE
                    this.gospels[i].visibility = View.VISIBLE
                    this.headers[i].visibility = View.VISIBLE
                    mercifulMother[i].visibility = View.VISIBLE
                    prayerTitles[i].visibility = View.VISIBLE
                    hailMarys[i].text = itemView.resources.getString(R.string.seven_sorrows_hail_mary)

                }

            }
        }

    }

    /**
     * Programmatically navigates to the sub-screen at [index].
     * Does nothing until [bind] has been called.
     */
    fun showSectionFromFragment(index: Int) {
        // prayerData stays null until the first bind, so earlier calls do nothing. index goes
        // straight to showSection, so it must be a valid position in subItemData.
        if (prayerData != null) {
            showSection(prayerData!!, index)
        }
    }

    /**
     * Binds [prayerData] to this ViewHolder, populating all card views.
     */
    override fun bind(prayerData: PrayerItemData) {
        // The item is stored so that showSectionFromFragment can open a section later. Each bind
        // overwrites it as the holder is recycled for another item.
        this.prayerData = prayerData
        this.prayerDescription.text = prayerData.fullPrayer

        // All of the option setup below depends on at least one sub item being present.
        if (prayerData.subItemData.isNotEmpty()) {
            subItemLayout1.visibility = View.VISIBLE
            //display the second option card, and hide it for a single item
            if (prayerData.subItemData.size == 2){
                subItemLayout2.visibility = View.VISIBLE
            } else {
                subItemLayout2.visibility = View.GONE
            }
            //navigate from choose prayer option view to prayer sub-screen according to the
            //index of the prayer sub-item data (0 = first option, 1 = second option)
            subItemLayout1.setOnClickListener {
                showSection(prayerData,0)
            }
            // Attached even when only one sub item exists; the second option is hidden then.
            subItemLayout2.setOnClickListener {
                showSection(prayerData,1)
            }
            // set click listener to return to choose prayer option menu
            subScreenCloseButton.setOnClickListener {
                // The second row is not set to GONE for a single sub item, because showSection has
                // already hidden it.
                subItemLayout1.visibility = View.VISIBLE
                if (prayerData.subItemData.size == 2) {
                    subItemLayout2.visibility = View.VISIBLE
                }
                prayerDescription.visibility = View.VISIBLE
                subItemPrayerLayout.visibility = View.GONE
                // The header and footer return to the item's own values, so observers see the
                // parent prayer again.
                prayerPlanViewModel.subItemHeaderChange.postValue(Pair(prayerData.name, prayerData.summary))
                prayerPlanViewModel.subItemFooterChange.postValue(listOf(prayerData.name, prayerData.summary, prayerData.canonicalPath))
                closeButton.visibility = View.VISIBLE
                subScreenCloseButton.visibility = View.GONE
                foregroundImage.visibility = View.VISIBLE
                // The flag is read again at close time, so both image paths follow the current
                // setting.
                val prefs = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                val useAi = prefs.getBoolean(USE_AI_IMAGES, false)
                if(useAi) {
                    Glide.with(itemView.context)
                        .load(prayerData.backgroundImageIdAi)
                        .into(backgroundImage)
                } else {
                    Glide.with(itemView.context)
                        .load(prayerData.backgroundImageId)
                        .into(backgroundImage)
                }
            }
            //populate the choose prayer option menu

                // Option 1
                val subItem1 = prayerData.subItemData[0]
                // The first sub item always exists here because of the isNotEmpty check above.
                subItemTitle1.text = subItem1.title
                subItemDescription1.text = subItem1.summary
                Glide.with(itemView.context)
                    .load(subItem1.iconImageId)
                    .into(subItemIcon1)

                //option 2
                if (prayerData.subItemData.size == 2) {
                    // With any other size these views keep their earlier content, but the row
                    // stays hidden.
                    subItemTitle2.text = prayerData.subItemData[1].title
                    subItemDescription2.text = prayerData.subItemData[1].summary
                    Glide.with(itemView.context)
                        .load(prayerData.subItemData[1].iconImageId)
                        .into(subItemIcon2)
                }

        } else {
            // With no sub items both options are hidden; a later bind with sub items shows them.
            subItemLayout1.visibility = View.GONE
            subItemLayout2.visibility = View.GONE

        }
    }

}
