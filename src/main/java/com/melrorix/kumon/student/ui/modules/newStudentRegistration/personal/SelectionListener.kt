/*
 * Receives the position picked in a spinner dialog and stores that option's value, not its label,
 * in personalData. callType 0 sets gender, 1 sets grade level, and any other number sets grade
 * advance month.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

class SelectionListener(
    private val callType: Int,
    private val fragment: PersonalDetailFragment
) : (Int) -> Unit {
    /**
     * Does nothing when personalData is null. A missing config or option list stores null, and an
     * out-of-range position throws.
     */
    override fun invoke(position: Int) {
        fragment.personalDetailViewModel.personalData.get()?.let {
            val formConfig = fragment.personalDetailViewModel.formConfig.get()
            val textValue = when (callType) {
                0 -> formConfig?.gender
                1 -> formConfig?.gradeLevel
                else -> formConfig?.gradeAdvanceMonth
            }?.options?.get(position)?.value
            when (callType) {
                0 -> it.gender = textValue
                1 -> it.gradeLevel = textValue
                else -> it.gradeAdvanceMonth = textValue
            }
        }
    }
}
