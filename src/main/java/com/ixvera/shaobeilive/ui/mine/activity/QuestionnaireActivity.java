/*
 * Lists the user's questionnaires page by page and lets the user create, delete or issue one.
 * Loading goes through getQuestionnaire, which requests the page held in mPage. onResume and
 * pull-to-refresh set it to 1, which replaces the list, while load-more raises it by one, which
 * appends. Creating asks for a title in an input popup, posts it, and opens GatherDetailsActivity
 * with the new id. Delete and issue post the row's id, then update the adapter's rows in place,
 * finding each row by id through indexOfQuestionnaire.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.InputPopup;
import com.ixvera.shaobeilive.ui.mine.adapter.QuestionnaireAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.QuestionnaireBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuestionnaireActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<QuestionnaireBean> {

    @BindView(R.id.rlv_questionnaire)
    CustomRecyclerView rlvQuestionnaire;
    @BindView(R.id.tv_questionnaire)
    TextView tvQuestionnaire;
    @BindView(R.id.llyt_no_psq)
    LinearLayout llytNoPsq;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private QuestionnaireAdapter mQuestionnaireAdapter;
    /**
     * Holds only the page most recently parsed by getQuestionnaire; the full list on screen lives
     * in the adapter.
     */
    private List<QuestionnaireBean> mQuestionnaireBean = new ArrayList<>();
    /**
     * Page number sent with each list request, starting at 1. A value of 1 replaces the rows and
     * any higher value appends to them.
     */
    private int mPage = 1;
    /**
     * Rebuilt on every tap of the create label, so it only holds the latest popup.
     */
    private InputPopup mInputPopup;
    private String mTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_questionnaire;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("问卷列表");
        initRefreshLayout();
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its rows itself.
        rlvQuestionnaire.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mQuestionnaireAdapter=new QuestionnaireAdapter(mContext);
        rlvQuestionnaire.setAdapter(mQuestionnaireAdapter);
        // Row clicks arrive in onItemClick together with the bound QuestionnaireBean.
        mQuestionnaireAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, after initData, and reloads from page 1, so the list is
        // replaced instead of appended.
        mPage = 1;
        getQuestionnaire();
    }


      private void getQuestionnaire(){
          // The loading dialog opened here is closed in each of the three callbacks.
          StyledDialogUtils.getInstance().loading(mContext);
          BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_MY_QUESTIONNAIRE)
                  .addParam("page", mPage)
                  .post()
                  .build()
                  .enqueue(mContext, new BaseCallBack<String>() {
                      @Override
                      public void onSuccess(String data, String msg) {
                          StyledDialogUtils.getInstance().dismissLoading();
                              // The result is checked below for both null and empty, so a null
                              // parse counts as an empty page.
                              mQuestionnaireBean = JSONUtils.jsonString2Beans(data, QuestionnaireBean.class);
                              // Page 1 comes from a resume or a refresh, so the refresh ends and
                              // the rows are replaced. For example, with 3 rows shown, a page 1
                              // that returns 2 leaves 2 rows.
                              if (mPage == 1) {
                                  refreshLayout.finishRefresh();
                                  if (mQuestionnaireBean != null && mQuestionnaireBean.size() > 0) {
                                      // Clears any earlier no-more-data state so that load-more
                                      // works again on the fresh list.
                                      refreshLayout.resetNoMoreData();
                                      mQuestionnaireAdapter.refreshList(mQuestionnaireBean);
                                      llytNoPsq.setVisibility(View.GONE);
                                      rlvQuestionnaire.setVisibility(View.VISIBLE);
                                  } else {
                                      // An empty first page shows the placeholder and turns
                                      // load-more off until a later request returns rows.
                                      refreshLayout.finishLoadMoreWithNoMoreData();
                                      llytNoPsq.setVisibility(View.VISIBLE);
                                      rlvQuestionnaire.setVisibility(View.GONE);
                                  }
                              } else {
                                  // A later page ends the load-more spinner and appends its rows;
                                  // for example, 10 rows shown plus a page of 5 gives 15.
                                  refreshLayout.finishLoadMore();
                                  if (mQuestionnaireBean != null && mQuestionnaireBean.size() > 0) {
                                      refreshLayout.resetNoMoreData();
                                      mQuestionnaireAdapter.appendToList(mQuestionnaireBean);
                                      llytNoPsq.setVisibility(View.GONE);
                                      rlvQuestionnaire.setVisibility(View.VISIBLE);
                                  } else {
                                      // An empty later page keeps the current rows and turns
                                      // load-more off. mPage keeps its raised value until a
                                      // refresh or resume sets it back to 1.
                                      refreshLayout.finishLoadMoreWithNoMoreData();
                                  }
                              }
                      }

                      @Override
                      public void onError(int code, String msg) {
                          StyledDialogUtils.getInstance().dismissLoading();
                          // On a server error, a first page empties the list, while a later page
                          // keeps its rows and turns load-more off.
                          if (mPage == 1) {
                              refreshLayout.finishRefresh();
                              mQuestionnaireAdapter.clear();
                          } else {
                              refreshLayout.finishLoadMore();
                              refreshLayout.finishLoadMoreWithNoMoreData();
                          }
                      }

                      @Override
                      public void onFailure(Call call, IOException e) {
                          StyledDialogUtils.getInstance().dismissLoading();
                          // A network failure is handled the same way as a server error.
                          if (mPage == 1) {
                              refreshLayout.finishRefresh();
                              mQuestionnaireAdapter.clear();
                          } else {
                              refreshLayout.finishLoadMore();
                              refreshLayout.finishLoadMoreWithNoMoreData();
                          }
                      }
                  });
      }

    private void initRefreshLayout() {
        // Pull-to-refresh goes back to page 1, so the result replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getQuestionnaire();
        });
        // Load-more raises the page before the request, so the result is appended.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage += 1;
            getQuestionnaire();
        });
    }

    @OnClick({R.id.tv_questionnaire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_questionnaire:
              // Submit passes the entered text to addQuestionnaire; cancel does nothing.
              mInputPopup=new InputPopup(mContext, new InputPopup.OnInputCallback() {
                  @Override
                  public void submit(String contentStr) {
                      addQuestionnaire(contentStr);
                  }

                  @Override
                  public void cancel() {

                  }
              });
              mInputPopup.setTitle("问卷名称");
              mInputPopup.setButton("取消","确定");
              mInputPopup.showAtLocation(tvQuestionnaire, Gravity.CENTER,0,0);
                break;
        }
    }

    private void addQuestionnaire(String title){
        // Empty input is rejected with a toast and no request is sent.
        if (StringUtils.isEmpty(title)){
            toast("请输入问卷名称");
        }else {
              StyledDialogUtils.getInstance().loading(mContext);
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_CREATE_QUESTIONNAIRE)
                    .addParam("title", "" + title)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            StyledDialogUtils.getInstance().dismissLoading();
                            // The new questionnaire's id is read from the response and passed to
                            // GatherDetailsActivity along with the questionnaire key set to
                            // detail.
                            String id= JSONUtils.getNoteJson(data,"id");
                            Bundle bundle = new Bundle();
                            bundle.putString("questionnaire", "detail");
                            bundle.putString("id", ""+id);
                            MyApplication.openActivity(mContext, GatherDetailsActivity.class, bundle);
                        }

                        // Errors and failures only close the loading dialog, and no new screen
                        // opens.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 together with RESULT_OK triggers a reload, and that reload
        // requests the page currently held in mPage.
        if (resultCode == RESULT_OK && requestCode == 101) {
            getQuestionnaire();
        }
    }
    @Override
    public void onItemClick(View itemView, int position, QuestionnaireBean model) {

        // Dispatch is on the id of itemView; any id other than these two is ignored.
        switch (itemView.getId()) {
            case R.id.tv_delete:
                // Delete waits for confirmation in a dialog. The cast requires mContext to be an
                // AppCompatActivity.
                MessageDialog.show((AppCompatActivity) this.mContext, "提示", "是否确定删除？", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        deleteQuestionnaire(position, model.getId());
                        return false;
                    }
                });
                break;
            case R.id.tv_issue:
                // Issuing posts at once, with no confirmation step.
                releaseQuestionnaire(position, model.getId());
                break;
        }
    }
    /**
     * On success the row with this id is marked issued locally instead of the list being refetched.
     */
    private void releaseQuestionnaire(int position, int id) {
              StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_ISSUE_QUESTIONNAIRE)
                .addParam("id", id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // The row is looked up by id, since the list may have changed since the click.
                        int index = indexOfQuestionnaire(id);
                        if (index >= 0) {
                            // Sets issue to 1 on the stored bean, then redraws all rows.
                            mQuestionnaireAdapter.getList().get(index).setIssue(1);
                            mQuestionnaireAdapter.notifyDataSetChanged();
                        }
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

    @Override
    public void onItemLongClick(View itemView, int position, QuestionnaireBean model) {

    }

    /**
     * Scans the adapter's current rows in order and returns the index of the first row with a
     * matching id, or -1 if none matches. With ids 7, 9 and 12, id 9 gives 1 and id 5 gives -1.
     */
    private int indexOfQuestionnaire(int id) {
        List<QuestionnaireBean> list = mQuestionnaireAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private void deleteQuestionnaire(int position, int id) {
  StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_DELETE_QUESTIONNAIRE)
                .addParam("id", id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // Removal is by id, so a reload or another delete finishing first does
                        // not change which row is removed.
                        int index = indexOfQuestionnaire(id);
                        if (index >= 0) {
                            // Removes the row from the list that the adapter returns, then
                            // notifies the adapter so that all rows rebind.
                            mQuestionnaireAdapter.getList().remove(index);
                            mQuestionnaireAdapter.notifyDataSetChanged();
                        }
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
