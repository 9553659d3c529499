package com.melrorix.kumon.student.ui.modules.accountListing

import androidx.lifecycle.Observer
import com.kumon.mykumon.databinding.FragmentCropBinding

/** The crop button was pressed: crop the image; the screen's crop listener takes the result. */
class CropStateObserver(private val fragment: CropFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            (fragment.getViewDataBinding() as FragmentCropBinding).imCrop.getCroppedImageAsync()
        }
    }
}
