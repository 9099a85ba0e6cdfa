/*
 * Renders the input items of one scoring section and writes what the user enters back into each
 * item's bean. getItemViewType maps the bean's type string to a view type,
 * onCreateCustomerViewHolder inflates the matching layout, and onBindCustomerViewHolder dispatches
 * to that holder's setContent. Each holder keeps one TextWatcher: a bind first detaches the old
 * watcher, loads the bean's stored value into the field, then attaches a new watcher tied to the
 * new bean. Because the values live in the beans, rows scrolled out of view get their text back
 * when they are bound again.
 */
package com.ixvera.shaobeilive.ui.home.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.bean.ExpertEvaluationStandardExcelBean;

public class ExpertEvaluationDetailInputAdapter extends AFinalRecyclerViewAdapter<ExpertEvaluationStandardExcelBean.DataBean.ChildBean> {


    public ExpertEvaluationDetailInputAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match those returned by getItemViewType: 0 is a number item, 1 a
        // textarea and 2 a single-line text item.
        if (viewType == 0) {
            return new ExpertDaFenViewHolder(m_Inflater.inflate(R.layout.item_expert_number, parent, false));
        } else if (viewType == 1) {
            return new ExpertMultiViewHolder(m_Inflater.inflate(R.layout.item_expert_textarea, parent, false));
        } else if (viewType == 2) {
            return new ExpertSingleViewHolder(m_Inflater.inflate(R.layout.item_expert_title_detail, parent, false));
        }
        return null;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        // Dispatch goes by holder class rather than by view type, so each holder receives only the
        // bean it was created for.
        if (viewHolder instanceof ExpertDaFenViewHolder) {
            ExpertDaFenViewHolder holder = (ExpertDaFenViewHolder) viewHolder;
            holder.setContent(getItem(position), position);
        } else if (viewHolder instanceof ExpertMultiViewHolder) {
            ExpertMultiViewHolder holder = (ExpertMultiViewHolder) viewHolder;
            holder.setContent(getItem(position), position);
        } else if (viewHolder instanceof ExpertSingleViewHolder) {
            ExpertSingleViewHolder holder = (ExpertSingleViewHolder) viewHolder;
            holder.setContent(getItem(position), position);
        }
    }

    // 这里我们需要根据实际情况返回不同的viewType
    @Override
    public int getItemViewType(int position) {
        // A null type, or any string other than the three below, falls through to the base class's
        // view type.
        ExpertEvaluationStandardExcelBean.DataBean.ChildBean childBean = getItem(position);
        String type = childBean.getType();
        if ("number".equals(type)) {
            return 0;
        } else if ("textarea".equals(type)) {
            return 1;
        } else if ("text".equals(type)) {
            return 2;
        } else {
            return super.getItemViewType(position);

        }
    }

    /**
     * Holds a textarea item: an optional title plus a multi-line field whose trimmed text is
     * stored as the bean's value.
     */
    protected class ExpertMultiViewHolder extends BaseRecyclerViewHolder {

 

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt_content)
        EditText edtContent;
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it before
         * reusing the field.
         */
        private TextWatcher contentWatcher;

        public ExpertMultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ExpertEvaluationStandardExcelBean.DataBean.ChildBean bean, int position) {

            // The title is hidden when the bean has none, so an untitled item shows only the
            // input.
            if (!StringUtils.isEmpty(bean.getTitle())) {

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("" + bean.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);

            }
            // The old watcher must go before the setText below, or loading this bean's value would
            // be written into the previous bean that the watcher still points at.
            if (contentWatcher != null) {
                edtContent.removeTextChangedListener(contentWatcher);
            }
            // An empty value clears text left in a recycled EditText.
            if (!StringUtils.isEmpty(bean.getValue())) {
                edtContent.setText("" + bean.getValue());
            } else {
                edtContent.setText("");
            }


            // One watcher per bind, pointing at the current bean. It is removed on the next bind.
            contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text is stored, so typing only spaces stores an empty string,
                    // and a field cleared to nothing also stores an empty string.
                    if (!StringUtils.isEmpty(s)) {
                        try {
                            String trimmed = s.toString().trim();
                            bean.setValue(trimmed);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        bean.setValue("");

                    }
                }
            };
            edtContent.addTextChangedListener(contentWatcher);


        }
    }

    /**
     * Holds a number item: an optional title, the item's score shown as 分值 followed by getNumber,
     * and a field that accepts a score capped at getMax_number.
     */
    protected class ExpertDaFenViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_defen)
        TextView tvDefen;
        @BindView(R.id.edt_input_score)
        EditText edtInputScore;
        /**
         * Same role as contentWatcher: the watcher from the last bind, detached before the field
         * is reloaded.
         */
        private TextWatcher scoreWatcher;

        public ExpertDaFenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ExpertEvaluationStandardExcelBean.DataBean.ChildBean bean, int position) {

            if (!StringUtils.isEmpty(bean.getTitle())) {

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("" + bean.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);

            }
            tvScore.setText("分值" + bean.getNumber());
            // Detach before setText, so that loading this bean's value neither runs the score
            // check nor writes into the previous bean.
            if (scoreWatcher != null) {
                edtInputScore.removeTextChangedListener(scoreWatcher);
            }
            // A null or empty bean value leaves the field empty.
            if (!StringUtils.isEmpty(bean.getValue())) {
                edtInputScore.setText("" + bean.getValue());
            } else {
                edtInputScore.setText("");
            }

            scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example with max_number 10: typing 15 parses to 15, which is above 10, so
                    // the field is reset to 10. That reset re-enters this watcher, passes the
                    // check and stores 10. Typing 7 stores 7 without touching the text.
                    if (!StringUtils.isEmpty(s)) {
                        try {
                            String trimmed = s.toString().trim();
                            // Text that is not an integer, or a max_number that is not one, throws
                            // here; the exception is printed and the bean keeps its previous
                            // value.
                            Integer score = Integer.valueOf(trimmed);
                            Integer maxInt = Integer.valueOf(bean.getMax_number());
                            if (score > maxInt) {
                                edtInputScore.setText("" + bean.getMax_number());
                                bean.setValue(bean.getMax_number() + "");
                            } else {

                                // Only rewrite the text when trimming changes it, otherwise setText re-enters this watcher endlessly
                                if (!s.toString().equals(s.toString().trim())) {
                                    edtInputScore.setText("" + s.toString().trim());
                                }
                                bean.setValue(s.toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        // An emptied field stores an empty string rather than keeping the last
                        // score.
                        bean.setValue("");

                    }
                }
            };
            edtInputScore.addTextChangedListener(scoreWatcher);


        }
    }

    /**
     * Holds a single-line text item: the title as a label and a field whose trimmed text becomes
     * the bean's value.
     */
    protected class ExpertSingleViewHolder extends BaseRecyclerViewHolder {

 
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlv_name)
        RelativeLayout rlvName;
        @BindView(R.id.edt_name)
        EditText edtName;
        /**
         * The watcher from the last bind, detached before the field is reloaded for another bean.
         */
        private TextWatcher nameWatcher;

        public ExpertSingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(ExpertEvaluationStandardExcelBean.DataBean.ChildBean bean, int position) {

            // Unlike the other two holders, this title is always shown, and a null title appears
            // as the text null.
            tvName.setText("" + bean.getTitle());
            if (nameWatcher != null) {
                edtName.removeTextChangedListener(nameWatcher);
            }
            // Like the textarea, an empty value clears text left from a reused view.
            if (!StringUtils.isEmpty(bean.getValue())) {

                edtName.setText("" + bean.getValue());
            } else {
                edtName.setText("");
            }
            // Tied to this bind's bean: each edit stores the trimmed text there, or an empty
            // string when the field is cleared.
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!StringUtils.isEmpty(s)) {
                        try {
                            String trimmed = s.toString().trim();
                            bean.setValue(trimmed);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        bean.setValue("");

                    }
                }
            };
            edtName.addTextChangedListener(nameWatcher);


        }

    }
}
