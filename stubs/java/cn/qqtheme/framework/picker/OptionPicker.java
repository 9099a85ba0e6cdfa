// Stand-in for WheelPicker 1.5.x (cn.qqtheme.framework.picker.OptionPicker), which no registry
// serves: one wheel of text options; confirm hands the picked index and text to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Shows one wheel over the given list, starting at the stored index (clamped). Confirm saves the
 * picked index, so the next show opens on it; with an empty list the listener is never called.
 */
public class OptionPicker extends WheelDialog {

    private final List<String> mItems;
    private int mSelectedIndex;
    private NumberPicker mWheel;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        mItems = items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout content) {
        mWheel = newWheel(content);
        setItems(mWheel, mItems, mSelectedIndex);
    }

    @Override
    protected void onConfirm() {
        String item = itemAt(mItems, mWheel);
        if (item != null) {
            mSelectedIndex = mWheel.getValue();
            if (mListener != null) {
                mListener.onOptionPicked(mSelectedIndex, item);
            }
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
