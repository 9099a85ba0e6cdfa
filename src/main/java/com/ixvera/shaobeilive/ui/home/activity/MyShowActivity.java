/*
 * Shows a menu of feature tiles and gates most of them on a count that is fetched from the server
 * when the screen starts. While that count is the string "0", tapping a gated tile saves the tile
 * in mCurrentView and shows a prompt dialog instead of opening the tile. Pressing the dialog's OK
 * button loads a statement from the server into the rlytBg popup layer. tv_submit then hides the
 * layer and opens the saved tile's target through jumpTurnActivity, and tv_cancel only hides the
 * layer. Two tiles only show a toast, and the activity tile opens a web page whose content is also
 * fetched from the server.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.NormalWebViewActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

public class MyShowActivity extends BaseActivity {
    @BindView(R.id.rlyt_updata_record)
    RelativeLayout rlytUpdataRecord;
    @BindView(R.id.rlyt_uploading)
    RelativeLayout rlytUploading;
    @BindView(R.id.rlyt_library)
    RelativeLayout rlytLibrary;
    @BindView(R.id.rlyt_model)
    RelativeLayout rlytModel;
    @BindView(R.id.rlyt_review)
    RelativeLayout rlytReview;
    @BindView(R.id.rlyt_vote)
    RelativeLayout rlytVote;
    @BindView(R.id.rlyt_result)
    RelativeLayout rlytResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.rlyt_bg)
    RelativeLayout rlytBg;
    @BindView(R.id.rlyt_activity)
    RelativeLayout rlytActivity;
    /**
     * The tile tapped most recently through a gated case, read by jumpTurnActivity when tv_submit
     * is pressed. It is set before the count check, so it also holds tiles that opened directly.
     */
    private View mCurrentView;
    /**
     * Stays null until getStyleCount succeeds with a non-empty body, so a tap made before then or
     * after a failed request is not gated.
     */
    private String mCount;

    /**
     * Each gated case sets mCurrentView and then returns early when mCount is "0", which leaves
     * navigation to the submit button. Because "0".equals is null-safe, a tile opens directly
     * while mCount is null. For example, with a count of "0", tapping rlyt_library shows the
     * dialog; with a count of "3", LibraryActivity opens.
     */
    @OnClick({R.id.rlyt_updata_record, R.id.rlyt_uploading, R.id.rlyt_library, R.id.rlyt_model, R.id.rlyt_review, R.id.rlyt_vote, R.id.rlyt_result, R.id.tv_cancel, R.id.tv_submit, R.id.rlyt_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_updata_record:
                mCurrentView = rlytUpdataRecord;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                MyApplication.openActivity(mContext, UpdataRecordActivity.class);
                break;
            case R.id.rlyt_uploading://上传
                mCurrentView = rlytUploading;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                MyApplication.openActivity(mContext, UploadingActivity.class);
                break;
            case R.id.rlyt_library:
                mCurrentView = rlytLibrary;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                MyApplication.openActivity(mContext, LibraryActivity.class);
                break;
            case R.id.rlyt_review://专家点评
                mCurrentView = rlytReview;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                ExpertEvaluationListActivity.toActivity(mContext);
                break;
            case R.id.rlyt_model:
                mCurrentView = rlytModel;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                MyApplication.openActivity(mContext, RecordModelActivity.class);
                break;
            // The vote and result tiles skip the count check and leave mCurrentView unchanged.
            case R.id.rlyt_vote:
                toast("暂未开通，敬请期待");
                break;
            case R.id.rlyt_result:
                toast("暂未开通，敬请期待");

                break;

            // Cancel only hides the popup layer and keeps mCurrentView, so a later submit still
            // opens the same tile.
            case R.id.tv_cancel:
                rlytBg.setVisibility(View.GONE);
                break;
            // The layer is hidden first, and then the navigation that the gated tap skipped is
            // carried out.
            case R.id.tv_submit:
                rlytBg.setVisibility(View.GONE);
                jumpTurnActivity(mCurrentView);
                break;
            case R.id.rlyt_activity://活动
                mCurrentView = rlytActivity;
                if ("0".equals(mCount)) {
                    showMessageDialog();

                    return;
                }
                getActivityDetailUrl();
                break;
        }
    }

    /**
     * Repeats the direct branches of onViewClicked by view id, so a new gated tile needs a case
     * here as well or submit does nothing for it. Returns at once when no gated tile has been
     * tapped yet.
     */
    private void jumpTurnActivity(View v) {

        if (v == null) return;
        switch (v.getId()) {
            case R.id.rlyt_updata_record:
                MyApplication.openActivity(mContext, UpdataRecordActivity.class);
                break;
            case R.id.rlyt_uploading://上传
                MyApplication.openActivity(mContext, UploadingActivity.class);
                break;
            case R.id.rlyt_library:
                MyApplication.openActivity(mContext, LibraryActivity.class);
                break;
            case R.id.rlyt_review://专家点评
                ExpertEvaluationListActivity.toActivity(mContext);
                break;
            case R.id.rlyt_model:
                MyApplication.openActivity(mContext, RecordModelActivity.class);
                break;
            case R.id.rlyt_vote:
                toast("暂未开通，敬请期待");
                break;
            case R.id.rlyt_result:
                toast("暂未开通，敬请期待");
                break;

            case R.id.rlyt_activity://活动
                getActivityDetailUrl();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我行我秀");
        // The request is asynchronous, so taps made before its response arrives find mCount still
        // null and are not gated.
        getStyleCount();
    }

    /**
     * 获取数量，为 "0" 时点击模块先弹出提示
     */
    private void getStyleCount() {
        // Only the count field of the response is kept. An empty body leaves mCount unchanged, and
        // the error and failure callbacks do nothing.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.NEW_STYLE_STYLE_COUNT)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("sssssssssss", data);
                        if (!StringUtils.isEmpty(data)) {
                            mCount = JSONUtils.getNoteJson(data, "count");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void showMessageDialog() {
        // mContext is cast to AppCompatActivity, so this dialog works only while mContext is that
        // activity.
        MessageDialog.show((AppCompatActivity) mContext, "提示", "您只有上传过首份病历后,方可访问此功能模块?", "现在就去")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // OK does not navigate. It starts the statement request, and navigation
                        // waits for tv_submit on the layer this request fills.
                        getMianZeShengMingContent();
                        return false;
                    }
                });
    }

    /**
     * 获取免责声明内容
     */
    private void getMianZeShengMingContent() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.V2_STYLE_LIABILITY)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("sssssssssss", data);
                        // The layer is shown and the info field is rendered into tvTitle as HTML
                        // only for a non-empty body. On an empty body or a failed request, nothing
                        // appears and the tapped tile stays closed.
                        if (!StringUtils.isEmpty(data)) {
                            String noteJson = JSONUtils.getNoteJson(data, "info");
                            rlytBg.setVisibility(View.VISIBLE);
                            tvTitle.setText(Html.fromHtml(noteJson));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 活动介绍
     */
    private void getActivityDetailUrl() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.V2_STYLE_INTRODUCE)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("sssssssssss", data);
                        // The info field of the response is passed to NormalWebViewActivity as its
                        // page data under the activity-details title, together with the three
                        // flags as given.
                        String noteJson = JSONUtils.getNoteJson(data, "info");

                        NormalWebViewActivity.startWithData(mContext, noteJson, "活动详情", true, true, false);

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

}
