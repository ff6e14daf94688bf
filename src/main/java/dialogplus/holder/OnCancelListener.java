/*
 * Callback that receives the DialogPlus instance when that dialog is cancelled.
 */
package dialogplus.holder;

public interface OnCancelListener {
  void onCancel(DialogPlus dialog);
}
