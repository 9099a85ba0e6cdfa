/*
 * Shows the screen for picking contacts, with the title set and a search field, list, refresh
 * layout and empty placeholder bound from the layout. initData only sets the title and gives the
 * list a vertical LinearLayoutManager.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：通讯录
 */
public class ShapeRecordActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rlv_shape)
    RecyclerView rlvShape;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shape_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择通讯录好友");

        // The list gets only a layout manager here; no adapter or refresh listener is attached in
        // this class.
        rlvShape.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
