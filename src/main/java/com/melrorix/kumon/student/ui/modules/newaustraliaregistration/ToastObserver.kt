package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.widget.Toast
import androidx.lifecycle.Observer

/** The form's short messages. */
class ToastObserver(private val fragment: RegisterAusFragment) : Observer<String?> {

    override fun onChanged(message: String?) {
        if (message.isNullOrEmpty()) return
        fragment.mViewModel.uiEvent.value = null
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
