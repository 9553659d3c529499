package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.textfield.TextInputLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.common.entity.Entry;
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.SelectCentreViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_select_centre. */
public class FragmentSelectCentreBinding extends ViewDataBinding {
    @NonNull public final TextInputLayout tilCountry, tilCentre;
    @NonNull public final EditText etCountry, etCentre, etInstructorName;
    @NonNull public final ImageButton ibScanQRCOde;
    @NonNull public final Button btnNext;
    @Nullable private View.OnClickListener mClickEventListener;
    @Nullable private SelectCentreViewModel mSelectCentreVm;
    private long mDirtyFlags = -1;

    private final Observable.OnPropertyChangedCallback countryChanged = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { invalidateAll(); }
    };

    public FragmentSelectCentreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tilCountry = root.findViewById(R.id.tilCountry);
        tilCentre = root.findViewById(R.id.tilCentre);
        etCountry = root.findViewById(R.id.etCountry);
        etCentre = root.findViewById(R.id.etCentre);
        etInstructorName = root.findViewById(R.id.etInstructorName);
        ibScanQRCOde = root.findViewById(R.id.ibScanQRCOde);
        btnNext = root.findViewById(R.id.btnNext);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSelectCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectCentreBinding>inflateInternal(inflater, R.layout.fragment_select_centre, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCentreBinding bind(@NonNull View view) {
        return (FragmentSelectCentreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_centre);
    }

    @Nullable public View.OnClickListener getClickEventListener() { return mClickEventListener; }

    public void setClickEventListener(@Nullable View.OnClickListener listener) {
        mClickEventListener = listener;
        FormBindings.setClick(listener, etCentre, btnNext, ibScanQRCOde);
    }

    /** BR.selectCentreVm = 45 */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 45) return false;
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().removeOnPropertyChangedCallback(countryChanged);
        mSelectCentreVm = (SelectCentreViewModel) variable;
        if (mSelectCentreVm != null) mSelectCentreVm.getCountryName().addOnPropertyChangedCallback(countryChanged);
        invalidateAll();
        return true;
    }

    /** The selected centre is a LiveData of the view model, observed with the binding's owner. */
    @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null && mSelectCentreVm != null) {
            mSelectCentreVm.getSelectedEntry().observe(lifecycleOwner, entry -> invalidateAll());
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        if (mSelectCentreVm == null) return;
        FormBindings.setText(etCountry, mSelectCentreVm.getCountryName().get());
        Entry entry = mSelectCentreVm.getSelectedEntry().getValue();
        FormBindings.setText(etCentre, entry == null ? null : entry.getName());
    }
}
