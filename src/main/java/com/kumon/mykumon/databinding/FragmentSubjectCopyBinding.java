/*
 * Holds typed references to a screen's level label, search field and audio list, plus two nested
 * bindings. Every view is looked up once from the given root, so callers reach them without
 * searching again.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kumon.mykumon.R;

public class FragmentSubjectCopyBinding extends BaseBinding {
    public final TextView tvLevelName;
    public final EditText etSearch;
    public final RecyclerView rvAudio;
    public final EmptyViewAudiosBinding emptyView;
    public final LayoutAudioErrorBinding errorView;

    public FragmentSubjectCopyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvLevelName = root.findViewById(R.id.tvLevelName);
        etSearch = root.findViewById(R.id.etSearch);
        rvAudio = root.findViewById(R.id.rvAudio);
        // The nested bindings are built on the views with ids emptyView and errorView, so their
        // own lookups search only inside those subtrees.
        emptyView = new EmptyViewAudiosBinding(bindingComponent, root.findViewById(R.id.emptyView));
        errorView = new LayoutAudioErrorBinding(bindingComponent, root.findViewById(R.id.errorView));
    }
}
