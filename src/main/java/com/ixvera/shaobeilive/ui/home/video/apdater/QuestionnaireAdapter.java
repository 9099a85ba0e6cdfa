/*
 * Shows a questionnaire as a list of questions, each row holding a title and a nested list of
 * answer options drawn by QuestionnaireItemAdapter. Each bind builds a fresh, non-scrolling layout
 * manager and item adapter for that row's options. Selection lives in the option beans, not in the
 * views. The click handler makes each question single-choice: a tap on a selected option clears
 * it, and a tap on any other option clears all of them and selects the tapped one.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.video.bean.QuestionnaireBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

public class QuestionnaireAdapter extends AFinalRecyclerViewAdapter<QuestionnaireBean.QueDataBean.DadaBean> {

    public QuestionnaireAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pinyin)
        TextView tvPinyin;

        @BindView(R.id.rlv_layout)
        CustomRecyclerView rlvLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            QuestionnaireBean.QueDataBean.DadaBean item = getItem(position);
            // An empty title clears the previous text, so a recycled row shows none.
            if (!StringUtils.isEmpty(item.getTitle())) {
                tvPinyin.setText(item.getTitle() + "");
            } else {
                tvPinyin.setText("");
            }
            // 选项列表嵌套在外层列表中，禁止自身竖向滚动
            LinearLayoutManager manager = new LinearLayoutManager(m_Context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new manager and adapter are made on each bind, so a recycled row never keeps the
            // options of the question it showed before.
            rlvLayout.setLayoutManager(manager);
            QuestionnaireItemAdapter questionnaireItemAdapter = new QuestionnaireItemAdapter(m_Context);
            rlvLayout.setAdapter(questionnaireItemAdapter);
            // The click handler below clears flags through item.getValue(), so it relies on the
            // item adapter showing those same option beans.
            questionnaireItemAdapter.refreshList(item.getValue());
            // Setting the listener after refreshList works, because the item adapter reads
            // mOnItemClickListener only when a click happens.
            questionnaireItemAdapter.setOnItemClickListener(new OnItemClickListener<QuestionnaireBean.QueDataBean.DadaBean.ValueBean>() {
                @Override
                public void onItemClick(View view, int position, QuestionnaireBean.QueDataBean.DadaBean.ValueBean bean) {
                    // Example with options A, B and C, B selected: a tap on C clears all three,
                    // then selects C. Another tap on C clears it and leaves none selected.
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        for (int i = 0; i < item.getValue().size(); i++) {
                            item.getValue().get(i).setSelect(false);
                        }
                        bean.setSelect(true);
                    }
                    // The full refresh is needed because a newly selected option also unticks the
                    // one selected before, which may be in any row.
                    questionnaireItemAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(View view, int position, QuestionnaireBean.QueDataBean.DadaBean.ValueBean bean) {

                }
            });
        }
    }
}
