/*
 * Integer list-type values for StaffListFragment's "type" argument.
 */
package app.staff.list

object StaffListArgs {
    private const val TYPE_KEY = "type"
    const val TYPE_ZERO = 0
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
}
