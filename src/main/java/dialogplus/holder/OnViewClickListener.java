/*
 * Callback that receives the DialogPlus dialog and the view that was clicked.
 */
package dialogplus.holder;

import android.view.View;

public interface OnViewClickListener {
  void onViewClick(DialogPlus dialog, View view);
}
