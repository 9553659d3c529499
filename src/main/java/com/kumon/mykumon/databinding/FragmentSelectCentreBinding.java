/*
 * Binds the centre-selection step to a SelectCentreViewModel. The country name is an observable
 * field watched through a property callback. The selected centre entry is a LiveData watched once
 * a lifecycle owner is set. Both paths only invalidate, and executeBindings then copies the
 * country name and the entry's name into their text fields. setVariable must come before
 * setLifecycleOwner, or the entry observer is never attached.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.common.entity.Entry;
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.SelectCentreViewModel;

public class FragmentSelectCentreBinding extends BaseBinding {
    public final TextInputLayout tilCountry, tilCentre;
    public final EditText etCountry, etCentre, etInstructorName;
    public final ImageButton ibScanQRCOde;
    public final Button btnNext;
    private View.OnClickListener mClickEventListener;
    private SelectCentreViewModel mSelectCentreVm;

    private final Observable.OnPropertyChangedCallback countryChanged = new Observable.OnPropertyChangedCallback() {
        // Any change of the country name schedules a full rebind instead of writing the field
        // directly.
        @Override public void onPropertyChanged(Observable sender, int propertyId) { invalidateAll(); }
    };

    public FragmentSelectCentreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tilCountry = root.findViewById(R.id.tilCountry);
        tilCentre = root.findViewById(R.id.tilCentre);
        etCountry = root.findViewById(R.id.etCountry);
        etCentre = root.findViewById(R.id.etCentre);
        etInstructorName = root.findViewById(R.id.etInstructorName);
        ibScanQRCOde = root.findViewById(R.id.ibScanQRCOde);
        btnNext = root.findViewById(R.id.btnNext);
    }

    public View.OnClickListener getClickEventListener() { return mClickEventListener; }

    /**
     * Taps on the centre field, the next button and the QR-scan button all reach this one
     * listener. The country field gets none.
     */
    public void setClickEventListener(View.OnClickListener listener) {
        mClickEventListener = listener;
        FormBindings.setClick(listener, etCentre, btnNext, ibScanQRCOde);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != 45) return false;
        // Removing the callback from the outgoing view model stops its country changes from
        // invalidating this binding.
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().removeOnPropertyChangedCallback(countryChanged);
        mSelectCentreVm = (SelectCentreViewModel) variable;
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().addOnPropertyChangedCallback(countryChanged);
        invalidateAll();
        return true;
    }

    @Override public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null && mSelectCentreVm != null) {
            // Attached only when a view model is already set. Each call adds another observer.
            mSelectCentreVm.getSelectedEntry().observe(lifecycleOwner, entry -> invalidateAll());
        }
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Without a view model nothing is written. The instructor-name field is never filled here.
        if (mSelectCentreVm == null) return;
        FormBindings.setText(etCountry, mSelectCentreVm.getCountryName().get());
        Entry entry = mSelectCentreVm.getSelectedEntry().getValue();
        // When no entry is selected, null is passed as the centre text.
        FormBindings.setText(etCentre, entry == null ? null : entry.getName());
    }
}
