// Stand-in for jzxiang TimePickerDialog: an hour/minute picker shown as a support DialogFragment.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private String title;
    private OnDateSetListener callBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(getActivity(), (view, hour, minute) -> {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            callBack.onDateSet(this, time.getTimeInMillis());
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        dialog.setTitle(title);
        return dialog;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /**
         * Ignored: this stub always asks for hour and minute through Android's own
         * TimePickerDialog, whereas the library draws its own wheels for the chosen Type.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
