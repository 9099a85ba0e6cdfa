/*
 * Lets the user rename a chat group. The name from the launch intent fills the edit box. Save
 * posts the trimmed name and the group id to the server. Only on success does it rename the group
 * in the Hyphenate SDK, return the name as RESULT_OK and close. Failures and errors show a toast
 * and keep the screen open, and the clear icon empties the box.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.hyphenate.chat.EMClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * @describe： 修改群名称
 */
public class UpdateGroupNameActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_group_name;
    }

    /**
     * Read from the launching intent on each call; null when the extra was not supplied.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    private String getGroupName() {
        return getIntent().getStringExtra("group_name");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("修改群名称");
        rightTitle.setText("保存");
        edtGroupName.setText(getGroupName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind finds views in the activity's window, so it must run once the layout is inflated;
        // here it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_clear, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                edtGroupName.setText("");
                break;
            case R.id.right_title:
                onSubmit();
                break;
        }
    }


    private void onSubmit() {
        // Trimmed, so a name of only spaces reaches the empty check as "" and is rejected before
        // any request is sent.
        String groupName = edtGroupName.getText().toString().trim();
        if (StringUtils.isEmpty(groupName)) {
            ToastUtils.show(mContext, "请输入群名称");
            return;
        }

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SAVE_GROUP_TITLE).
                addParam("group_id", getGroupId()).addParam("name", groupName).form().post().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast("保存失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(String code, String data, String msg) {
                toast(msg);
                // The SDK rename blocks, so it runs on its own thread. An exception there is only
                // printed and does not stop the result below from being returned.
                new Thread(() -> {
                    try {
                        EMClient.getInstance().groupManager().changeGroupName(getGroupId() + "", groupName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

                Intent intent = new Intent();
                intent.putExtra("group_name", groupName);
                // The caller receives the new name under the same "group_name" key this screen
                // read it from.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
        });


    }

}
