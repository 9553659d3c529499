/*
 * Shows the image passed as "file_uri" in a crop view and, once cropping completes, saves the
 * cropped bitmap as a JPEG in the cache directory. onViewCreated reads the arguments into
 * CropViewModel, attaches the state and message observers, and then loads the image. The
 * "is_redirected" argument decides what happens to the saved file: from AccountListingFragment it
 * is uploaded with the student id, and otherwise a fragment result is posted and the back stack
 * popped.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCropBinding
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import java.io.File
import java.io.FileOutputStream

class CropFragment : BaseFragment() {
    override fun getBindingVariable(): Int
        = 15
    private lateinit var mBinding: FragmentCropBinding
    val cropViewModel by lazy { ViewModelProvider(this).get(CropViewModel::class.java) }
    override fun getViewModel(): BaseViewModel
        = cropViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_crop
    }

    override fun onBindingReady() {

    }

    override fun onRetry(value: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentCropBinding
        cropViewModel.stateObserver.observe(viewLifecycleOwner, CropStateObserver(this))
        cropViewModel.message.observe(viewLifecycleOwner, CropResultObserver(this))
        cropViewModel.imgUri = arguments?.getParcelable("file_uri")
        // The "is_redirected" argument is required, because a missing value throws
        // NullPointerException here.
        cropViewModel.redirectedFrom = arguments?.getString("is_redirected")!!
        if (cropViewModel.redirectedFrom == "AccountListingFragment") {
            // A "student_id" argument is needed only for the account-list origin, and it must
            // parse as an Int for the upload below.
            cropViewModel.studentId = arguments?.getString("student_id")!!
        }
        mBinding.imCrop.setImageUriAsync(cropViewModel.imgUri)
        // Runs only after the crop view finishes cropping, so the view model fields set above are
        // already filled.
        mBinding.imCrop.setOnCropImageCompleteListener { view, result ->
            var resultBmp = view.croppedImage
            val destFileName = StringBuilder()
            val activity = requireActivity() as BaseActivity
            val dir = File(activity.cacheDir.toString() + "/Kumon/Decrypted")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            destFileName.append(activity.cacheDir.absolutePath).append(File.separator)
            // The name is the current time in whole seconds, so 12345678 ms gives "12345.jpeg".
            // Two crops in the same second reuse the same file.
            val destFile =
                File(destFileName.toString(), "${(System.currentTimeMillis() / 1000)}.jpeg")
            val outStream = FileOutputStream(destFile)
            // Writes at full JPEG quality. If croppedImage is null, nothing is written, but the
            // steps below still run with the file.
            resultBmp?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            outStream.flush()
            outStream.close()
            // Opened from the account list: upload the image; otherwise hand the result back
            if (cropViewModel.redirectedFrom == "AccountListingFragment") {
                showProgress()
                // toInt throws NumberFormatException if student_id is not numeric. The progress
                // indicator shown just above is left to the view model's observers.
                cropViewModel.uploadStudentImage(destFile, cropViewModel.studentId.toInt())
            } else {
                setFragmentResult(
                    "is_redirected",
                    bundleOf("data" to "button clicked")
                )
                findNavController().popBackStack()
            }

        }
    }

}
