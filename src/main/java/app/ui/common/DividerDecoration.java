/*
 * Vertical RecyclerView divider that swaps in the divider_1h drawable when the resource resolves;
 * if getDrawable returns null, the base class keeps its default divider.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilator.bgw.merchant.R;

public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_1h);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
