/*
 * Binds each prayer in the given list to a card that shows its name and a background image, and
 * lets the user select or deselect the prayer by tapping the card. Which image loads depends on
 * the USE_AI_IMAGES preference, which is read fresh on every bind, so rows already on screen keep
 * their old image until they are bound again. Selection is stored on the PrayerItemData itself and
 * is saved through the repository after each bind and each tap.
 */
package com.dorrilio.com.prayerselect.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerselect.PrayerSelectionFragment

/**
 * The list is held by reference, so reorderings the caller makes to it show up here once the
 * caller notifies the adapter.
 */
class PrayerSelectionAdapter(var prayerData: ArrayList<PrayerItemData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prayer_selection_item, parent, false)
        return PrayerSelectionItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PrayerSelectionItemHolder, so this check matches every
        // holder this adapter makes.
        if (holder is PrayerSelectionItemHolder) holder.bind(prayerData[position])
    }

    override fun getItemCount(): Int {
        return prayerData.size
    }

    class PrayerSelectionItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var prayerSelection: CardView
        val prayerName: TextView
        val backgroundImage: ImageView
        val tickImage: ImageView

        init {
            prayerSelection = itemView.findViewById(R.id.prayerSelection)
            prayerName = itemView.findViewById(R.id.prayerName)
            backgroundImage = itemView.findViewById(R.id.backgroundImage)
            tickImage = itemView.findViewById(R.id.tickImage)
        }

        fun bind(prayerData: PrayerItemData) {
            prayerName.text = prayerData.name

            val sharedPreferences = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            sharedPreferences.apply {
                // The default here is false, while the fragment defaults to the toggle's state, so
                // with nothing stored this shows the plain image.
                val aiImagesPreference = getBoolean(PrayerSelectionFragment.USE_AI_IMAGES, false)
                if (aiImagesPreference) {
                    Glide.with(itemView.context).load(prayerData.backgroundImageIdAi)
                        .into(backgroundImage)
                } else Glide.with(itemView.context).load(prayerData.backgroundImageId)
                    .into(backgroundImage)
            }

            // Resets the card's look for this item, because a recycled holder still shows the
            // state of whatever item it was last bound to.
            toggleState(prayerData.isSelected)
            PrayerDataRepository.getInstance().persistSelectedPrayers()
            // The listener captures this item, and each rebind replaces the listener, so a
            // recycled card never flips the flag of an item it showed earlier.
            prayerSelection.setOnClickListener {
                prayerData.isSelected = !prayerData.isSelected
                toggleState(prayerData.isSelected)
                PrayerDataRepository.getInstance().persistSelectedPrayers()
            }
        }

        /**
         * A selected row gets full opacity, a black overlay at alpha 112 of 255 (about 44%) and
         * the tick. An unselected row drops to 20% opacity with the overlay and the tick removed.
         */
        private fun toggleState(selected: Boolean) {
            if (selected) {
                backgroundImage.alpha = 1f
                prayerName.alpha = 1f
                backgroundImage.setColorFilter(Color.argb(112, 0, 0, 0))
                tickImage.visibility = View.VISIBLE
            } else {
                backgroundImage.alpha = 0.2f
                prayerName.alpha = 0.2f
                backgroundImage.clearColorFilter()
                tickImage.visibility = View.GONE
            }
        }
    }
}
