/*
 * Builds or edits the question list of one questionnaire and posts it back to the server. The id
 * and questionnaire extras decide the mode. When the questionnaire extra equals questionnaire, the
 * list loads through getGather and each question is saved with toString. With any other value, or
 * none, it loads through getQuestionDetail and saves with toCreateString. Questions added from the
 * type popup go into mQuestionnaireBeanList, which the adapter shows. save joins the adapter's
 * rows into one bracketed, comma-separated string and sends it together with the id.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.QuestionnairePopup;
import com.ixvera.shaobeilive.ui.home.adapter.QuestionListEditAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionDetailBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RadioActivity extends BaseActivity {

    @BindView(R.id.rlv_question_list)
    RecyclerView rlvQuestionList;
    @BindView(R.id.tv_add_issue)
    TextView tvAddIssue;
    @BindView(R.id.right_title)
    TextView rightTitle;
    private QuestionnairePopup mQuestionnairePopup;
    private QuestionListEditAdapter mQuestionListAdapter;
    /**
     * Replaced by each load's parse result, so questions added later are appended to whichever
     * list was assigned last.
     */
    private List<QuestionDetailBean> mQuestionnaireBeanList = new ArrayList<>();
    private String mId;
    /**
     * Mode flag taken from the extras; it is read in initData and again in save.
     */
    private String mQuestionnaire;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this screen with ActivityManagerUtils; a successful save calls its clear
        // method.
        ActivityManagerUtils.addOneActivity(this);
        initTitle("添加问卷");
        rightTitle.setText("保存");
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvQuestionList.setLayoutManager(layoutManager);
        mQuestionListAdapter = new QuestionListEditAdapter(mContext);
        rlvQuestionList.setAdapter(mQuestionListAdapter);
        mQuestionnaire = intent.getStringExtra("questionnaire");
        // Calling equals on the literal keeps a missing extra from throwing, so null takes the
        // getQuestionDetail path.
        if (!"questionnaire".equals(mQuestionnaire)) {
            getQuestionDetail();
        } else {
            getGather();
        }
    }

    @OnClick({R.id.tv_add_issue, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_issue:
                // A fresh popup is built on each tap.
                mQuestionnairePopup = new QuestionnairePopup(mContext);
                mQuestionnairePopup.setQuestionTypeCallback(new QuestionnairePopup.QuestionTypeCallback() {
                    @Override
                    public void callback(int type) {
                        // A new question carries only its type; no other field is set here.
                        QuestionDetailBean detailBean = new QuestionDetailBean();
                        detailBean.setType(type);
                        mQuestionnaireBeanList.add(detailBean);
                        // The whole backing list is handed to the adapter again so that the new
                        // row appears.
                        mQuestionListAdapter.refreshList(mQuestionnaireBeanList);
                    }
                });
                mQuestionnairePopup.showAtLocation(tvAddIssue, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.right_title:
                save();
                break;
        }
    }

    private void save() {
        // Serialize all questions into a JSON array string
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        // Each row is written in the form that matches the mode, so the same list is saved
        // differently in the two modes.
        for (int i = 0; i < mQuestionListAdapter.getList().size(); i++) {
            if ("questionnaire".equals(mQuestionnaire)) {
                stringBuffer.append(mQuestionListAdapter.getItem(i).toString());
            } else {
                stringBuffer.append(mQuestionListAdapter.getItem(i).toCreateString());
            }
            // A comma follows every row except the last. Rows a, b and c give [a,b,c], and no rows
            // give [].
            if (i != mQuestionListAdapter.getItemCount() - 1) {
                stringBuffer.append(",");
            }
        }
        stringBuffer.append("]");
        // Logs the full payload before it is sent.
        LogUtils.e("TAG", "======" + stringBuffer.toString());
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_CREATE_PROBLEM)
                .addParam("id", mId)
                .addParam("problem", stringBuffer.toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Success closes the dialog and then calls ActivityManagerUtils.clear,
                        // which pairs with the addOneActivity call in initData.
                        ActivityManagerUtils.clear();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show their message, while network failures only close the
                        // dialog.
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    /**
     * Used in "questionnaire" mode. The result replaces the backing list and is pushed to the
     * adapter here.
     */
    private void getGather() {
        // The id is posted as a string, so a missing id is sent as the text null.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_QUESTION_DETAIL)
                .addParam("id", "" + mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mQuestionnaireBeanList = JSONUtils.jsonString2Beans(data, QuestionDetailBean.class);
                        mQuestionListAdapter.refreshList(mQuestionnaireBeanList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();

                    }
                });
    }

    /**
     * Used in every mode other than questionnaire. It follows the same flow as getGather but calls
     * the questionnaire detail endpoint.
     */
    private void getQuestionDetail() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_QUESTIONNAIRE_DETAIL)
                .addParam("id", "" + mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mQuestionnaireBeanList = JSONUtils.jsonString2Beans(data, QuestionDetailBean.class);
                        mQuestionListAdapter.refreshList(mQuestionnaireBeanList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();

                    }
                });
    }
}
