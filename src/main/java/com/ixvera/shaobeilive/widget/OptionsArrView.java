/*
 * A LinearLayout that shows a list of option beans as tappable TextViews, or as EditTexts in
 * editable mode. Every data or selection change goes through showView, which drops all children
 * and rebuilds them from mListData. The builder reads the style settings (backgrounds, colors,
 * left drawable, editable, single-select) only when it builds, so set them before setData. In
 * editable mode, call setEditQuestion before the user types, because each text change writes the
 * whole list into that bean as a bracketed string.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OptionsArrView extends LinearLayout {

    private int selectedItemBG;
    private int normalColor;
    private int selectedColor;
    private int padding;
    private int paddingTop;
    /**
     * The caller's list is stored by reference, so add, delete and selection calls change the
     * caller's list too.
     */
    private List<OptionsItemBean> mListData;
    /**
     * Tracks the last tapped item, falling back to the first item. Choosing the first item as a
     * fallback does not set its selected flag.
     */
    private OptionsItemBean selectedItem;
    private int normalItemBG;
    private boolean isEditable = false;
    private boolean isSingleSelected = true;
    /**
     * Used only in multi-select mode. Tapping an item toggles it in or out of this list.
     */
    private List<OptionsItemBean> selectedList;

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setCallback(OnSelectedCallback callback) {
        this.callback = callback;
    }

    private OnSelectedCallback callback;// 选中后回调给页面的数据

    public OptionsItemBean getSelectedItem() {
        return selectedItem;
    }

    /**
     * Called after each tap with the tapped item, even when a multi-select tap has just cleared
     * that item.
     */
    public interface OnSelectedCallback {
        void callback(OptionsItemBean selectedItem);
    }

    public OptionsArrView(Context context) {
        this(context, null);
    }

    public OptionsArrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsArrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 相关初始化
     */
    private void init() {
        selectedList = new ArrayList<>();
    }

    //是否可编辑
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    //获取列表数据
    public List<OptionsItemBean> getData() {
        // Returns a new empty list when there is no data, so changes to the result are lost until
        // setData or addData creates the real list.
        return mListData == null ? new ArrayList<>() : mListData;
    }

    //获取列表数据字符串格式: ["1","2","3"]
    public String getDataStr() {
        List<OptionsItemBean> data = getData();
        if (data.isEmpty()) {
            return "[]";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("[\"");
        // Each name is followed by a closing quote, a comma and an opening quote. For a and b the
        // buffer reads ["a","b"," before trimming.
        for (OptionsItemBean bean : data) {
            buffer.append(bean.getName() + "\",\"");
        }
        String str = buffer.toString();
        // Drops the dangling `,"` left after the last name, for example names a and b give
        // `["a","b"]`. An empty list returns `[]` before the buffer is built.
        if (buffer.length() > 0 && str.endsWith(",\"")) {
            str = str.substring(0, str.length() - 2);
        }
        str += "]";
        return str;
    }

    //获取列表数据
    public List<String> getDataStrList() {
        List<OptionsItemBean> data = getData();
        List<String> strList = new ArrayList<>();
        for (OptionsItemBean bean : data) {
            strList.add(bean.getName());
        }
        return strList;
    }

    //设置列表数据
    public void setData(List<OptionsItemBean> dataList) {
        this.mListData = dataList;
        showView();
    }

    //添加数据
    public List<String> addData(OptionsItemBean bean) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        mListData.add(bean);
        showView();
        return getDataStrList();
    }

    //删除数据
    public void delData(OptionsItemBean bean) {
        if (mListData == null) {
            return;
        }
        // contains and remove match by the bean's equals, and the views are rebuilt only when
        // something was actually removed.
        if (mListData.contains(bean)) {
            mListData.remove(bean);
            showView();
        }
    }

    //删除已选中的数据
    public List<String> delData() {
        if (mListData == null) {
            return new ArrayList<>();
        }
        // Removes every item whose selected flag is set. With items 0 and 1 selected, item 0 is
        // removed and i goes back to -1 then 0, so the shifted item 1 is checked and removed too.
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isSelected()) {
                mListData.remove(i);
                i--;
                showView();
            }
        }
        return getDataStrList();
    }

    //初始化列表布局
    private void showView() {
        // An empty or null list clears the old child views and the selection.
        if (mListData == null || mListData.size() <= 0) {
            removeAllViews();
            selectedItem = null;
            return;
        }
        // The first item becomes the default selection when nothing is chosen or the chosen bean
        // has been removed; otherwise rebuilds keep whatever was chosen.
        if (selectedItem == null || !mListData.contains(selectedItem)) {
            selectedItem = mListData.get(0);
        }
        removeAllViews();
        for (int index = 0; index < mListData.size(); index++) {
            // Editable items fill the row height with no margins. Read-only items use the padding
            // and paddingTop fields as raw pixel left and bottom margins.
            if (isEditable) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                this.addView(createItemView(index), params);
            } else {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = padding;
                params.bottomMargin = paddingTop;
                this.addView(createItemView(index), params);
            }

        }
    }

    //创建子View
    private View createItemView(int index) {
        OptionsItemBean bean = mListData.get(index);
        TextView itemView;
        if (isEditable) {
            itemView = new EditText(getContext());
            itemView.setHint("请输入");
            // This tag is replaced by the item index further down in this method before any text
            // change can fire.
            itemView.setTag(getData().size());

            itemView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is the index tag. The size check skips an edit whose index is
                    // past the end of the list after items were removed.
                    int position = (int) itemView.getTag();
                    if (getData().size() > position) {
                        // Only a real change updates the bean and the answer, so setting the
                        // initial text does not write the same answer again.
                        if (!getData().get(position).getName().equals(s.toString())) {
                            getData().get(position).setName(s.toString());
                            mQuestionBean.setAnswer(getDataStr());
                        }
                    }
                }
            });
        } else {
            itemView = new TextView(getContext());
        }
        itemView.setText(bean.getName());
        itemView.setSelected(bean.isSelected());
        itemView.setTextColor(getResources().getColor(R.color.color_333333));
        itemView.setTextSize(14);
        itemView.setTag(index);
        itemView.setOnClickListener(onClick);

        // A leftDrawable of 0 uses the default selector, -1 shows no drawable, and any other value
        // is used as a drawable resource id.
        if (leftDrawable == 0) {
            itemView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_options_item_left), null, null, null);
        } else if (leftDrawable != -1) {
            itemView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(leftDrawable), null, null, null);
        }
        itemView.setGravity(Gravity.CENTER_VERTICAL);

        // When either background is unset, the item is transparent and keeps the dark text color.
        // Otherwise normalColor and selectedColor are read as color resource ids.
        if (selectedItemBG == 0 || normalItemBG == 0) {
            itemView.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            if (bean.isSelected()) {
                itemView.setTextColor(getResources().getColor(selectedColor));
                itemView.setBackgroundResource(selectedItemBG);
            } else {
                itemView.setTextColor(getResources().getColor(normalColor));
                itemView.setBackgroundResource(normalItemBG);
            }
        }
        // These locals hide the fields of the same name, so inner padding is always 10dp sideways
        // and 6dp vertically.
        int padding = ScreenUtils.dip2px(getContext(), 10);
        int paddingTop = ScreenUtils.dip2px(getContext(), 6);
        itemView.setPadding(padding, paddingTop, padding, paddingTop);
        return itemView;
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views built here carry an Integer index tag.
            if (v.getTag() instanceof Integer) {
                selectedItem = mListData.get((Integer) v.getTag());
                setupNormalData((Integer) v.getTag());
                if (callback != null) {
                    callback.callback(selectedItem);
                }
            }
        }
    };

    public void setupNormalData(int position) {
        // Single-select clears every other flag and sets only the tapped one. An out-of-range
        // position clears them all and leaves selectedItem unchanged.
        if (isSingleSelected) {
            for (int index = 0; index < mListData.size(); index++) {
                if (index == position) {
                    mListData.get(index).setSelected(true);
                    selectedItem = mListData.get(index);
                } else {
                    mListData.get(index).setSelected(false);
                }
            }
        } else {
            // Multi-select toggles just this item's flag and keeps selectedList in step with it.
            if (mListData.size() > position) {
                if (mListData.get(position).isSelected()) {
                    selectedList.remove(mListData.get(position));
                    mListData.get(position).setSelected(false);
                } else {
                    selectedList.add(mListData.get(position));
                    mListData.get(position).setSelected(true);
                }
            }
        }
        showView();
    }

    public List<OptionsItemBean> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<OptionsItemBean> selectedList) {
        this.selectedList = selectedList;
        // Matches by name, not by bean identity, and sets flags but never clears any. Every item
        // whose name matches is marked selected. It needs setData to have been called first,
        // because it reads mListData.size().
        for (int oldIndex = 0; oldIndex < selectedList.size(); oldIndex++) {
            for (int newIndex = 0; newIndex < mListData.size(); newIndex++) {
                if (mListData.get(newIndex).getName().equals(selectedList.get(oldIndex).getName())) {
                    mListData.get(newIndex).setSelected(true);
                }
            }
        }
        showView();
    }

    /**
     * 选项是不是单选
     */
    public void setSingleSelected(boolean singleSelected) {
        isSingleSelected = singleSelected;
    }

    /**
     * Defaults to 0, which selects the built-in left selector drawable.
     */
    private int leftDrawable;

    public void setSelectedItemBG(int selectedItemBG) {
        this.selectedItemBG = selectedItemBG;
    }

    public void setNormalItemBG(int normalItemBG) {
        this.normalItemBG = normalItemBG;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setLeftDrawable(int leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    /**
     * Receives the list string from getDataStr on each text change in editable mode.
     */
    private QuestionDetailBean mQuestionBean;

    public void setEditQuestion(QuestionDetailBean question) {
        mQuestionBean = question;
    }
}
