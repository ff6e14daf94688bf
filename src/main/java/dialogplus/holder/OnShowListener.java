/*
 * Callback that receives the DialogPlus instance when that dialog is shown.
 */
package dialogplus.holder;

public interface OnShowListener {
  void onShow(DialogPlus dialog);
}
