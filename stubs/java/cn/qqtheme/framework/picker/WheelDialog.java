// Stand-in for WheelPicker 1.5.x (cn.qqtheme.framework.picker), which no registry serves: the part
// that OptionPicker and LinkagePicker share, a dialog of NumberPicker wheels with cancel and
// confirm buttons. Text size and offset only style the wheels and are accepted unused.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

abstract class WheelDialog {

    protected final Activity activity;
    protected boolean cycleDisable = true;
    private AlertDialog mDialog;

    WheelDialog(Activity activity) {
        this.activity = activity;
    }

    public void setTextSize(int textSize) {
    }

    public void setOffset(int offset) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER);
        addWheels(content);
        mDialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .create();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
    }

    protected abstract void addWheels(LinearLayout content);

    protected abstract void onConfirm();

    protected NumberPicker newWheel(LinearLayout content) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows {@code items} on the wheel at {@code selected} (clamped); an empty list hides it. */
    protected void setItems(NumberPicker wheel, List<String> items, int selected) {
        int count = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        wheel.setDisplayedValues(count == 0 ? null : items.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, count - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setVisibility(count == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** The item at the wheel's value, or null when the list is empty. */
    protected static String itemAt(List<String> items, NumberPicker wheel) {
        int index = wheel.getValue();
        return items != null && index < items.size() ? items.get(index) : null;
    }
}
