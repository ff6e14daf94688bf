/*
 * Wraps the password-retrieval layout, rooted in a LinearLayout. It exposes the phone and code
 * inputs, the code row, the TimerTextView and the next button. bind fetches these five child views
 * in a fixed order and throws NullPointerException naming the first one missing. inflate inflates
 * without attaching and adds the root to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

public final class RetrievePasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final StateTextView nextButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TimerTextView codeTimerView;

  private RetrievePasswordBinding(@NonNull LinearLayout rootView, @NonNull StateTextView nextButton,
      @NonNull EditText codeInput, @NonNull EditText phoneInput, @NonNull LinearLayout codeLayout,
      @NonNull TimerTextView codeTimerView) {
    this.rootLayout = rootView;
    this.nextButton = nextButton;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.codeLayout = codeLayout;
    this.codeTimerView = codeTimerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root, so bind sees this layout and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrievePasswordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the constructor and
    // falling through to the error below.
    missingId: {
      id = R.id.btn_next;
      StateTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TimerTextView codeTimerView = rootView.findViewById(id);
      if (codeTimerView == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new RetrievePasswordBinding((LinearLayout) rootView, nextButton, codeInput, phoneInput,
          codeLayout, codeTimerView);
    }
    // For example, if et_phone is absent, id holds that resource and getResourceName supplies its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
