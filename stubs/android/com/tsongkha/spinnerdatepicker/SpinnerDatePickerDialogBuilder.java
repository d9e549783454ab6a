// Stand-in for com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder, used because the
// library is not served. Builds the platform android.app.DatePickerDialog with the given theme,
// default/min/max dates and a listener that forwards the picked date to the callback.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private int dialogTheme;
    private DatePickerDialog.OnDateSetListener callback;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    // The platform dialog has no separate theme for its spinners, so this is not used.
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder dialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    // The platform dialog decides its own title and shows the day field always; not used.
    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        defaultDate = date(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        maxDate = date(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        minDate = date(year, monthOfYear, dayOfMonth);
        return this;
    }

    /**
     * Unlike the library, whose build() returns its own spinner-style DatePickerDialog, this
     * returns the platform android.app.DatePickerDialog. The picker therefore looks as the
     * platform draws it for dialogTheme, and the callback receives the platform
     * android.widget.DatePicker rather than the library's own DatePicker class.
     */
    public android.app.DatePickerDialog build() {
        if (context == null) {
            throw new IllegalStateException("context(...) must be set before build()");
        }
        android.app.DatePickerDialog.OnDateSetListener listener = null;
        if (callback != null) {
            final DatePickerDialog.OnDateSetListener target = callback;
            listener = new android.app.DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    target.onDateSet(view, year, month, dayOfMonth);
                }
            };
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context, dialogTheme,
                listener, defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        return dialog;
    }

    private static Calendar date(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar;
    }
}
