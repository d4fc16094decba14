/*
 * Shows a list of prayer cards in a RecyclerView, followed by one footer row with a share button
 * unless the adapter is in image-type selection mode. getItemCount adds the footer row,
 * getItemViewType marks it, onCreateViewHolder builds either the footer or a DashboardItemHolder,
 * and onBindViewHolder binds only the prayer positions. Each card reads the USE_AI_IMAGES
 * preference when it is bound, to choose between AI and standard images. Tapping a card either
 * posts its name to imageTypeSelected or opens the prayer's detail screen. refresh reloads the
 * list from the repository and redraws every row.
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
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES
import java.util.ArrayList

class PrayerItemAdapter(
    var prayerData :ArrayList<PrayerItemData>,
    val isImageTypeSelection :Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every DashboardItemHolder this adapter creates shares this LiveData; in selection mode a
     * tapped card posts its prayer name here for observers.
     */
    val imageTypeSelected = MutableLiveData<String>()

    companion object {
        /** The footer's view type: apart from every position, so a pooled footer is never a prayer row. */
        const val FOOTER_VIEW_TYPE = -2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType gives the footer row its own type; in image-type selection mode
        // getItemCount adds no footer, so this branch is never reached there.
        if (viewType == FOOTER_VIEW_TYPE) {
            // The preference is read only when the footer holder is created, not on bind, so an
            // existing footer keeps its layout after the preference changes.
            val sharedPreferences = parent.context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE
            )

            val useAiImages = sharedPreferences.getBoolean(USE_AI_IMAGES, false)

            val footerView = if(useAiImages) LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_footer_item_ai, parent, false)
            else LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_footer_item, parent, false)
            val footerHolder = BlankHolder(footerView)
            // The share listener is attached at creation because the footer binds no data; it
            // launches a plain-text ACTION_SEND intent from the footer's own context.
            footerHolder.itemView.findViewById<LinearLayout>(R.id.share).setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://share-link.example/share")
                    type = "text/plain"
                }

                footerHolder.itemView.context.startActivity(sendIntent)

            }
            return footerHolder

        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_item, parent,false)
        return DashboardItemHolder(view, isImageTypeSelection, imageTypeSelected)
    }

    // Each prayer position is its own view type; the position after the last prayer is the footer.
    override fun getItemViewType(position: Int): Int {
        // Example: with 3 prayers, positions 0 to 2 return types 0 to 2 and position 3 returns -2.
        // A holder is therefore only reused for the same position or for the footer.
        return if (position == prayerData.size) FOOTER_VIEW_TYPE else position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The footer position has nothing to bind, and this guard also stops prayerData[size] from
        // being read out of range.
        if (position == prayerData.size) {
            return
        }
        (holder as? DashboardItemHolder)?.bind(prayerData[position])
    }

    /**
     * Example: 5 prayers give 6 rows normally and 5 rows in selection mode.
     */
    override fun getItemCount() = prayerData.size + if (isImageTypeSelection) 0 else 1

    class DashboardItemHolder(itemView : View,
                              val isImageTypeSelection : Boolean = false,
                              val imageTypeSelected : MutableLiveData<String>? = null) :
        RecyclerView.ViewHolder(itemView) {

        val prayerName = itemView.findViewById<TextView>(R.id.prayerName)
        val prayerSummary = itemView.findViewById<TextView>(R.id.prayerSummary)

        val foregroundImage = itemView.findViewById<ImageView>(R.id.foregroundImage)
        val backgroundImage: ImageView = itemView.findViewById(R.id.backgroundImage)

        /**
         * Sets the texts, then places and loads the foreground image, the dimmed background and
         * the click action. The preference is read again on every bind.
         */
        fun bind(prayerData: PrayerItemData) {
            prayerName.text = prayerData.name
            prayerSummary.text = prayerData.summary

            val sharedPreferences = itemView.context.getSharedPreferences(PREFERENCES_NAME,
            Context.MODE_PRIVATE)

            val useAiImages = sharedPreferences.getBoolean(USE_AI_IMAGES, false)

            // A prayer with no image URL, other than the one whose name matches the scapular
            // title, gets a centred foreground at the standard height. Each branch removes the
            // other branch's rule, so a rebound holder does not keep a stale placement.
            if (prayerData.foregroundImageAsUrl == null
                && prayerData.name != itemView.resources.getString(R.string.scapular_title)) {
                (foregroundImage.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height)
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }.let {
                    foregroundImage.layoutParams = it
                }

                if (useAiImages) {
                    Glide.with(itemView.context)
                        .load(prayerData.foregroundImageIdAi)
                        .into(foregroundImage)
                } else {
                    Glide.with(itemView.context)
                        .load(prayerData.foregroundImageId)
                        .into(foregroundImage)
                }
            } else {
                (foregroundImage.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = itemView.resources.getDimensionPixelSize(R.dimen.foreground_image_height_saint)
                    removeRule(RelativeLayout.CENTER_IN_PARENT)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }.let {
                    foregroundImage.layoutParams = it
                }

                // The URL is the prayer's foregroundImageAsUrl with a .png suffix, under the AI
                // folder or the standard folder as the preference decides.
                if (prayerData.foregroundImageAsUrl != null) {
                    val url = if (useAiImages) {
                        "https://cdn.example/ai_images/${prayerData.foregroundImageAsUrl}.png"
                    } else {
                        "https://cdn.example/images/${prayerData.foregroundImageAsUrl}.png"
                    }
                    Glide.with(itemView.context)
                        .load(url)
                        .into(foregroundImage)
                } else {
                    // Only the scapular prayer without a URL reaches this point; it keeps the
                    // bottom placement but loads a resource image.
                    if (useAiImages) {
                        Glide.with(itemView.context)
                            .load(prayerData.foregroundImageIdAi)
                            .into(foregroundImage)
                    } else {
                        Glide.with(itemView.context)
                            .load(prayerData.foregroundImageId)
                            .into(foregroundImage)
                    }
                }
            }

            // The background is loaded on every bind, whichever foreground case applied.
            if (useAiImages) {
                Glide.with(itemView.context)
                    .load(prayerData.backgroundImageIdAi)
                    .into(backgroundImage)
            } else {
                Glide.with(itemView.context)
                    .load(prayerData.backgroundImageId)
                    .into(backgroundImage)
            }
            // Draws black at alpha 112 of 255 (about 44%) over the background image, darkening it.
            backgroundImage.setColorFilter(Color.argb(112, 0,0,0))

            // The listener is replaced on every bind, so it always captures the prayer currently
            // shown.
            if (isImageTypeSelection) {
                itemView.setOnClickListener {
                    imageTypeSelected?.postValue(prayerData.name)
                }
            } else {
                itemView.setOnClickListener {
                    val bundle = Bundle().apply {
                        putInt(PrayerDataRepository.KEY_PRAYER_ID, prayerData.id)
                        putInt(PrayerDataRepository.KEY_STREAK_ID, 1)
                    }

                    // The NavController is looked up from the tapped view, so the list must sit
                    // inside a navigation host that defines this action.
                    Navigation.findNavController(it).navigate(R.id.actionDashboardToPrayerDetail, bundle)
                }
            }
        }
    }

    /**
     * A plain holder for the footer; onBindViewHolder returns before using it.
     */
    class BlankHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Takes the repository's current selected prayers; notifyDataSetChanged rebinds every row and
     * re-counts the footer, and it must run on the main thread.
     */
    fun refresh() {
        this.prayerData = PrayerDataRepository.getInstance().getSelectedPrayerData()
        notifyDataSetChanged()
    }
}
