// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which no registry
// serves: a dialog with one NumberPicker per shown field (year, month, day, hour, minute, second)
// inside the builder's date range. Confirm hands the picked time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Calendar mDate = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private AlertDialog mDialog;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
    }

    /** Sets the time the wheels start on. */
    public void setDate(Calendar date) {
        if (date != null) {
            mDate.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        show(null);
    }

    /** Shows the picker; {@code clickView} is handed back to onTimeSelect. */
    public void show(final View clickView) {
        if (isShowing()) {
            return;
        }
        Context context = mOptions.context;
        clamp(mDate);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = null;
            if (mOptions.type == null || i >= mOptions.type.length || !mOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The day is parked on 1 while the year or month changes, so that 31 in a
                    // shorter month does not roll over into the next one.
                    int day = mDate.get(Calendar.DAY_OF_MONTH);
                    mDate.set(Calendar.DAY_OF_MONTH, 1);
                    mDate.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
                    if (index != 2) {
                        mDate.set(Calendar.DAY_OF_MONTH,
                                Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clamp(mDate);
                    updateWheels();
                }
            });
            mWheels[i] = wheel;
            content.addView(wheel);
            String label = mOptions.labels != null && i < mOptions.labels.length ? mOptions.labels[i] : null;
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                content.addView(labelView);
            }
        }
        updateWheels();

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOptions.listener != null) {
                            mOptions.listener.onTimeSelect(mDate.getTime(), clickView);
                        }
                    }
                });
        if (mOptions.titleText != null && mOptions.titleText.length() > 0) {
            TextView title = new TextView(context);
            title.setText(mOptions.titleText);
            title.setGravity(Gravity.CENTER);
            if (mOptions.titleColor != 0) {
                title.setTextColor(mOptions.titleColor);
            }
            if (mOptions.titleSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.titleSize);
            }
            builder.setCustomTitle(title);
        }
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(mOptions.outsideCancelable);
        Window window = mDialog.getWindow();
        if (!mOptions.dialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
        styleButton(mDialog.getButton(DialogInterface.BUTTON_POSITIVE), mOptions.submitColor);
        styleButton(mDialog.getButton(DialogInterface.BUTTON_NEGATIVE), mOptions.cancelColor);
    }

    private void styleButton(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (mOptions.buttonTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.buttonTextSize);
        }
    }

    /** Keeps the date inside the builder's range. */
    private void clamp(Calendar date) {
        if (mOptions.startDate != null && date.before(mOptions.startDate)) {
            date.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && date.after(mOptions.endDate)) {
            date.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds (the range's years, the month's days) and its current value. */
    private void updateWheels() {
        int yearMin = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
        int yearMax = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
        // The month wheel always spans 1 to 12 and the day wheel the whole month, even in the
        // first or last year of the range. A date picked outside the range is pulled back by clamp
        // after the change. Android-PickerView, by contrast, narrows the month and day wheels at
        // the range's ends.
        int[] min = {yearMin, 1, 1, 0, 0, 0};
        int[] max = {yearMax, 12, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            wheel.setValue(i == 1 ? mDate.get(FIELDS[i]) + 1 : mDate.get(FIELDS[i]));
        }
    }
}
