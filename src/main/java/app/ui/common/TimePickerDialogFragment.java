/*
 * Bottom-anchored calendar dialog for choosing a date range and reporting it through
 * OnRangePickedListener. The listener comes from showPicker, or from onAttach when the parent
 * fragment or host context implements the interface; in that case it overrides the one passed to
 * showPicker. The calendar adapter calls back into this fragment as the selection changes. A
 * completed range is held until the confirm button reports it, while a start date alone is
 * reported at once as a one-day range. The callbacks touch binding, which exists only after
 * onCreateDialog.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilator.bgw.merchant.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FragmentTimePickerDialogBinding;
import com.valsanor.calendar.util.DateFormatUtil;
import com.valsanor.calendar.util.DateRangeUtil;

import calendar.model.DateRangeListener;

import androidx.fragment.app.FragmentManager;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class TimePickerDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, DateRangeListener {
    private OnRangePickedListener listener;
    private FragmentTimePickerDialogBinding binding;
    private Date startDate;
    private Date endDate;

    @Override
    public void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate) {
        // A full range reveals contentLayout and stores both ends for the confirm button to
        // report.
        binding.contentLayout.setVisibility(View.VISIBLE);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onStartDateSelected(@NonNull Date startDate) {
        // Single-day case: start and end become the same date, so picking one day reports that day
        // as both ends. Without a listener the dates are kept and the dialog stays open.
        this.startDate = startDate;
        endDate = startDate;
        if (listener == null) {
            return;
        }
        listener.onRangePicked(startDate, endDate);
        dismiss();
    }

    @Override
    public void onEndDateSelected(@NonNull Date startDate) {
        // Clears both dates, so a confirm press after this reports nothing until a new range is
        // selected.
        binding.contentLayout.setVisibility(View.GONE);
        this.startDate = null;
        this.endDate = null;
    }

    public interface OnRangePickedListener {
        void onRangePicked(@NonNull Date startDate, @NonNull Date endDate);
    }

    public void showPicker(@NonNull FragmentManager manager, OnRangePickedListener listener) {
        // Stored before show() so it is in place when onAttach runs; onAttach only replaces it
        // when the parent or context implements the interface.
        this.listener = listener;
        super.show(manager, "TimePickerDialogFragment");
    }

    public static TimePickerDialogFragment newInstance() {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnRangePickedListener) {
            listener = (OnRangePickedListener) parentFragment;
        } else if (context instanceof OnRangePickedListener) {
            listener = (OnRangePickedListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (listener == null) {
                return;
            }
            // Confirm needs both ends; with either one null the press is ignored and the dialog
            // stays open.
            if (startDate != null && endDate != null) {
                listener.onRangePicked(startDate, endDate);
                dismiss();
            }
        } else if (id == R.id.iv_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_time_picker_dialog, null, false);
        binding.setViewModel(this);

        dialog.setContentView(binding.getRoot());
        // The initial range ends at the end of today and starts where DateRangeUtil places the
        // range start for that end date.
        Date todayDate = new Date(System.currentTimeMillis());
        Date endDate = DateRangeUtil.getEndOfDay(todayDate);
        Date startDate = DateRangeUtil.getStartOfRange(endDate);
        binding.calendarView.getAdapter().setDateRange(null, DateFormatUtil.format(todayDate.getTime(), "yyyy-MM-dd"));
        binding.calendarView.getAdapter().setDateRangeListener(this);
        binding.calendarView.getAdapter().setLabels("", "");
        binding.calendarView.setDateRange(startDate, endDate, DateRangeUtil.getEndOfDay(endDate));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog);
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }
}
