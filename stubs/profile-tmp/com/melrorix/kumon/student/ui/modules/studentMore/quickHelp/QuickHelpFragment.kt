// TEMPORARY stand-in (branch profile only, removed before finishing): the quick help screen of issue 13,
// empty, so that the settings entry can be reached.
package com.melrorix.kumon.student.ui.modules.studentMore.quickHelp

import androidx.fragment.app.Fragment

class QuickHelpFragment : Fragment()
