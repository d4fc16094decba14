/*
 * Shows one prayer's detail screen as a four-row RecyclerView: a blank spacer, a header, a body
 * chosen by the prayer's name, and a footer. getItemViewType returns the position, so
 * onCreateViewHolder effectively switches on the row index, and onBindViewHolder passes the same
 * prayerData to every holder that implements PrayerDataBound. The holders for the rosary, novenas,
 * seven sorrows and sub-screen prayers are stored in fields and exposed read-only; they stay null
 * until row 2 is created for a matching name. The header and footer observe view-model LiveData
 * under the fragment's view lifecycle, so a sub-item can retitle the header and change the
 * footer's share and alarm actions.
 */
package com.dorrilio.com.prayerdetail

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerdetail.viewholder.HolyRosaryDetailHolder
import com.dorrilio.com.prayerdetail.viewholder.NovenasDetailHolder
import com.dorrilio.com.prayerdetail.viewholder.ScapularDetailHolder
import com.dorrilio.com.prayerdetail.viewholder.SevenSorrowsPrayerDetailViewHolder
import com.dorrilio.com.prayerdetail.viewholder.SubScreenPrayerDetailViewHolder
import com.dorrilio.com.util.containsAtLeastTwoSlashes
import com.dorrilio.com.util.createPushNotificationLink
import com.dorrilio.com.util.createShareLink
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The two images and the two close buttons are only passed on to the sub-screen-style body
 * holders. prayerData is the single item bound into every row.
 */
