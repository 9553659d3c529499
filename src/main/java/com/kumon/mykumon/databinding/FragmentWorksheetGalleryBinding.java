/*
 * Binds a worksheet gallery screen with a nested toolbar binding, a TabLayout, a ViewPager named
 * pager, four labels and two image views, all resolved from the root in the constructor. Each
 * field depends on an R.id constant, so removing one of these ids from the resources stops this
 * class from compiling.
 */
package com.kumon.mykumon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kumon.mykumon.R;

public class FragmentWorksheetGalleryBinding extends BaseBinding {
    public final ToolbarInstructorBinding toolbarWorksheet;
    public final TabLayout tabLayout;
    public final ViewPager pager;
    public final TextView tvSubject;
    public final TextView tvGrade;
    public final TextView tvStartPage;
    public final TextView tvEndPage;
    public final ImageView imageViewEmpty;
    public final ImageView imvEmptySubject;

    public FragmentWorksheetGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarWorksheet = new ToolbarInstructorBinding(bindingComponent, root.findViewById(R.id.toolbarWorksheet));
        tabLayout = root.findViewById(R.id.tabLayout);
        pager = root.findViewById(R.id.pager);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvGrade = root.findViewById(R.id.tvGrade);
        tvStartPage = root.findViewById(R.id.tvStartPage);
        tvEndPage = root.findViewById(R.id.tvEndPage);
        imageViewEmpty = root.findViewById(R.id.imageViewEmpty);
        // findViewById yields null when no view under root carries the id, so a layout lacking
        // imvEmptySubject leaves that field null instead of failing here.
        imvEmptySubject = root.findViewById(R.id.imvEmptySubject);
    }

    /**
     * Claims only variable id 23; every other id returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return variableId == 23; }
}
