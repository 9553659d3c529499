package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingViewModel;

public class FragmentAccountListingBinding extends BaseBinding {
    public static final int BR_ACC_LIST_VM = 1;

    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final RecyclerView rvAccounts;
    @NonNull public final TextView tvStatus;
    @Nullable protected AccountListingViewModel mAccListVM;

    public FragmentAccountListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvAccounts = root.findViewById(R.id.rvAccounts);
        tvStatus = root.findViewById(R.id.tvStatus);
        invalidateAll();
    }

    public void setAccListVM(@Nullable AccountListingViewModel accListVM) {
        mAccListVM = accListVM;
    }

    @Nullable
    public AccountListingViewModel getAccListVM() {
        return mAccListVM;
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_ACC_LIST_VM) {
            setAccListVM((AccountListingViewModel) variable);
            return true;
        }
        return false;
    }
}
