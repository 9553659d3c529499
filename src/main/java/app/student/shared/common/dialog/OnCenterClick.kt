package app.student.shared.common.dialog

import android.app.Dialog
import app.student.shared.core.ui.modules.home.OnLevelSelected
import app.student.shared.domain.level.LevelType

/** A row picked in the request sheet: the sheet closes and the choice goes to [listener]. */
class OnCenterClick(private val listener: OnLevelSelected, private val dialog: Dialog) {
    fun onCenterClick(item: LevelType) {
        dialog.dismiss()
        listener.onLevelSelected(item)
    }
}
