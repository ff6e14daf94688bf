/*
 * Third step of adding a printer, showing a fixed layout with the fragment bound as its printer
 * variable. It keeps no listener and reads nothing from the empty arguments set in newInstance, so
 * all of its behaviour lives in the layout and its binding.
 */
package app.obmetor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentAddObmeTor3Binding;

import com.prilator.bgw.merchant.R;

public class PrinterStep3Fragment extends Fragment {

  private FragmentAddObmeTor3Binding binding;

  public static PrinterStep3Fragment newInstance() {
    PrinterStep3Fragment fragment = new PrinterStep3Fragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to the container; the returned root is added by the fragment
    // manager.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ble_printer3, container, false);
    binding.setPrinter(this);

    return binding.getRoot();
  }
}
