package com.dorrilio.com

import android.app.Application
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.IOException

class PrayerPlanViewModel(application: Application) : AndroidViewModel(application) {

    var prayerMediaPlayer : MediaPlayer? = null
    var currentAudioId: Int = 0
    var currentAudioUrl: String? = null
    var dashboardScrollY = 0
    // True while a URL source prepares in the background; play() and pause() then only decide whether
    // it starts once it is ready.
    private var audioPreparing = false
    private var startWhenPrepared = false
    private val mainHandler = Handler(Looper.getMainLooper())

    val subItemFooterChange = MutableLiveData<List<String?>>()
    val subItemHeaderChange = MutableLiveData<Pair<String, String>>()

    fun loadAudio(audioUrl: String) {
        // The same URL keeps the current player and its position; only a new URL rebuilds it.
        if (currentAudioUrl != audioUrl) {
           try {
               prayerMediaPlayer?.release()
               val player = MediaPlayer().apply {
                   setAudioStreamType(AudioManager.STREAM_MUSIC)
               }
               prayerMediaPlayer = player
               audioPreparing = true
               startWhenPrepared = false
               // Preparing a network source blocks, so it runs off the main thread on this player
               // alone; the result is handed back to the main thread, unless a newer load replaced it.
               AsyncTask.execute {
                   try {
                       player.setDataSource(audioUrl)
                       player.prepare()
                       mainHandler.post {
                           if (prayerMediaPlayer === player) {
                               audioPreparing = false
                               if (startWhenPrepared) player.start()
                           }
                       }
                   } catch (e: IOException) {
                       e.printStackTrace()
                       // A source that fails to load is tried again on the next load of its URL.
                       mainHandler.post {
                           if (prayerMediaPlayer === player) currentAudioUrl = null
                       }
                   } catch (e: IllegalStateException) {
                       // Released by a newer load or by onCleared while it prepared.
                       e.printStackTrace()
                   }
               }
               currentAudioUrl = audioUrl
               currentAudioId = 0
           } catch (e: IllegalStateException) {
               e.printStackTrace()
           }
        }
    }

    fun loadAudio(audioId: Int) {
        // Keyed on id; loading a URL clears it, so a resource is loaded again after a URL.
        if (currentAudioId != audioId) {
            prayerMediaPlayer?.release()
            prayerMediaPlayer = MediaPlayer.create(getApplication<Application>().applicationContext, audioId)
            currentAudioId = audioId
            currentAudioUrl = null
            audioPreparing = false
        }
    }

    fun isPlaying() = prayerMediaPlayer?.isPlaying == true

    fun play() {
        if (audioPreparing) startWhenPrepared = true else prayerMediaPlayer?.start()
    }

    fun pause() {
        if (audioPreparing) startWhenPrepared = false else prayerMediaPlayer?.pause()
    }

    fun stop() {
        prayerMediaPlayer?.stop()
    }

    override fun onCleared() {
        // Frees the native player when the view model goes away.
        prayerMediaPlayer?.release()
        prayerMediaPlayer = null
        super.onCleared()
    }
}
