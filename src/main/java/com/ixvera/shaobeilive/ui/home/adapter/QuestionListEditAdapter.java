/*
 * Shows an editable list of question items in two row layouts, chosen by each item's type:
 * free-text rows with a title and answer field, and choice rows with a title and a growing or
 * shrinking option list. Edits flow straight back into the adapter's items: text watchers copy
 * titles and answers on every change, and the add and delete buttons rewrite a choice item's
 * answer from the option list. Each bind first detaches the previous watcher, then loads the
 * item's values, then attaches new listeners that capture the current position.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionDetailBean;
import com.ixvera.shaobeilive.widget.OptionsArrView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListEditAdapter extends AFinalRecyclerViewAdapter<QuestionDetailBean> {
    public QuestionListEditAdapter(Activity m_Activity) {
        super(m_Activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseRecyclerViewHolder=null;
        View view;
        // Type 1 gets the choice layout. Every other value, including 0 or an unknown type, falls
        // to the default text layout, so the returned holder is never null.
        switch (viewType){
            default:
                view=LayoutInflater.from(m_Activity).inflate(R.layout.item_question_edit_write,parent,false);
                baseRecyclerViewHolder=new ViewHolder(view);
                break;
            case 1:
                view=LayoutInflater.from(m_Activity).inflate(R.layout.item_question_edit_select,parent,false);
                baseRecyclerViewHolder=new SelectViewHolder(view);
                break;
        }
        return baseRecyclerViewHolder;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
          ((ViewHolder) holder).showView(position, getItem(position));
        }else if (holder instanceof SelectViewHolder){
            ((SelectViewHolder) holder).showView(position, getItem(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item. If the item at position 3 has type 1,
        // getItemViewType(3) returns 1 and that row is built as a choice row.
        return getItem(position).getType();
    }

    /**
     * Row for a free-text question: a numbered label, an editable title and an editable answer,
     * each edit saved into the bound item.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.et_question)
        EditText etQuestion;
        @BindView(R.id.tv_answer)
        EditText tvAnswer;
        private TextWatcher titleWatcher;
        private TextWatcher answerWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void showView(final int position, QuestionDetailBean questionDetailBean){
            // The label is 1-based, so position 0 shows the prefix followed by 1 and position 4
            // shows it followed by 5.
            tvQuestion.setText("问题"+(position+1));
            // Removing before the setText calls below keeps those calls from firing the old
            // watcher. That watcher still holds the earlier position, so it would otherwise copy
            // this item's text into the previously bound item.
            etQuestion.removeTextChangedListener(titleWatcher);
            tvAnswer.removeTextChangedListener(answerWatcher);
            // A title that StringUtils reports empty clears the field, so text from a recycled row
            // never lingers.
            if (!StringUtils.isEmpty(questionDetailBean.getTitle())){
                etQuestion.setText(questionDetailBean.getTitle());
            } else {
                etQuestion.setText("");
            }
            // The answer field is filled from the item, so an answer typed earlier is shown
            // again whenever this row is bound again.
            tvAnswer.setText(questionDetailBean.getAnswer());
            // Watchers from an earlier bind are removed before new ones are added, so each
            // watcher writes to the position this row is currently bound with.
            titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes the whole current text, not just the change, into the item at the
                    // captured position, so the item always holds what is on screen.
                    QuestionListEditAdapter.this.getItem(position).setTitle(editable.toString());
                }
            };
            etQuestion.addTextChangedListener(titleWatcher);
            answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    QuestionListEditAdapter.this.getItem(position).setAnswer(editable.toString());
                }
            };
            tvAnswer.addTextChangedListener(answerWatcher);
        }
    }


    /**
     * Row for a choice question: a numbered label, an editable title and an option list with add
     * and delete buttons. The item's answer holds the options as a string, parsed on bind and
     * rewritten after each add or delete.
     */
    class SelectViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.et_question)
        EditText etQuestion;
        @BindView(R.id.oav_answer)
        OptionsArrView oavAnswer;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_del)
        TextView tvDel;
        private TextWatcher titleWatcher;


            public SelectViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

        public void showView(final int position, QuestionDetailBean questionDetailBean){
                // Passes getItem(position) rather than the questionDetailBean argument; both are
                // the same item when called from onBindCustomerViewHolder.
                oavAnswer.setEditQuestion(getItem(position));

                etQuestion.removeTextChangedListener(titleWatcher);
                if (!StringUtils.isEmpty(questionDetailBean.getTitle())){
                    etQuestion.setText(questionDetailBean.getTitle());
                } else {
                    etQuestion.setText("");
                }
                oavAnswer.setEditable(true);
                // The listeners are replaced on each bind, so a click always acts on the position
                // this row is bound to now.
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new option starts unselected with a fixed default name. After adding
                        // it, the whole list is serialized back into the item's answer so the item
                        // and the view stay in step.
                        OptionsItemBean optionsItemBean = new OptionsItemBean();
                        optionsItemBean.setSelected(false);
                        optionsItemBean.setName("选项");
                        oavAnswer.addData(optionsItemBean);
                        QuestionListEditAdapter.this.getItem(position).setAnswer(oavAnswer.getDataStr());
                    }
                });
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oavAnswer.delData();
                        QuestionListEditAdapter.this.getItem(position).setAnswer(oavAnswer.getDataStr());
                    }
                });
            // A stored answer is read as a JSON array of option names, and each name becomes an
            // unselected option. An answer holding two names yields two unselected options, in the
            // same order.
            if (!StringUtils.isEmpty(getItem(position).getAnswer())){
                List<OptionsItemBean> optionsItemBeans = new ArrayList<>();
                List<String> strings = JSONUtils.jsonString2Beans(getItem(position).getAnswer(), String.class);
                for (int i=0; i<strings.size(); i++){
                    OptionsItemBean optionsItemBean = new OptionsItemBean();
                    optionsItemBean.setName(strings.get(i));
                    optionsItemBean.setSelected(false);
                    optionsItemBeans.add(optionsItemBean);
                }
                oavAnswer.setData(optionsItemBeans);
            }

            tvQuestion.setText("问题"+(position+1));
            // As in the text row, the watcher from an earlier bind was removed above.
            titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    QuestionListEditAdapter.this.getItem(position).setTitle(editable.toString());
                }
            };
            etQuestion.addTextChangedListener(titleWatcher);
        }
    }

}
