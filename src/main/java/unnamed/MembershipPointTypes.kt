/*
 * Uses the enum constant's declared name as the report type name.
 */
package unnamed

import com.norvitix.android.ui.enums.ORMembershipPointType

fun ORMembershipPointType.millionReportTypeName(): String = this.name
