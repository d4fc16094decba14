package com.dorrilio.com.dashboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.dashboard.adapter.PrayerItemAdapter
import com.dorrilio.com.dashboard.adapter.PrayerItemLandscapeAdapter
import com.dorrilio.com.data.PrayerDataRepository

/**
 * The start destination: lists the selected prayers (two a row in landscape), opens the prayer
 * selection and streak screens, and opens the prayer that a link's canonical URL names.
 */
class DashboardFragment : Fragment() {

    // Shared with the hosting activity
    private lateinit var prayerPlanViewModel: PrayerPlanViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        prayerPlanViewModel = ViewModelProvider(requireActivity()).get(PrayerPlanViewModel::class.java)
        val repository = PrayerDataRepository.getInstance()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Both adapters offer refresh; holding it as a function lets the one ready observer below
        // serve either layout.
        val refresh: () -> Unit
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val adapter = PrayerItemLandscapeAdapter(repository.getSelectedPrayerData())
            recyclerView.adapter = adapter
            refresh = adapter::refresh
        } else {
            val adapter = PrayerItemAdapter(repository.getSelectedPrayerData())
            recyclerView.adapter = adapter
            refresh = adapter::refresh
        }
        // The gospel and the saint of the day fill their items once both feeds are loaded.
        repository.readyState.observe(viewLifecycleOwner) { ready -> if (ready) refresh() }

        // The scroll position outlives the view, so coming back from a detail keeps the place.
        val scrollY = prayerPlanViewModel.dashboardScrollY
        // Reset before restoring, because the restoring scrollBy also reaches onScrolled and adds
        // its own dy, which brings the total back to scrollY.
        prayerPlanViewModel.dashboardScrollY = 0
        // Posted so the scroll runs after the first layout. Before layout the list has no rows to
        // move through.
        recyclerView.post { recyclerView.scrollBy(0, scrollY) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is the change since the last callback, so the sum is the offset from the top.
                // For example, 120 and then -40 gives 80.
                prayerPlanViewModel.dashboardScrollY += dy
            }
        })

        view.findViewById<View>(R.id.stars).setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.actionDashboardToPrayerStreak)
        }
        view.findViewById<View>(R.id.settingsButton).setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.actionDashboardToPrayerSelectionFragment)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DashboardActivity passes a link's canonical URL; it is used once, so coming back here
        // does not open the prayer again.
        val canonicalUrl = arguments?.getString(PrayerDataRepository.KEY_PRAYER_CANONICAL_URL) ?: return
        arguments?.remove(PrayerDataRepository.KEY_PRAYER_CANONICAL_URL)
        // A URL that names no prayer leaves the dashboard showing.
        val prayerId = PrayerDataRepository.getInstance().getPrayerIdByCanonicalUrl(canonicalUrl) ?: return
        val bundle = Bundle().apply {
            putInt(PrayerDataRepository.KEY_PRAYER_ID, prayerId)
            // The canonical URL travels on with the id, so the detail receives both.
            putString(PrayerDataRepository.KEY_PRAYER_CANONICAL_URL, canonicalUrl)
        }
        NavHostFragment.findNavController(this).navigate(R.id.actionDashboardToPrayerDetail, bundle)
    }
}
