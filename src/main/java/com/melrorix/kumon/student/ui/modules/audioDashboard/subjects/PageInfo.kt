/*
 * Pairs a tab title and its subject with the SubjectFragment that the pager shows for that tab.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard.subjects

import com.melrorix.kumon.student.model.Subject
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated.SubjectFragment

data class PageInfo(val title: String, val subject: Subject, val fragment: SubjectFragment)
