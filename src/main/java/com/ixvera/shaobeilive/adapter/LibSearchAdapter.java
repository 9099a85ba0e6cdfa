/*
 * Lists search filter groups, one row per SearchConfigBean, each showing its title and a
 * single-choice OptionsArrView of its values. selectedMap holds the chosen value name for each row
 * position. refreshList resets every row's entry to an empty string before passing the list to the
 * base adapter, and each row's selection callback then overwrites its own entry. Callers read the
 * choices through getSelectedMap.
 */
package com.ixvera.shaobeilive.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.bean.SearchConfigBean;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.widget.OptionsArrView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibSearchAdapter extends AFinalRecyclerViewAdapter<SearchConfigBean> {

    /**
     * Keys are row positions and values are the chosen option name, which stays empty until a
     * choice is made.
     */
    private HashMap<Integer, String> selectedMap = new HashMap<>();

    public LibSearchAdapter(Activity activity) {
        super(activity);
    }

    public HashMap<Integer, String> getSelectedMap() {
        return selectedMap;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(m_Activity).inflate(R.layout.item_lib_search, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Only holders of this class are filled; any other holder is left unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).showView(position);
        }
    }

    @Override
    public void refreshList(List<SearchConfigBean> list) {
        // Clearing first drops keys from a longer earlier list. For example, going from 5 rows to
        // 3 leaves only keys 0 to 2.
        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, "");
        }
        super.refreshList(list);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.oav_item)
        OptionsArrView oavItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind sets all options view settings again, so a recycled holder shows this row's
         * setup.
         */
        public void showView(int position) {
            SearchConfigBean bean = getItem(position);
            tvTitle.setText(bean.getTitle());
            oavItem.setSingleSelected(true);
            oavItem.setLeftDrawable(-1);
            oavItem.setSelectedItemBG(R.drawable.shape_22radis);
            oavItem.setSelectedColor(R.color.white);
            oavItem.setNormalColor(R.color.color_999999);
            oavItem.setNormalItemBG(R.drawable.shape_22radis_white);
            oavItem.setPaddingTop(ScreenUtils.dip2px(m_Activity, 9));
            oavItem.setOrientation(LinearLayout.VERTICAL);
            List<OptionsItemBean> itemBeans = new ArrayList<>();
            for (int i = 0; i < bean.getValue().size(); i++) {
                // The second argument counts from 1, so the first value gets 1 and the second gets
                // 2.
                itemBeans.add(new OptionsItemBean(bean.getValue().get(i), i + 1));
            }
            oavItem.setData(itemBeans);
            oavItem.setCallback(new OptionsArrView.OnSelectedCallback() {
                @Override
                public void callback(OptionsItemBean bean) {
                    // Only positions set up by refreshList are updated. The position used is the
                    // one captured when the row was bound.
                    if (selectedMap.containsKey(position)) {
                        selectedMap.remove(position);
                        selectedMap.put(position, bean.getName());
                    }
                }
            });
        }
    }
}
