/*
 * Shows the prayer list as a drag-to-reorder RecyclerView, with a toggle for AI background images
 * and a done button that triggers the activity's back navigation. The toggle's state is read from
 * and written to the shared preferences file under USE_AI_IMAGES, which the adapter reads each
 * time it binds a row. The list in prayerData is the same reference handed to the adapter, so the
 * swaps made in onMove are what the adapter draws. Each swap is then passed to the repository
 * through rearrangePrayers.
 */
package com.dorrilio.com.prayerselect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerselect.adapter.PrayerSelectionAdapter
import com.dorrilio.com.widgets.SettingsToggleButton
import java.util.Collections

class PrayerSelectionFragment : Fragment() {
    private lateinit var prayerDataRepository: PrayerDataRepository
    /**
     * Assigned in onCreateView, which runs before the touch callback is attached, so onMove can
     * rely on it being set.
     */
    lateinit var prayerData: ArrayList<PrayerItemData>
    var aiToggle: SettingsToggleButton? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_prayer_selection, container, false)
        val doneTextView: TextView? = v?.findViewById(R.id.doneButton)

        doneTextView?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        prayerDataRepository = PrayerDataRepository.getInstance()
        aiToggle = v?.findViewById(R.id.aiImagesToggle)

        // Initialize the AI switch based on the stored preference
        val sharedPreferences = requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        sharedPreferences.apply {
            // When no value is stored, the toggle's own current active state is the default, so a
            // first launch keeps whatever state the layout gave it.
            val aiImagesPreference = getBoolean(USE_AI_IMAGES, aiToggle!!.active)
            if (aiImagesPreference) aiToggle?.presetToOn()
        }

        aiToggle?.setOnClickListener {
            // The toggle flips first and the save runs after it, so the stored value is the new
            // state rather than the old one.
            aiToggle?.toggle()
            // Save the preference when the switch state changes
            val sharedPreferences = requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            sharedPreferences.apply {
                edit().apply {
                    putBoolean(USE_AI_IMAGES, aiToggle!!.active)
                    apply()
                }
            }
        }

        prayerData =  prayerDataRepository.prayerData
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        val recyclerView = v?.findViewById<RecyclerView>(R.id.prayerRecyclerView)
        recyclerView?.let {
            it.adapter = PrayerSelectionAdapter(prayerData)
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            itemTouchHelper.attachToRecyclerView(it)
        }
        return v
    }

    /**
     * Drag is enabled in all four directions, and the swipe flags are 0, so swiping is turned off
     * and onSwiped is left empty.
     */
    var simpleCallback: ItemTouchHelper.SimpleCallback = object :
        ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // Each call exchanges the two positions. For example, dragging row 0 onto row 1 gives
            // swap(0, 1) and notifyItemMoved(0, 1). The repository is updated after every such
            // step, not only when the row is dropped.
            Collections.swap(prayerData, from, to)
            recyclerView.adapter!!.notifyItemMoved(from, to)
            updatePrayerData()
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // stop the recycler view from scrolling once the item is dropped
            recyclerView.stopScroll()
        }
    }

    private fun updatePrayerData() {
        prayerDataRepository.rearrangePrayers(prayerData)
    }

    companion object {
        const val USE_AI_IMAGES = "use_ai_images"
    }
}
