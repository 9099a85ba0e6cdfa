/*
 * Builds a case-record form and saves it. With a data_key the form comes from an existing record,
 * and without one from a blank configuration chosen by cate. Each group of fields is one row in
 * the RecyclerView and one tab, and tabs and list scroll in step. Tapping a row starts photo
 * selection, and the result returns in onActivityResult, where the photos are uploaded one at a
 * time into a field. On save, required fields are checked and all values are posted. A draft
 * prompt appears only for new records, when a draft exists under the hospital-and-record key.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.home.adapter.TitleHistoryAdapter;
import com.ixvera.shaobeilive.ui.home.bean.CaseHistoryBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class AddCaseHistoryActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rlv_add_history)
    RecyclerView rlvAddHistory;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private WornPopup mWornPopup;
    /**
     * Sent as hospital_id only when a new record is created.
     */
    private String mHospitalId;
    /**
     * Replaced by each picker result; uploads walk through it via mIterator.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Shared by uploadAllImg and the upload callback, so each successful upload can start the next
     * file.
     */
    private Iterator<LocalMedia> mIterator;
    private TitleHistoryAdapter mTitleHistoryAdapter;
    /**
     * Disease name from the intent; onViewClicked derives record from it.
     */
    private String mRecord;
    private String record;
    /**
     * Replaced by the data_key extra in initData; a non-empty value selects edit mode.
     */
    private String mId = "";
    /**
     * Defaults to 0 when the extra is absent. It selects the blank configuration and is sent as
     * cate_id for new records.
     */
    private int mCate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_case_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        //疾病
        mRecord = intent.getStringExtra("record");
        //医院
        mHospitalId = intent.getStringExtra("hospital");
        //获取保存到本地医院名称
        String hospitalStr = intent.getStringExtra("hospitalStr");
        //获取id
        mId = intent.getStringExtra("data_key");

        mCate = intent.getIntExtra("cate", 0);

        //保存到本地的key
        MyApplication.mPreferenceProvider.setCaseKey(hospitalStr + "_" + mRecord);
        rightTitle.setText("保存");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlvAddHistory.setLayoutManager(manager);
        mTitleHistoryAdapter = new TitleHistoryAdapter(mContext);
        rlvAddHistory.setAdapter(mTitleHistoryAdapter);

        // The adapter is attached above before either request, because the callbacks fill it.
        if (!StringUtils.isEmpty(mId)) {
            //编辑新版病例
            loadCase();
            //设置标题
            initTitle("修改病历");
        } else {
            //创建新版病例
            initTitle("新增病历");
            caseHistory();
        }
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // An offset of 0 puts the group's row at the top. This works because tab i matches
                // row i: the load callbacks add tabs in list order.
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                manager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });
        rlvAddHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll moves the tab indicator to the first visible group.
                xTablayout.setScrollPosition(manager.findFirstVisibleItemPosition(), 0f, true);
            }
        });
        mTitleHistoryAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CaseHistoryBean>() {
            @Override
            public void onItemClick(View view, int position, CaseHistoryBean item) {
                // Passes the current selection and the tapped position to the picker; the chosen
                // images come back through onActivityResult.
                PhotoSelectSingleUtile.selectMultiPhoto(mContext, mSelectList, position);
            }

            @Override
            public void onItemLongClick(View view, int position, CaseHistoryBean item) {

            }
        });

        // case_update set to true suppresses the draft prompt even when a draft exists.
        boolean caseUpdate = getIntent().getBooleanExtra("case_update", false);
        // The popup is only built here. Only caseHistory shows it, after the configuration loads,
        // so loadCase in edit mode never displays it.
        if (MyApplication.mPreferenceProvider.isExist(MyApplication.mPreferenceProvider.getCaseKey()) && !caseUpdate) {
            mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                @Override
                public void submit() {
                    // Records the acceptance under the case key and redraws the rows if any are
                    // loaded.
                    MyApplication.mPreferenceProvider.setCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey(), true);
                    if (mTitleHistoryAdapter.getList().size() > 0) {
                        mTitleHistoryAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void cancel() {
                    // Records the refusal under the same key.
                    MyApplication.mPreferenceProvider.setCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey(), false);
                }
            });

            mWornPopup.setTitle("是否显示草稿信息？");
            mWornPopup.setButton("取消", "确定");
        }
    }

    /**
     * 编辑新版病例
     */
    private void loadCase() {
        // Each of the three callbacks dismisses the loading dialog.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.V2_NEW_STYLE_DETAIL)
                .addParam("id", mId)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String content, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Adds one tab per group before refreshList so tab and row indexes line
                        // up. An empty or unparsable list clears the adapter and adds no tabs.
                        List<CaseHistoryBean> caseHistory = JSONUtils.jsonString2Beans(content, CaseHistoryBean.class);
                        if (caseHistory != null && caseHistory.size() > 0) {
                            for (int i = 0; i < caseHistory.size(); i++) {
                                xTablayout.addTab(xTablayout.newTab().setText(caseHistory.get(i).getTitle()));
                            }
                            //添加数据
                            mTitleHistoryAdapter.refreshList(caseHistory);
                        } else {
                            mTitleHistoryAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 创建新版病例内容配置
     */
    private void caseHistory() {
        // Same flow as loadCase, but it reads the configuration for mCate and also shows the draft
        // popup once the list is filled.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.V2_NEW_STYLE_CONFIG)
                .addParam("cate", mCate)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String content, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("TAG", content);
                        List<CaseHistoryBean> caseHistory = JSONUtils.jsonString2Beans(content, CaseHistoryBean.class);
                        if (caseHistory != null && caseHistory.size() > 0) {
                            for (int i = 0; i < caseHistory.size(); i++) {
                                xTablayout.addTab(xTablayout.newTab().setText(caseHistory.get(i).getTitle()));
                            }
                            //添加数据
                            mTitleHistoryAdapter.refreshList(caseHistory);
                        } else {
                            mTitleHistoryAdapter.clear();
                        }

                        // Non-null only when initData found a draft and case_update was false.
                        if (mWornPopup != null) {
                            mWornPopup.showAsDropDown(llytPop);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancelled picker, leaves the selection and fields unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            mSelectList = PictureSelector.obtainMultipleResult(data);
            uploadAllImg(requestCode);
        }
    }

    private void uploadAllImg(int position) {
        // An empty selection uploads nothing.
        mIterator = mSelectList.iterator();
        if (mIterator.hasNext()) {
            uploadImg(mIterator.next().getCompressPath(), position);
        }
    }

    /**
     * 图片回显
     *
     * @param imgUrl
     */
    private void uploadImg(String imgUrl, int position) {
        // The dialog is shown again for each file in the chain and dismissed on each response.
        StyledDialogUtils.getInstance().loading(this);

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        File file = new File(imgUrl);
        // The compressed copy is sent as multipart field "file" under its own file name.
        builder.addFile("file", "" + file.getName(), file);
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String content, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                String url = JSONUtils.getNoteJson(content, "url");
                // The request code is read as group*100+child: 203 gives group 2, child 3. This
                // decoding assumes fewer than 100 children per group.
                int groupIndex = position / 100;
                int childIndex = position % 100;
                List<CaseHistoryBean.ChildBeanX> children = mTitleHistoryAdapter.getItem(groupIndex).getChild();
                CaseHistoryBean.ChildBeanX childBeanX = children.get(childIndex);
                String value = childBeanX.getCheck_value();
                // A value of three characters or fewer is overwritten; a longer one gets the URL
                // appended with a comma. For example, empty then "a/1.jpg" then "a/2.jpg" gives
                // "a/1.jpg,a/2.jpg".
                if (StringUtils.isEmpty(value) || value.length() <= 3) {
                    childBeanX.setCheck_value(url);
                } else {
                    childBeanX.setCheck_value(value + "," + url);
                }

                // The next file starts only after this one succeeds, and the list redraws once
                // after the last. An error or failure ends the chain, keeping earlier URLs but
                // skipping the redraw.
                if (mIterator != null && mIterator.hasNext()) {
                    uploadImg(mIterator.next().getCompressPath(), position);
                } else {
                    mTitleHistoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    @OnClick(R.id.right_title)
    public void onViewClicked() {
        // Every validation failure reaches the final else, which dismisses this dialog.
        StyledDialogUtils.getInstance().loading(mContext);

        // Maps the disease name to "1", "2" or "3"; any other name leaves record unchanged, which
        // is null at first.
        if ("痔病".equals(mRecord)) {
            record = "1";
        } else if ("直肠脱垂".equals(mRecord)) {
            record = "2";
        } else if ("其他".equals(mRecord)) {
            record = "3";
        }
        // resNum counts failures. Each check breaks on the first failure, so at most one message
        // shows and the outer loops stop.
        int resNum = 0;
        Map<String, String> maps = new HashMap<>();
        for (int j = 0; j < mTitleHistoryAdapter.getItemCount(); j++) {
            CaseHistoryBean item = mTitleHistoryAdapter.getItem(j);
            for (int i = 0; i < item.getChild().size(); i++) {
                CaseHistoryBean.ChildBeanX childBeanX = item.getChild().get(i);
                // Required image fields are checked by their image list, and other required fields
                // by a non-blank check_value.
                if (childBeanX.getIs_must() == 1 && (("images".equals(childBeanX.getType()) || "image".equals(childBeanX.getType())))) {
                    if (childBeanX.getImgList() == null || childBeanX.getImgList().isEmpty()) {
                        ToastUtils.show(mContext, "请选择" + childBeanX.getTitle());
                        resNum++;
                        break;
                    }
                } else {
                    if (childBeanX.getIs_must() == 1 && StringUtils.isBlank(childBeanX.getCheck_value())) {
                        ToastUtils.show(mContext, "请填写" + childBeanX.getTitle());
                        resNum++;
                        break;
                    }
                }
                // Values are collected only while no check has failed. A field's own value goes in
                // under its name even when it is empty.
                if (resNum == 0) {
                    maps.put(childBeanX.getName(), childBeanX.getCheck_value());
                    List<CaseHistoryBean.ChildBeanX.ChildBean> child = childBeanX.getChild();
                    if (child != null && child.size() > 0) {
                        // Sub-fields show only while the field's value is the first one's
                        // show_value (CaseHistoryAdapter), and only shown ones can be required.
                        String showValue = child.get(0) == null ? null : child.get(0).getShow_value();
                        boolean shown = showValue != null && showValue.equals(childBeanX.getCheck_value());
                        for (int k = 0; k < child.size(); k++) {
                            // Required sub-fields shown but left blank stop the save; blank
                            // sub-fields are simply left out.
                            if (child.get(k) != null) {
                                CaseHistoryBean.ChildBeanX.ChildBean childBean = child.get(k);
                                if (shown && childBean.getIs_must() == 1 && StringUtils.isBlank(childBean.getCheck_value())) {
                                    ToastUtils.show(mContext, "请填写" + childBean.getTitle());
                                    resNum++;
                                    break;
                                }
                                if (!StringUtils.isBlank(childBean.getCheck_value())) {
                                    maps.put(childBean.getName(), childBean.getCheck_value());
                                }
                            }
                        }
                        // A sub-field failure breaks only the k loop; this check and the one after
                        // the i loop carry it out of the outer loops.
                        if (resNum != 0) {
                            break;
                        }
                    }
                }
            }
            if (resNum != 0) {
                break;
            }
        }

        if (resNum == 0) {
            BaseOkHttpClient.Builder builders = BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_FOUND);
            // Edit mode sends the id. A new record sends cate_id, hospital_id and the collected
            // birthday value instead.
            if (!StringUtils.isEmpty(mId)) {
                builders.addParam("id", mId);
            } else {
                builders.addParam("cate_id", mCate)
                        .addParam("birthday", maps.get("birthday"))
                        .addParam("hospital_id", mHospitalId);
            }
            // HashMap order is unspecified, so the collected fields are added in no fixed order.
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                builders.addParam(key, maps.get(key));
            }
            builders .post()
                      .build()
                      .enqueue(mContext, new StringCallBack() {
                          @Override
                          public void onSuccess(String code, String content, String msg) {
                              StyledDialogUtils.getInstance().dismissLoading();
                              toast(msg);
                              // Only code "1" counts as saved: the draft under the case key is
                              // cleared and IssueWinActivity opens. Other codes only show the
                              // message.
                              if ("1".equals(code)) {
                                  //清除保存到本地的草稿
                                  MyApplication.mPreferenceProvider.clear(MyApplication.mPreferenceProvider.getCaseKey());
                                  MyApplication.openActivity(mContext, IssueWinActivity.class);
                              }
                          }

                          @Override
                          public void onError(int code, String msg) {
                              ToastUtils.show(mContext, msg);
                              StyledDialogUtils.getInstance().dismissLoading();
                          }

                          @Override
                          public void onFailure(Call call, IOException e) {
                              // Transport failures show a fixed message rather than the exception.
                              ToastUtils.show(mContext, "服务器返回500");
                              StyledDialogUtils.getInstance().dismissLoading();
                          }
                      });

        } else {
            StyledDialogUtils.getInstance().dismissLoading();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the draft flag for the current key on every destroy, so the prompt's choice lasts
        // only while this screen exists.
        MyApplication.mPreferenceProvider.setCaseDraftInfo(MyApplication.mPreferenceProvider.getCaseKey(), false);
    }

}
