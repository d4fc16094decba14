/*
 * A RecyclerView view holder that shows one prayer's full text and four tappable summary rows, and
 * can switch the same card into a detail view for one of those rows. bind stores the
 * PrayerItemData, fills the summary rows from subItemData[0] to [3] and wires their clicks to
 * showSection; showSectionFromFragment takes the same path from outside, using the stored data.
 * Entering a section, and the sub-screen close listener that leaves it, each toggle the seven
 * section cards against the main description. Each also swaps which close button and foreground
 * image show, posts header and footer values to the shared PrayerPlanViewModel, and reloads the
 * background through Glide. A shared-preference flag picks between the AI and plain image ids for
 * that background.
 */
package com.dorrilio.com.prayerdetail.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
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
 * The four ImageViews come in through the constructor rather than from itemView, so the holder
 * changes views outside its own row: it toggles the visibility of the foreground image and both
 * close buttons, and loads images into backgroundImage.
 */
class HolyRosaryDetailHolder(
    val prayerPlanViewModel: PrayerPlanViewModel,
    itemView: View, val backgroundImage: ImageView, val foregroundImage: ImageView,
    val closeButton: ImageView, val subScreenCloseButton: ImageView
) :
    RecyclerView.ViewHolder(itemView), PrayerDetailAdapter.PrayerDataBound {

    /**
     * The last data passed to bind, or null before the first bind; only showSectionFromFragment
     * reads it, because the click listeners capture bind's parameter directly.
     */
    private var prayerData: PrayerItemData? = null

    /**
     * The main description card and the seven section cards are shown in opposite states: summary
     * mode shows only the main description, and detail mode shows only the seven sections.
     */
    val prayerMainDescription: CardView = itemView.findViewById(R.id.prayerMainDescription)
    val prayerSection1: CardView = itemView.findViewById(R.id.prayerSection1)
    val prayerSection2: CardView = itemView.findViewById(R.id.prayerSection2)
    val prayerSection3: CardView = itemView.findViewById(R.id.prayerSection3)
    val prayerSection4: CardView = itemView.findViewById(R.id.prayerSection4)
    val prayerSection5: CardView = itemView.findViewById(R.id.prayerSection5)
    val prayerSection6: CardView = itemView.findViewById(R.id.prayerSection6)
    val prayerSection7: CardView = itemView.findViewById(R.id.prayerSection7)

    /**
     * Filled with the prayer's fullPrayer on every bind, whether or not it has sub-items.
     */
    val prayerDescription: TextView = itemView.findViewById(R.id.prayerDescription)

    // Section Summary items
    val subItemLayout1: LinearLayout = itemView.findViewById(R.id.subItemLayout1)
    /**
     * Summary row n (1 to 4) shows the title, summary and icon of subItemData[n - 1], and tapping
     * it opens section n - 1.
     */
    val subItemTitle1: TextView = itemView.findViewById(R.id.subItemTitle1)
    val subItemDescription1: TextView = itemView.findViewById(R.id.subItemDescription1)
    val subItemIcon1: CircleImageView = itemView.findViewById(R.id.subItemIcon1)

    val subItemLayout2: LinearLayout = itemView.findViewById(R.id.subItemLayout2)
    val subItemTitle2: TextView = itemView.findViewById(R.id.subItemTitle2)
    val subItemDescription2: TextView = itemView.findViewById(R.id.subItemDescription2)
    val subItemIcon2: CircleImageView = itemView.findViewById(R.id.subItemIcon2)

    val subItemLayout3: LinearLayout = itemView.findViewById(R.id.subItemLayout3)
    val subItemTitle3: TextView = itemView.findViewById(R.id.subItemTitle3)
    val subItemDescription3: TextView = itemView.findViewById(R.id.subItemDescription3)
    val subItemIcon3: CircleImageView = itemView.findViewById(R.id.subItemIcon3)

    val subItemLayout4: LinearLayout = itemView.findViewById(R.id.subItemLayout4)
    val subItemTitle4: TextView = itemView.findViewById(R.id.subItemTitle4)
    val subItemDescription4: TextView = itemView.findViewById(R.id.subItemDescription4)
    val subItemIcon4: CircleImageView = itemView.findViewById(R.id.subItemIcon4)

    // Section Detail items
    val titles = arrayListOf<TextView>(
        itemView.findViewById(R.id.subItemPrayerTitle1),
        itemView.findViewById(R.id.subItemPrayerTitle2),
        itemView.findViewById(R.id.subItemPrayerTitle3),
        itemView.findViewById(R.id.subItemPrayerTitle4),
        itemView.findViewById(R.id.subItemPrayerTitle5),
        itemView.findViewById(R.id.subItemPrayerTitle6),
        itemView.findViewById(R.id.subItemPrayerTitle7),
        itemView.findViewById(R.id.subItemPrayerTitle8),
        itemView.findViewById(R.id.subItemPrayerTitle9),
        itemView.findViewById(R.id.subItemPrayerTitle10),
        itemView.findViewById(R.id.subItemPrayerTitle11),
        itemView.findViewById(R.id.subItemPrayerTitle12),
        itemView.findViewById(R.id.subItemPrayerTitle13),
        itemView.findViewById(R.id.subItemPrayerTitle14),
        itemView.findViewById(R.id.subItemPrayerTitle15),
        itemView.findViewById(R.id.subItemPrayerTitle16),
        itemView.findViewById(R.id.subItemPrayerTitle17),
        itemView.findViewById(R.id.subItemPrayerTitle18),
        itemView.findViewById(R.id.subItemPrayerTitle19),
        itemView.findViewById(R.id.subItemPrayerTitle20),
        itemView.findViewById(R.id.subItemPrayerTitle21),
        itemView.findViewById(R.id.subItemPrayerTitle22),
        itemView.findViewById(R.id.subItemPrayerTitle23),
        itemView.findViewById(R.id.subItemPrayerTitle24),
        itemView.findViewById(R.id.subItemPrayerTitle25),
        itemView.findViewById(R.id.subItemPrayerTitle26),
        itemView.findViewById(R.id.subItemPrayerTitle27),
        itemView.findViewById(R.id.subItemPrayerTitle28),
        itemView.findViewById(R.id.subItemPrayerTitle29),
        itemView.findViewById(R.id.subItemPrayerTitle30),
        itemView.findViewById(R.id.subItemPrayerTitle31),
        itemView.findViewById(R.id.subItemPrayerTitle32),
        itemView.findViewById(R.id.subItemPrayerTitle33)
    )

    /**
     * Paired index by index with titles: showSection writes titles[i] and prayers[i] from the same
     * nested entry, so both lists must keep the same length and order.
     */
    val prayers = arrayListOf<TextView>(
        itemView.findViewById(R.id.subItemPrayer1),
        itemView.findViewById(R.id.subItemPrayer2),
        itemView.findViewById(R.id.subItemPrayer3),
        itemView.findViewById(R.id.subItemPrayer4),
        itemView.findViewById(R.id.subItemPrayer5),
        itemView.findViewById(R.id.subItemPrayer6),
        itemView.findViewById(R.id.subItemPrayer7),
        itemView.findViewById(R.id.subItemPrayer8),
        itemView.findViewById(R.id.subItemPrayer9),
        itemView.findViewById(R.id.subItemPrayer10),
        itemView.findViewById(R.id.subItemPrayer11),
        itemView.findViewById(R.id.subItemPrayer12),
        itemView.findViewById(R.id.subItemPrayer13),
        itemView.findViewById(R.id.subItemPrayer14),
        itemView.findViewById(R.id.subItemPrayer15),
        itemView.findViewById(R.id.subItemPrayer16),
        itemView.findViewById(R.id.subItemPrayer17),
        itemView.findViewById(R.id.subItemPrayer18),
        itemView.findViewById(R.id.subItemPrayer19),
        itemView.findViewById(R.id.subItemPrayer20),
        itemView.findViewById(R.id.subItemPrayer21),
        itemView.findViewById(R.id.subItemPrayer22),
        itemView.findViewById(R.id.subItemPrayer23),
        itemView.findViewById(R.id.subItemPrayer24),
        itemView.findViewById(R.id.subItemPrayer25),
        itemView.findViewById(R.id.subItemPrayer26),
        itemView.findViewById(R.id.subItemPrayer27),
        itemView.findViewById(R.id.subItemPrayer28),
        itemView.findViewById(R.id.subItemPrayer29),
        itemView.findViewById(R.id.subItemPrayer30),
        itemView.findViewById(R.id.subItemPrayer31),
        itemView.findViewById(R.id.subItemPrayer32),
        itemView.findViewById(R.id.subItemPrayer33)
    )

    /**
     * Switches the card to detail mode for subItemData[idx], so idx must be a valid index of
     * subItemData. The listeners pass 0 to 3, while showSectionFromFragment passes whatever index
     * it is given.
     */
    @SuppressLint("CutPasteId")
    private fun showSection(prayerData: PrayerItemData, idx: Int) {
        prayerMainDescription.visibility = View.GONE
        prayerSection1.visibility = View.VISIBLE
        prayerSection2.visibility = View.VISIBLE
        prayerSection3.visibility = View.VISIBLE
        prayerSection4.visibility = View.VISIBLE
        prayerSection5.visibility = View.VISIBLE
        prayerSection6.visibility = View.VISIBLE
        prayerSection7.visibility = View.VISIBLE

        // postValue hands the value to LiveData observers asynchronously on the main thread; the
        // header receives the section's title and summary as a Pair.
        prayerPlanViewModel.subItemHeaderChange.postValue(
            Pair(
                prayerData.subItemData[idx].title,
                prayerData.subItemData[idx].summary
            )
        )

        // The footer list keeps the order title, summary, canonicalPath, matching the order posted
        // when returning to summary mode (name, summary, canonicalPath).
        prayerPlanViewModel.subItemFooterChange.postValue(
            listOf(prayerData.subItemData[idx].title,
            prayerData.subItemData[idx].summary,
                prayerData.subItemData[idx].canonicalPath)
        )

        // These three visibility changes are reversed by the subScreenCloseButton listener that
        // bind installs.
        closeButton.visibility = View.GONE
        subScreenCloseButton.visibility = View.VISIBLE
        foregroundImage.visibility = View.GONE

        // The flag is read on every call, so changing it takes effect the next time a section
        // opens; when the key is absent it defaults to false, which loads the plain
        // backgroundImageId.
        val sharedPref = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (sharedPref.getBoolean(USE_AI_IMAGES, false)) {
            Glide.with(itemView.context).load(prayerData.subItemData[idx].backgroundImageIdAi)
                .into(backgroundImage)
        } else {
            Glide.with(itemView.context).load(prayerData.subItemData[idx].backgroundImageId)
                .into(backgroundImage)
        }
        // Runs over all 33 title/prayer pairs, so the chosen section's own subItemData needs at
        // least 33 entries. For example, with idx 2 and i 5, titles[5] gets
        // subItemData[2].subItemData[5].title, and with fewer entries the loop throws
        // IndexOutOfBoundsException at the first missing index.
        for (i in titles.indices) {
            titles[i].text = prayerData.subItemData[idx].subItemData[i].title
            prayers[i].text = prayerData.subItemData[idx].subItemData[i].prayer
        }

    }

    /**
     * Does nothing until bind has stored data. The var is copied to a local val so the null check
     * smart-casts, because the property could change between the check and the call.
     */
    fun showSectionFromFragment(index: Int) {
        val boundPrayerData = prayerData
        if (boundPrayerData != null) {
            showSection(boundPrayerData, index)
        }
    }

    /**
     * Sets the text and summary rows for one prayer and replaces every click listener, so a
     * recycled holder never opens a previous item's sections from these rows.
     */
    override fun bind(prayerData: PrayerItemData) {
        this.prayerData = prayerData
        prayerDescription.text = prayerData.fullPrayer
        // A non-empty list is indexed at 0 to 3 directly below, so any non-empty subItemData must
        // hold at least four entries; a list of one to three entries throws
        // IndexOutOfBoundsException.
        if (prayerData.subItemData.isNotEmpty()) {
            // Setup Section Summary items
            subItemLayout1.visibility = View.VISIBLE
            subItemLayout2.visibility = View.VISIBLE
            subItemLayout3.visibility = View.VISIBLE
            subItemLayout4.visibility = View.VISIBLE
            // Each lambda captures this call's prayerData parameter, and a later bind overwrites
            // the listener with one that captures the new item.
            subItemLayout1.setOnClickListener {
                showSection(
                    prayerData,
                    0
                )
            }  // Section 1 at prayerData.subItemData[0]
            subItemLayout2.setOnClickListener {
                showSection(
                    prayerData,
                    1
                )
            }
            subItemLayout3.setOnClickListener {
                showSection(
                    prayerData,
                    2
                )
            }
            subItemLayout4.setOnClickListener { showSection(prayerData, 3) }
            // Restores summary mode, with the same card toggles as showSection run in reverse. It
            // posts the prayer-level name and summary instead of a section's values and reloads
            // the prayer's own background, not the section's.
            subScreenCloseButton.setOnClickListener {
                prayerMainDescription.visibility = View.VISIBLE
                prayerSection1.visibility = View.GONE
                prayerSection2.visibility = View.GONE
                prayerSection3.visibility = View.GONE
                prayerSection4.visibility = View.GONE
                prayerSection5.visibility = View.GONE
                prayerSection6.visibility = View.GONE
                prayerSection7.visibility = View.GONE
                // Posting the prayer's own name and summary returns the shared header to the
                // values it showed before a section was opened.
                prayerPlanViewModel.subItemHeaderChange.postValue(
                    Pair(
                        prayerData.name,
                        prayerData.summary
                    )
                )
                prayerPlanViewModel.subItemFooterChange.postValue(
                    listOf(prayerData.name, prayerData.summary, prayerData.canonicalPath)
                )
                closeButton.visibility = View.VISIBLE
                subScreenCloseButton.visibility = View.GONE
                foregroundImage.visibility = View.VISIBLE
                // Reads the same preference flag as showSection, so the background variant stays
                // consistent between summary and detail modes.
                val sharedPref = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                if (sharedPref.getBoolean(USE_AI_IMAGES, false)) {
                    Glide.with(itemView.context).load(prayerData.backgroundImageIdAi)
                        .into(backgroundImage)
                } else {
                    Glide.with(itemView.context).load(prayerData.backgroundImageId)
                        .into(backgroundImage)
                }
            }

            // Icons load asynchronously through Glide; the titles and summaries are set at once.
            subItemTitle1.text = prayerData.subItemData[0].title
            subItemDescription1.text = prayerData.subItemData[0].summary
            Glide.with(itemView.context).load(prayerData.subItemData[0].iconImageId)
                .into(subItemIcon1)

            subItemTitle2.text = prayerData.subItemData[1].title
            subItemDescription2.text = prayerData.subItemData[1].summary
            Glide.with(itemView.context).load(prayerData.subItemData[1].iconImageId)
                .into(subItemIcon2)

            subItemTitle3.text = prayerData.subItemData[2].title
            subItemDescription3.text = prayerData.subItemData[2].summary
            Glide.with(itemView.context).load(prayerData.subItemData[2].iconImageId)
                .into(subItemIcon3)

            subItemTitle4.text = prayerData.subItemData[3].title
            subItemDescription4.text = prayerData.subItemData[3].summary
            Glide.with(itemView.context).load(prayerData.subItemData[3].iconImageId)
                .into(subItemIcon4)
        } else {
            // All four summary rows are hidden on an empty list, so none keeps a previous bind's
            // listener.
            subItemLayout1.visibility = View.GONE
            subItemLayout2.visibility = View.GONE
            subItemLayout3.visibility = View.GONE
            subItemLayout4.visibility = View.GONE
        }
    }
}
