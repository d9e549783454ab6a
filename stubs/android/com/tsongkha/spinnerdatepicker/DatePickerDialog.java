// Stand-in for com.tsongkha.spinnerdatepicker.DatePickerDialog, used because the library is not
// served. Only holds the date-set callback interface; the dialog itself is the platform one.
package com.tsongkha.spinnerdatepicker;

import android.widget.DatePicker;

public final class DatePickerDialog {

    private DatePickerDialog() {
    }

    public interface OnDateSetListener {

        // monthOfYear is zero-based, as in Calendar.
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
