/*
 * Binds a worksheet scan list screen: a nested toolbar binding over the toolbarWorksheet subtree,
 * a TabLayout and a ViewPager, all looked up from the root at construction.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kumon.mykumon.R;

public class FragmentWorksheetScanListBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarWorksheet;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentWorksheetScanListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarWorksheet = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarWorksheet));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * Returns true solely for variable id 44 and false for any other, without using the value.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return variableId == 44; }
}
