/*
 * Shows the questions of one questionnaire in a list, fetched from one of two detail endpoints.
 * initData reads the "questionnaire" and "id" extras. When the mode equals "questionnaire",
 * getGather is called; otherwise getQuestionDetail is called and the right-hand title reads "编辑".
 * Both fetches post the same id, parse the reply into QuestionDetailBean rows, and either replace
 * the adapter contents or show the empty view. Tapping the right-hand title opens RadioActivity
 * with the same id and mode.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.adapter.QuestionListAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionDetailBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 查看问卷详情
 */
public class GatherDetailsActivity extends BaseActivity {

    @BindView(R.id.rlv_question_list)
    RecyclerView rlvQuestionList;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private QuestionListAdapter mQuestionListAdapter;
    /**
     * Filled by whichever fetch succeeds; the error callbacks check it to decide whether anything
     * is already on screen.
     */
    private List<QuestionDetailBean> mQuestionnaireBeanList;
    /**
     * mQuestionnaire selects the mode, and mId is sent as the "id" of both detail requests.
     */
    private String mQuestionnaire,mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gather_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityManagerUtils.addOneActivity(this);
        initTitle("问卷详情");
        Intent intent = getIntent();
        mQuestionnaire = intent.getStringExtra("questionnaire");
        mId = intent.getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvQuestionList.setLayoutManager(manager);
        mQuestionListAdapter = new QuestionListAdapter(mContext);
        rlvQuestionList.setAdapter(mQuestionListAdapter);
        // The literal is compared first, so a missing extra (null) takes the editing branch and
        // calls getQuestionDetail rather than throwing.
        if (!"questionnaire".equals(mQuestionnaire)) {
            rightTitle.setText("编辑");
            getQuestionDetail();
        }else {
            getGather();
        }
    }

    private void getGather() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_QUESTION_DETAIL)
                .addParam("id",mId+"")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The loading dialog is dismissed in every callback path of this request.
                StyledDialogUtils.getInstance().dismissLoading();
                mQuestionnaireBeanList = JSONUtils.jsonString2Beans(result, QuestionDetailBean.class);
                // A null parse result counts as empty.
                if (mQuestionnaireBeanList==null||mQuestionnaireBeanList.size()<=0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }else {
                    mQuestionListAdapter.refreshList(mQuestionnaireBeanList);
                    llytNoData.setVisibility(View.GONE);
                }
            }

            // On error, the dialog is dismissed, the message is shown, and the no-data view
            // appears when nothing has been loaded.
            @Override
            public void onError(int code, String error) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(error);
                if (mQuestionnaireBeanList==null||mQuestionnaireBeanList.size()<=0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only dismisses the dialog; no message is shown and the view
                // state is left as it was.
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });

    }

    private void getQuestionDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_QUESTIONNAIRE_DETAIL)
                .addParam("id",mId+"")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Handled the same way as in getGather; only the endpoint differs.
                mQuestionnaireBeanList = JSONUtils.jsonString2Beans(result, QuestionDetailBean.class);
                if (mQuestionnaireBeanList==null||mQuestionnaireBeanList.size()<=0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }else {
                    mQuestionListAdapter.refreshList(mQuestionnaireBeanList);
                    llytNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String error) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(error);
                if (mQuestionnaireBeanList==null||mQuestionnaireBeanList.size()<=0) {
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });

    }


    @OnClick({R.id.right_title})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The same id and mode are forwarded, so RadioActivity opens on the questionnaire shown
        // here; mQuestionnaire is null when the extra was absent.
        bundle.putString("id",mId);
        bundle.putString("questionnaire",mQuestionnaire);
        MyApplication.openActivity(mContext, RadioActivity.class,bundle);
    }
}
