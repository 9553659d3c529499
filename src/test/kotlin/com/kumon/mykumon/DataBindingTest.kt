package com.kumon.mykumon

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.kumon.mykumon.databinding.FragmentLoginBinding
import com.project.kumon.common.databinding.CommonDialogBinding
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Layout id -> androidx DataBinderMapperImpl -> the app mapper, and through it the common mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // KumonStudentApplication is not in this branch yet
class DataBindingTest {

    private fun inflate(layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        assertNull(binding.root.tag) // the binding consumed "layout/<name>_0"
        return binding
    }

    @Test
    fun inflatesThroughBothMappers() {
        assertTrue(inflate(R.layout.fragment_login) is FragmentLoginBinding)
        assertTrue(inflate(R.layout.common_dialog) is CommonDialogBinding)
    }
}
