/*
 * Shows one prayer entry of a RecyclerView list, either as a description with up to four tappable
 * section cards or, once a card is tapped, as an expanded list of that section's prayers. bind
 * stores the item and wires the card and close listeners. showSection hides the cards, fills the
 * parallel title, prayer, subtitle and breaker lists by position, and swaps the background image.
 * The sub-screen close listener brings the card view back. Both paths post header and footer
 * values to the shared PrayerPlanViewModel and read the USE_AI_IMAGES preference to pick which
 * background id Glide loads.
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
 * The two images and two close buttons come from the caller rather than from itemView, so both
 * modes change views that sit outside this row; only one of the two close buttons is visible at a
 * time.
 */
class SubScreenPrayerDetailViewHolder(
    val prayerPlanViewModel: PrayerPlanViewModel,
    itemView: View,
    val backgroundImage: ImageView,
    val foregroundImage: ImageView,
    val closeButton: ImageView,
    val subScreenCloseButton: ImageView
) :
    RecyclerView.ViewHolder(itemView), PrayerDetailAdapter.PrayerDataBound {

    /**
     * Shows fullPrayer in card mode; showSection hides it and the sub-screen close listener shows
     * it again.
     */
    val prayerDescription = itemView.findViewById<TextView>(R.id.prayerDescription)
    /**
     * The four section cards: card 1 shows for any non-empty section list, card 2 only when there
     * are exactly 2 or 4 sections, cards 3 and 4 only when there are exactly 4.
     */
    val subItemLayout1 = itemView.findViewById<LinearLayout>(R.id.subItemLayout1)
    val subItemTitle1 = itemView.findViewById<TextView>(R.id.subItemTitle1)
    val subItemDescription1 = itemView.findViewById<TextView>(R.id.subItemDescription1)
    val subItemIcon1 = itemView.findViewById<CircleImageView>(R.id.subItemIcon1)
    val subItemLayout2 = itemView.findViewById<LinearLayout>(R.id.subItemLayout2)
    val subItemTitle2 = itemView.findViewById<TextView>(R.id.subItemTitle2)
    val subItemDescription2 = itemView.findViewById<TextView>(R.id.subItemDescription2)
    val subItemIcon2 = itemView.findViewById<CircleImageView>(R.id.subItemIcon2)
    val subItemLayout3 = itemView.findViewById<LinearLayout>(R.id.subItemLayout3)
    val subItemTitle3 = itemView.findViewById<TextView>(R.id.subItemTitle3)
    val subItemDescription3 = itemView.findViewById<TextView>(R.id.subItemDescription3)
    val subItemIcon3 = itemView.findViewById<CircleImageView>(R.id.subItemIcon3)
    val subItemLayout4 = itemView.findViewById<LinearLayout>(R.id.subItemLayout4)
    val subItemTitle4 = itemView.findViewById<TextView>(R.id.subItemTitle4)
    val subItemDescription4 = itemView.findViewById<TextView>(R.id.subItemDescription4)
    val subItemIcon4 = itemView.findViewById<CircleImageView>(R.id.subItemIcon4)

    // The first prayer has no breaker above it
    val breakers = arrayListOf<View?>(
        null,
        itemView.findViewById(R.id.subItemBreaker2),
        itemView.findViewById<View>(R.id.subItemBreaker3),
        itemView.findViewById<View>(R.id.subItemBreaker4),
        itemView.findViewById<View>(R.id.subItemBreaker5),
        itemView.findViewById<View>(R.id.subItemBreaker6),
        itemView.findViewById<View>(R.id.subItemBreaker7),
        itemView.findViewById<View>(R.id.subItemBreaker8),
        itemView.findViewById<View>(R.id.subItemBreaker9),
        itemView.findViewById<View>(R.id.subItemBreaker10),
        itemView.findViewById<View>(R.id.subItemBreaker11),
        itemView.findViewById<View>(R.id.subItemBreaker12),
        itemView.findViewById<View>(R.id.subItemBreaker13),
        itemView.findViewById<View>(R.id.subItemBreaker14),
        itemView.findViewById<View>(R.id.subItemBreaker15),
        itemView.findViewById<View>(R.id.subItemBreaker16),
        itemView.findViewById<View>(R.id.subItemBreaker17)
    )
    /**
     * subTitles, titles, prayers and breakers are parallel lists of 17 read by the same index i in
     * showSection, so one prayer row is the set of entries at one index. Adding a row to the
     * layout means adding its view to all four lists.
     */
    val subTitles = arrayListOf<TextView>(
        itemView.findViewById(R.id.subItemSubtitle1),
        itemView.findViewById<TextView>(R.id.subItemSubtitle2),
        itemView.findViewById<TextView>(R.id.subItemSubtitle3),
        itemView.findViewById<TextView>(R.id.subItemSubtitle4),
        itemView.findViewById<TextView>(R.id.subItemSubtitle5),
        itemView.findViewById<TextView>(R.id.subItemSubtitle6),
        itemView.findViewById<TextView>(R.id.subItemSubtitle7),
        itemView.findViewById<TextView>(R.id.subItemSubtitle8),
        itemView.findViewById<TextView>(R.id.subItemSubtitle9),
        itemView.findViewById<TextView>(R.id.subItemSubtitle10),
        itemView.findViewById<TextView>(R.id.subItemSubtitle11),
        itemView.findViewById<TextView>(R.id.subItemSubtitle12),
        itemView.findViewById<TextView>(R.id.subItemSubtitle13),
        itemView.findViewById<TextView>(R.id.subItemSubtitle14),
        itemView.findViewById<TextView>(R.id.subItemSubtitle15),
        itemView.findViewById<TextView>(R.id.subItemSubtitle16),
        itemView.findViewById<TextView>(R.id.subItemSubtitle17)
    )
    /**
     * The loop in showSection runs over titles.size, so this list's length caps how many prayers a
     * section can show; a section with 20 prayers shows only the first 17.
     */
    val titles = arrayListOf<TextView>(
        itemView.findViewById(R.id.subItemPrayerTitle1),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle2),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle3),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle4),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle5),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle6),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle7),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle8),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle9),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle10),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle11),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle12),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle13),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle14),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle15),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle16),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle17),
    )
    /**
     * Holds the prayer text views, in the same order as titles.
     */
    val prayers = arrayListOf(
        itemView.findViewById<TextView>(R.id.subItemPrayer1),
        itemView.findViewById<TextView>(R.id.subItemPrayer2),
        itemView.findViewById<TextView>(R.id.subItemPrayer3),
        itemView.findViewById<TextView>(R.id.subItemPrayer4),
        itemView.findViewById<TextView>(R.id.subItemPrayer5),
        itemView.findViewById<TextView>(R.id.subItemPrayer6),
        itemView.findViewById<TextView>(R.id.subItemPrayer7),
        itemView.findViewById<TextView>(R.id.subItemPrayer8),
        itemView.findViewById<TextView>(R.id.subItemPrayer9),
        itemView.findViewById<TextView>(R.id.subItemPrayer10),
        itemView.findViewById<TextView>(R.id.subItemPrayer11),
        itemView.findViewById<TextView>(R.id.subItemPrayer12),
        itemView.findViewById<TextView>(R.id.subItemPrayer13),
        itemView.findViewById<TextView>(R.id.subItemPrayer14),
        itemView.findViewById<TextView>(R.id.subItemPrayer15),
        itemView.findViewById<TextView>(R.id.subItemPrayer16),
        itemView.findViewById<TextView>(R.id.subItemPrayer17),
    )

    /**
     * Set by bind and null before it, so showSectionFromFragment does nothing until the holder has
     * been bound.
     */
    private var prayerData: PrayerItemData? = null


    /**
     * Holds the expanded prayer rows; it is visible only while a section is open.
     */
    val subItemPrayerLayout = itemView.findViewById<LinearLayout>(R.id.subItemPrayerLayout)

    /**
     * Swaps the card list for the expanded prayer list of section idx. idx must be within
     * prayerData.subItemData, or the index lookup throws.
     */
    private fun showSection(prayerData: PrayerItemData, idx: Int) {
        // All four cards are hidden whatever the section count, because the expanded list takes
        // their place.
        subItemLayout1.visibility = View.GONE
        subItemLayout2.visibility = View.GONE
        subItemLayout3.visibility = View.GONE
        subItemLayout4.visibility = View.GONE

        prayerDescription.visibility = View.GONE

        subItemPrayerLayout.visibility = View.VISIBLE

        // The row's own close button gives way to the sub-screen one, which the listener set in
        // bind uses to return to the cards.
        closeButton.visibility = View.GONE

        subScreenCloseButton.visibility = View.VISIBLE

        foregroundImage.visibility = View.GONE

        // The preference is read on every call, so a changed setting takes effect the next time a
        // section opens.
        var aiImage = false
        val sharedPreferences = itemView.context.getSharedPreferences(
            PREFERENCES_NAME, Context.MODE_PRIVATE
        )
        if (null != sharedPreferences) {
            aiImage = sharedPreferences.getBoolean(USE_AI_IMAGES, false)
        }
        if (aiImage) {
            // Loads the section's background rather than the prayer's, from the AI id field when
            // the preference is set.
            Glide
                .with(itemView.context)
                .load(prayerData.subItemData[idx].backgroundImageIdAi)
                .into(backgroundImage)
        } else {
            // Loads the section's plain background id when the preference is off or missing.
            Glide
                .with(itemView.context)
                .load(prayerData.subItemData[idx].backgroundImageId)
                .into(backgroundImage)
        }

        // postValue hands the Pair of section title and summary to observers on the main thread,
        // so it is safe to call from a click.
        prayerPlanViewModel.subItemHeaderChange.postValue(
            Pair(
                prayerData.subItemData[idx].title,
                prayerData.subItemData[idx].summary
            )
        )
        // The footer gets three values in the order title, summary, canonicalPath; the close
        // listener posts the same shape using the prayer's name instead of a section title.
        prayerPlanViewModel.subItemFooterChange.postValue(
            listOf(
                prayerData.subItemData[idx].title,
                prayerData.subItemData[idx].summary,
                prayerData.subItemData[idx].canonicalPath
            )
        )

        // Example: a section with 5 prayers fills rows 0 to 4, gives row 4 the extended bottom
        // padding and hides its subtitle, and hides rows 5 to 16 with their breakers. breakers[0]
        // is null, so the safe call leaves row 0 without a breaker.
        for (i in 0 until titles.size) {
            if (i < prayerData.subItemData[idx].subItemData.size) {
                titles[i].text =
                    prayerData.subItemData[idx].subItemData[i].title
                prayers[i].text =
                    prayerData.subItemData[idx].subItemData[i].prayer
                titles[i].visibility = View.VISIBLE
                prayers[i].visibility = View.VISIBLE
                breakers[i]?.visibility = View.VISIBLE
                // Subtitles are only ever turned on here; when showSubtitles is false this branch
                // leaves them as they were.
                if (prayerData.showSubtitles) {
                    subTitles[i].visibility = View.VISIBLE
                }
                // Runs after the VISIBLE set above, so hideTitles wins for every filled row.
                if (prayerData.hideTitles) {
                    titles[i].visibility = View.GONE
                } else {
                    titles[i].visibility = View.VISIBLE
                }
                val title =
                    prayerData.subItemData[idx].subItemData[i].title
                // The subtitle is dropped for two specific rows, found by comparing the row title
                // with the localized resource strings, so a title that differs in any character
                // keeps its subtitle.
                if (title == itemView.resources.getString(R.string.st_bridget_12year_prayer_opening_title)) {
                    subTitles[i].visibility = View.GONE
                } else if (title == itemView.resources.getString(R.string.st_bridget_1year_conclusion_title)) {
                    subTitles[i].visibility = View.GONE
                }
                // The last filled row gets the extended bottom padding and no subtitle, while
                // every other row is set back to the default padding. Padding is set on every call
                // because a recycled holder may keep the extended padding from an earlier, shorter
                // section.
                if (i == prayerData.subItemData[idx].subItemData.size - 1) {
                    prayers[i].setPadding(
                        prayers[i].paddingLeft,
                        prayers[i].paddingTop,
                        prayers[i].paddingRight,
                        itemView.resources.getDimensionPixelSize(R.dimen.extended_prayer_padding)
                    )
                    subTitles[i].visibility = View.GONE
                } else {
                    prayers[i].setPadding(
                        prayers[i].paddingLeft,
                        prayers[i].paddingTop,
                        prayers[i].paddingRight,
                        itemView.resources.getDimensionPixelSize(R.dimen.default_prayer_padding)
                    )
                }
            } else {
                // Rows past the section's prayer count are hidden with their breaker and subtitle,
                // so no rows are left over from a longer section shown before.
                titles[i].visibility = View.GONE
                prayers[i].visibility = View.GONE
                breakers[i]?.visibility = View.GONE
                subTitles[i].visibility = View.GONE
            }
        }
    }

    /**
     * Lets a caller outside the list open a section; index has the same range rule as showSection.
     */
    fun showSectionFromFragment(index: Int) {
        prayerData?.let {
            showSection(it, index)
        }
    }

    /**
     * Sets the card view for one prayer. It does not reset the expanded-list state, so a holder
     * that is rebound while a section is open keeps the section views and close button until the
     * sub-screen close is tapped.
     */
    override fun bind(prayerData: PrayerItemData) {
        this.prayerData = prayerData
        prayerDescription.text = prayerData.fullPrayer

        // The click listeners capture this prayerData, so rebinding replaces them. Cards 2 to 4 are
        // hidden first and shown again for the sizes below, so a reused holder keeps none from an
        // earlier bind.
        subItemLayout2.visibility = View.GONE
        subItemLayout3.visibility = View.GONE
        subItemLayout4.visibility = View.GONE
        if (prayerData.subItemData.isNotEmpty()) {
            subItemLayout1.visibility = View.VISIBLE
            // A count of 3, or any count above 4, shows only card 1, because only exact sizes of 2
            // and 4 turn on more cards.
            if (prayerData.subItemData.size == 2) {
                subItemLayout2.visibility = View.VISIBLE
            }
            if (prayerData.subItemData.size == 4) {
                subItemLayout2.visibility = View.VISIBLE
                subItemLayout3.visibility = View.VISIBLE
                subItemLayout4.visibility = View.VISIBLE
            }

            // Each card passes its fixed index; the cards' visibility above keeps a tap from
            // reaching an index beyond the section list.
            subItemLayout1.setOnClickListener {
                showSection(prayerData, 0)
            }

            subItemLayout2.setOnClickListener {
                showSection(prayerData, 1)
            }

            subItemLayout3.setOnClickListener {
                showSection(prayerData, 2)
            }

            subItemLayout4.setOnClickListener {
                showSection(prayerData, 3)
            }

            // Undoes showSection: restores the cards for the same counts as above, shows the
            // description, hides the expanded list and swaps the close buttons back. The header
            // goes back to the prayer's own name and summary.
            subScreenCloseButton.setOnClickListener {
                subItemLayout1.visibility = View.VISIBLE
                if (prayerData.subItemData.size == 2) {
                    subItemLayout2.visibility = View.VISIBLE
                } else if (prayerData.subItemData.size == 4) {
                    subItemLayout2.visibility = View.VISIBLE
                    subItemLayout3.visibility = View.VISIBLE
                    subItemLayout4.visibility = View.VISIBLE
                }

                prayerDescription.visibility = View.VISIBLE

                subItemPrayerLayout.visibility = View.GONE

                prayerPlanViewModel.subItemHeaderChange
                    .postValue(Pair(prayerData.name, prayerData.summary))
                prayerPlanViewModel.subItemFooterChange
                    .postValue(
                        listOf(
                            prayerData.name,
                            prayerData.summary,
                            prayerData.canonicalPath
                        )
                    )

                closeButton.visibility = View.VISIBLE

                subScreenCloseButton.visibility = View.GONE

                foregroundImage.visibility = View.VISIBLE

                // Same preference check as in showSection, but it loads the prayer's own
                // background ids instead of a section's.
                var aiImage = false
                val sharedPreferences = itemView.context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE
                )
                if (null != sharedPreferences) {
                    aiImage = sharedPreferences.getBoolean(USE_AI_IMAGES, false)
                }
                if (aiImage) {
                    Glide
                        .with(itemView.context)
                        .load(prayerData.backgroundImageIdAi)
                        .into(backgroundImage)
                } else {
                    Glide
                        .with(itemView.context)
                        .load(prayerData.backgroundImageId)
                        .into(backgroundImage)
                }
            }
            // Index 0 is safe here because this branch runs only for a non-empty list.
            val sub1 = prayerData.subItemData[0]
            subItemTitle1.text = sub1.title
            subItemDescription1.text = sub1.summary
            Glide
                .with(itemView.context)
                .load(sub1.iconImageId)
                .into(subItemIcon1)

            // The text and icons of cards 2 to 4 are filled only for the same exact counts that
            // make those cards visible; for other counts they keep whatever an earlier bind set,
            // but stay hidden.
            if (prayerData.subItemData.size == 2) {
                subItemTitle2.text = prayerData.subItemData[1].title
                subItemDescription2.text = prayerData.subItemData[1].summary
                Glide
                    .with(itemView.context)
                    .load(prayerData.subItemData[1].iconImageId)
                    .into(subItemIcon2)
            } else if (prayerData.subItemData.size == 4) {
                // For four sections each card takes the entry at its own index, matching the index
                // that card's click listener opens.
                subItemTitle2.text = prayerData.subItemData[1].title
                subItemDescription2.text = prayerData.subItemData[1].summary
                Glide
                    .with(itemView.context)
                    .load(prayerData.subItemData[1].iconImageId)
                    .into(subItemIcon2)

                subItemTitle3.text = prayerData.subItemData[2].title
                subItemDescription3.text = prayerData.subItemData[2].summary
                Glide
                    .with(itemView.context)
                    .load(prayerData.subItemData[2].iconImageId)
                    .into(subItemIcon3)

                subItemTitle4.text = prayerData.subItemData[3].title
                subItemDescription4.text = prayerData.subItemData[3].summary
                Glide
                    .with(itemView.context)
                    .load(prayerData.subItemData[3].iconImageId)
                    .into(subItemIcon4)
            }
        } else {
            // With no sections, the first card is hidden too.
            subItemLayout1.visibility = View.GONE
        }
    }

}
