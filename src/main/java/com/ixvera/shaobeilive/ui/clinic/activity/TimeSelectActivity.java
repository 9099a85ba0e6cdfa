/*
 * Lets the user pick days from a list of dates and returns the picked ones to the calling
 * activity. initData fills the adapter with one AddScheduleBean per date from
 * DateUtils.getSevendate, each flagged through setAddSchedule(true). The right title button
 * gathers the beans marked selected and returns them with RESULT_OK as a serializable list under
 * the key "addSchedule". toActivity starts the screen for a result, so the caller receives the
 * list in onActivityResult with its own request code.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.ui.clinic.adapter.AddScheduleAdapter;
import com.ixvera.shaobeilive.ui.clinic.bean.AddScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectActivity extends BaseActivity {
	@BindView(R.id.rlv_time_select)
	RecyclerView rlvTimeSelect;
	@BindView(R.id.right_title)
	TextView rightTitle;
	private List<AddScheduleBean> mBeanList = new ArrayList<>();
	/**
	 * Declared as ArrayList rather than List because Bundle.putSerializable needs a Serializable
	 * value.
	 */
	private ArrayList<AddScheduleBean> mSelectBeanList = new ArrayList<>();
	private AddScheduleAdapter mAddScheduleAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_time_select;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTitle("选择日期");
		rightTitle.setText("确定");
		rightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selection is read from the adapter's current items in list order, so the result
				// keeps that order.
				List<AddScheduleBean> beans = mAddScheduleAdapter.getList();
				for (int i = 0; i < beans.size(); i++) {
					if (beans.get(i).isSelect()) {
						mSelectBeanList.add(beans.get(i));
					}
				}
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// If nothing is selected, the result still carries an empty list, not null.
				bundle.putSerializable("addSchedule", mSelectBeanList);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		rlvTimeSelect.setLayoutManager(linearLayoutManager);
		mAddScheduleAdapter = new AddScheduleAdapter(mContext);
		rlvTimeSelect.setAdapter(mAddScheduleAdapter);

		List<String> dates = DateUtils.getSevendate();
		for (int i = 0; i < dates.size(); i++) {
			AddScheduleBean addScheduleBean = new AddScheduleBean();
			addScheduleBean.setScheduleTime(dates.get(i));
			addScheduleBean.setAddSchedule(true);
			mBeanList.add(addScheduleBean);
		}
		mAddScheduleAdapter.refreshList(mBeanList);
	}

	public static void toActivity(Activity context, int requestCode) {
		Intent intent = new Intent(context, TimeSelectActivity.class);
		context.startActivityForResult(intent, requestCode);
	}
}
