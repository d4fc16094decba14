package com.dorrilio.com

import android.app.Application
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.IOException

class PrayerPlanViewModel(application: Application) : AndroidViewModel(application) {

    var prayerMediaPlayer : MediaPlayer? = null
    var currentAudioId: Int = 0
    var currentAudioUrl: String? = null
    var dashboardScrollY = 0

    val subItemFooterChange = MutableLiveData<List<String?>>()
    val subItemHeaderChange = MutableLiveData<Pair<String, String>>()

    fun loadAudio(audioUrl: String) {
        // The same URL keeps the current player and its position; only a new URL rebuilds it.
        if (currentAudioUrl != audioUrl) {
           try {
               prayerMediaPlayer?.release()
               prayerMediaPlayer = MediaPlayer().apply {
                   setAudioStreamType(AudioManager.STREAM_MUSIC)
               }
               // Preparing a network source blocks, so it runs off the main thread; play() may run
               // before preparation ends.
               AsyncTask.execute {
                   try {
                       prayerMediaPlayer?.setDataSource(audioUrl)
                       prayerMediaPlayer?.prepare()
                   } catch (e: IOException) {
                       e.printStackTrace()
                   }
               }
               // Recorded even if the background prepare later fails, so the same URL will not be
               // retried.
               currentAudioUrl = audioUrl
           } catch (e: IllegalStateException) {
               e.printStackTrace()
           }
        }
    }

    fun loadAudio(audioId: Int) {
        // Keyed on id alone, so switching back to a resource after a URL keeps the old player when
        // the id is unchanged.
        if (currentAudioId != audioId) {
            prayerMediaPlayer?.release()
            prayerMediaPlayer = MediaPlayer.create(getApplication<Application>().applicationContext, audioId)
            currentAudioId = audioId
        }
    }

    fun isPlaying() = prayerMediaPlayer?.isPlaying == true

    fun play() {
        prayerMediaPlayer?.start()
    }

    fun pause() {
        prayerMediaPlayer?.pause()
    }

    fun stop() {
        prayerMediaPlayer?.stop()
    }

    override fun onCleared() {
        // Frees the native player when the view model goes away.
        prayerMediaPlayer?.release()
        super.onCleared()
    }
}
