/*
 * Draws one question's answer options, each row an answer text and a checkbox. The checkbox only
 * mirrors the bean's select flag. A tap on the row passes the position and bean to the listener
 * and changes nothing itself, so the owner of the listener sets the flags and refreshes.
 */
package com.ixvera.shaobeilive.ui.home.video.apdater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.ui.home.video.bean.QuestionnaireBean;

public class QuestionnaireItemAdapter extends AFinalRecyclerViewAdapter<QuestionnaireBean.QueDataBean.DadaBean.ValueBean> {

    public QuestionnaireItemAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_video_questionnaire, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            final QuestionnaireBean.QueDataBean.DadaBean.ValueBean bean = getItem(position);
            // An empty answer clears the text, so a recycled row never shows a prior option.
            if (!StringUtils.isEmpty(bean.getAnswer())) {
                tvContent.setText(bean.getAnswer() + "");
            } else {
                tvContent.setText("");
            }
            // The checkbox is set from the bean on every bind, so a recycled row never keeps
            // another option's tick.
            if (bean.isSelect()) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }

            // The click goes on the whole row and is replaced on each bind, so it always carries
            // this row's bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap is ignored. The check runs at click time, so a
                    // listener set after binding still gets the taps.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, bean);
                    }
                }
            });
        }
    }
}
