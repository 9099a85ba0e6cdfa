// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called on confirm with the picked time; {@code v} is the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
