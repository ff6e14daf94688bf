/*
 * Dialog content holder that shows either a given view or a layout inflated from a resource id.
 * createView inflates a three-layer frame: the outer container takes the stored background, the
 * middle container holds the content and forwards key events, and the header and footer containers
 * are looked up for later addHeader and addFooter calls. Those two calls need createView to have
 * run first, or the containers are still null.
 */
package dialogplus.holder;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.dialogplus.R;

import java.util.Objects;

public class ViewHolder implements DialogBaseHolder {

  /**
   * Layout id that means no resource was given, so inflateContent uses the view passed to the
   * constructor.
   */
  private static final int NO_LAYOUT = -1;
  private View contentView;

  private int layoutId = NO_LAYOUT;
  private int backgroundRes;
  private View headerView;
  private ViewGroup headerContainer;
  private View footerView;
  private ViewGroup footerContainer;
  private View.OnKeyListener keyListener;

  public ViewHolder(View view) {
    contentView = view;
  }

  public ViewHolder(int layoutId) {
    this.layoutId = layoutId;
  }

  @Override
  public View getView() {
    // With the layout constructor this returns null until createView has inflated the content.
    return contentView;
  }

  @Override
  public void setBackgroundRes(int res) {
    backgroundRes = res;
  }

  @Override
  public void addHeader(View view) {
    if (view == null) {
      return;
    }
    headerContainer.addView(view);
    headerView = view;
  }

  @Override
  public void addFooter(View view) {
    if (view == null) {
      return;
    }
    footerContainer.addView(view);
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
  public void setKeyListener(View.OnKeyListener keyListener) {
    this.keyListener = keyListener;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container) {
    View root = inflater.inflate(R.layout.dialog_view, container, false);
    // outer layer: sets the background for the dialog
    root.findViewById(R.id.dialogplus_outmost_container).setBackgroundResource(backgroundRes);
    // middle layer: sets the key event listener
    ViewGroup container2 = (ViewGroup) root.findViewById(R.id.dialogplus_view_container);
    container2.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key events on the middle container go to keyListener; with none set, a key event throws
        // NullPointerException.
        Objects.requireNonNull(keyListener, "keyListener should not be null");
        return keyListener.onKey(v, keyCode, event);
      }
    });
    // inner layer: sets the contentView
    inflateContent(inflater, container, container2);
    // inner layer: finds the header and footer containers
    headerContainer = (ViewGroup) root.findViewById(R.id.dialogplus_header_container);
    footerContainer = (ViewGroup) root.findViewById(R.id.dialogplus_footer_container);
    return root;
  }

  private void inflateContent(LayoutInflater inflater, ViewGroup root, ViewGroup containerView) {
    if (layoutId != NO_LAYOUT) {
      // root only supplies layout parameters here; attachToRoot false leaves the view unattached,
      // so the container below can add it.
      contentView = inflater.inflate(layoutId, root, false);
    } else {
      // A view can have only one parent, so content that is still attached elsewhere, for example
      // from an earlier createView, is detached first; otherwise addView would throw
      // IllegalStateException.
      ViewGroup abandonView = (ViewGroup) contentView.getParent();
      if (abandonView != null) {
        abandonView.removeView(contentView);
      }
    }
    containerView.addView(contentView);
  }
}
