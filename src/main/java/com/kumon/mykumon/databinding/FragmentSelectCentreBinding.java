package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.common.entity.Entry;
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.SelectCentreViewModel;

public class FragmentSelectCentreBinding extends BaseBinding {
    @NonNull public final TextInputLayout tilCountry, tilCentre;
    @NonNull public final EditText etCountry, etCentre, etInstructorName;
    @NonNull public final ImageButton ibScanQRCOde;
    @NonNull public final Button btnNext;
    @Nullable private View.OnClickListener mClickEventListener;
    @Nullable private SelectCentreViewModel mSelectCentreVm;

    private final Observable.OnPropertyChangedCallback countryChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { invalidateAll(); }
    };

    public FragmentSelectCentreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tilCountry = root.findViewById(R.id.tilCountry);
        tilCentre = root.findViewById(R.id.tilCentre);
        etCountry = root.findViewById(R.id.etCountry);
        etCentre = root.findViewById(R.id.etCentre);
        etInstructorName = root.findViewById(R.id.etInstructorName);
        ibScanQRCOde = root.findViewById(R.id.ibScanQRCOde);
        btnNext = root.findViewById(R.id.btnNext);
        invalidateAll();
    }

    @Nullable public View.OnClickListener getClickEventListener() { return mClickEventListener; }

    public void setClickEventListener(@Nullable View.OnClickListener listener) {
        mClickEventListener = listener;
        FormBindings.setClick(listener, etCentre, btnNext, ibScanQRCOde);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 45) return false;
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().removeOnPropertyChangedCallback(countryChanged);
        mSelectCentreVm = (SelectCentreViewModel) variable;
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().addOnPropertyChangedCallback(countryChanged);
        invalidateAll();
        return true;
    }

    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null && mSelectCentreVm != null) {
            mSelectCentreVm.getSelectedEntry().observe(lifecycleOwner, entry -> invalidateAll());
        }
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        if (mSelectCentreVm == null) return;
        FormBindings.setText(etCountry, mSelectCentreVm.getCountryName().get());
        Entry entry = mSelectCentreVm.getSelectedEntry().getValue();
        FormBindings.setText(etCentre, entry == null ? null : entry.getName());
    }
}
