/*
 * Lets the user pick a date with the platform dialogs, optionally followed by a time, within a
 * range fixed at construction. The result reaches the ResultHandler as a yyyy-MM-dd HH:mm string.
 * show seeds the DatePickerDialog from its argument; on confirm it either reports at once or
 * chains a 24-hour TimePickerDialog that reports once the time is set.
 */
package com.dorbelor.doctor.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomDatePicker {

    private Context context;
    private ResultHandler handler;
    private long startTime;
    private long endTime;
    private boolean showTime = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        startTime = parse(startDate).getTimeInMillis();
        endTime = parse(endDate).getTimeInMillis();
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
    }

    public void show(String time) {
        final Calendar calendar = parse(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is already zero-based like Calendar's. The hour and minute
                // stay as parsed from the seed, and those are reported when showTime is false.
                calendar.set(year, month, day);
                if (!showTime) {
                    result(calendar);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timeView, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        result(calendar);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startTime);
        dialog.getDatePicker().setMaxDate(endTime);
        dialog.show();
    }

    private void result(Calendar calendar) {
        handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime()));
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        // Splits on runs of non-digits, so both 2020-03-05 14:30 and 2020/3/5 give the fields
        // 2020, 3, 5, with 14 and 30 in the first case. A null time gives no fields.
        String[] fields = time == null ? new String[0] : time.trim().split("\\D+");
        // With fewer than three fields, or with a number too long for an int, the calendar keeps
        // the current time.
        if (fields.length >= 3) {
            try {
                // The month is one-based in the text and zero-based in Calendar, so 3 becomes 2. A
                // missing hour or minute becomes 0, and seconds keep their current value.
                calendar.set(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]) - 1, Integer.parseInt(fields[2]),
                        fields.length > 3 ? Integer.parseInt(fields[3]) : 0, fields.length > 4 ? Integer.parseInt(fields[4]) : 0);
            } catch (NumberFormatException ignored) {
            }
        }
        return calendar;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
