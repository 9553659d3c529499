package com.melrorix.kumon.student.ui

import android.os.Bundle
import android.view.View
import com.kumon.mykumon.databinding.ActivityStudentBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

/** The host of every screen: toolbar, navigation graph, loader, tutorial overlay and bottom bar. */
class StudentActivity : BaseActivity() {

    lateinit var binding: ActivityStudentBinding
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /** Whether the signed-in user is on a free trial ("user_db" / "free_trial"). */
    var freeTrial: Boolean
        get() = PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false)
        set(value) = PreferenceHelper.getPreferences("user_db").putValue("free_trial", value)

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
    }
}
