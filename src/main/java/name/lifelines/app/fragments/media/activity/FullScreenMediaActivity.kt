/*
 * The player lives from onCreate to onDestroy, and onStop only pauses it. finish posts the
 * position before the activity is torn down, so the reading is taken while the player still
 * exists. Extras are read with the companion's keys, and a missing URL becomes an empty string.
 */
package name.lifelines.app.fragments.media.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiStoryPlayerBinding
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateMediaPosition

/**
 * Plays one video full screen. The gallery and the stories open it with the video URL and the
 * position to start from; stories also pass their title and whether they were playing. On close,
 * the position reached goes out on the bus as UpdateMediaPosition, and the story page showing the
 * same URL continues from there.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FullScreenMediaActivity : Hilt_FullScreenMediaActivity() {

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var bus: Bus

    /**
     * Lazy, so the layout is inflated only when onCreate first touches it.
     */
    private val binding by lazy { LiStoryPlayerBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Null before onCreate and after onDestroy; every later use goes through a null check.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so that finish can tag the position with the same URL that was played.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        url = intent.getStringExtra(URL_KEY) ?: ""
        // Without a title extra the activity keeps its default title.
        intent.getStringExtra(TITLE_KEY)?.let { title = it }

        val player = ExoPlayer.Builder(this).build()
        this.player = player
        player.setMediaItem(MediaItem.fromUri(url))
        // The mute state the stories share applies here as well.
        player.volume = if (themeManager.isMuted) 0f else themeManager.volume
        // A missing position starts playback from 0.
        player.seekTo(intent.getLongExtra(POSITION_KEY, 0L))
        // The gallery passes no flag: it pauses its own player and the video goes on here.
        player.playWhenReady = intent.getBooleanExtra(IS_PLAY_WHEN_READY_KEY, true)
        player.prepare()
        binding.videoView.player = player

        // Present only when the player's controller layout has the exit button.
        binding.videoView.findViewById<View>(R.id.exo_fullscreen_exit)?.setOnClickListener { finish() }
    }

    /**
     * Back and the exit button both end here, while the player still holds the position.
     */
    override fun finish() {
        player?.let {
            // isPlaying goes along so the receiving page can resume or stay paused.
            bus.post(UpdateMediaPosition(url, it.currentPosition, it.isPlaying))
        }
        super.finish()
    }

    override fun onStop() {
        super.onStop()
        // Playback stops when the screen leaves the foreground, but the player is released only in
        // onDestroy.
        player?.pause()
    }

    override fun onDestroy() {
        // The view is detached first, so it never holds a released player.
        binding.videoView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        /**
         * These keys are the extra names that callers must use when they build the intent.
         */
        const val URL_KEY = "URL_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val POSITION_KEY = "POSITION_KEY"
        const val IS_PLAY_WHEN_READY_KEY = "IS_PLAY_WHEN_READY_KEY"
    }
}
