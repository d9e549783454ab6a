/*
 * Plays one video in a YouTube player view. The video id arrives as the "link" extra, and the
 * player view is registered to receive the activity's lifecycle events. Once the player reports it
 * is ready, it loads that id from the start. The toolbar's navigation button just finishes the
 * activity.
 */
package com.tortarel.ui.category.fragments.video

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.tortarel.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class VideoDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        init()
    }

    private fun init() {
        getLink()
        initToolbar()
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    private fun getLink() {
        // A missing extra falls back to an empty string rather than null.
        val videoID = intent.getStringExtra("link") ?: ""
        Log.e("videoID", videoID)

        // Registering the player view as a lifecycle observer lets it follow the activity's
        // lifecycle.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The second argument is the start time in seconds, so playback begins at the very
                // start.
                youTubePlayer.loadVideo(videoID, 0F)
            }
        })

    }
}
