package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.accountListing.AccountListingViewModel;

public class FragmentAccountListingBinding extends BaseBinding {
    public static final int BR_ACC_LIST_VM = 1;

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvAccounts;
    public final TextView tvStatus;
    public final Button btnAddAccount;
    public final Button btnRegisterAus;
    protected AccountListingViewModel mAccListVM;

    public FragmentAccountListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvAccounts = root.findViewById(R.id.rvAccounts);
        tvStatus = root.findViewById(R.id.tvStatus);
        btnAddAccount = root.findViewById(R.id.btnAddAccount);
        btnRegisterAus = root.findViewById(R.id.btnRegisterAus);
        invalidateAll();
    }

    public void setAccListVM(AccountListingViewModel accListVM) {
        mAccListVM = accListVM;
    }

    public AccountListingViewModel getAccListVM() {
        return mAccListVM;
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_ACC_LIST_VM) {
            setAccListVM((AccountListingViewModel) variable);
            return true;
        }
        return false;
    }
}
