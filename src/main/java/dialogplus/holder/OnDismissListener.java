/*
 * Callback that receives the DialogPlus instance when that dialog is dismissed.
 */
package dialogplus.holder;

public interface OnDismissListener {
  void onDismiss(DialogPlus dialogPlus);
}
