/*
 * Dialog content holder that shows a ListView. createView inflates the list layout, applies the
 * stored background, and routes item clicks and key events through this object; the other methods
 * then work on that list. createView must run before setAdapter, addHeader or addFooter, because
 * listView is null until then.
 */
package dialogplus.holder;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.orhanobut.dialogplus.R;

import java.util.Objects;

public class ListHolder implements DialogHolder, AdapterView.OnItemClickListener {

  private ListView listView;
  private int backgroundRes;
  private View headerView;
  private View footerView;
  private OnListItemClickListener itemClickListener;
  private View.OnKeyListener keyListener;

  @Override
  public View getView() {
    return listView;
  }

  @Override
  public void setAdapter(BaseAdapter adapter) {
    listView.setAdapter(adapter);
  }

  @Override
  public void setBackgroundRes(int res) {
    // The value is only stored here and is applied to the outer container when createView inflates
    // the layout, so it has to be set before that call.
    backgroundRes = res;
  }

  @Override
  public void addHeader(View view) {
    if (view == null) {
      return;
    }
    listView.addHeaderView(view);
    headerView = view;
  }

  @Override
  public void addFooter(View view) {
    if (view == null) {
      return;
    }
    listView.addFooterView(view);
    footerView = view;
  }

  @Override
  public View getHeader() {
    return headerView;
  }

  @Override
  public View getFooter() {
    return footerView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Clicks are ignored when no listener is set. Otherwise the item is fetched with the raw
    // position, which counts the header row, and the reported position drops by one whenever a
    // header was added, so position 3 becomes 2.
    if (itemClickListener == null) {
      return;
    }
    // positions are reported without the header row
    itemClickListener.onItemClick(
        parent.getItemAtPosition(position), view, headerView != null ? position - 1 : position);
  }

  @Override
  public void setItemClickListener(OnListItemClickListener onListItemClickListener) {
    this.itemClickListener = onListItemClickListener;
  }

  @Override
  public void setKeyListener(View.OnKeyListener keyListener) {
    this.keyListener = keyListener;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container) {
    View root = inflater.inflate(R.layout.dialog_list, container, false);
    root.findViewById(R.id.dialogplus_outmost_container).setBackgroundResource(backgroundRes);
    listView = (ListView) root.findViewById(R.id.dialogplus_list);
    listView.setOnItemClickListener(this);
    listView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key event on the list is forwarded to keyListener; if none was set, the first key
        // event throws NullPointerException with this message.
        Objects.requireNonNull(keyListener, "keyListener should not be null");
        return keyListener.onKey(v, keyCode, event);
      }
    });
    return root;
  }
}
