// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a year/month/day picker between the minimum
// and maximum time that hands the picked day, at the current time of day, to OnDateSetListener in ms.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String cancelString;
    private String sureString;
    private String titleString;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The platform DatePicker replaces the library's wheel views, so its look follows the
        // device theme.
        final DatePicker picker = new DatePicker(getActivity());
        picker.setCalendarViewShown(false);
        picker.setMinDate(minMillseconds);
        picker.setMaxDate(maxMillseconds);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillseconds);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleString)
                .setView(picker)
                .setNegativeButton(cancelString, null)
                .setPositiveButton(sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (callBack != null) callBack.onDateSet(TimePickerDialog.this, calendar.getTimeInMillis());
                    }
                })
                .create();
    }

    /** Colours, wheel text size, cyclic wheels and unit texts are taken and left to the platform picker. */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            dialog.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            dialog.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            dialog.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            return this;
        }

        public Builder setMonthText(String monthText) {
            return this;
        }

        public Builder setDayText(String dayText) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        /**
         * The type is ignored, so this dialog always picks year, month and day; the library's type
         * can also select hour and minute wheels.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
