/*
 * Shows prayers in a RecyclerView two to a row, as a pair of cards per row, with an optional
 * footer row that offers a share action. getItemCount and getItemViewType decide how many rows
 * exist and which one is the footer. onCreateViewHolder builds either a DashboardItemHolder or a
 * BlankHolder for each row, and onBindViewHolder maps each row to two indexes in prayerData and
 * passes those items to DashboardItemHolder.bind. The USE_AI_IMAGES preference is read on every
 * create and every bind, and it chooses between two sets of images and two footer layouts. When
 * isImageTypeSelection is set, no footer is added and taps publish the prayer name through
 * imageTypeSelected instead of opening the detail screen.
 */
package com.dorrilio.com.dashboard.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES

/**
 * prayerData is a flat list that the rows read in pairs, and refresh replaces it. getItemCount and
 * getItemViewType read isImageTypeSelection live, but each row holder gets its own copy of the
 * flag when it is created.
 */
class PrayerItemLandscapeAdapter(var prayerData: ArrayList<PrayerItemData>, var isImageTypeSelection:Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the name of the tapped prayer in image-type selection mode. Values are set with
     * postValue, so observers get them on the main thread, and several posts made before delivery
     * collapse into the last one.
     */
    val imageTypeSelected = MutableLiveData<String>()

    /**
     * The view type is the row position, so every row gets its own type. Only the footer's type
     * produces the footer holder; every other type gets a prayer card row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer's share listener is attached once here, because onBindViewHolder does nothing
        // for footer rows.
        return if (viewType != PrayerItemAdapter.FOOTER_VIEW_TYPE) {
            DashboardItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dashboard_item, parent, false),
                isImageTypeSelection, imageTypeSelected
            )
        } else {
            // Both footer layouts must contain a LinearLayout with the id share, because the
            // listener below is attached to it whichever layout is inflated.
            val preferences = parent.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            var viewHolder:BlankHolder
            if (preferences.getBoolean(USE_AI_IMAGES, false)) {
                viewHolder = BlankHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_footer_item_ai, parent, false)
                )
            } else {
                viewHolder = BlankHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_footer_item, parent, false)
                )
            }
            // Sends a fixed link as plain text through ACTION_SEND, started directly from the
            // footer's context with no chooser.
            viewHolder.itemView.findViewById<LinearLayout>(R.id.share).setOnClickListener {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://share.example/share"
                )
                shareIntent.type = "text/plain"
                viewHolder.itemView.context.startActivity(shareIntent)
            }
            return viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each row shows two prayers side by side
        val idx:Int
        // Position 0 and position * 2 both give 0 for the first row, so row r covers prayers 2r
        // and 2r+1. For example, row 2 shows indexes 4 and 5.
        if (position == 0) {
            idx = 0
        } else {
            idx = position * 2
        }
        if (position != itemCount) {
            // With an odd count, the last prayer row has no partner and gets null for its second
            // card. On the footer row the cast yields null, and the safe call then skips
            // evaluating its arguments, so prayerData[idx] is never read past the end. For
            // example, with 5 prayers the footer is row 3 and idx is 6.
            if (idx + 1 < prayerData.size) {
                (holder as? DashboardItemHolder)?.bind(prayerData[idx], prayerData[idx + 1])
            } else {
                (holder as? DashboardItemHolder)?.bind(prayerData[idx], null)
            }
        }
    }

    /**
     * Rows are half the prayer count, rounded up, so an odd leftover prayer gets its own row, and
     * one footer row follows. In image-type selection the count rounds down instead, so the
     * leftover is not shown, and there is no footer. For example, 5 prayers give 4 rows normally
     * and 2 in selection mode.
     */
    override fun getItemCount(): Int {
        return (if (prayerData.size % 2 == 0) {
            prayerData.size / 2
        } else {
            prayerData.size / 2 + if (isImageTypeSelection) {
                0
            } else {
                1
            }
        }) + if (isImageTypeSelection) 0 else 1
    }

    /**
     * Reloads the selected prayers from the repository and redraws every row. getItemCount is
     * recomputed from the new list, so the footer moves to the new last row.
     */
    fun refresh() {
        prayerData = PrayerDataRepository.getInstance().getSelectedPrayerData()
        notifyDataSetChanged()
    }

    /**
     * Outside selection mode the last position is the footer. Every other row's type equals its
     * position, so FOOTER_VIEW_TYPE must differ from every row position, or that row would be
     * built as a footer. Because types are per position, a recycled holder is only rebound to the
     * same row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!isImageTypeSelection && position == itemCount - 1) PrayerItemAdapter.FOOTER_VIEW_TYPE else position
    }

    /**
     * Holds one row: a left card bound to the first prayer and a right Dual card bound to the
     * optional second one. The adapter supplies isImageTypeSelection and imageTypeSelected, which
     * decide what a tap does.
     */
    class DashboardItemHolder(itemView: View, val isImageTypeSelection:Boolean = false, val imageTypeSelected: MutableLiveData<String>? = null) : RecyclerView.ViewHolder(itemView) {
        val cardView = itemView.findViewById<CardView>(R.id.cardView)

        val cardViewDual = itemView.findViewById<CardView>(R.id.cardViewDual)

        val prayerName = itemView.findViewById<TextView>(R.id.prayerName)
        val prayerSummary = itemView.findViewById<TextView>(R.id.prayerSummary)

        val prayerNameDual = itemView.findViewById<TextView>(R.id.prayerNameDual)
        val prayerSummaryDual = itemView.findViewById<TextView>(R.id.prayerSummaryDual)

        val foregroundImage = itemView.findViewById<ImageView>(R.id.foregroundImage)
        val backgroundImage = itemView.findViewById<ImageView>(R.id.backgroundImage)

        val foregroundImageDual = itemView.findViewById<ImageView>(R.id.foregroundImageDual)
        val backgroundImageDual = itemView.findViewById<ImageView>(R.id.backgroundImageDual)

        /**
         * Fills both cards. Layout params are changed in place, so each foreground branch removes
         * the rule the other branch adds. Without that, a view bound one way and later rebound the
         * other way would carry both alignment rules.
         */
        fun bind(prayerData: PrayerItemData, prayerDataDual: PrayerItemData?) {
            prayerName.text = prayerData.name
            prayerSummary.text = prayerData.summary

            val preferences =
                itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            // With USE_AI_IMAGES set, images come from the ai_images path and the fields ending in
            // Ai; otherwise they come from the images path and the plain id fields. In both cases
            // a non-null foregroundImageAsUrl means a remote PNG, shown taller and pinned
            // bottom-centre, while a null value means a local image centred in the card.
            if (preferences.getBoolean(USE_AI_IMAGES, false)) {
                if (prayerData.foregroundImageAsUrl != null) {
                    val layoutParams = foregroundImage.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = itemView.resources.getDimensionPixelSize(
                        R.dimen.foreground_image_height_saint
                    )
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    foregroundImage.layoutParams = layoutParams
                    // The address is the folder, then foregroundImageAsUrl, then ".png". For
                    // example, the value x loads ai_images/x.png.
                    Glide.with(itemView.context)
                        .load("https://cdn.example/ai_images/" + prayerData.foregroundImageAsUrl + ".png")
                        .into(foregroundImage)
                } else {
                    val layoutParams =
                        foregroundImage.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height =
                        itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    foregroundImage.layoutParams = layoutParams
                    Glide.with(itemView.context).load(prayerData.foregroundImageIdAi)
                        .into(foregroundImage)
                }
                Glide.with(itemView.context).load(prayerData.backgroundImageIdAi)
                    .into(backgroundImage)
            } else {
                // Same layout switch as the AI branch above, but loading from the images folder
                // and the non-AI resource ids.
                if (prayerData.foregroundImageAsUrl != null) {
                    val layoutParams = foregroundImage.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = itemView.resources.getDimensionPixelSize(
                        R.dimen.foreground_image_height_saint
                    )
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    foregroundImage.layoutParams = layoutParams
                    Glide.with(itemView.context)
                        .load("https://cdn.example/images/" + prayerData.foregroundImageAsUrl + ".png")
                        .into(foregroundImage)
                } else {
                    val layoutParams =
                        foregroundImage.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height =
                        itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    foregroundImage.layoutParams = layoutParams
                    Glide.with(itemView.context).load(prayerData.foregroundImageId).into(foregroundImage)
                }

                Glide.with(itemView.context).load(prayerData.backgroundImageId).into(backgroundImage)
            }

            // Tints the background with black at alpha 112 of 255, about 44 percent, which darkens
            // the image behind the name and summary.
            backgroundImage.setColorFilter(Color.argb(112, 0, 0, 0))

            // In selection mode the listener is set on the whole row; otherwise only the left card
            // responds to taps, by navigating.
            if (isImageTypeSelection) {
                itemView.setOnClickListener {
                    imageTypeSelected?.postValue(prayerData.name)
                }
            } else {
                // The prayer id travels in the bundle under KEY_PRAYER_ID to the detail destination.
                cardView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt(PrayerDataRepository.KEY_PRAYER_ID, prayerData.id)
                    Navigation.findNavController(it)
                        .navigate(R.id.actionDashboardToPrayerDetail, bundle)
                }
            }

            if (prayerDataDual != null) {
                // Visibility and clickability are reset on every bind, because after refresh the
                // same row can go from lacking a second prayer to having one.
                cardViewDual.visibility = View.VISIBLE
                cardViewDual.isClickable = true

                prayerNameDual.text = prayerDataDual.name
                prayerSummaryDual.text = prayerDataDual.summary

                // Makes the same image choice as for the first card, applied to the Dual views and
                // to prayerDataDual.
                if (preferences.getBoolean(USE_AI_IMAGES, false)) {
                    if (prayerDataDual.foregroundImageAsUrl != null) {
                        val layoutParams =
                            foregroundImageDual.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.height = itemView.resources.getDimensionPixelSize(
                            R.dimen.foreground_image_height_saint
                        )
                        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        foregroundImageDual.layoutParams = layoutParams
                        Glide.with(itemView.context)
                            .load("https://cdn.example/ai_images/" + prayerDataDual.foregroundImageAsUrl + ".png")
                            .into(foregroundImageDual)
                    } else {
                        val layoutParams =
                            foregroundImageDual.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.height =
                            itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height)
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        foregroundImageDual.layoutParams = layoutParams
                        Glide.with(itemView.context).load(prayerDataDual.foregroundImageIdAi)
                            .into(foregroundImageDual)
                    }
                    Glide.with(itemView.context).load(prayerDataDual.backgroundImageIdAi)
                        .into(backgroundImageDual)
                } else {
                    if (prayerDataDual.foregroundImageAsUrl != null) {
                        val layoutParams =
                            foregroundImageDual.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.height = itemView.resources.getDimensionPixelSize(
                            R.dimen.foreground_image_height_saint
                        )
                        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        foregroundImageDual.layoutParams = layoutParams
                        Glide.with(itemView.context)
                            .load("https://cdn.example/images/" + prayerDataDual.foregroundImageAsUrl + ".png")
                            .into(foregroundImageDual)
                    } else {
                        val layoutParams =
                            foregroundImageDual.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.height =
                            itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height)
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        foregroundImageDual.layoutParams = layoutParams
                        Glide.with(itemView.context).load(prayerDataDual.foregroundImageId)
                            .into(foregroundImageDual)
                    }
                    Glide.with(itemView.context).load(prayerDataDual.backgroundImageId)
                        .into(backgroundImageDual)
                }

                // Uses the same darkening tint as the first card's background.
                backgroundImageDual.setColorFilter(Color.argb(112, 0, 0, 0))

                // A tap on the right-hand card reports the second prayer; the rest of the row keeps
                // the first prayer's listener set above.
                if (isImageTypeSelection) {
                    cardViewDual.setOnClickListener {
                        imageTypeSelected?.postValue(prayerDataDual.name)
                    }
                } else {
                    cardViewDual.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt(PrayerDataRepository.KEY_PRAYER_ID, prayerDataDual.id)
                        Navigation.findNavController(it)
                            .navigate(R.id.actionDashboardToPrayerDetail, bundle)
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty card's space in the row's layout.
                cardViewDual.visibility = View.INVISIBLE
                cardViewDual.isClickable = false
            }
        }
    }

    /**
     * The footer holder has no fields. onBindViewHolder leaves it untouched, because its cast to
     * DashboardItemHolder gives null.
     */
    class BlankHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