class PrayerDetailAdapter constructor(
        private val fragment: Fragment,
        private val prayerPlanViewModel: PrayerPlanViewModel,
        val prayerData: PrayerItemData,
        val backgroundImage: ImageView,
        val foregroundImage: ImageView,
        val closeButton: ImageView,
        val subScreenCloseButton: ImageView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is assigned only when row 2 is created for the Holy Rosary title. A later creation
     * replaces it, and it is never cleared back to null here.
     */
    private var holyRosaryViewHolder: HolyRosaryDetailHolder ?= null
    val holyRosaryHolder: HolyRosaryDetailHolder?
        get() = holyRosaryViewHolder

    /**
     * This is assigned only when row 2 is created for the Novenas title. Otherwise it stays null.
     */
    var novenasDetailHolder: NovenasDetailHolder ?= null
        private set

    var sevenSorrowsViewHolder: SevenSorrowsPrayerDetailViewHolder ?= null
        private set

    /**
     * This is shared by the Divine Mercy Chaplet, St Bridget and Litanies titles, so it holds
     * whichever of those prayers this adapter shows.
     */
    private var subScreenPrayerViewHolder: SubScreenPrayerDetailViewHolder ?= null
    val subScreenPrayerHolder: SubScreenPrayerDetailViewHolder?
        get() = subScreenPrayerViewHolder

    companion object {

        /**
         * This is the spacer height in pixels, shared by all adapter instances. It is read each
         * time row 0 is created, so it must be set before then; changing it later does not resize
         * a spacer that already exists.
         */
        var holderOffset = 0

    }

    /**
     * There are always exactly four rows, and each row's view type equals its position (0 to 3).
     * Type 1 has no case of its own and reaches the header branch through else.
     */
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * BlankHolder does not implement PrayerDataBound, so the spacer gets no binding. The position
     * is ignored because every row binds the same prayerData.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrayerDataBound) {
            holder.bind(prayerData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is reset on each call and becomes non-zero only for the saint of the day, adding
        // extra spacer height for that prayer alone.
        var holderOffsetInternal = 0
        return when (viewType) {
            0 -> {
                val blankHolder = BlankHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.blank_holder, parent, false))
                // In landscape the inflated layout params are left untouched, so holderOffset has
                // no effect there.
                if (blankHolder.itemView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val layout = blankHolder.itemView.findViewById<FrameLayout>(R.id.blankHolder)
                    // The height is written into the params taken from itemView, and those params
                    // are then set on the FrameLayout found by the blankHolder id.
                    val params = blankHolder.itemView.layoutParams
                    if (prayerData.name == parent.resources.getString(R.string.saint_of_the_day_title)) {
                        holderOffsetInternal = parent.context.resources.getDimensionPixelSize(R.dimen.saint_offset)
                    }
                    // For example, a holderOffset of 400 and a saint_offset of 120 give a 520 px
                    // spacer for the saint of the day, and 400 px for any other prayer.
                    params.height = holderOffset + holderOffsetInternal


                    layout.layoutParams = params
                }
                blankHolder
            }
            2 ->{
                // Names are compared against string resources, so matching follows the current
                // locale's strings. A name that matches none of these branches falls through to
                // the generic DetailHolder.
                if(prayerData.name == parent.resources.getString(R.string.divine_mercy_chaplet_title) ||
                        prayerData.name == parent.resources.getString(R.string.st_bridget_title) ||
                        prayerData.name == parent.resources.getString(R.string.litanies_title)) {
                    // The holder is stored in its field before it is returned. The explicit return
                    // leaves onCreateViewHolder directly instead of yielding the when's value.
                    subScreenPrayerViewHolder = SubScreenPrayerDetailViewHolder(prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item_sub_item_prayers, parent, false),
                            backgroundImage,
                            foregroundImage,
                            closeButton,
                            subScreenCloseButton)
                    return subScreenPrayerViewHolder!!
                } else if (prayerData.name == parent.resources.getString(R.string.the_holy_rosary_title)) {
                    holyRosaryViewHolder = HolyRosaryDetailHolder(prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item_holy_rosary, parent, false),
                            backgroundImage,
                            foregroundImage,
                            closeButton,
                            subScreenCloseButton)
                    return holyRosaryViewHolder!!
                } else if (prayerData.name == parent.resources.getString(R.string.novenas_title)) {
                    novenasDetailHolder = NovenasDetailHolder(prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item_novenas, parent, false),
                            backgroundImage,
                            foregroundImage,
                            closeButton,
                            subScreenCloseButton)
                    return novenasDetailHolder!!
                } else if (prayerData.name == parent.resources.getString(R.string.seven_sorrows_title)) {
                    sevenSorrowsViewHolder = SevenSorrowsPrayerDetailViewHolder(prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item_seven_sorrows, parent, false),
                            backgroundImage,
                            foregroundImage,
                            closeButton,
                            subScreenCloseButton)
                    return sevenSorrowsViewHolder!!
                } else if (prayerData.name == parent.resources.getString(R.string.scapular_title)) {
                    // The scapular body is not kept in a field. It is the only body holder given
                    // the fragment itself.
                    ScapularDetailHolder(fragment,
                            prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item_scapular, parent, false))
                } else {
                    // This is the fallback body for any prayer name not matched above, including
                    // the saint and gospel prayers.
                    DetailHolder(prayerPlanViewModel,
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.detail_item, parent, false))
                }
            }
            3 -> {
               // The scapular prayer gets a footer that uses neither the view model nor a
               // lifecycle owner.
               if (prayerData.name == parent.resources.getString(R.string.scapular_title)) {
                   EtsyFooterHolder(LayoutInflater.from(parent.context)
                           .inflate(R.layout.footer_item_etsy, parent, false))
               } else {
                   // The fragment's view is the lifecycle owner, so footer observers end with the
                   // view.
                   FooterHolder(fragment.viewLifecycleOwner,
                           prayerPlanViewModel,
                           LayoutInflater.from(parent.context)
                                   .inflate(R.layout.footer_item, parent, false))
               }
            }
            else -> {
                // This covers view type 1 and any other type not handled above.
                HeaderHolder(fragment.viewLifecycleOwner,
                        prayerPlanViewModel,
                        LayoutInflater.from(parent.context)
                        .inflate(R.layout.header_item, parent, false))
            }
        }
    }

    // Each position has its own view type: 0 blank, 2 detail, 3 footer, any other header.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This spacer row has no binding. Its height is fixed when onCreateViewHolder creates it.
     */
    class BlankHolder(itemView: View): RecyclerView.ViewHolder(itemView) {}

    /**
     * onBindViewHolder binds only holders that implement this interface.
     */
    interface PrayerDataBound {
        fun bind(prayerData: PrayerItemData)
    }

    /**
     * This shows the prayer's name, summary and duration, and a sub-item selection can later
     * replace the name and summary.
     */
    class HeaderHolder(val lifecycleOwner: LifecycleOwner,
                       val prayerPlanViewModel: PrayerPlanViewModel,
                       itemView: View)
        : RecyclerView.ViewHolder(itemView),
            PrayerDataBound {
        val prayerName = itemView.findViewById<TextView>(R.id.prayerName)
        val prayerSummary = itemView.findViewById<TextView>(R.id.prayerSummary)
        val prayerDuration = itemView.findViewById<TextView>(R.id.prayerDuration)
        /**
         * This is a single observer instance per holder. The first element of the pair becomes the
         * name and the second the summary.
         */
        private val headerObserver = Observer<Pair<String, String>> {
            prayerName.text = it.first
            prayerSummary.text = it.second
        }

        override fun bind(prayerData: PrayerItemData) {
            prayerName.text = prayerData.name
            prayerSummary.text = prayerData.summary
            prayerDuration.text = prayerData.duration
            // The holder's one observer is registered once, however often it is bound. Updates from
            // a sub-item replace the name and summary, but the duration keeps the value set from
            // prayerData.
            prayerPlanViewModel.subItemHeaderChange.observe(lifecycleOwner, headerObserver)
        }

    }

    /**
     * This shows the full prayer text, plus an optional date line, an optional saint biography,
     * and two separate play/pause pairs: one for remote saint audio and one for audio identified
     * by audioId.
     */
    class DetailHolder(val prayerPlanViewModel: PrayerPlanViewModel,
                       itemView: View)
         : RecyclerView.ViewHolder(itemView),
                PrayerDataBound {
        val prayerDescription = itemView.findViewById<TextView>(R.id.prayerDescription)

        val dateHeader: TextView = itemView.findViewById(R.id.dateHeader)

        val audioLineBreak = itemView.findViewById<View>(R.id.audioLineBreak)

        val playButton = itemView.findViewById<ImageView>(R.id.playButton)
        val pauseButton = itemView.findViewById<ImageView>(R.id.pauseButton)

        val saintPlayButton = itemView.findViewById<ImageView>(R.id.saintPlayButton)
        val saintPauseButton = itemView.findViewById<ImageView>(R.id.saintPauseButton)


        /**
         * These are nullable and used with safe calls, so a layout that lacks these views still
         * binds.
         */
        val saintDivider: View? = itemView.findViewById(R.id.saintDivider)
        val saintBio: TextView? = itemView.findViewById(R.id.saintBio)
        val saintBioStrap: TextView? = itemView.findViewById(R.id.saintBioStrap)

        override fun bind(prayerData: PrayerItemData) {
            prayerDescription.text = prayerData.fullPrayer

            if (prayerData.showDate) {
                // The date is the current time, formatted as weekday name, day number and month
                // name in the default locale. No year is shown.
                val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
                val formattedTodaysDate = sdf.format(cal.timeInMillis)
                dateHeader.text = formattedTodaysDate
                dateHeader.visibility = View.VISIBLE
            } else {
                dateHeader.visibility = View.GONE
            }
            // A non-null saintBio shows the divider, the strap and the bio text together; null
            // hides all three and clears the text.
            if (prayerData.saintBio != null) {
                saintDivider?.visibility = View.VISIBLE
                saintBioStrap?.visibility = View.VISIBLE
                saintBio?.visibility = View.VISIBLE
                saintBio?.text = prayerData.saintBio
            } else {
                saintDivider?.visibility = View.GONE
                saintBioStrap?.visibility = View.GONE
                saintBio?.visibility = View.GONE
                saintBio?.text = ""
            }
            // When a saint bio is present, audio is loaded from a remote file named from
            // foregroundImageAsUrl. If the player is not already playing, the buttons keep
            // whatever visibility the layout gave them.
            if(prayerData.saintBio != null) {
                prayerPlanViewModel.loadAudio("https://cdn.prayer-audio.example/audio/${prayerData.foregroundImageAsUrl}.mp3")
                if(prayerPlanViewModel.isPlaying()) {
                    saintPlayButton.visibility = View.GONE
                    saintPauseButton.visibility = View.VISIBLE
                }
                // Each click swaps the buttons' visibility before telling the view model to play
                // or pause, so the buttons reflect the click without waiting on the player.
                saintPlayButton.setOnClickListener {
                    saintPlayButton.visibility = View.GONE
                    saintPauseButton.visibility = View.VISIBLE
                    prayerPlanViewModel.play()
                }

                saintPauseButton.setOnClickListener {
                    saintPlayButton.visibility = View.VISIBLE
                    saintPauseButton.visibility = View.GONE
                    prayerPlanViewModel.pause()
                }
            } else {
                saintPauseButton.visibility = View.GONE
                saintPlayButton.visibility = View.GONE
            }
            // Only a positive audioId loads audio. If a saint bio is also present, this second
            // loadAudio call runs after the remote one.
            if (prayerData.audioId > 0) {
                prayerPlanViewModel.loadAudio(prayerData.audioId)
                if (prayerPlanViewModel.isPlaying()) {
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                }
                // These listeners follow the same pattern as the saint buttons: swap visibility
                // first, then call play or pause.
                playButton.setOnClickListener {
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                    prayerPlanViewModel.play()
                }

                pauseButton.setOnClickListener {
                    playButton.visibility = View.VISIBLE
                    pauseButton.visibility = View.GONE
                    prayerPlanViewModel.pause()
                }
            } else {
                // The line break is hidden only here and is never made visible again in this
                // method.
                audioLineBreak.visibility = View.GONE
                playButton.visibility = View.GONE
                pauseButton.visibility = View.GONE
            }
        }
    }

    /**
     * This wires the reminder and share actions. Its share label, share target and alarm
     * visibility follow the list most recently emitted by subItemFooterChange.
     */
    class FooterHolder(val lifecycleOwner: LifecycleOwner,
                       val prayerPlanViewModel: PrayerPlanViewModel,
                       itemView: View)
        : RecyclerView.ViewHolder(itemView),
            PrayerDataBound {
        private val setAlarm = itemView.findViewById<LinearLayout>(R.id.set_alarm)
        private val sharePrayer = itemView.findViewById<LinearLayout>(R.id.share_prayer)
        private val sharePrayerTextView = itemView.findViewById<TextView>(R.id.share_prayer_textview)
        override fun bind(prayerData: PrayerItemData) {
            // The reminder link is produced through a callback, and navigation happens only when
            // that callback runs. A null canonicalPath is passed as an empty string.
            setAlarm.setOnClickListener { view ->
                createPushNotificationLink(prayerData.name, prayerData.summary, prayerData.canonicalPath ?: "") {
                    val bundle = Bundle()
                    bundle.putInt(PrayerDataRepository.KEY_PRAYER_ID, prayerData.id)
                    bundle.putString(PrayerDataRepository.KEY_PUSH_NOTIFICATION_LINK, it)
                    // The nav controller is found from the clicked view, and the bundle carries
                    // the prayer id and the generated link to the reminder screen.
                    Navigation.findNavController(view).navigate(R.id.actionDetailToPrayerReminderFragment, bundle)
                }
            }
            // Only this holder observes the footer for the view, so a new bind replaces its observer.
            prayerPlanViewModel.subItemFooterChange.removeObservers(lifecycleOwner)
            // Entries 0, 1 and 2 of the emitted list are used as title, summary and path, matching
            // the argument order createShareLink receives elsewhere. getOrNull lets a shorter list
            // yield nulls instead of throwing.
            prayerPlanViewModel.subItemFooterChange.observe(lifecycleOwner, Observer {
                val prayerTitle = it.getOrNull(0)
                // Collection titles get the collection share label, the gospel title gets the
                // gospel label, and any other title, including a missing one, gets the plain share
                // label.
                sharePrayerTextView.text =
                        if(prayerTitle == itemView.resources.getString(R.string.divine_mercy_chaplet_title) ||
                        prayerTitle == itemView.resources.getString(R.string.st_bridget_title) ||
                        prayerTitle == itemView.resources.getString(R.string.litanies_title) ||
                        prayerTitle == itemView.resources.getString(R.string.the_holy_rosary_title) ||
                        prayerTitle == itemView.resources.getString(R.string.novenas_title) ||
                                prayerTitle == itemView.resources.getString(R.string.seven_sorrows_title)) {
                    itemView.resources.getString(R.string.share_prayer_collection)
                } else if(prayerTitle == itemView.resources.getString(R.string.gospel_of_the_day_title)) {
                    itemView.resources.getString(R.string.share_prayer_gospel)
                } else {
                    itemView.resources.getString(R.string.share_prayer)
                }
                // The listener is replaced on each emission, so a tap shares the latest list, not
                // the prayerData given to bind.
                sharePrayer.setOnClickListener { _ ->
                    if(it.getOrNull(0).isNullOrEmpty()
                            || it.getOrNull(1).isNullOrEmpty()
                            || it.getOrNull(2).isNullOrEmpty()) {
                        Toast.makeText(itemView.context, "Error Creating Link", Toast.LENGTH_SHORT).show()
                    } else {
                        createShareLink(itemView.context, it[0]
                                ?: "",
                                it[1]
                                        ?: "",
                                it[2]
                                        ?: "")
                    }
                }
                // The emptiness check runs first, which also guarantees the list has a third
                // element before it[2] is read. The alarm row is hidden when
                // containsAtLeastTwoSlashes accepts that entry and shown otherwise.
                if(!it.getOrNull(2).isNullOrEmpty() && containsAtLeastTwoSlashes(it[2])) {
                    setAlarm.visibility = View.GONE
                } else {
                    setAlarm.visibility = View.VISIBLE
                }
            })


        }
    }

    /**
     * This is the scapular footer. The set_alarm row opens a product page in an external viewer
     * instead of setting a reminder, and sharing uses prayerData directly, with no observer.
     */
    class EtsyFooterHolder(itemView: View): RecyclerView.ViewHolder(itemView),
            PrayerDataBound {
        private val setAlarm = itemView.findViewById<LinearLayout>(R.id.set_alarm)
        private val sharePrayer = itemView.findViewById<LinearLayout>(R.id.share_prayer)
        override fun bind(prayerData: PrayerItemData) {
            // This uses an ACTION_VIEW intent for the fixed page, started from the row's context.
            setAlarm.setOnClickListener {
                val url = "https://shop.scapular-listing.example/listing/gold-scapular"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                itemView.context.startActivity(i)
            }
            // The share uses the bound prayer's name, summary and canonicalPath, with an empty
            // string when the path is null.
            sharePrayer.setOnClickListener {
                createShareLink(itemView.context, prayerData.name, prayerData.summary, prayerData.canonicalPath
                        ?: "")
            }
        }
    }

}
