/*
 * Host activity for the student screens. It inflates the activity binding, exposes its toolbar and
 * bottom bar through BaseActivity's hooks, and stores itself in AppSession.currentActivity.
 * Notification extras on the launching intent reach AccountListingFragment through a fragment
 * lifecycle callback. The callback fills the fragment's arguments just before it attaches, then
 * removes the notification_type extra so later attachments see none. When a new intent arrives,
 * onNewIntent swaps it in and navigates to a fresh account listing, so the same callback can
 * deliver the new extras.
 */
package com.melrorix.kumon.student.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ActivityStudentBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingFragment
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

class StudentActivity : BaseActivity() {

    lateinit var binding: ActivityStudentBinding
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /**
     * Backed by user_db preferences under the free_trial key and read on every get. It defaults to
     * false and resets whenever user_db is cleared.
     */
    var freeTrial: Boolean
        get() = PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)
        set(value) = PreferenceHelper.getPreferences("user_db").putValue("free_trial", value)

    /**
     * Reads the lateinit binding, so it must not be used before onCreate has run.
     */
    override val toolbar: View?
        get() = toolbarInstructorBinding.root

    override val navigationBar: View?
        get() = binding.instructorBottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudentBinding.inflate(layoutInflater)
        toolbarInstructorBinding = binding.toolbarInstructor
        binding.lifecycleOwner = this
        AppSession.currentActivity = this
        setContentView(binding.root)
        // Registered recursively (the true argument), so fragments nested inside the navigation
        // host fragment are reported too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                val type = intent.getStringExtra("notification_type")
                // Arguments are set at pre-attach, before the fragment reads them. A missing or
                // empty notification_type leaves the fragment's own arguments untouched.
                if (f is AccountListingFragment && !type.isNullOrEmpty()) {
                    f.arguments = bundleOf(
                        "other_student" to true, "student_id" to intent.getStringExtra("student_id"), "notification_type" to type,
                        "50" to intent.getStringExtra("subject_cd"), "52" to intent.getStringExtra("worksheet_cd")
                    )
                    // Removing the extra makes the hand-off one-shot: a listing attached later
                    // gets no notification arguments.
                    intent.removeExtra("notification_type")
                }
            }
        }, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, because the lifecycle callback reads getIntent when the new
        // listing attaches.
        setIntent(intent)
        // Popping up to accountListing inclusive removes the old listing, so a new fragment
        // instance attaches and passes through the callback.
        val options = NavOptions.Builder().setPopUpTo(R.id.accountListing, true).build()
        findNavController(R.id.nav_host_fragment).navigate(R.id.accountListing, null, options)
    }
}
