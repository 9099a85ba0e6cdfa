/*
 * Screen for composing a post with a title, a cover image and a rich-text body held in an
 * HtmlEditText. Tapping iv_title or ic_picture opens the photo selector with request code 10004 or
 * CHOOSE_REQUEST. onActivityResult receives the picks, and the matching upload method posts the first item's
 * compressed file to the upload endpoint. On success, the returned url is prefixed with the photo
 * base url. It is then either loaded into the cover ImageView or inserted into the body as an img
 * tag. The right-title action calls toHtml on the body.
 */
package com.ixvera.shaobeilive.ui.teaching.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.OptionsItemBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IssueTeachingActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.het_html)
    HtmlEditText hetHtml;
    @BindView(R.id.ic_picture)
    ImageView icPicture;
    private String html;
    /**
     * Body-image picks; each selector result replaces this list, and it is cleared after a
     * successful upload.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Cover picks; each selector result replaces this list, and only its first item is uploaded.
     */
    private List<LocalMedia> mSelectCoverList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_teaching;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the header text and the label of the right-hand title action.
        initTitle("发布健教");
        rightTitle.setText("发布");
        List<OptionsItemBean> options = new ArrayList<>();



        // Builds three OptionsItemBean entries, named "options: 0" to "options: 2", with only
        // index 0 marked selected.
        for (int i = 0; i < 3; i++) {
            OptionsItemBean optionsItem = new OptionsItemBean();
            optionsItem.setName("options: " +i );
            if (i ==0){
                optionsItem.setSelected(true);
            }
            options.add(optionsItem);
        }

    }

    @OnClick({R.id.right_title, R.id.iv_title, R.id.ic_picture})
    public void onViewClicked(View view) {
        // Each request code sent from here must match a case in onActivityResult, or that pick's
        // result is not handled.
        switch (view.getId()) {
            case R.id.right_title:
                hetHtml.toHtml();
                break;
            case R.id.iv_title:
                // Code 10004 sends this pick to the cover branch of onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectCoverList, 10004);
                break;
            case R.id.ic_picture:
                // Code CHOOSE_REQUEST sends this pick to the body-image branch of onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection, or any result other than RESULT_OK, leaves both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10004:
                    // 图片选择结果回调
                    mSelectCoverList = PictureSelector.obtainMultipleResult(data);
                    // Logs each item's compressed path, and logs the whole list as JSON once per
                    // item.
                    for (LocalMedia media : mSelectCoverList) {
                        LogUtils.e("TAG", "压缩---->" + media.getCompressPath());
                        LogUtils.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectCoverList));

                    }
                    // A null or empty result skips the upload, so uploadCoverImage never calls
                    // get(0) on an empty list.
                    if (mSelectCoverList != null && mSelectCoverList.size() > 0) {
                        uploadCoverImage();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        LogUtils.e("TAG", "压缩---->" + media.getCompressPath());
                        LogUtils.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));

                    }
                    if (mSelectList != null && mSelectList.size() > 0) {
                        uploadImage();
                    }
                    break;
            }
        }
    }

    private void uploadCoverImage() {
        // Only the first selected item is sent, by its compressed path; a pick of several items
        // still uploads one file.
        File file = new File(mSelectCoverList.get(0).getCompressPath());
        // Posts asynchronously, with the file in the multipart field "file"; the callback below
        // handles the server's reply later.
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The parsed value only decides success through its null check; the url itself is
                // read separately from the "url" key of data.
                String imageBean = JSONUtils.jsonString2Bean(data, String.class);
                toast(msg);
                if (imageBean != null) {
                    String url = JSONUtils.getNoteJson(data, "url");
                    // The returned url is appended to BASEURL_PHOTO before loading; ic_null_header
                    // is passed as the default image.
                    ImageUtils.getPic(NetUrlUtils.BASEURL_PHOTO + url, ivTitle, mContext, R.mipmap.ic_null_header);

                } else {
                    toast("上传失败！");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server-reported error only shows its message; the cover image stays unchanged.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("上传失败！");
            }


        });
    }



    private void uploadImage() {
        File file = new File(mSelectList.get(0).getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String imageBean = JSONUtils.jsonString2Bean(data, String.class);
                toast(msg);
                if (imageBean != null) {
                    // Clearing the list after success means the next ic_picture pick starts from
                    // an empty list.
                    mSelectList.clear();
                    String url = JSONUtils.getNoteJson(data, "url");
                    // 拼接完整的图片路径后插入img标签
                    hetHtml.addImgTag(NetUrlUtils.BASEURL_PHOTO + url);
                } else {
                    toast("上传失败！");
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("上传失败！");
            }
        });
    }


}
