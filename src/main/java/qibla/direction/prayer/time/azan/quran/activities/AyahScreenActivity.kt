/*
 * Loads the surah named by the intent through AyahViewModel and hands the ayah and translation
 * pairs to AyahAdapter. One ExoPlayer is built in onCreate and released in onDestroy. play queues
 * media items whose media id is the ayah's list index, so each transition can tell the adapter,
 * the progress bar and the verse label which ayah is current. isPlaying changes drive both the
 * play-all icon and the adapter's pause icons. The row buttons and the play-all button first try
 * to pause or resume the current queue before building a new one.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.adapters.AyahAdapter
import qibla.direction.prayer.time.azan.quran.data.Repository.AyahRepository
import qibla.direction.prayer.time.azan.quran.databinding.ActivityAyahScreenBinding
import qibla.direction.prayer.time.azan.quran.factory.AyahViewModelFactory
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.viewModels.AyahViewModel

/**
 * A surah's ayahs (Arabic, translation, verse number); plays one ayah or the whole surah in order.
 */
class AyahScreenActivity : BaseActivity() {

    companion object {
        const val EXTRA_SURAH = "surah"
        const val EXTRA_NAME = "surah_name"
    }

    private lateinit var binding: ActivityAyahScreenBinding
    lateinit var player: SimpleExoPlayer
    private val adapter = AyahAdapter { toggle(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAyahScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewToolbar.title.text = intent.getStringExtra(EXTRA_NAME)
        binding.viewToolbar.back.setOnClickListener { finish() }
        if (prefs.isForceRTL) binding.viewToolbar.back.setImageResource(R.drawable.ic_back_rtl)
        binding.ayahRecycler.adapter = adapter

        player = SimpleExoPlayer.Builder(this).build()
        binding.exoplayerView.player = player
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Media ids are the list indexes set in play; a missing or non-numeric id gives
                // -1, which highlights no row and shows progress 0 and verse 0.
                showCurrent(mediaItem?.mediaId?.toIntOrNull() ?: -1)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                binding.playAll.setImageResource(if (isPlaying) R.drawable.ic_pause0 else R.drawable.ic_play0)
                adapter.isPlaying = isPlaying
            }
        })

        val viewModel = ViewModelProvider(this, AyahViewModelFactory(application, AyahRepository()))
            .get(AyahViewModel::class.java)
        viewModel.loading.observe(this) {
            binding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(this) { binding.fab.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.ayahs.observe(this) {
            adapter.ayahs = it
            // The bar counts ayahs, and showCurrent sets progress to index + 1, so the last ayah
            // fills it.
            binding.progressBar.max = it.size
        }
        binding.playAll.setOnClickListener {
            when {
                player.isPlaying -> player.pause()
                // A queue of more than one item is a play-all queue, which resumes where it was
                // paused. A single-ayah queue, or one that has ended or failed, starts the whole
                // surah again from index 0.
                player.mediaItemCount > 1 && canGoOn() -> player.play()
                else -> play(0, adapter.ayahs.size)
            }
        }
        // Falls back to surah 1 when the intent carries no number.
        viewModel.load(intent.getIntExtra(EXTRA_SURAH, 1))
    }

    /** The ayah's button: pauses the ayah that plays, goes on with it when paused, else plays that ayah alone. */
    private fun toggle(position: Int) {
        when {
            position == adapter.playing && player.isPlaying -> player.pause()
            // Resumes the same ayah only while the player can still go on; once it has ended, the
            // else branch rebuilds a one-item queue for it.
            position == adapter.playing && canGoOn() -> player.play()
            else -> play(position, position + 1)
        }
    }

    /** Whether the player holds items it can go on with: neither ended nor failed. */
    private fun canGoOn() = player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING

    private fun play(from: Int, to: Int) {
        // Covers indexes from through to - 1 of adapter.ayahs, so play(3, 4) queues only index 3,
        // with media id 3.
        val items = (from until to).map {
            MediaItem.Builder().setUri(adapter.ayahs[it].first.audio).setMediaId(it.toString()).build()
        }
        // An empty range, such as play-all before the ayahs have loaded, leaves the player
        // untouched.
        if (items.isEmpty()) return
        player.setMediaItems(items)
        player.prepare()
        player.play()
        // Shows the first ayah at once rather than waiting for the transition callback.
        showCurrent(from)
    }

    private fun showCurrent(position: Int) {
        adapter.playing = position
        binding.progressBar.progress = position + 1
        binding.verseNumber.text = getString(R.string.quran_current_verse, position + 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player built in onCreate; it is not used after this.
        player.release()
    }
}
