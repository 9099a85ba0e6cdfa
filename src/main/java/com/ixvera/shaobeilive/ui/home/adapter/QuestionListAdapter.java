/*
 * Shows the questions of a questionnaire with their answers, in two kinds of row. getItemViewType
 * returns each item's own type. Type 1 gets a select row, whose answer text is parsed as a JSON
 * array of strings and shown as options. Every other type gets a write row that shows the answer
 * as plain text. onBindCustomerViewHolder picks the fill method by the holder's class, and each
 * holder looks the item up again by position.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionDetailBean;
import com.ixvera.shaobeilive.widget.OptionsArrView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends AFinalRecyclerViewAdapter<QuestionDetailBean> {
    public QuestionListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder;
        // Only type 1 takes the select layout; 0, 2 or any other value falls through to the
        // written-answer layout.
        if (viewType != 1) {
            View view = LayoutInflater.from(m_Activity).inflate(R.layout.item_question_detail_write, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(m_Activity).inflate(R.layout.item_question_detail_select, parent, false);
            viewHolder = new SelectViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatches by the holder's class rather than by view type, so each holder kind reaches
        // its own showView.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).showView(position);
        } else if (holder instanceof SelectViewHolder) {
            ((SelectViewHolder) holder).showView(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the item's type field directly as the view type, so an item of type 1 is created as
        // a SelectViewHolder.
        return getItem(position).getType();
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showView(int position) {
            // Reads the item again through getItem for each field rather than keeping it in the
            // holder.
            tvQuestion.setText(getItem(position).getTitle());
            tvAnswer.setText(getItem(position).getAnswer());
        }
    }

    class SelectViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.oav_answer)
        OptionsArrView oavAnswer;

        public SelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showView(int position) {
            QuestionDetailBean wenJuanBean = getItem(position);
            tvQuestion.setText(wenJuanBean.getTitle());
            List<OptionsItemBean> list = new ArrayList<>();
            String answer = wenJuanBean.getAnswer();
            // An answer such as ["A","B"] yields two strings, and each one becomes an option below
            // with that name.
            List<String> stringList = JSONUtils.jsonString2Beans(answer, String.class);
            for (int i = 0; i < stringList.size(); i++) {
                OptionsItemBean option = new OptionsItemBean();
                option.setName(stringList.get(i));
                // Every option starts unselected, so the view lists the answer texts with no
                // choice marked.
                option.setSelected(false);
                list.add(option);
            }
            oavAnswer.setData(list);
        }
    }
}
