/*
 * Defines one package-level compile-time constant, REQUEST_CODE, with the value 1001.
 */
package app.order.history

const val REQUEST_CODE = 1001
