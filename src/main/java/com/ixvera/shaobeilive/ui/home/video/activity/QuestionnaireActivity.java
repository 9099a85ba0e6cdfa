/*
 * Shows a questionnaire passed in through the launching Intent and posts the user's answers to the
 * server. initRecyclerView loads the question list from the serialized bean into a
 * QuestionnaireAdapter, and closes the screen if there are no questions. Tapping the right-hand
 * title reads the adapter's list, where the selections are stored, and builds a JSON array of
 * question and answer ids. It sends that array as a form POST together with the video id and
 * questionnaire id, and closes the screen on success.
 */
package com.ixvera.shaobeilive.ui.home.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.home.video.apdater.QuestionnaireAdapter;
import com.ixvera.shaobeilive.ui.home.video.bean.QuestionnaireBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类描述的是：【问卷调查】
 */
public class QuestionnaireActivity extends BaseActivity {

    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.right_title)
    TextView rightTitle;
    private QuestionnaireAdapter mAdapter;
    private QuestionnaireBean.QueDataBean bean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("问卷调查");
        rightTitle.setText("提交");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A missing "bean" extra gives null here, and the check below turns that into finish().
        bean = (QuestionnaireBean.QueDataBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mAdapter = new QuestionnaireAdapter(mContext);
        rlvLayout.setAdapter(mAdapter);
        // With no bean, or with null question data, there is nothing to show, so the screen closes
        // instead of showing an empty list.
        if (bean != null && bean.getData() != null) {
            mAdapter.refreshList(bean.getData());
        } else {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the superclass onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        // Defaults to 0 when the launching Intent carries no "video_id".
        int videoId = getIntent().getIntExtra("video_id", 0);
        JSONArray array = new JSONArray();
        try {
            // Answers come from the adapter's list, so the selections made in the rows are read
            // here.
            List<QuestionnaireBean.QueDataBean.DadaBean> list = mAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("qid", list.get(i).getId());
                List<QuestionnaireBean.QueDataBean.DadaBean.ValueBean> options = list.get(i).getValue();
                for (int j = 0; j < options.size(); j++) {
                    // Only selected options set "did". Because put replaces an earlier value, the
                    // last selected option wins, and a question with nothing selected is sent with
                    // "qid" alone. For example, question 5 with option 12 selected becomes
                    // {"qid":5,"did":12}.
                    if (options.get(j).isSelect()) {
                        object.put("did", options.get(j).getId());
                    }
                }
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole array goes as one form field named "issue", e.g.
        // [{"qid":5,"did":12},{"qid":6}].
        String issueJson = array.toString();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUE_STATISTICS)
                .addParam("video_id", videoId)
                .addParam("que_id", bean.getQ_id())
                .addParam("issue", issueJson)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    // The screen closes only on success; onError shows the message and leaves the
                    // answers in place for another try.
                    @Override
                    public void onSuccess(String code, String data, String message) {
                        toast(message);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
