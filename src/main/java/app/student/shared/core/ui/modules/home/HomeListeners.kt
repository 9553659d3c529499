/*
 * Small callbacks for the student home screen: switching student opens the account list,
 * pull-to-refresh reloads home data, the tutorial skip button hides the activity's overlay and
 * saves that it was skipped, the update dialog opens another screen, and a level choice routes by
 * id.
 */
package app.student.shared.core.ui.modules.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.student.shared.domain.level.LevelType
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.student.ui.modules.home.StudentHomeFragment
import com.melrorix.kumon.student.utils.preference.putValue

class StudentSwapClickListener(private val fragment: StudentHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateTo(R.id.accountListing, destinationId = R.id.accountListing, popupInclusive = true)
    }
}

class SwipeRefreshListener(private val fragment: StudentHomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadHomeData()
    }
}

class TutorialDismissListener(private val fragment: StudentHomeFragment) : View.OnClickListener {
    /**
     * The overlay and skip button live in the activity's binding, which outlives the fragment's
     * view.
     */
    private val binding = fragment.getActivityBinding()

    init {
        // fragment.viewLifecycleOwner throws when the fragment has no view, so build this listener
        // only after the view exists; on view destroy it hides the overlay and clears the skip
        // button's listener so the activity stops holding this object.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding.tutorialOverlay.visibility = View.GONE
                binding.btnSkipTutorial.setOnClickListener(null)
            }
        })
    }

    override fun onClick(v: View?) {
        fragment.sharedPreferences.putValue("tutorial_skipped", true)
        binding.tutorialOverlay.visibility = View.GONE
    }
}

class UpdateDialogListener(private val fragment: StudentHomeFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.navigateTo(R.id.kc)
    }
}

class OnLevelSelected(private val fragment: StudentHomeFragment) {
    fun onLevelSelected(levelType: LevelType) {
        // Only ids 43 and 44 navigate; any other id does nothing.
        when (levelType.id) {
            "43" -> fragment.navigateTo(R.id.centerRequestFragment)
            "44" -> fragment.navigateTo(R.id.levelRequestFragment)
        }
    }
}
