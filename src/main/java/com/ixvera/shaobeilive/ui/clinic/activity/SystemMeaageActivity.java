/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, each page fetched by
 * POST. initData wires the refresh layout, list and adapter and loads page 1; the listeners set
 * mPage and call getSystemMessage, whose callback replaces the list on page 1 or appends
 * otherwise. Tapping an item posts a read request for its id, then reloads from page 1 and sets
 * RESULT_OK for the caller. mPage is the state every request and callback consults.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.SystemMessageAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.SystemMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SystemMeaageActivity extends BaseActivity {
	@BindView(R.id.rlv_systme)
	RecyclerView rlvSystme;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.llyt_no_data)
	LinearLayout llytNoData;

	private SystemMessageAdapter mSystemMessageAdapter;
	/**
	 * Holds only the most recent page parsed from a response, not the whole list; the adapter
	 * keeps the accumulated items.
	 */
	private List<SystemMessageBean> mSystemMessageBean = new ArrayList<>();
	/**
	 * One-based page number sent with each request; 1 means the response replaces the list rather
	 * than extending it.
	 */
	private int mPage = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_system_message;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitle("系统消息");
		initRefreshLayout();
		rlvSystme.setLayoutManager(new LinearLayoutManager(mContext));
		mSystemMessageAdapter = new SystemMessageAdapter(mContext);
		rlvSystme.setAdapter(mSystemMessageAdapter);
		getSystemMessage();

		mSystemMessageAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SystemMessageBean>() {
			@Override
			public void onItemClick(View view, int position, SystemMessageBean itemData) {
				// position indexes the adapter's current list, which read uses to look up the
				// message id.
				read(position);
			}

			@Override
			public void onItemLongClick(View view, int position, SystemMessageBean itemData) {

			}
		});
	}

	private void read(int position) {
		BaseOkHttpClient.newBuilder()
				.url(NetUrlUtils.CLINIC_MESSAGE_READ)
				.addParam("type","system")
				.addParam("id",mSystemMessageAdapter.getList().get(position).getId())
				.post()
				.build()
				.enqueue(mContext, new BaseCallBack<String>() {
					@Override
					public void onSuccess(String result, String msg) {
						// Reloads from the first page, so the visible list is replaced.
						mPage = 1;
						getSystemMessage();
						setResult(RESULT_OK);
					}

					@Override
					public void onError(int errorCode, String errorBody) {

					}

					@Override
					public void onFailure(Call call, IOException e) {

					}
				});
	}

	private void getSystemMessage() {
		// Captures the page this request is for, since mPage may change before the response
		// arrives.
		final int page = mPage;
		BaseOkHttpClient.newBuilder()
				.url(NetUrlUtils.CLINIC_SYSTEM_MESSAGE)
				.addParam("page", mPage)
				.post()
				.build()
				.enqueue(mContext, new BaseCallBack<String>() {
					@Override
					public void onSuccess(String result, String msg) {
						// A page asked for before a refresh started over is dropped.
						if (page > mPage) {
							// Example: load-more raises mPage to 3, then a pull to refresh sets it
							// to 1; the late page 3 answer has 3 > 1 and is ignored.
							return;
						}
						mSystemMessageBean = JSONUtils.jsonString2Beans(result, SystemMessageBean.class);
						// Replace versus append is chosen from the current mPage, not the captured
						// page.
						if (mPage == 1) {
							refreshLayout.finishRefresh();
							if (mSystemMessageBean != null && mSystemMessageBean.size() > 0) {
								llytNoData.setVisibility(View.GONE);
								mSystemMessageAdapter.refreshList(mSystemMessageBean);
							} else {
								llytNoData.setVisibility(View.VISIBLE);
								// An empty first page also turns off further load-more.
								refreshLayout.finishLoadMoreWithNoMoreData();
							}
						} else {
							refreshLayout.finishLoadMore();
							if (mSystemMessageBean != null && mSystemMessageBean.size() > 0) {
								mSystemMessageAdapter.appendToList(mSystemMessageBean);
							} else {
								// An empty later page marks the end of the list.
								refreshLayout.finishLoadMoreWithNoMoreData();
							}
						}
					}

					@Override
					public void onError(int errorCode, String errorBody) {
						toast(errorBody);
						if (mPage == 1) {
							refreshLayout.finishRefresh();
							mSystemMessageAdapter.clear();
						} else {
							refreshLayout.finishLoadMore();
							// A failed later page also turns off further load-more.
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						if (mPage == 1) {
							refreshLayout.finishRefresh();
							mSystemMessageAdapter.clear();
						} else {
							refreshLayout.finishLoadMore();
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}
				});
	}

	private void initRefreshLayout() {
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			mPage = 1;
			getSystemMessage();
			refreshLayout.finishRefresh();
		});
		refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// The page number is advanced before the request, so getSystemMessage sends the next
			// page.
			mPage++;
			getSystemMessage();
			refreshLayout.finishLoadMore();
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request code 101 triggers a refetch, using whatever page mPage
		// currently holds.
		if (resultCode == RESULT_OK && requestCode == 101) {
			getSystemMessage();
		}
	}

}
