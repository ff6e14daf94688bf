/*
 * Holds a shared date-time pattern with seconds, for formatting and parsing.
 */
package app.store.operations.dialog

object DateFormats {
    const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
}
