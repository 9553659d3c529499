/*
 * Starts asynchronous cropping of the crop view's image when the crop request flag turns true; a
 * false value does nothing.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import androidx.lifecycle.Observer
import com.kumon.mykumon.databinding.FragmentCropBinding

class CropStateObserver(private val fragment: CropFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            (fragment.getViewDataBinding() as FragmentCropBinding).imCrop.getCroppedImageAsync()
        }
    }
}
