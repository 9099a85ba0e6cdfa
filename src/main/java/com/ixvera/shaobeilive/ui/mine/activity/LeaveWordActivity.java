/*
 * mId, read once from the intent, is the doctor_id sent with both the load request and the send
 * request. getMessage() posts it, replaces the whole list with the response, and scrolls to the
 * last item. Pull-to-refresh calls getMessage() again, and load-more is turned off, so the full
 * thread comes in one response. Sending trims the input, refuses empty text, and posts the text as
 * type 1. On success it clears the box and reloads through getMessage() instead of adding the
 * message locally. No loading dialog is used here; each load callback only finishes the refresh
 * indicator.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.LeaveWordAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.LeaveWordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 留言板 with one contact ("id" is the doctor, "name" the title): the messages (LeaveWordAdapter)
 * and a box to leave a text message. Once the messages are shown the result is RESULT_OK, so the
 * contact list reloads its unread marks.
 */
public class LeaveWordActivity extends BaseActivity {

    @BindView(R.id.rlv_leave_word)
    RecyclerView rlvLeaveWord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edt_content)
    EditText edtContent;
    private LeaveWordAdapter mLeaveWordAdapter;
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_word;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle(getIntent().getStringExtra("name"));
        // Stored for the lifetime of the screen; every request in this screen sends this value as
        // doctor_id.
        mId = getIntent().getStringExtra("id");
        rlvLeaveWord.setLayoutManager(new LinearLayoutManager(mContext));
        mLeaveWordAdapter = new LeaveWordAdapter(mContext);
        rlvLeaveWord.setAdapter(mLeaveWordAdapter);
        // With load-more off, the only way to fetch again is a full reload by pull-to-refresh or
        // after a send.
        refreshLayout.setEnableLoadMore(false);
        // A refresh fetches the whole thread again, not just newer messages.
        refreshLayout.setOnRefreshListener(refreshlayout -> getMessage());
        getMessage();
    }

    private void getMessage() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_MESSAGE)
                .addParam("doctor_id", mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishRefresh();
                        List<LeaveWordBean> list = JSONUtils.jsonString2Beans(data, LeaveWordBean.class);
                        // The list is replaced rather than appended, which matches fetching the
                        // full thread each time.
                        mLeaveWordAdapter.refreshList(list);
                        // The guard avoids scrolling to -1 on an empty thread. With 5 messages,
                        // for example, the list scrolls to position 4, the newest one at the
                        // bottom.
                        if (mLeaveWordAdapter.getItemCount() > 0) {
                            rlvLeaveWord.scrollToPosition(mLeaveWordAdapter.getItemCount() - 1);
                        }
                        // The result is set on every successful load, including the one after a
                        // send; setting it again just repeats the same code.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Each callback finishes the refresh, so a pull-to-refresh does not keep
                        // spinning after an error or a failure.
                        refreshLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // The text is trimmed first, so input made only of spaces is rejected as empty.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            toast("请输入留言内容");
            return;
        }
        // Type "1" is a text message, as LeaveWordAdapter reads it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ADD_MESSAGE)
                .addParam("doctor_id", mId)
                .addParam("type", "1")
                .addParam("content", content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The box is cleared only after the server accepts the message, so the
                        // text stays for a retry if the send fails.
                        edtContent.setText("");
                        // Reloading shows the new message as the server stored it and scrolls it
                        // into view.
                        getMessage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure has no server message, so a fixed local text is shown
                        // instead.
                        toast("发送失败，请检查网络");
                    }
                });
    }
}
