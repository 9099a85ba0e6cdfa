/*
 * Screen for writing or editing an article with a title, a cover image and an HTML body with
 * inline images, which it posts to a URL carried in the ArticleType extra. initData reads the
 * extra, finishing the screen without it, and fills in the title and body when editing. Picking a
 * cover uploads it and stores its URL. Picking content images uploads them one after another
 * through a shared iterator, adding an img tag after each success. publishArticle checks the title
 * and body length, falls back to the user's stored photo as the cover, and posts.
 */
package com.ixvera.shaobeilive.ui.teaching.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.bean.ArticleType;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.ixvera.shaobeilive.widget.URLImageParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑文章 上传文章
 */
public class CompileActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.het_html)
    HtmlEditText hetHtml;
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * Content images from the last multi-select; each picker result replaces this list, and
     * mIterator walks it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Cover selection; it is passed back into the picker on the next selection, and only its first
     * entry is uploaded.
     */
    private List<LocalMedia> mSelectCoverList = new ArrayList<>();
    /**
     * Full URL of the uploaded cover; it stays unset until a cover upload succeeds.
     */
    private String mCoverImgUrl;
    private ArticleType mArticleType;
    /**
     * Shared between onActivityResult and the upload callbacks so that each successful upload can
     * start the next one.
     */
    private Iterator<LocalMedia> mIterator;
    /**
     * Touch-down position, kept in fields because the down and up events arrive in separate
     * onTouch calls.
     */
    private float downX;
    private float downY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered so that the ActivityManagerUtils.clear() call after a successful publish
        // covers this screen.
        ActivityManagerUtils.addOneActivity(CompileActivity.this);
        rightTitle.setText("发布");
        // The extra carries the screen title, the target URL and, when editing, the existing
        // article bean.
        mArticleType = (ArticleType) getIntent().getSerializableExtra("data_key");
        if (mArticleType != null) {
            initTitle(mArticleType.title);
        }
        if (mArticleType != null) {
            if (mArticleType.bean != null) {
                etTitle.setText(mArticleType.bean.getTitle());
                // The existing HTML is rendered into spans, with URLImageParser supplying the
                // drawables for img tags.
                hetHtml.setText(Html.fromHtml(mArticleType.bean.getContent(), new URLImageParser(hetHtml, mContext), null));
                LogUtils.e("ssssssssss", mArticleType.bean.getContent());
            }
        } else {
            // finish() only schedules closing; the listener setup below still runs.
            finish();
        }

        etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(mContext, etTitle);
            }
        });
        hetHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(mContext, hetHtml);
            }
        });

        //处理edittext与scrollview之间可以共存
        hetHtml.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float upX;
                float upY;
                float offX;
                float offY;
                int orientation;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取x轴坐标
                        downX = event.getX();
                        //获取y轴坐标
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        //获取x轴坐标
                        upX = event.getX();
                        //获取y轴坐标
                        upY = event.getY();
                        //获取x轴上的偏移量
                        offX = upX - downX;
                        //获取y轴上的偏移量
                        offY = upY - downY;

                        //<8为点击事件
                        if (Math.abs(offX) > 8 || Math.abs(offY) > 8) {
                            orientation = getOrientation(offX, offY);
                            hetHtml.setFocusable(false);
                            hetHtml.setFocusableInTouchMode(false);//不能获得焦点，但是可以全选
                            //消费滑动事件
                            return true;
                        }
                        break;

                }

                //返回false时会继续触发onClickListener
                return false;

            }
        });
    }


    /**
     * Makes the field focusable again, since a swipe may have turned this off, then focuses it and
     * asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Picks the larger axis and returns the char code of 'r' or 'l' for horizontal, or 'b' or 't'
     * for vertical; a tie goes to vertical. Example: dx -30 and dy 10 give 'l'.
     */
    private int getOrientation(float dx, float dy) {

        Log.e("Tag", "========X轴距离差：" + dx);
        Log.e("Tag", "========Y轴距离差：" + dy);
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? 'r' : 'l';
        } else {
            return dy > 0 ? 'b' : 't';
        }
    }

    //发布文章
    private void publishArticle() {
        String title = etTitle.getText().toString();
        // Checks run in order and stop at the first failure: an empty title, then a one-character
        // title, then a body too short.
        if (StringUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        if (!StringUtils.isEmpty(title) && title.length() <= 1) {
            toast("标题过短");
            return;
        }
        // A cover that is null, empty or one character long is replaced by the photo stored in the
        // app's preferences.
        if (StringUtils.isEmpty(mCoverImgUrl) || mCoverImgUrl.length() <= 1) {
            mCoverImgUrl = MyApplication.mPreferenceProvider.getPhoto();
        }

        String content = hetHtml.toHtml();
        // The length counts HTML markup, so "<p>abc</p>" already counts as 10; the body must
        // exceed 100 characters.
        if (StringUtils.isEmpty(content) || content.length() <= 100) {
            toast("文章内容过短");
            return;
        }

        // Each callback of the request below dismisses this dialog.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (mArticleType != null) {
            if (mArticleType.bean != null) {
                // Sent only when editing, carrying the id of the existing article.
                builder.addParam("original_id", mArticleType.bean.getId());
            }
            // The endpoint comes from the extra, so the same code posts both new articles and
            // edits to whatever URL the caller supplied.
            builder.url(mArticleType.url)
                    .addParam("title", title)
                    .addParam("image", mCoverImgUrl)
                    .addParam("content", content)
                    .post()
                    .build().enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    toast(msg);
                    ActivityManagerUtils.clear();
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
    }

    @OnClick({R.id.iv_title, R.id.right_title, R.id.het_html, R.id.ic_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
                // 10004 is the cover request code matched in onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectCoverList, 10004);
                break;
            case R.id.right_title:
                publishArticle();
                break;
            case R.id.het_html:
                // Makes the editor focusable again after a swipe turned it off, before focusing it
                // and opening the keyboard.
                hetHtml.setFocusable(true);
                hetHtml.setFocusableInTouchMode(true);
                hetHtml.requestFocus();
                ScreenUtils.openKeybord(hetHtml, mContext);
                break;
            case R.id.ic_picture:
                // Request code CHOOSE_REQUEST is matched in onActivityResult for content images.
                PhotoSelectSingleUtile.selectMultiPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the previous selections and cover stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择 标题封面 图片返回
                case 10004:
                    mSelectCoverList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectCoverList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectCoverList));
                    }
                    if (mSelectCoverList != null && mSelectCoverList.size() > 0) {
                        uploadCoverImage();
                    }
                    break;
                //选择 内容图片 返回
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "压缩---->" + media.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    if (mSelectList != null && mSelectList.size() > 0) {
                        // Starts the chain with the first image; the rest are uploaded from the
                        // success callback one at a time, so images are added in selection order.
                        mIterator = mSelectList.iterator();
                        if (mIterator != null && mIterator.hasNext()) {
                            uploadImage(mIterator.next());
                        }
                    }
                    break;
            }
        }
    }

    //上传 标题封面 图片
    private void uploadCoverImage() {
        // Uploads the compressed copy of the first selected image.
        File file = new File(mSelectCoverList.get(0).getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A non-null parse result is taken as success; the relative "url" node of the
                // response is then prefixed with the photo base URL.
                String output = JSONUtils.jsonString2Bean(result, String.class);
                toast(msg);
                if (output != null) {
                    String url = JSONUtils.getNoteJson(result, "url");
                    // Kept for publishArticle and shown in the cover view, with a placeholder
                    // drawable.
                    mCoverImgUrl = NetUrlUtils.BASEURL_PHOTO + url;
                    ImageUtils.getPic(mCoverImgUrl, ivTitle, mContext, R.mipmap.ic_null_header);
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

    //上传 内容图片
    private void uploadImage(LocalMedia media) {
        File file = new File(media.getCompressPath());
        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                String output = JSONUtils.jsonString2Bean(result, String.class);
                if (output != null) {
                    String url = JSONUtils.getNoteJson(result, "url");
                    // Each uploaded image is added to the editor as an img tag with its full URL.
                    hetHtml.addImgTag(NetUrlUtils.BASEURL_PHOTO + url);
                    if (mIterator != null && mIterator.hasNext()) {
                        // The next upload starts only after this one succeeds; an error or failure
                        // ends the chain, and the remaining images are not sent.
                        uploadImage(mIterator.next());
                    } else {
                        // After the last image the editor is made unfocusable, just as after a
                        // swipe.
                        hetHtml.setFocusable(false);
                        hetHtml.setFocusableInTouchMode(false);
                    }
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
