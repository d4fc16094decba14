/*
 * A RecyclerView view holder that shows a prayer's full text above up to ten tappable section
 * rows, and turns the card into one section's detail view when a row is tapped. bind stores the
 * item, fills the rows and wires each row's click to showSection with that row's position.
 * showSection hides the main description and shows the detail panel. It also posts the section's
 * header and footer text to the shared PrayerPlanViewModel, swaps the two close buttons and loads
 * the section background through Glide. The sub-screen close listener that bind sets undoes each
 * of these steps, and showSectionFromFragment lets outside code open a section once bind has
 * stored an item.
 */
package com.dorrilio.com.prayerdetail.viewholder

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
 * The four ImageView parameters come from the caller rather than from itemView, so the visibility
 * and image changes made here land on views outside this row. PrayerDataBound is the contract
 * through which the adapter hands an item to bind.
 */
class NovenasDetailHolder(
    val prayerPlanViewModel: PrayerPlanViewModel,
    itemView: View,
    val backgroundImage: ImageView,
    val foregroundImage: ImageView,
    val closeButton: ImageView,
    val subScreenCloseButton: ImageView
) : RecyclerView.ViewHolder(itemView), PrayerDetailAdapter.PrayerDataBound {

    /**
     * prayerMainDescription and prayerSection1 take turns on screen: showSection shows the section
     * panel and hides this one, and the sub-screen close listener swaps them back.
     */
    val prayerMainDescription: CardView =
        itemView.findViewById(R.id.prayerMainDescription)
    val prayerSection1: CardView =
        itemView.findViewById(R.id.prayerSection1)
    val prayerDescription: TextView =
        itemView.findViewById(R.id.prayerDescription)

    //Sub Item Layout 1
    val subItemLayout1: LinearLayout = itemView.findViewById(R.id.subItemLayout1)
    /**
     * Row n's icon, title and description are filled by bind from subItemData at position n - 1,
     * so this first row shows entry 0.
     */
    val subItemIcon1: CircleImageView = itemView.findViewById(R.id.subItemIcon1)
    val subItemTitle1: TextView = itemView.findViewById(R.id.subItemTitle1)
    val subItemDescription1: TextView = itemView.findViewById(R.id.subItemDescription1)

    //Sub Item Layout 2
    val subItemLayout2: LinearLayout = itemView.findViewById(R.id.subItemLayout2)
    val subItemIcon2: CircleImageView = itemView.findViewById(R.id.subItemIcon2)
    val subItemTitle2: TextView = itemView.findViewById(R.id.subItemTitle2)
    val subItemDescription2: TextView = itemView.findViewById(R.id.subItemDescription2)

    //Sub Item Layout 3
    val subItemLayout3: LinearLayout = itemView.findViewById(R.id.subItemLayout3)
    val subItemIcon3: CircleImageView = itemView.findViewById(R.id.subItemIcon3)
    val subItemTitle3: TextView = itemView.findViewById(R.id.subItemTitle3)
    val subItemDescription3: TextView = itemView.findViewById(R.id.subItemDescription3)

    //Sub Item Layout 4
    val subItemLayout4: LinearLayout = itemView.findViewById(R.id.subItemLayout4)
    val subItemIcon4: CircleImageView = itemView.findViewById(R.id.subItemIcon4)
    val subItemTitle4: TextView = itemView.findViewById(R.id.subItemTitle4)
    val subItemDescription4: TextView = itemView.findViewById(R.id.subItemDescription4)

    //Sub Item Layout 5
    val subItemLayout5: LinearLayout = itemView.findViewById(R.id.subItemLayout5)
    val subItemIcon5: CircleImageView = itemView.findViewById(R.id.subItemIcon5)
    val subItemTitle5: TextView = itemView.findViewById(R.id.subItemTitle5)
    val subItemDescription5: TextView = itemView.findViewById(R.id.subItemDescription5)

    //Sub Item Layout 6
    val subItemLayout6: LinearLayout = itemView.findViewById(R.id.subItemLayout6)
    val subItemIcon6: CircleImageView = itemView.findViewById(R.id.subItemIcon6)
    val subItemTitle6: TextView = itemView.findViewById(R.id.subItemTitle6)
    val subItemDescription6: TextView = itemView.findViewById(R.id.subItemDescription6)

    //Sub Item Layout 7
    val subItemLayout7: LinearLayout =
        itemView.findViewById(R.id.subItemLayout7)
    val subItemIcon7: CircleImageView = itemView.findViewById(R.id.subItemIcon7)
    val subItemTitle7: TextView = itemView.findViewById(R.id.subItemTitle7)
    val subItemDescription7: TextView = itemView.findViewById(R.id.subItemDescription7)

    //Sub Item Layout 8
    val subItemLayout8: LinearLayout = itemView.findViewById(R.id.subItemLayout8)
    val subItemIcon8: CircleImageView = itemView.findViewById(R.id.subItemIcon8)
    val subItemTitle8: TextView = itemView.findViewById(R.id.subItemTitle8)
    val subItemDescription8: TextView = itemView.findViewById(R.id.subItemDescription8)

    //Sub Item Layout 9
    val subItemLayout9: LinearLayout = itemView.findViewById(R.id.subItemLayout9)
    val subItemIcon9: CircleImageView = itemView.findViewById(R.id.subItemIcon9)
    val subItemTitle9: TextView = itemView.findViewById(R.id.subItemTitle9)
    val subItemDescription9: TextView = itemView.findViewById(R.id.subItemDescription9)

    //Sub Item Layout 10
    val subItemLayout10: LinearLayout = itemView.findViewById(R.id.subItemLayout10)
    /**
     * The tenth row is the last one and shows subItemData entry 9; it opens section 9 when tapped.
     */
    val subItemIcon10: CircleImageView = itemView.findViewById(R.id.subItemIcon10)
    val subItemTitle10: TextView = itemView.findViewById(R.id.subItemTitle10)
    val subItemDescription10: TextView = itemView.findViewById(R.id.subItemDescription10)

    /**
     * Nine text slots for the prayers of the open section; slot i shows entry i of that section's
     * own subItemData list, and entries past the ninth are never shown.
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
    )
    /**
     * Titles run parallel to prayers, so title i always belongs to prayer i.
     */
    val prayersTitle = arrayListOf(
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle1),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle2),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle3),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle4),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle5),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle6),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle7),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle8),
        itemView.findViewById<TextView>(R.id.subItemPrayerTitle9),
    )
    /**
     * Only four subtitle views exist, against nine prayer slots, so showSection checks the index
     * against this list's size on most paths.
     */
    val prayersSubTitle = arrayListOf(
        itemView.findViewById<View>(R.id.subItemSubtitle1),
        itemView.findViewById<View>(R.id.subItemSubtitle2),
        itemView.findViewById<View>(R.id.subItemSubtitle3),
        itemView.findViewById<View>(R.id.subItemSubtitle4),
    )
    /**
     * Eight dividers sit between nine slots, so divider i separates slot i from slot i + 1.
     */
    val prayersDivider = arrayListOf(
        itemView.findViewById<View>(R.id.subItemDivider1),
        itemView.findViewById<View>(R.id.subItemDivider2),
        itemView.findViewById<View>(R.id.subItemDivider3),
        itemView.findViewById<View>(R.id.subItemDivider4),
        itemView.findViewById<View>(R.id.subItemDivider5),
        itemView.findViewById<View>(R.id.subItemDivider6),
        itemView.findViewById<View>(R.id.subItemDivider7),
        itemView.findViewById<View>(R.id.subItemDivider8),
    )

    /**
     * Stays null until the first bind, so showSectionFromFragment does nothing before then.
     */
    private var prayerData: PrayerItemData?=null

    /**
     * Switches the card from the main description to one section's detail. index picks an entry of
     * prayerData.subItemData.
     */
    private fun showSection(prayerData: PrayerItemData, index: Int) {
        // Hiding the main description and showing the section panel is the first half of the swap
        // that the close listener reverses.
        prayerMainDescription.visibility = View.GONE
        prayerSection1.visibility = View.VISIBLE
        //Update Header Title
        prayerPlanViewModel.subItemHeaderChange.postValue(
            prayerData.subItemData[index].title to
                    prayerData.subItemData[index].summary
        )
        //Update Footer Title
        prayerPlanViewModel.subItemFooterChange.postValue(
            listOf(
                prayerData.subItemData[index].title,
                prayerData.subItemData[index].summary,
                prayerData.subItemData[index].canonicalPath
            )
        )
        // The holder's own close button gives way to the sub-screen one, whose listener from bind
        // returns the card to the main description.
        closeButton.visibility = View.GONE
        subScreenCloseButton.visibility = View.VISIBLE
        //Background
        foregroundImage.visibility = View.GONE
        // The preference is read on every call, so changing "use_ai_images" takes effect the next
        // time a section is opened, with no rebind. A missing key counts as false.
        val sharedPreferences =
            itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val useAiImages = sharedPreferences.getBoolean(USE_AI_IMAGES, false)
        // Glide loads asynchronously into backgroundImage, and a later load into the same view
        // replaces an earlier one still in flight.
        if (useAiImages) {
            Glide.with(itemView.context)
                .load(prayerData.subItemData[index].backgroundImageIdAi)
                .into(backgroundImage)
        } else {
            Glide.with(itemView.context)
                .load(prayerData.subItemData[index].backgroundImageId)
                .into(backgroundImage)
        }

        //Sub Items
        val subItem = prayerData.subItemData[index].subItemData
        // size is the section's full entry count, while subItemSize caps it at the nine slots: 12
        // entries give 9 filled slots, 3 entries give 3.
        val size = subItem.size
        val subItemSize = minOf(prayers.size, size)
        // The loop covers all nine slots, not just the filled ones, so slots left visible by a
        // longer section opened earlier are hidden again.
        for (i in 0 until prayers.size) {
            if (i < subItemSize) {
                val subItemPrayerData = subItem[i]
                prayers[i].text = subItemPrayerData.prayer
                prayersTitle[i].text = subItemPrayerData.title
                prayers[i].visibility = View.VISIBLE
                prayersTitle[i].visibility = View.VISIBLE
                // Section 0 shows the subtitle views and hides the first prayer title, while every
                // other section hides subtitles and shows that title. prayersTitle[0] is set on
                // each pass, but always to the same value for a given section.
                if (index == 0) {
                    prayersSubTitle[i].visibility = View.VISIBLE
                    prayersTitle[0].visibility = View.GONE
                } else {
                    if (i < prayersSubTitle.size)
                        prayersSubTitle[i].visibility = View.GONE
                    prayersTitle[0].visibility = View.VISIBLE
                }
                // A divider shows only when another entry follows its slot. Taking size 3 as an
                // example, dividers 0 and 1 are visible and divider 2 is hidden. The check uses
                // size, not subItemSize, so with 12 entries all eight dividers show.
                if (i < prayersDivider.size)
                    prayersDivider[i].visibility = if (i + 1 < size) View.VISIBLE else View.GONE
            } else {
                prayers[i].visibility = View.GONE
                prayersTitle[i].visibility = View.GONE
                if (i < prayersDivider.size)
                    prayersDivider[i].visibility = View.GONE
                if (i < prayersSubTitle.size)
                    prayersSubTitle[i].visibility = View.GONE
            }
        }
    }

    /**
     * Opens a section for the most recently bound item, using the same row positions as the click
     * listeners; the call is ignored while no item is bound.
     */
    fun showSectionFromFragment(index: Int){
        prayerData?.let {
            showSection(it, index)
        }
    }

    /**
     * The listeners set below capture the prayerData argument rather than the field. A rebind
     * replaces them, so taps always act on the latest bound item.
     */
    override fun bind(prayerData: PrayerItemData) {
        this.prayerData = prayerData
        prayerDescription.text = prayerData.fullPrayer
        // An item without sections hides only the first row, and no listeners or row contents are
        // set on this path.
        if (prayerData.subItemData.isEmpty()) {
            subItemLayout1.visibility = View.GONE
        } else {
            // All ten rows are made visible whatever the number of entries, and the entry lookups
            // below read positions 0 to 9 by fixed index.
            subItemLayout1.visibility = View.VISIBLE
            subItemLayout2.visibility = View.VISIBLE
            subItemLayout3.visibility = View.VISIBLE
            subItemLayout4.visibility = View.VISIBLE
            subItemLayout5.visibility = View.VISIBLE
            subItemLayout6.visibility = View.VISIBLE
            subItemLayout7.visibility = View.VISIBLE
            subItemLayout8.visibility = View.VISIBLE
            subItemLayout9.visibility = View.VISIBLE
            subItemLayout10.visibility = View.VISIBLE

            // Row n passes index n - 1, matching the subItemData entry whose title and icon that
            // row shows.
            subItemLayout1.setOnClickListener { showSection(prayerData, index = 0) }
            subItemLayout2.setOnClickListener { showSection(prayerData, index = 1) }
            subItemLayout3.setOnClickListener { showSection(prayerData, index = 2) }
            subItemLayout4.setOnClickListener { showSection(prayerData, index = 3) }
            subItemLayout5.setOnClickListener { showSection(prayerData, index = 4) }
            subItemLayout6.setOnClickListener { showSection(prayerData, index = 5) }
            subItemLayout7.setOnClickListener { showSection(prayerData, index = 6) }
            subItemLayout8.setOnClickListener { showSection(prayerData, index = 7) }
            subItemLayout9.setOnClickListener { showSection(prayerData, index = 8) }
            subItemLayout10.setOnClickListener { showSection(prayerData, index = 9) }

            // Restores the main view by posting the prayer's own name and summary back to the view
            // model, where showSection had posted the section's title and summary.
            subScreenCloseButton.setOnClickListener {
                prayerMainDescription.visibility = View.VISIBLE
                prayerSection1.visibility = View.GONE
                //Header Title
                prayerPlanViewModel.subItemHeaderChange.postValue(
                    prayerData.name to prayerData.summary
                )
                //Footer Title
                prayerPlanViewModel.subItemFooterChange.postValue(
                    listOf(
                        prayerData.name,
                        prayerData.summary,
                        prayerData.canonicalPath
                    )
                )
                // Reverses the button swap made in showSection and shows the foreground image
                // again, which showSection hid.
                closeButton.visibility = View.VISIBLE
                subScreenCloseButton.visibility = View.GONE
                foregroundImage.visibility = View.VISIBLE

                // The preference is read again on close, so a change made while a section was open
                // also picks the main background here.
                val sharedPreferences =
                    itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                val useAiImages = sharedPreferences.getBoolean(USE_AI_IMAGES, false)
                if (useAiImages) {
                    Glide.with(itemView.context).load(prayerData.backgroundImageIdAi)
                        .into(backgroundImage)
                } else {
                    Glide.with(itemView.context).load(prayerData.backgroundImageId)
                        .into(backgroundImage)
                }
            }
            // Each row gets its entry's title, summary and icon; the icon goes through Glide into
            // the row's CircleImageView.
            prayerData.subItemData[0].let {
                subItemTitle1.text = it.title
                subItemDescription1.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon1)
            }
            prayerData.subItemData[1].let {
                subItemTitle2.text = it.title
                subItemDescription2.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon2)
            }
            prayerData.subItemData[2].let {
                subItemTitle3.text = it.title
                subItemDescription3.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon3)
            }
            prayerData.subItemData[3].let {
                subItemTitle4.text = it.title
                subItemDescription4.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon4)
            }
            prayerData.subItemData[4].let {
                subItemTitle5.text = it.title
                subItemDescription5.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon5)
            }
            prayerData.subItemData[5].let {
                subItemTitle6.text = it.title
                subItemDescription6.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon6)
            }
            prayerData.subItemData[6].let {
                subItemTitle7.text = it.title
                subItemDescription7.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon7)
            }
            prayerData.subItemData[7].let {
                subItemTitle8.text = it.title
                subItemDescription8.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon8)
            }
            prayerData.subItemData[8].let {
                subItemTitle9.text = it.title
                subItemDescription9.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon9)
            }
            prayerData.subItemData[9].let {
                subItemTitle10.text = it.title
                subItemDescription10.text = it.summary
                Glide.with(itemView.context).load(it.iconImageId).into(subItemIcon10)
            }
        }
    }
}
