package app.student.android.main.ui.modules.levelrequest

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.modules.levelRequest.LevelRequestFragment

/** Levels arrived: the loader goes and the list is rebuilt. */
class LevelListObserver(private val fragment: LevelRequestFragment) : Observer<Int> {
    override fun onChanged(event: Int?) {
        fragment.showProgress(false)
        fragment.setupLevelList()
    }
}

/** Result of a level request, shown in an alert whose button sends its code back to the screen. */
class LevelStateObserver(private val fragment: LevelRequestFragment) : Observer<RequestState> {
    override fun onChanged(state: RequestState?) {
        state ?: return
        fragment.showProgress(false)
        DialogUtils.showDialog(
            fragment.requireActivity(),
            fragment.getString(R.string.level_request),
            "",
            state.message,
            listener = object : DialogCallback {
                override fun onPositiveButtonClick() {
                    if (state.code != 0) fragment.onRetry(state.code)
                }
            }
        )
    }
}
