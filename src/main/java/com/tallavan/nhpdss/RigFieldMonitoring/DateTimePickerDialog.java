/*
 * Shows a dialog with a date picker, limited to today at the latest, and a time picker, and on its
 * button turns the chosen values into one Date. That Date goes to a start listener and an end
 * listener, each set by its own setter; they are read when the button is tapped, and either may be
 * absent. The dialog closes itself after delivering the value.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tallavan.nhpdss.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimePickerDialog extends DialogFragment {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private DateTimePickerListener mListener;
    private DateTimePickerListener mEndListener;
    /**
     * The dialog calls only the method that matches the setter used: onStartDateTimeSet through
     * setListener and onEndDateTimeSet through setEndListener.
     */
    public interface DateTimePickerListener {
        void onStartDateTimeSet(Date date);
        void onEndDateTimeSet(Date date);
    }

    public void setListener(DateTimePickerListener listener) {
        mListener = listener;
    }
    public void setEndListener(DateTimePickerListener listener) {
        mEndListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.datetime_picker_layout, null);

        datePicker = view.findViewById(R.id.datePicker);
        timePicker = view.findViewById(R.id.timePicker);
        Button btnSetDateTime = view.findViewById(R.id.btnSetDateTime);

        // Set the maximum date to today's date
        datePicker.setMaxDate(System.currentTimeMillis());

        btnSetDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();

                // DatePicker months run 0 to 11, the same scale GregorianCalendar takes, and the
                // time picker gives hours 0 to 23; seconds and milliseconds are zero. Example: 5
                // March at 14:30 becomes month 2, hour 14.
                Calendar calendar = new GregorianCalendar(year, month, day, hour, minute);
                Date selectedDateTime = calendar.getTime();

                // When both listeners are set, both receive the same Date, the start listener
                // first.
                if (mListener != null) {
                    mListener.onStartDateTimeSet(selectedDateTime);
                }
                if (mEndListener != null) {
                    mEndListener.onEndDateTimeSet(selectedDateTime);
                }

                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        return builder.create();
    }
}
