// Stand-in for Android-PickerView's TimePickerView: picks a date and time with the platform's
// DatePickerDialog (when year, month or day is in the type) and then TimePickerDialog (when hour or
// minute is). Fields left out of the type keep their value from setDate; seconds are never picked.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** The date the picker opens at; null means now. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        final Calendar picked = (Calendar) date.clone();
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    if (type[0]) {
                        picked.set(Calendar.YEAR, year);
                    }
                    if (type[1]) {
                        picked.set(Calendar.MONTH, month);
                    }
                    if (type[2]) {
                        picked.set(Calendar.DAY_OF_MONTH, day);
                    }
                    pickTime(picked);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            // The range reaches only the date dialog, so on the first or last allowed day the hour
            // and minute picked next are not held to startDate or endDate; the library's own
            // wheels also narrow the hours and minutes on those days.
            if (startDate != null) {
                dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            dialog.show();
        } else {
            pickTime(picked);
        }
    }

    private void pickTime(final Calendar picked) {
        if (!type[3] && !type[4]) {
            listener.onTimeSelect(picked.getTime(), null);
            return;
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (type[3]) {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                }
                if (type[4]) {
                    picked.set(Calendar.MINUTE, minute);
                }
                listener.onTimeSelect(picked.getTime(), null);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
    }
}
