package com.kumon.mykumon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kumon.mykumon.R;
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardVM;

/** Hand-written in the shape the data binding compiler generates for layout/fragment_audio_dashboard:
 * variable vmAudioDashBoard (BR id 29); the two search buttons post their id to the view model. */
public class FragmentAudioDashboardBinding extends ViewDataBinding {
    private static final int BR_VM = 29;

    @NonNull public final FloatingActionButton btnSearchFab;
    @NonNull public final ImageView btnSearchTop;
    @NonNull public final TabLayout mTabLayout;
    @NonNull public final ToolbarInstructorBinding toolbarInstructor;
    @NonNull public final ViewPager pager;
    @NonNull public final ImageView imvEmptySubject;
    @NonNull public final TextView tvEmptyMessage;
    @Nullable protected AudioDashboardVM mVmAudioDashBoard;
    private long mDirtyFlags = -1;

    public FragmentAudioDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnSearchFab = root.findViewById(R.id.btnSearchFab);
        btnSearchTop = root.findViewById(R.id.btnSearchTop);
        mTabLayout = root.findViewById(R.id.mTabLayout);
        toolbarInstructor = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarInstructor));
        pager = root.findViewById(R.id.pager);
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
        tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAudioDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAudioDashboardBinding>inflateInternal(inflater, R.layout.fragment_audio_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAudioDashboardBinding bind(@NonNull View view) {
        return (FragmentAudioDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_audio_dashboard);
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR_VM) {
            setVmAudioDashBoard((AudioDashboardVM) variable);
            return true;
        }
        return false;
    }

    public void setVmAudioDashBoard(@Nullable AudioDashboardVM vmAudioDashBoard) {
        mVmAudioDashBoard = vmAudioDashBoard;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    @Nullable public AudioDashboardVM getVmAudioDashBoard() {
        return mVmAudioDashBoard;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AudioDashboardVM vm = mVmAudioDashBoard;
        if ((dirtyFlags & 1L) != 0) {
            // android:onClick="@{(v) -> vmAudioDashBoard.onSearchClicked(v.id)}" on both buttons
            View.OnClickListener search = vm == null ? null : v -> vm.onSearchClicked(v.getId());
            btnSearchFab.setOnClickListener(search);
            btnSearchTop.setOnClickListener(search);
        }
    }
}
