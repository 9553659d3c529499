/*
 * Binds the answer-book list screen to an AnswerBookViewModel. The binding owns its adapter and
 * layout manager and forwards each search edit to the view model's searchText. When bindings
 * execute, it subscribes to the view model's answer-book list to fill the adapter and toggle the
 * empty label.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookAdapter;
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBookViewModel;

public class FragmentAnswerBookBinding extends BaseBinding {
    private static final int BR_VIEW_MODEL = 61;

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final EditText etSearch;
    public final TextView tvEmpty;
    public final RecyclerView rvAnswerBook;
    protected AnswerBookViewModel mVmAnswerBook;
    private final AnswerBookAdapter adapter = new AnswerBookAdapter();
    private LifecycleOwner boundOwner;

    public FragmentAnswerBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        etSearch = root.findViewById(R.id.etSearch);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        rvAnswerBook = root.findViewById(R.id.rvAnswerBook);
        rvAnswerBook.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvAnswerBook.setAdapter(adapter);
        // Every text change is sent, even one that leaves the value the same. Edits made before a
        // view model is set are not forwarded.
        FormBindings.onTextChanged(etSearch, v -> { if (mVmAnswerBook != null) mVmAnswerBook.getSearchText().setValue(v); });
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            mVmAnswerBook = (AnswerBookViewModel) variable;
            // invalidateAll sets the dirty flag and schedules executeBindings, which is where the
            // subscription happens.
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        LifecycleOwner owner = getLifecycleOwner();
        // Subscribes once per lifecycle owner: boundOwner stops repeated rebinds from adding
        // duplicate observers. Nothing is observed until both a view model and an owner are
        // present.
        if (mVmAnswerBook != null && owner != null && owner != boundOwner) {
            boundOwner = owner;
            mVmAnswerBook.getAnswerBooks().observe(owner, list -> {
                adapter.setItems(list);
                // An empty list shows tvEmpty, and a non-empty list hides it with GONE.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }
    }
}
