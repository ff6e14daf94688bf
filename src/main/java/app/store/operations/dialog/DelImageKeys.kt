/*
 * Holds the shared key name for the IDs of deleted images.
 */
package app.store.operations.dialog

object DelImageKeys {
    const val DEL_IMG_IDS = "del_img_ids"
}
