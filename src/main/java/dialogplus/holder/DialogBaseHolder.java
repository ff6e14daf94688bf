package dialogplus.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A dialog content holder: builds the dialog's view and keeps its header and footer. */
public interface DialogBaseHolder {
    View getView();

    void setBackgroundRes(int res);

    void addHeader(View view);

    void addFooter(View view);

    View getHeader();

    View getFooter();

    void setKeyListener(View.OnKeyListener keyListener);

    View createView(LayoutInflater inflater, ViewGroup container);
}
