package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookAdapter;
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookViewModel;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_answer_book:
 * variable vmAnswerBook (BR id 61); etSearch two-way to its searchText, the list bound to its answerBooks. */
public class FragmentAnswerBookBinding extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 61;

    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final EditText etSearch;
    @NonNull public final TextView tvEmpty;
    @NonNull public final RecyclerView rvAnswerBook;
    @Nullable protected AnswerBookViewModel mVmAnswerBook;
    private final AnswerBookAdapter adapter = new AnswerBookAdapter();
    private LifecycleOwner boundOwner;
    private long mDirtyFlags = -1;

    public FragmentAnswerBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        etSearch = root.findViewById(R.id.etSearch);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        rvAnswerBook = root.findViewById(R.id.rvAnswerBook);
        rvAnswerBook.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvAnswerBook.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                if (mVmAnswerBook != null) mVmAnswerBook.getSearchText().setValue(s.toString());
            }
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAnswerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAnswerBookBinding>inflateInternal(inflater, R.layout.fragment_answer_book, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerBookBinding bind(@NonNull View view) {
        return (FragmentAnswerBookBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_answer_book);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            mVmAnswerBook = (AnswerBookViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        LifecycleOwner owner = getLifecycleOwner();
        if (mVmAnswerBook != null && owner != null && owner != boundOwner) {
            boundOwner = owner;
            mVmAnswerBook.getAnswerBooks().observe(owner, list -> {
                adapter.setItems(list);
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }
    }
}
