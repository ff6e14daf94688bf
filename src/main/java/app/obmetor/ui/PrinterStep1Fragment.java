/*
 * First step of adding a printer: it inflates its layout and hands itself to the binding as the
 * printer variable, and the public notifyNext forwards to the host's StepListener.onStepDone. The
 * host context must implement StepListener or onAttach throws, and the listener is cleared in
 * onDetach, so notifyNext after detach does nothing.
 */
package app.obmetor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AddObmeTorBinding;

import com.prilator.bgw.merchant.R;

import org.jetbrains.annotations.NotNull;

public class PrinterStep1Fragment extends Fragment {

  private StepListener listener;
  private AddObmeTorBinding binding;

  public PrinterStep1Fragment() {
  }

  /**
   * Arguments are an empty Bundle, and onCreate reads nothing from them.
   */
  public static PrinterStep1Fragment newInstance() {
    PrinterStep1Fragment fragment = new PrinterStep1Fragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  public void notifyNext() {
    if (listener != null) {
      listener.onStepDone();
    }
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    if (context instanceof StepListener) {
      listener = (StepListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ble_printer1, container, false);
    binding.setPrinter(this);

    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * Implemented by the hosting context to move on once this step is done.
   */
  public interface StepListener {

    void onStepDone();
  }
}
