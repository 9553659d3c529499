/*
 * Shows one subject's audio tracks, downloads them on demand and plays them. Tracks come from
 * SubjectViewModel, loaded in onViewCreated with ids from the parent AudioDashboardFragment's view
 * model. Row clicks reach onTrackClicked, which stops, plays or enqueues a Fetch download. Fetch
 * callbacks find their track through downloads, keyed by destination path, and update the
 * adapter's progress map. On completion the view model marks the track downloaded and republishes
 * the list. Playback state sits in player and adapter.playingId, and the dashboard's toolbar and
 * loading state are switched along with it.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentSubjectCopyBinding
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.model.Audio
import com.melrorix.kumon.student.model.Subject
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardFragment
import com.melrorix.kumon.student.ui.modules.audioDashboard.code
import com.melrorix.kumon.student.util.SystemUtil
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import java.io.File

class SubjectFragment : Fragment(), FetchListener {

    lateinit var mBinding: FragmentSubjectCopyBinding
    /**
     * Scoped to this fragment, so each subject page keeps its own view model and list.
     */
    private val vmSubject: SubjectViewModel by lazy { ViewModelProvider(this).get(SubjectViewModel::class.java) }
    /**
     * The cast throws unless the parent fragment is an AudioDashboardFragment, and every use of
     * dashboard depends on it.
     */
    private val dashboard get() = parentFragment as AudioDashboardFragment
    private val adapter = AudioFilesAdapter { onTrackClicked(it) }
    /**
     * Built in onCreate and closed in onDestroy. Calls through the nullable reference are skipped
     * when it is null.
     */
    private var fetch: Fetch? = null
    /**
     * Maps a destination file path to its track, the only link from a Fetch Download back to an
     * Audio. An entry is removed on completion or on error.
     */
    private val downloads = HashMap<String, Audio>()
    var player: MediaPlayer? = null
        private set

    /**
     * Both values come from the arguments set in newInstance, and a missing key becomes an empty
     * string.
     */
    private val subjectCode get() = requireArguments().getString(SUBJECT_CODE).orEmpty()
    private val subjectLevel get() = requireArguments().getString(SUBJECT_LEVEL).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allows one download at a time, reports progress every 100 ms and uses a sequential
        // OkHttp downloader. addListener(this) routes the callbacks to this fragment.
        val configuration = FetchConfiguration.Builder(requireActivity().application)
            .setNamespace("Subject Fragment")
            .setDownloadConcurrentLimit(1)
            .setProgressReportingInterval(100)
            .setHttpDownloader(OkHttpDownloader(Downloader.FileDownloaderType.SEQUENTIAL))
            .build()
        fetch = Fetch.getInstance(configuration).addListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subject_copy, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.rvAudio.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvAudio.adapter = adapter
        // Every text change re-filters the adapter from its full list.
        mBinding.etSearch.doAfterTextChanged { adapter.filter(it?.toString().orEmpty()) }
        // Retry only sets refreshPage on the dashboard's view model. This page does not reload
        // itself here.
        mBinding.errorView.btnRetry.setOnClickListener { dashboard.vmAudioDashBoard.refreshPage.value = true }
        vmSubject.audios.observe(viewLifecycleOwner) { list ->
            adapter.submit(list)
            // The empty view shows only for an empty list with no error set, so an error message
            // takes the empty state's place.
            mBinding.emptyView.root.visibility = if (list.isEmpty() && vmSubject.error.value == null) View.VISIBLE else View.GONE
        }
        vmSubject.error.observe(viewLifecycleOwner) { message ->
            mBinding.errorView.root.visibility = if (message != null) View.VISIBLE else View.GONE
            mBinding.errorView.tvErrorMessage.text = message.orEmpty()
            if (message != null) mBinding.emptyView.root.visibility = View.GONE
        }
        vmSubject.level.observe(viewLifecycleOwner) { level ->
            mBinding.tvLevelName.visibility = if (level != null) View.VISIBLE else View.GONE
            if (level != null) {
                // The label combines the level name and the days-played count from the stored
                // level.
                mBinding.tvLevelName.text = getString(R.string.audio_level_days_played, level.levelName, level.daysPlayed)
            }
        }
        val vm = dashboard.vmAudioDashBoard
        // Runs each time the view is created, so returning to the page reloads its tracks. A null
        // trialCode is sent as an empty string.
        vmSubject.load(vm.studentId, vm.trialCode.orEmpty(), vm.countryCode, subjectCode, subjectLevel)
    }

    override fun onResume() {
        super.onResume()
        // Records this page's index as the selected tab. Under
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        dashboard.vmAudioDashBoard.selectedTab = requireArguments().getInt(SUBJECT_INDEX)
    }

    /**
     * Branches are checked in order: the playing track stops, a downloaded track whose file exists
     * plays, a track already downloading is ignored, and anything else starts a download. A track
     * flagged downloaded whose file is gone falls through and is fetched again.
     */
    private fun onTrackClicked(audio: Audio) {
        val file = trackFile(audio)
        when {
            adapter.playingId == audio.subjectAudioId -> stopPlayback()
            audio.isDownloaded && file.isFile -> play(audio, file)
            adapter.progress.containsKey(audio.subjectAudioId) -> Unit
            else -> {
                // The track is registered before enqueueing so that callbacks can find it.
                // Progress 0 shows the bar at once and blocks repeat clicks.
                downloads[file.path] = audio
                adapter.progress[audio.subjectAudioId] = 0
                notifyTrack(audio)
                fetch?.enqueue(Request(audio.audioFile, file.path), null, null)
            }
        }
    }

    /**
     * Example: an empty studentId and id 12 with name "Lesson.mp3" give
     * filesDir/audio/trial/12_Lesson.mp3, so each student's files stay apart.
     */
    private fun trackFile(audio: Audio): File =
        File(requireContext().filesDir, "audio/${audio.studentId.ifEmpty { "trial" }}/${audio.subjectAudioId}_${audio.audioFileName}")

    /**
     * Stops any current player first, so only one player exists at a time. prepare() runs
     * synchronously on the calling thread, and on completion the player is released and the row
     * reset.
     */
    private fun play(audio: Audio, file: File) {
        stopPlayback()
        player = MediaPlayer().apply {
            setDataSource(file.path)
            setOnCompletionListener { stopPlayback() }
            prepare()
            start()
        }
        adapter.playingId = audio.subjectAudioId
        notifyTrack(audio)
        dashboard.setLoading(true)
        // The toolbar gets the stop icon while playing. onToolbarActionClicked stops playback.
        dashboard.setupToolbar(dashboard.vmAudioDashBoard.isFreeTrial, R.drawable.ic_audio_stop)
    }

    /**
     * Returns at once when nothing plays, so callers may call it freely. It redraws the whole list
     * because the previously playing row's position is not tracked.
     */
    private fun stopPlayback() {
        val playing = player ?: return
        playing.release()
        player = null
        adapter.playingId = null
        adapter.notifyDataSetChanged()
        dashboard.setLoading(false)
        dashboard.setupToolbar(dashboard.vmAudioDashBoard.isFreeTrial)
    }

    /**
     * Only redraws the row when the track is visible under the current filter.
     */
    private fun notifyTrack(audio: Audio) {
        val position = adapter.position(audio.subjectAudioId)
        if (position >= 0) adapter.notifyItemChanged(position)
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        // Callbacks for paths not in downloads are ignored. The row is redrawn only while a view
        // exists, since callbacks can arrive without one.
        val audio = downloads[download.file] ?: return
        adapter.progress[audio.subjectAudioId] = download.progress
        if (view != null) notifyTrack(audio)
    }

    /**
     * Nothing is redrawn here. markDownloaded republishes audios, whose observer resubmits the
     * list, and by then the progress entry is gone, so the bar hides and the play icon shows.
     */
    override fun onCompleted(download: Download) {
        val audio = downloads.remove(download.file) ?: return
        adapter.progress.remove(audio.subjectAudioId)
        vmSubject.markDownloaded(audio)
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        val audio = downloads.remove(download.file) ?: return
        adapter.progress.remove(audio.subjectAudioId)
        // Deletes the partly written file, and the message dialog appears only while the view
        // exists.
        File(download.file).delete()
        if (view != null) {
            notifyTrack(audio)
            DialogUtils.showDialog(requireActivity(), "", "", getString(R.string.audio_error_download, audio.audioFileName))
        }
    }

    /**
     * mBinding is lateinit, so these view helpers need onCreateView to have run.
     */
    fun showSearchBar() {
        mBinding.etSearch.visibility = View.VISIBLE
        mBinding.etSearch.requestFocus()
    }

    fun scrollAudioListToTop() {
        mBinding.rvAudio.scrollToPosition(0)
    }

    fun hideKeyboard() {
        SystemUtil.hideKeyboard(requireActivity())
    }

    fun onToolbarActionClicked() {
        stopPlayback()
    }

    /**
     * Re-assigning level's own value re-runs its observer, so the label string is read again in
     * the new language. The row redraw does the same for the list.
     */
    fun onChangeLanguage(isLanguageChanged: Boolean) {
        if (isLanguageChanged) {
            vmSubject.level.value = vmSubject.level.value
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Stops playback before the view goes, so no player outlives it and the dashboard toolbar
        // is reset.
        stopPlayback()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fetch?.close()
    }

    companion object {
        private const val SUBJECT_INDEX = "subject_index"
        private const val SUBJECT_CODE = "subject_code"
        private const val SUBJECT_LEVEL = "subject_level"

        /**
         * The index stored here is what onResume writes to selectedTab.
         */
        fun newInstance(index: Int, subject: Subject, subjectLevel: String): SubjectFragment =
            SubjectFragment().apply {
                arguments = bundleOf(SUBJECT_INDEX to index, SUBJECT_CODE to subject.code, SUBJECT_LEVEL to subjectLevel)
            }
    }
}
