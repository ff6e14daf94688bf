/* Stand-in for the vendor printer SDK com.android.print.sdk (a vendor jar, not on Maven): printer
 * models the app tells apart. */
package com.android.print.sdk;

public enum PrinterType {
    T5, T9
}
