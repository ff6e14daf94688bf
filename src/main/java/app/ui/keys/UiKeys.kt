/*
 * Holds one private string constant naming a key under its value.
 */
package app.ui.keys

object UiKeys {
    private const val showBackKey = "show_back"
}
