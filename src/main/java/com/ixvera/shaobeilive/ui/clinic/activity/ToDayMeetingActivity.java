/*
 * Shows today's meetings in one unpaged list, fetched by a JSON POST when the screen opens. The
 * success callback swaps the list contents and toggles an empty-state panel; on an error or a
 * network failure it clears the list and shows the panel. A non-empty response also sets RESULT_OK
 * for the caller. The pull and load-more gestures only end their own animation and send no
 * request.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.adapter.ToDayMeetingAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.ToDayMeetingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ToDayMeetingActivity extends BaseActivity {
	@BindView(R.id.rlv_today_meeting)
	RecyclerView rlvTodayMeeting;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.llyt_no_data)
	LinearLayout llytNoData;
	private ToDayMeetingAdapter mToadyMeetingAdapter;
	/**
	 * Holds the last parsed response; the adapter receives it through refreshList.
	 */
	private List<ToDayMeetingBean> mTodayMeetingBean = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_today_meeting;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitle("今日会议");
		initRefreshLayout();
		rlvTodayMeeting.setLayoutManager(new LinearLayoutManager(mContext));
		mToadyMeetingAdapter = new ToDayMeetingAdapter(mContext);
		rlvTodayMeeting.setAdapter(mToadyMeetingAdapter);
		getTodayMeeting();
	}

	private void getTodayMeeting() {
		BaseOkHttpClient.newBuilder()
				.url(NetUrlUtils.CLINIC_TODAY_MEETING)
				.post()
				.json()
				.build()
				.enqueue(mContext, new BaseCallBack<String>() {
					@Override
					public void onSuccess(String result, String msg) {
						// Each callback closes the shared loading dialog first, whatever the
						// outcome.
						StyledDialogUtils.getInstance().dismissLoading();
						mTodayMeetingBean = JSONUtils.jsonString2Beans(result,ToDayMeetingBean.class);
						refreshLayout.finishRefresh();
						if (mTodayMeetingBean != null && mTodayMeetingBean.size() > 0) {
							// Clears any earlier no-more-data state so the footer is reset when
							// items exist.
							refreshLayout.resetNoMoreData();
							mToadyMeetingAdapter.refreshList(mTodayMeetingBean);
							llytNoData.setVisibility(View.GONE);
							setResult(RESULT_OK);
						} else {
							llytNoData.setVisibility(View.VISIBLE);
							// A null or empty list shows the panel and turns off load-more.
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}

					@Override
					public void onError(int errorCode, String errorBody) {
						StyledDialogUtils.getInstance().dismissLoading();
						llytNoData.setVisibility(View.VISIBLE);
						refreshLayout.finishRefresh();
						// Errors leave an empty list rather than rows from an earlier response.
						mToadyMeetingAdapter.clear();
					}

					@Override
					public void onFailure(Call call, IOException e) {
						StyledDialogUtils.getInstance().dismissLoading();
						llytNoData.setVisibility(View.VISIBLE);
						refreshLayout.finishRefresh();
						mToadyMeetingAdapter.clear();
					}
				});
	}

	private void initRefreshLayout() {
		refreshLayout.setOnRefreshListener( refreshLayout -> {
			// A pull ends immediately; the list is requested only from initData.
			refreshLayout.finishRefresh();
		});
		refreshLayout.setOnLoadMoreListener( refreshLayout -> {
			refreshLayout.finishLoadMore();
		});
	}
}
