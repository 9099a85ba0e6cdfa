// Stand-in for WheelPicker 1.5.x (cn.qqtheme.framework.picker.LinkagePicker), which no registry
// serves: two or three linked wheels whose lists come from a DataProvider (the second list depends
// on the first pick, the third on both). Confirm hands the picked texts to the listener; the third
// is null when the provider says isOnlyTwo().
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Builds two wheels, or three unless the provider reports isOnlyTwo, and refills them from the
 * provider: a change on the first wheel reloads the second at index 0, and any change reloads the
 * third. setSelectedIndex is read only when the dialog is shown. Confirm asks the provider for the
 * lists again, and the listener is skipped when the first list is empty or null.
 */
public class LinkagePicker extends WheelDialog {

    private final DataProvider mProvider;
    private int mFirstIndex;
    private int mSecondIndex;
    private NumberPicker mFirst;
    private NumberPicker mSecond;
    private NumberPicker mThird;
    private OnLinkageListener mListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        mProvider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        mFirstIndex = firstIndex;
        mSecondIndex = secondIndex;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout content) {
        mFirst = newWheel(content);
        mSecond = newWheel(content);
        mThird = mProvider.isOnlyTwo() ? null : newWheel(content);
        setItems(mFirst, mProvider.provideFirstData(), mFirstIndex);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mFirst) {
                    setItems(mSecond, mProvider.provideSecondData(newVal), 0);
                }
                if (mThird != null) {
                    setItems(mThird, mProvider.provideThirdData(mFirst.getValue(), mSecond.getValue()), 0);
                }
            }
        };
        mFirst.setOnValueChangedListener(relink);
        mSecond.setOnValueChangedListener(relink);
        setItems(mSecond, mProvider.provideSecondData(mFirst.getValue()), mSecondIndex);
        if (mThird != null) {
            setItems(mThird, mProvider.provideThirdData(mFirst.getValue(), mSecond.getValue()), 0);
        }
    }

    @Override
    protected void onConfirm() {
        String first = itemAt(mProvider.provideFirstData(), mFirst);
        String second = itemAt(mProvider.provideSecondData(mFirst.getValue()), mSecond);
        String third = mThird == null ? null
                : itemAt(mProvider.provideThirdData(mFirst.getValue(), mSecond.getValue()), mThird);
        if (first != null && mListener != null) {
            mListener.onPicked(first, second, third);
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }
}
