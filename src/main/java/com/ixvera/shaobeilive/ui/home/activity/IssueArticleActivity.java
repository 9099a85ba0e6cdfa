/*
 * Lets the user write and publish an article made of a title and an HTML rich-text editor, with
 * picked images placed into the editor. Tapping the picture icon opens a multi-image picker.
 * onActivityResult takes the selection and uploads the images one at a time through a shared
 * iterator. Each successful upload adds an img tag to the editor and starts the next upload. A
 * diagonal drag on the editor removes its focus, and a click gives the focus back and opens the
 * keyboard. Publishing checks the title and HTML length, posts both, and on success calls
 * ActivityManagerUtils.clear(), which this screen registered with at start.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class IssueArticleActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.het_html)
    HtmlEditText hetHtml;
    @BindView(R.id.ic_picture)
    ImageView icPicture;
    /**
     * Holds the picker's latest result. It is handed to the picker each time it opens and replaced
     * by each new result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Cursor over mSelectList shared by onActivityResult and the upload callbacks. Only a
     * successful upload moves it forward, so images are sent one after another in picked order.
     */
    private Iterator<LocalMedia> mIterator;
    /**
     * Touch-down position on the editor, kept from the DOWN event so the UP event can measure the
     * drag.
     */
    private float downX;
    private float downY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this screen so the ActivityManagerUtils.clear() call after a successful
        // publish reaches it too.
        ActivityManagerUtils.addOneActivity(this);
        initTitle("发布文章");
        rightTitle.setText("发布");

        // Returning true on UP consumes the event, so a drag does not also count as a click;
        // returning false lets the click handler run. Example: down at (10,10) and up at (30,25)
        // gives diffs of 20 and 15, which removes focus and consumes the event. Up at (30,12)
        // gives a Y diff of 2, so the event passes on and the click handler refocuses the editor.
        hetHtml.setOnTouchListener((view, motionEvent) -> {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    final float xdiff = x - downX;
                    final float ydiff = y - downY;
                    // 阈值判断
                    if (Math.abs(xdiff) > 8 && Math.abs(ydiff) > 8) {
                        getOrientation(xdiff, ydiff);
                        hetHtml.setFocusable(false);
                        hetHtml.setFocusableInTouchMode(false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Logs the drag deltas and returns the main axis and direction as a char widened to int.
     * Example: x=20, y=-5 gives 'r'; x=3, y=-10 gives 't'. When |x| equals |y| the Y branch wins.
     */
    private int getOrientation(float x, float y) {
        Log.e("Tag", "========X轴距离差：" + x);
        Log.e("Tag", "========Y轴距离差：" + y);

        if (Math.abs(x) > Math.abs(y)) {
            //X轴移动
            return x > 0 ? 'r' : 'l';
        } else {
            //Y轴移动
            return y > 0 ? 'b' : 't';
        }
    }

    /**
     * The three views are wired to this handler by the view binding. Clicks there are debounced
     * before they arrive.
     */
    @OnClick({R.id.right_title, R.id.ic_picture,R.id.het_html})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                publishArticle();
                break;
            case R.id.ic_picture:
                // CHOOSE_REQUEST is the request code that onActivityResult matches to receive the picked
                // images.
                PhotoSelectSingleUtile.selectMultiPhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            // Gives back the focusability that the drag listener removed, then shows the keyboard
            // on the editor.
            case R.id.het_html:
                hetHtml.setFocusable(true);
                hetHtml.setFocusableInTouchMode(true);
                hetHtml.requestFocus();
                ScreenUtils.openKeybord(hetHtml,mContext);
                break;
        }
    }

    /**
     * Requires a title of at least 2 characters and editor HTML longer than 100 characters. The
     * limit counts markup, so tags add to the length.
     */
    private void publishArticle() {
        String title = etTitle.getText().toString();
        if (StringUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(title) || title.length() <= 1) {
            toast("标题过短");
            return;
        }
        String result = hetHtml.toHtml();

        if (StringUtils.isEmpty(result) || result.length() <= 100) {
            toast("文章内容过短");
            return;
        }
        // The loading dialog shown here is dismissed in each of the three callbacks, whatever the
        // outcome.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EXCHANGE_RELEASE)
                .addParam("title", title)
                .addParam("content", result)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // On success the screen's own toast is shown, then every activity
                        // registered with ActivityManagerUtils is cleared.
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
                        toast("发布失败！");
                    }
                });
    }

    /**
     * Ignores any result that is not RESULT_OK. For the picker's request code, it replaces
     * mSelectList, logs each item and starts the upload chain with the first image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    Log.e("TAG", "压缩---->" + media.getCompressPath());
                    Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                }
                if (mSelectList != null && mSelectList.size() > 0) {
                    // A new iterator over the new selection starts the chain; uploadImage takes
                    // the rest of the items from this field.
                    mIterator = mSelectList.iterator();
                    if (mIterator != null && mIterator.hasNext()) {
                        uploadImage(mIterator.next());
                    }
                }
                break;
        }
    }

    /**
     * Posts the image's compressed file as the multipart part "file". On success it reads the
     * "url" node from the response, prefixes BASEURL_PHOTO, inserts the image into the editor and
     * uploads the next item. An error or failure shows a toast and does not go on to the remaining
     * images.
     */
    private void uploadImage(LocalMedia media) {
        File file = new File(media.getCompressPath());

        BaseOkHttpClient.newBuilder()
                .addFile("file", file.getName(), file)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Parsing data as a String acts as a presence check. A null result shows
                        // the failure toast and ends the chain before any image is inserted.
                        String url = JSONUtils.jsonString2Bean(data, String.class);
                        toast(msg);
                        if (url == null) {
                            toast("上传失败！");
                            return;
                        }
                        String imgUrl = JSONUtils.getNoteJson(data, "url");
                        hetHtml.addImgTag(NetUrlUtils.BASEURL_PHOTO + imgUrl);
                        if (mIterator != null && mIterator.hasNext()) {
                            uploadImage(mIterator.next());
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
