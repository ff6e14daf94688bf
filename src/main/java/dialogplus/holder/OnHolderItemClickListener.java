/*
 * Callback that receives the dialog, the clicked item, its view and its position.
 */
package dialogplus.holder;

import android.view.View;

public interface OnHolderItemClickListener {
  void onItemClick(DialogPlus dialog, Object newItem, View view, int position);
}
