package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_account_listing. */
public class FragmentAccountListingBinding extends ViewDataBinding {
    /** BR id of the layout variable accListVM. */
    public static final int BR_ACC_LIST_VM = 1;

    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final RecyclerView rvAccounts;
    @NonNull public final TextView tvStatus;
    @Nullable protected AccountListingViewModel mAccListVM;
    private long mDirtyFlags = -1;

    public FragmentAccountListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvAccounts = root.findViewById(R.id.rvAccounts);
        tvStatus = root.findViewById(R.id.tvStatus);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAccountListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAccountListingBinding>inflateInternal(inflater, R.layout.fragment_account_listing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountListingBinding bind(@NonNull View view) {
        return (FragmentAccountListingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_listing);
    }

    public void setAccListVM(@Nullable AccountListingViewModel accListVM) {
        mAccListVM = accListVM;
    }

    @Nullable
    public AccountListingViewModel getAccListVM() {
        return mAccListVM;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ACC_LIST_VM) {
            setAccListVM((AccountListingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
