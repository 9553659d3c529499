/*
 * Binds the audio dashboard screen's views and routes both search buttons to an AudioDashboardVM.
 * Setting the view model marks dirty bit 0. executeBindings rebuilds the shared search listener
 * only when that bit is set.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardVM;

public class FragmentAudioDashboardBinding extends BaseBinding {
    private static final int BR_VM = 29;

    public final FloatingActionButton btnSearchFab;
    public final ImageView btnSearchTop;
    public final TabLayout mTabLayout;
    public final ToolbarInstructorBinding toolbarInstructor;
    public final ViewPager pager;
    public final ImageView imvEmptySubject;
    public final TextView tvEmptyMessage;
    protected AudioDashboardVM mVmAudioDashBoard;

    public FragmentAudioDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnSearchFab = root.findViewById(R.id.btnSearchFab);
        btnSearchTop = root.findViewById(R.id.btnSearchTop);
        mTabLayout = root.findViewById(R.id.mTabLayout);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        pager = root.findViewById(R.id.pager);
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR_VM) return false;
        mVmAudioDashBoard = (AudioDashboardVM) variable;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
        return true;
    }

    @Override protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during execution sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AudioDashboardVM vm = mVmAudioDashBoard;
        // Bit 0 is also set by BaseBinding's constructor call to invalidateAll. The first pass
        // therefore sets the listeners even before a view model exists, and a null view model
        // clears them.
        if ((dirtyFlags & 1L) != 0) {
            // The listener captures this pass's view model and hands onSearchClicked the id of
            // whichever button was pressed.
            View.OnClickListener search = vm == null ? null : v -> vm.onSearchClicked(v.getId());
            btnSearchFab.setOnClickListener(search);
            btnSearchTop.setOnClickListener(search);
        }
    }
}
