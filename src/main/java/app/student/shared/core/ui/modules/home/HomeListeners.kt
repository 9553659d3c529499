package app.student.shared.core.ui.modules.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.student.shared.domain.level.LevelType
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.student.ui.modules.home.StudentHomeFragment
import com.melrorix.kumon.student.utils.preference.putValue

/** Toolbar swap icon: back to the account list to pick another student. */
class StudentSwapClickListener(private val fragment: StudentHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateTo(R.id.accountListing, destinationId = R.id.accountListing, popupInclusive = true)
    }
}

/** Pull-to-refresh reloads the home data (the status check follows it). */
class SwipeRefreshListener(private val fragment: StudentHomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadHomeData()
    }
}

/** Skip button of the tutorial overlay: the tutorial is not shown again. */
class TutorialDismissListener(private val fragment: StudentHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sharedPreferences.putValue("tutorial_skipped", true)
        fragment.getActivityBinding().tutorialOverlay.visibility = View.GONE
    }
}

/** "View terms" of the updated-documents dialog opens the forms screen, where they are accepted. */
class UpdateDialogListener(private val fragment: StudentHomeFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.navigateTo(R.id.kc)
    }
}

/** Choice in the request sheet: "43" opens the centre request, "44" the level request. */
class OnLevelSelected(private val fragment: StudentHomeFragment) {
    fun onLevelSelected(levelType: LevelType) {
        when (levelType.id) {
            "43" -> fragment.navigateTo(R.id.centerRequestFragment)
            "44" -> fragment.navigateTo(R.id.levelRequestFragment)
        }
    }
}
