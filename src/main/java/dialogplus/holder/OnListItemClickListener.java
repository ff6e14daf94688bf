/*
 * Callback that ListHolder calls with a clicked item, its view and the header-adjusted position.
 */
package dialogplus.holder;

import android.view.View;

public interface OnListItemClickListener {
  void onItemClick(Object item, View view, int position);
}
