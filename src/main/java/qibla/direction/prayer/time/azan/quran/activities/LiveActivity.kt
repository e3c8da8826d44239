/*
 * Plays a live stream in an ExoPlayer view with its own play/pause and fullscreen buttons. The
 * title comes from an intent extra. onCreate loads the URL from the "live" extra and schedules a
 * 3-second check that loads a fallback stream if the player is not yet ready. isFullscreen holds
 * the applied fullscreen state, and both the button and orientation changes update it. onStop
 * pauses and remembers whether to resume in onStart. onDestroy cancels the pending check and
 * releases the player.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView

import java.util.Locale

import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule

class LiveActivity : AppCompatActivity() {

    /**
     * Created in onCreate and released in onDestroy.
     */
    private var player: SimpleExoPlayer? = null
    private lateinit var playerView: PlayerView
    private lateinit var toolbar: View

    private lateinit var fullscreenButton: ImageButton
    private lateinit var playPauseButton: ImageButton

    /**
     * Every change to this flag is followed by setFullscreen and updateFullscreenIcon, so screen
     * and icon stay in step.
     */
    private var isFullscreen = false
    // Whether the stream was to play when the screen was left, so coming back resumes only then.
    private var playOnStart = false
    /**
     * This handler runs on the main looper, so the delayed check touches the player on the thread
     * that created it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Used when the primary stream is not ready at the timeout. It also passes through
     * stubServerUrl.
     */
    private val fallbackUrl = "https://media2.streambrothers.com:1936/8122/8122/playlist.m3u8"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live)

        window.navigationBarColor = resources.getColor(R.color.black)

        // Initialize Views
        playerView = findViewById(R.id.live_view)
        toolbar = findViewById(R.id.custom_toolbar)
        fullscreenButton = findViewById(R.id.exo_fullscreen)
        playPauseButton = findViewById(R.id.exo_play_pause)

        // Initialize ExoPlayer
        player = SimpleExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(this))
            .build().also { exoPlayer ->
                playerView.player = exoPlayer
            }

        // Load initial media URL
        player?.apply {
            // A missing "live" extra gives "" from getLive, which is still passed on as the URL.
            val mediaItem = MediaItem.fromUri(NetworkModule.stubServerUrl(getLive()))
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }

        // Fallback to a default URL if the player is not ready in time
        handler.postDelayed({
            // Only STATE_READY counts. A stream still buffering, idle after an error, or ended at
            // 3000 ms is replaced by the fallback.
            if (player?.playbackState != Player.STATE_READY) {
                val fallbackMediaItem = MediaItem.fromUri(NetworkModule.stubServerUrl(fallbackUrl))
                player?.apply {
                    setMediaItem(fallbackMediaItem)
                    prepare()
                    // A screen left in the meantime starts the stream when it comes back.
                    playWhenReady = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                }
            }
        }, 3000) // Timeout after 3 seconds

        // Listen for player state changes
        player?.addListener(object : Player.Listener {
            // Fires for every cause, including the button, onStop's pause and buffering stalls, so
            // the icon never depends on who changed playback.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updatePlayPauseIcon()
            }
        })

        // Handle Fullscreen Button Click
        fullscreenButton.setOnClickListener {
            toggleFullscreen()
        }

        // Handle Play/Pause Button Click
        playPauseButton.setOnClickListener {
            player?.apply {
                // isPlaying is false while buffering with playWhenReady true. A tap then calls
                // play(), which leaves playback unchanged.
                if (isPlaying) pause() else play()
            }
        }

        // Set the correct play/pause icon initially
        updatePlayPauseIcon()

        // Set title by stream and back icon by locale
        val title = findViewById<TextView>(R.id.title)
        // The "medina" extra defaults to false, so an intent without it shows the Mecca title.
        title.text = if (isMedina()) getString(R.string.madina_live) else getString(R.string.mecca_live)

        // Only the Arabic language or Arabic script counts, and other locales keep the default
        // back icon.
        if (isRtlLanguage()) {
            findViewById<ImageView>(R.id.back).setImageResource(R.drawable.ic_back_rtl)
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    private fun updatePlayPauseIcon() {
        playPauseButton.setImageResource(
            if (player?.isPlaying == true) R.drawable.ic_pause0 else R.drawable.ic_play0
        )
    }

    private fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        setFullscreen(isFullscreen)
        // Update the fullscreen button icon based on state
        updateFullscreenIcon()
    }

    private fun updateFullscreenIcon() {
        fullscreenButton.setImageResource(
            if (isFullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen
        )
    }

    private fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            // Forcing landscape can raise onConfigurationChanged. Because isFullscreen is already
            // true then, that handler does nothing.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            hideSystemUI()
            toolbar.visibility = View.GONE
        } else {
            // The device chooses the orientation again, so turning it to landscape enters
            // fullscreen through onConfigurationChanged.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            showSystemUI()
            toolbar.visibility = View.VISIBLE
        }
    }

    private fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null insetsController skips hiding.
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This acts only when the new orientation disagrees with isFullscreen. For example,
        // rotating to landscape while windowed enters fullscreen, and rotating to portrait while
        // fullscreen leaves it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            isFullscreen = true
            setFullscreen(true)
            updateFullscreenIcon()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isFullscreen) {
            isFullscreen = false
            setFullscreen(false)
            updateFullscreenIcon()
        }
    }

    // Helper Functions
    private fun getLive(): String {
        return intent.getStringExtra("live") ?: ""
    }

    private fun isMedina(): Boolean {
        return intent.getBooleanExtra("medina", false)
    }

    private fun isRtlLanguage(): Boolean {
        val locale = Locale.getDefault()
        // Locale.script is empty unless the locale sets one, so most locales are decided by the
        // language check.
        return locale.language == "ar" || locale.script == "Arab"
    }

    override fun onStart() {
        super.onStart()
        // Resumes only if playback was wanted when the screen was stopped.
        if (playOnStart) player?.play()
    }

    override fun onStop() {
        super.onStop()
        // This is read before pause(), which sets playWhenReady to false.
        playOnStart = player?.playWhenReady == true
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending check keeps the fallback from running against a released player
        // when the screen closes within 3 seconds.
        handler.removeCallbacksAndMessages(null)
        player?.release()
    }
}
