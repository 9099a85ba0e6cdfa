/*
 * Lets a user post a dynamic entry made of text plus images or a single video, a category, invited
 * users and a pin flag. The category list comes in through the intent: entries with id 0 are
 * removed, the rest go to a category popup, and its confirmation sets mCateId. Each image or video
 * picked in onActivityResult is uploaded straight away, and the upload callbacks fill mImgUrl and
 * mImgMedia in selection order. On submit, onIssue joins the URLs and invited user ids with commas
 * and onIssueInterflow posts them with the text, category, type and pin status. If no category has
 * been chosen, submit opens the category popup instead.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ExchangeClassPopup;
import com.ixvera.shaobeilive.pop.PhotoSelectPopup;
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.GridImageListAdapter2;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布动态
 */
public class PublishDynamicActivity extends BaseActivity implements GridImageListAdapter2.onAddPicClickListener, PhotoSelectPopup.OnPhotoSelectClickListener, ExchangeClassPopup.OnSureClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate. These views are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;

    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.rlv_select_photo)
    CustomRecyclerView rlvSelectPhoto;

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    @BindView(R.id.tv_content_num)
    TextView tvContentNum;

    @BindView(R.id.st_top)
    Switch stTop;

    @BindView(R.id.rlv_invite)
    CustomRecyclerView rlvInvite;

    @BindView(R.id.rllt_invite)
    RelativeLayout rlltInvite;

    /**
     * Grid adapter for the chosen media. It reports add and remove taps back through
     * onAddPicClick.
     */
    private GridImageListAdapter2 mImgListAdapter;
    /**
     * Current image selection. It is passed to the picker as the preselection and indexed by grid
     * position when an image is removed.
     */
    private List<LocalMedia> mSelectImageList = new ArrayList<>();
    /**
     * Current video selection. A video pick result replaces the whole list.
     */
    private List<LocalMedia> mSelectVideoList = new ArrayList<>();
    private InviteCommentAdapter mInviteCommentAdapter;     //邀请至好友评论

    /**
     * The list is cast to Serializable, so the caller must pass a serializable implementation such
     * as ArrayList. The screen is opened for a result under requestCode.
     */
    public static void toActivity(Activity activity, List<ExChangeTypeBean> dynamicTypeList, int requestCode) {
        Intent intent = new Intent(activity, PublishDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) dynamicTypeList);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("发布动态");
        PhotoSelectPopup.getInstance(mContext).setOnPhotoSelectClickListener(this);
        PhotoSelectPopup.getInstance(mContext).initMenuPop();
        initRecyclerView();
        initEditText();
        initSwitch();
        // If the category extra is missing, the method returns here and the category popup is
        // neither filled nor given its listener.
        List<ExChangeTypeBean> dynamicTypeList = (List<ExChangeTypeBean>) getIntent().getSerializableExtra("bean");//动态分类
        if (dynamicTypeList == null) {
            return;
        }
        //去掉id为0的分类
        for (int i = 0; i < dynamicTypeList.size(); i++) {
            // Removing an item shifts the later ones left, so i-- makes the next pass re-check the
            // same index. For ids [0,0,5]: at i=0 the list becomes [0,5], i is checked again and
            // the list becomes [5], and 5 is kept.
            if (dynamicTypeList.get(i).getId() == 0) {
                dynamicTypeList.remove(i);
                i--;
            }
        }

        // The popup shows the filtered categories, and its confirm button calls onSureClick.
        ExchangeClassPopup.getInstance(mContext).initPopWindow(dynamicTypeList);
        ExchangeClassPopup.getInstance(mContext).setOnSureClickListener(this);
    }

    /**
     * Sent as top_status when posting, and reset to 0 in onDestroy.
     */
    private int mTopStatus = 0; //置顶状态：1置顶 0不置顶
    /**
     * 置顶开关切换
     **/
    private void initSwitch() {
        stTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTopStatus = 1;
                } else {
                    mTopStatus = 0;
                }
            }
        });
    }

    /**
     * 文字编辑
     */
    private void initEditText() {
        edtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = edtContent.getSelectionStart();
                editEnd = edtContent.getSelectionEnd();
                // Shows the current text length over 200. For example, 12 characters shows
                // "12/200".
                tvContentNum.setText(temp.length() + "/200");
            }
        });
    }

    /**
     * 初始化布局管理
     */
    private void initRecyclerView() {
        // Media grid with three cells per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rlvSelectPhoto.setLayoutManager(manager);
        mImgListAdapter = new GridImageListAdapter2(mContext, this);
        rlvSelectPhoto.setAdapter(mImgListAdapter);

        //邀请至好友评论
        LinearLayoutManager inviteManager = new LinearLayoutManager(mContext);
        // Invited users are shown as a single horizontal row.
        inviteManager.setOrientation(RecyclerView.HORIZONTAL);
        rlvInvite.setLayoutManager(inviteManager);
        mInviteCommentAdapter = new InviteCommentAdapter(mContext);
        rlvInvite.setAdapter(mInviteCommentAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.tv_select_type, R.id.rllt_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                SoftInputUtils.hideSoftInput(mContext);
                // mCateId stays null until a category is confirmed, so the first submit without a
                // choice opens the category popup.
                if (!StringUtils.isEmpty(mCateId)) {
                    onIssue();
                } else {
                    ExchangeClassPopup.getInstance(mContext).showPopWindow(llytRoot);
                }
                break;
            case R.id.tv_select_type: //切换分类
                SoftInputUtils.hideSoftInput(mContext);
                ExchangeClassPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
            case R.id.rllt_invite: // 邀请至好友评论
                // The result under 1001 is handled in onActivityResult, where it refreshes the
                // invite row.
                MyApplication.openActivityForResult(mContext, InviteCommentActivity.class, 1001);
                break;
        }

    }

    /**
     * Filled by upload callbacks in the order of the selected items; mImgMedia holds the item
     * each URL belongs to.
     */
    private List<String> mImgUrl = new ArrayList<>();
    private List<LocalMedia> mImgMedia = new ArrayList<>();
    /**
     * Uploads one media file without its own loading dialog; the caller shows the dialog. type 1
     * means one of a batch of images and type 2 means a single video. position is the item's index
     * in the selection.
     */
    private void uploadImage(final int type, final int position, final LocalMedia localMedia) {
        File imageFile = new File(MyApplication.selectPhotoShow(mContext, localMedia));
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .addFile("file", imageFile.getName(), imageFile)
                .isLoading(false)
                .form()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        String img = JSONUtils.getNoteJson(data, "url");
                        int index = 0;
                        // Finds where to insert by skipping stored items that sit earlier in the
                        // selection, so uploads that finish out of order still end up in selection
                        // order. For selection [A,B,C] finishing C, A, B: C goes to 0, A goes to 0
                        // giving [A,C], and B stops before C giving [A,B,C].
                        while (index < mImgMedia.size() && mSelectImageList.indexOf(mImgMedia.get(index)) < position) {
                            index++;
                        }
                        mImgUrl.add(index, img);
                        mImgMedia.add(index, localMedia);
                        if (type == 1) {
                            // The loading dialog closes once every selected image has an uploaded
                            // URL.
                            if (mImgUrl.size() == mSelectImageList.size()) {
                                StyledDialogUtils.getInstance().dismissLoading();
                                toast(msg);
                            }
                        } else {
                            // A video is a single upload, so its first success closes the dialog.
                            StyledDialogUtils.getInstance().dismissLoading();
                            toast(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any failed upload closes the shared dialog, even while other uploads in
                        // the batch are still running.
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("上传失败！");
                    }
                });
    }

    /**
     * Set only by onSureClick. mType is "default", "images" or "video", and mAtIds holds the
     * comma-joined ids of invited users.
     */
    private String mCateId;
    private String mType = "default";
    private String mAtIds = "";
    /**
     * 发布动态
     */
    private void onIssue() {
        String content = edtContent.getText().toString().trim();
        // A post needs trimmed text or at least one uploaded URL.
        if (StringUtils.isEmpty(content) && mImgUrl.size() == 0) {
            toast("请输入内容");
            return;
        }
        if (!StringUtils.isEmpty(content) && mImgUrl.size() == 0) {
            mType = "default";
        }
        List<InviteCommentBean> data = mInviteCommentAdapter.getList();
        // Joins the invited user ids with commas. Ids 3, 7 and 9 build "3,", then "3,7,", then
        // "3,7,9". One user gives just "3". With no users, mAtIds keeps its current value, which
        // starts empty.
        if (data.size() == 1) {
            mAtIds = "" + data.get(0).getUser_id();
        } else {
            for (int i = 0; i < data.size(); i++) {
                int userId = data.get(i).getUser_id();
                if (i == 0) {
                    mAtIds = userId + ",";
                } else if (i == data.size() - 1) {
                    mAtIds += userId;
                } else {
                    mAtIds = mAtIds + userId + ",";
                }
            }
        }

        String file_url = "";
        if (mImgUrl.size() > 0) {
            if (mImgUrl.size() == 1) {
                file_url = mImgUrl.get(0);
            } else if (mImgUrl.size() == 1) {
                file_url = mImgUrl.get(0);
            } else {
                // Joins the URLs in mImgUrl order. [u1,u2,u3] becomes "u1,u2,u3".
                for (int i = 0; i < mImgUrl.size(); i++) {
                    if (i == 0) {
                        file_url = mImgUrl.get(i) + ",";
                    } else if (i == mImgUrl.size() - 1) {
                        file_url += mImgUrl.get(i);
                    } else {
                        file_url = file_url + mImgUrl.get(i) + ",";
                    }
                }
            }
        }

        onIssueInterflow(content, file_url);
    }

    /**
     * 发布动态
     */
    private void onIssueInterflow(String content, String fileUrl) {
        // Posts the entry as a form with article_type 0 and an empty title. The HTTP client shows
        // its own loading indicator. On success it shows the server message and closes the screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISSUE_INTERFLOW)
                .addParam("content", content)
                .addParam("cate_id", mCateId)
                .addParam("at_ids", mAtIds)
                .addParam("type", mType)
                .addParam("file_url", fileUrl)    //图片/视频地址
                .addParam("top_status", mTopStatus)  //置顶状态：1置顶 0不置顶
                .addParam("article_type", 0)  //文章类型 0.动态
                .addParam("title", "")
                .form()
                .isLoading(true)
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG", e.toString());
                        toast("网络异常，请重试");
                    }
                });
    }


    /**
     * 图片选择
     */
    @Override
    public void onAddPicClick(int requst, int position) {
        // requst 0 opens the picker, and mode 1 is used when images are already selected; requst 1
        // removes the item at index position.
        switch (requst) {
            case 0://添加图片
                SoftInputUtils.hideSoftInput(mContext);
                // Hides the keyboard, then opens the picker popup in a mode that depends on
                // whether images are already chosen.
                if(mSelectImageList.size() > 0) {
                    PhotoSelectPopup.getInstance(mContext).showPopWindow(llytRoot,1);
                }else {
                    PhotoSelectPopup.getInstance(mContext).showPopWindow(llytRoot,2);
                }
                break;
            case 1:
                if (mSelectVideoList.size() > 0) {
                    // Here position is the int parameter, not the String field mType.
                    mSelectVideoList.remove(position);
                    // Removal uses the same index in mImgUrl, which holds upload results in
                    // selection order.
                    if (mImgUrl != null && mImgUrl.size() > 0) {
                        mImgUrl.remove(position);
                    }
                    mImgListAdapter.setSelectMax(9);
                } else {
                    // Finds the image's URL through its media item rather than its position,
                    // because mImgUrl has no entry for uploads that are still pending or have
                    // failed. Removing the entry from both parallel lists keeps them aligned. The
                    // lookup has to read the selection before the item is removed from it.
                    int urlIndex = mImgMedia.indexOf(mSelectImageList.get(position));
                    if (urlIndex >= 0) {
                        mImgUrl.remove(urlIndex);
                        mImgMedia.remove(urlIndex);
                    }
                    mSelectImageList.remove(position);
                }
                // Removes the grid cell at position.
                mImgListAdapter.notifyItemRemoved(position);
                break;
        }
    }

    @Override
    public void OnCameraclick() {
        //拍照
        PhotoSelectSingleUtile.cameraPhoto(mContext, null, 7922);
    }

    @Override
    public void OnPictureSelectorClcik(int request) {
        if (request == PhotoSelectPopup.SELECT_IMAGE_RESULT) {
            // Opens the image or video picker with the current list as its preselection.
            PhotoSelectSingleUtile.selectMultiPhoto(mContext, mSelectImageList, 7920);
        } else if (request == PhotoSelectPopup.SELECT_VIDEO_RESULT) {
            PhotoSelectSingleUtile.selectVidoe(mContext, mSelectVideoList, 7921);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results are handled, so a cancelled picker leaves the selection and URLs
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7920:
                case 7922:
                    // A new image result replaces the whole selection, clears earlier URLs, shows
                    // the loading dialog and starts one upload per image at the same time. With
                    // three images, the dialog closes after the third success in uploadImage.
                    mSelectImageList.clear();
                    List<LocalMedia> mResult = PictureSelector.obtainMultipleResult(data);
                    mSelectImageList.addAll(mResult);
                    mImgListAdapter.setList(mSelectImageList);
                    mImgListAdapter.notifyDataSetChanged();
                    mType = "images";
                    mImgUrl.clear();
                    mImgMedia.clear();
                    StyledDialogUtils.getInstance().loading(mContext);
                    if (mSelectImageList.size() > 0) {
                        for (int i = 0; i < mSelectImageList.size(); i++) {
                            uploadImage(1, i, mSelectImageList.get(i));
                        }
                    }
                    break;
                case 7921:  //视频
                    // A video result replaces the list, limits the grid to one item, clears
                    // earlier URLs and starts a single type-2 upload.
                    mSelectVideoList = PictureSelector.obtainMultipleResult(data);
                    mImgListAdapter.setList(mSelectVideoList);
                    mImgListAdapter.setSelectMax(1);
                    mImgListAdapter.notifyDataSetChanged();
                    mType = "video";
                    mImgUrl.clear();
                    mImgMedia.clear();
                    if (mSelectVideoList.size() > 0) {
                        uploadImage(2, 0, mSelectVideoList.get(0));
                    }
                    break;
                case 1001://邀请回调
                    // The returned users replace the invite row. onIssue later reads them back
                    // from the adapter.
                    List<InviteCommentBean> userList = (List<InviteCommentBean>) data.getSerializableExtra("bean");
                    mInviteCommentAdapter.refreshList(userList);
                    break;


            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the posting state and releases both popups through their onDestroy.
        mAtIds = "";
        mImgUrl.clear();
        mTopStatus = 0;
        mType = "default";
        mSelectVideoList.clear();
        mSelectImageList.clear();
        PhotoSelectPopup.getInstance(mContext).onDestroy();
        ExchangeClassPopup.getInstance(mContext).onDestroy();
    }

    //发布分类
    @Override
    public void onSureClick(ExChangeTypeBean typeBean) {
        // A null choice is ignored. Otherwise the id is stored as text, which lets submit go
        // ahead, and the name is shown.
        if (typeBean != null) {
            mCateId = "" + typeBean.getId();
            tvSelectType.setText("" + typeBean.getName());
        }
    }
}
