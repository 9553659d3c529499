/*
 * Lists audio tracks in a RecyclerView, narrowed by a search text, and draws each row's state as a
 * progress bar plus a stop, play or download icon. The full list from submit is kept apart from
 * the shown list, so a new search or new data is always filtered from the whole set. The owning
 * screen writes progress and playingId directly and then asks for a redraw.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ItemAudioFilesBinding
import com.melrorix.kumon.student.model.Audio

class AudioFilesAdapter(private val onTrackClicked: (Audio) -> Unit) :
    RecyclerView.Adapter<AudioFilesAdapter.AudioViewHolder>() {

    /**
     * allTracks holds everything last submitted, while tracks is the filtered subset that adapter
     * positions refer to.
     */
    private var allTracks: List<Audio> = emptyList()
    private var tracks: List<Audio> = emptyList()
    private var query: String = ""

    /**
     * Keyed by subjectAudioId and holding a download percent. A present key shows the progress bar
     * at that value, and an absent key hides the bar.
     */
    val progress = HashMap<Int, Int>()
    var playingId: Int? = null

    fun submit(list: List<Audio>) {
        allTracks = list
        filter(query)
    }

    fun filter(text: String) {
        query = text.trim()
        // Blank text keeps every track. Because the query is trimmed and compared without case, "
        // abc " matches "Track_ABC".
        tracks = allTracks.filter { query.isEmpty() || it.audioFileName.contains(query, ignoreCase = true) }
        notifyDataSetChanged()
    }

    /**
     * Gives -1 when the track is filtered out or absent, so callers must check the result before
     * notifying a row.
     */
    fun position(subjectAudioId: Int): Int = tracks.indexOfFirst { it.subjectAudioId == subjectAudioId }

    override fun getItemCount(): Int = tracks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder =
        AudioViewHolder(ItemAudioFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val audio = tracks[position]
        val binding = holder.binding
        binding.tvAudioName.text = audio.audioFileName
        binding.tvDuration.text = audio.audioDuration.orEmpty()
        val downloading = progress[audio.subjectAudioId]
        binding.pbDownload.visibility = if (downloading != null) View.VISIBLE else View.GONE
        binding.pbDownload.progress = downloading ?: 0
        // Precedence is playing track first, then downloaded, then not downloaded. The playing row
        // therefore shows stop whatever its download flag.
        binding.ivAction.setImageResource(
            when {
                playingId == audio.subjectAudioId -> R.drawable.ic_audio_stop
                audio.isDownloaded -> R.drawable.ic_audio_play
                else -> R.drawable.ic_audio_download
            }
        )
        binding.root.setOnClickListener { onTrackClicked(audio) }
    }

    class AudioViewHolder(val binding: ItemAudioFilesBinding) : RecyclerView.ViewHolder(binding.root)
}
