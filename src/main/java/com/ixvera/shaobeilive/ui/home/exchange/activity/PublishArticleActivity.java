/*
 * Lets the user compose and publish an article with a title, a rich-text body in an HtmlEditText,
 * a required category, a required cover image, optional invited reviewers and a top flag. Picker
 * screens started for a result send back link tags or a reviewer list, and picked photos are
 * uploaded so that the returned URL becomes either the cover or an inline image. The category and
 * cover-source popups come from getInstance. initData sets them up and this screen's listeners
 * receive their choices. onDestroy tears them down. On submit, numeric character references in the
 * text between tags are turned back into characters, and all fields are posted as one form.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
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
import com.ixvera.shaobeilive.pop.ExChangePublishPopup;
import com.ixvera.shaobeilive.pop.ExchangeClassPopup;
import com.ixvera.shaobeilive.ui.home.activity.StudyActivity;
import com.ixvera.shaobeilive.ui.home.activity.TreatActivity;
import com.ixvera.shaobeilive.ui.home.adapter.InviteCommentAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;
import com.ixvera.shaobeilive.ui.home.exchange.bean.InviteCommentBean;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.ixvera.shaobeilive.widget.HtmlEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布文章
 */

public class PublishArticleActivity extends BaseActivity implements ExChangePublishPopup.OnSureClickListener, ExchangeClassPopup.OnSureClickListener {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call has run.
     */
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.st_top)
    Switch stTop;
    @BindView(R.id.iv_publish_invite)
    ImageView ivPublishInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rlv_invite)
    CustomRecyclerView rlvInvite;
    @BindView(R.id.niv_add_cover)
    NiceImageView nivAddCover;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    /**
     * 邀请评审列表Adapter
     */
    private InviteCommentAdapter mInviteCommentAdapter;
    /**
     * 分类Id
     */
    private String mCateId;
    /**
     * 是否置顶（ 0：不置顶，1: 置顶）
     */
    private int mTopStatus = 0;
    /**
     * 被邀请人Id，多个@逗号分割
     */
    private String mAtIds = "";
    /**
     * 文章封面
     */
    private String mImgUrl = "";
    /**
     * More ButterKnife-injected views. llytRoot is the anchor both popups are shown against.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.het_html)
    HtmlEditText hetHtml;

    /**
     * Starts this screen for a result, passing the category list under "bean". The cast to
     * Serializable throws ClassCastException if the given List implementation is not Serializable.
     */
    public static void toActivity(Activity activity, List<ExChangeTypeBean> typeBeans, int requestCode) {
        Intent intent = new Intent(activity, PublishArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) typeBeans);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("发布文章");
        // The popup instance is shared through getInstance, so its listener is pointed at this
        // activity before the window is built. onSureClick(int) maps position 1 to the camera and
        // every other position to the album.
        ExChangePublishPopup.getInstance(mContext).setOnSureClickListener(this);
        ExChangePublishPopup.getInstance(mContext).initPopWindow();
        ExChangePublishPopup.getInstance(mContext).setText("拍摄", "", "从相册选取");

        initRecyclerView();
        initSwitch();
        initTextHtml();

        // The unchecked cast reads back the list put under "bean" by toActivity. When it is
        // absent, the category popup is never built or given a listener here.
        List<ExChangeTypeBean> typeBeans = (List<ExChangeTypeBean>) getIntent().getSerializableExtra("bean");
        if (typeBeans == null) {
            return;
        }
        // Drops entries whose id is 0 before they reach the category popup. The i-- revisits the
        // index an element was shifted into: ids [0, 0, 5] lose index 0 twice and end as [5].
        for (int i = 0; i < typeBeans.size(); i++) {
            int id = typeBeans.get(i).getId();
            if (id == 0) {
                typeBeans.remove(i);
                i--;
            }
        }
        ExchangeClassPopup.getInstance(mContext).initPopWindow(typeBeans);
        ExchangeClassPopup.getInstance(mContext).setOnSureClickListener(this);
    }

    /**
     * Keeps mTopStatus in step with the switch (1 when checked, 0 otherwise); it is sent as
     * top_status on submit.
     */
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
     * Horizontal reviewer list. The adapter is replaced from the 1001 result and read by
     * onIssueInterflow to build at_ids.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvInvite.setLayoutManager(layoutManager);
        mInviteCommentAdapter = new InviteCommentAdapter(mContext);
        rlvInvite.setAdapter(mInviteCommentAdapter);
    }

    /**
     * Tells a drag on the editor from a tap. A drag removes focusability and consumes the up
     * event. A tap returns false so normal handling goes on, including the het_html click that
     * gives focus back.
     */
    private void initTextHtml() {

        hetHtml.setClickable(false);
        hetHtml.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                float currentX = event.getX();
                float currentY = event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = currentX;
                        downY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        float distanceX = currentX - downX;
                        float distanceY = currentY - downY;

                        // Counts as a drag only when both axes moved more than 8 px. Down at (100,
                        // 100) and up at (120, 95) gives dx = 20 but |dy| = 5, so it is handled as
                        // a tap.
                        if (Math.abs(distanceX) > 8f && Math.abs(distanceY) > 8f) {
                            getOrientation(distanceX, distanceY);
                            hetHtml.setFocusable(false);
                            hetHtml.setFocusableInTouchMode(false);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Coordinates of the last ACTION_DOWN, kept across touch events so that ACTION_UP can measure
     * the movement.
     */
    private float downX, downY;

    /**
     * @return 返回拖拽方向
     */
    private int getOrientation(float distanceX, float distanceY) {
        // The larger axis wins, and ties go to the vertical one. dx = 20 with dy = -30 gives 't'.
        // The char is returned widened to int.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            return distanceX > 0 ? 'r' : 'l';
        } else {
            return distanceY > 0 ? 'b' : 't';
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.iv_img, R.id.rllt_invite, R.id.niv_add_cover, R.id.tv_select_type, R.id.het_html,
            R.id.tv_healthy, R.id.tv_medicine, R.id.tv_injection, R.id.tv_exchange})
    public void onViewClicked(View view) {
        // Every picker screen gets type = 1. Request codes 1002, 1003, 1004 and 1005 come back to
        // onActivityResult, which adds hyperlink tags of type "1", "2", "4" and "3" respectively.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        switch (view.getId()) {
            case R.id.tv_healthy:
                MyApplication.openActivityForResult(mContext, NoClassHealthtActivity.class, bundle, 1002);
                break;
            case R.id.tv_medicine:
                MyApplication.openActivityForResult(mContext, StudyActivity.class, bundle, 1003);
                break;
            case R.id.tv_exchange:
                MyApplication.openActivityForResult(mContext, ExChangeActivity.class, bundle, 1004);
                break;
            case R.id.tv_injection:
                MyApplication.openActivityForResult(mContext, TreatActivity.class, bundle, 1005);
                break;
            case R.id.iv_img:
                // A body image uses request 1006, and its result is uploaded with type 2 as an
                // inline image.
                PhotoSelectSingleUtile.selectPhoto(mContext, 1006);
                break;
            case R.id.tv_select_type:
                SoftInputUtils.hideSoftInput(mContext);
                ExchangeClassPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
            case R.id.het_html:
                // Restores the focusability that a drag on the editor removed, then focuses it.
                hetHtml.setFocusable(true);
                hetHtml.setFocusableInTouchMode(true);
                hetHtml.requestFocus();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                SoftInputUtils.hideSoftInput(mContext);
                // With no category chosen yet, submit opens the category popup instead of
                // publishing. mCateId is set only by onSureClick(ExChangeTypeBean).
                if (StringUtils.isEmpty(mCateId)) {
                    ExchangeClassPopup.getInstance(mContext).showPopWindow(llytRoot);
                } else {
                    onIssueInterflow();
                }
                break;
            case R.id.rllt_invite:
                // Reviewer selection comes back under request 1001 as a list of InviteCommentBean.
                MyApplication.openActivityForResult(mContext, InviteCommentActivity.class, 1001);
                break;
            case R.id.niv_add_cover:
                ExChangePublishPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // 邀请评审
                    List<InviteCommentBean> userList = (List<InviteCommentBean>) data.getSerializableExtra("bean");
                    // Replaces the whole reviewer list with the returned selection.
                    mInviteCommentAdapter.refreshList(userList);
                    break;
                case 1004:
                    String title3 = data.getStringExtra("title");
                    String id3 = data.getStringExtra("id");
                    // Each picker returns a "title" and an "id", and these are inserted into the
                    // editor as a link tag of the type that matches that picker.
                    hetHtml.addHyperlinkTag("4", title3, id3);
                    break;
                case 1006:  //内容上传图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked photo is used. No loading dialog is shown for body
                    // images, while uploadImage's callbacks still dismiss it.
                    if (selectList.size() > 0) {
                        uploadImage(selectList.get(0), 2);

                    }
                    break;
                case 1003:
                    String title1 = data.getStringExtra("title");
                    String id1 = data.getStringExtra("id");
                    hetHtml.addHyperlinkTag("2", title1, id1);
                    LogUtils.e("TAG", "title1 = " + title1 + "---id = " + id1 + "----" + hetHtml.toHtml());

                    break;
                case 1005:
                    String title2 = data.getStringExtra("title");
                    String id2 = data.getStringExtra("id");
                    hetHtml.addHyperlinkTag("3", title2, id2);
                    break;
                case 1002:
                    // 无分类
                    String title = data.getStringExtra("title");
                    String id = data.getStringExtra("id");
                    hetHtml.addHyperlinkTag("1", title, id);
                    break;
                case 7920:
                case 7922:
                    // 封面：相册 / 拍摄
                    List<LocalMedia> picSelect = PictureSelector.obtainMultipleResult(data);
                    // Codes 7920 (album) and 7922 (camera) are the ones onSureClick(int) starts.
                    // The loading dialog shown here is dismissed in every upload callback, and
                    // only the first picked item is uploaded.
                    StyledDialogUtils.getInstance().loading(mContext);
                    uploadImage(picSelect.get(0), 1);
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(LocalMedia picSelect, int type) {
        // Uploads one picked image as the multipart field "file". Loading is turned off in the
        // client because covers show their own dialog. On success the "url" read from the response
        // becomes the cover when type is 1 and an inline image otherwise.
        String path = MyApplication.selectPhotoShow(mContext, picSelect);
        final File imageFile = new File(path);
        BaseOkHttpClient.newBuilder()
                .addFile("file", imageFile.getName(), imageFile)
                .url(NetUrlUtils.UPLOAD_PHOTO)
                .isLoading(false)
                .form()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        String url = JSONUtils.getNoteJson(data, "url");
                        if (type == 1) {
                            // The URL is kept as returned, because it is sent as file_url.
                            // createPhotoUrl builds the address used for display.
                            mImgUrl = url;
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(url), nivAddCover, mContext);
                            tvCover.setText("添加封面(1/1)");
                        } else {
                            // Any type other than 1 inserts the built photo URL into the body as
                            // an image tag.
                            hetHtml.addImgTag(NetUrlUtils.createPhotoUrl(url));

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
                        toast("上传失败！");
                    }
                });
    }


    /**
     * Turns decimal numeric character references such as "&#20013;" back into characters and
     * copies every other char unchanged. A null input gives null.
     */
    public String decodeCharRefs(String gbkStr) {
        if (gbkStr == null)
            return null;
        StringBuffer utfString = new StringBuffer();
        int len = gbkStr.length();
        for (int i = 0; i < len; i++) {
            // A reference starts at '&' followed by '#'. The ';' is searched only at positions i+2
            // through i+9, so at most 8 digits fit. When no ';' is found there, nothing is
            // appended for the '&', and scanning goes on from the '#'.
            if (gbkStr.charAt(i) == '&' && gbkStr.charAt(i + 1) == '#') {
                int start = i + 2;
                int end = -1;
                for (int j = start; j < i + 10; j++) {
                    if (gbkStr.charAt(j) == ';') {
                        end = j;
                        break;
                    }
                }
                if (end != -1) {
                    // For "&#20013;" at i = 0, start is 2 and ';' is at 7, so sub is "20013". i
                    // becomes 7 and the loop resumes at 8. Text between "&#" and ';' that is not
                    // decimal digits makes parseInt throw NumberFormatException.
                    String sub = gbkStr.substring(start, end);
                    // The digits are read in base 10 and appended as one code point.
                    int ch = Integer.parseInt(sub, 10);
                    utfString.appendCodePoint(ch);
                    i = end;
                }
            } else {
                utfString.append(gbkStr.charAt(i));
            }
        }
        return utfString.toString();
    }

    /**
     * 发布内容
     */
    private void onIssueInterflow() {
        // Checks run in this order: body, title, then cover. The first one that fails shows a
        // toast and stops the submit.
        String content = hetHtml.toHtml();
        if (StringUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }
        // The editor HTML is cut after every '>' and the '>' is added back, so each piece ends
        // with one tag. For "<p>a&#20013;</p>" the pieces are "<p>", "a&#20013;</p>" and a
        // trailing ">" that is dropped next.
        String[] htmlContent = content.split(">", -1);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < htmlContent.length; i++) {
            LogUtils.e("TAG", "+++" + htmlContent[i]);
            list.add(htmlContent[i] + ">");
        }
        // Drops the trailing ">" piece. The first element is then the opening tag, and the last
        // holds the final text plus the closing tag.
        list.remove(list.size() - 1);
        String firstHtml = list.get(0);
        String lastHtml = list.get(list.size() - 1);
        List<String> html = new ArrayList<>();
        for (int i = 1; i < list.size() - 1; i++) {
            String[] split = list.get(i).split("<");
            for (int j = 0; j < split.length; j++) {
                if (split[j].contains("shaobeilive://")) {
                    html.add("<" + split[j]);
                } else {
                    if (j == split.length - 1) {
                        html.add("<" + split[j]);
                    } else {
                        html.add(decodeCharRefs(split[j]));
                    }
                }
                LogUtils.e("TAG", "--" + split[j]);
            }
        }

        String decodedHtml = "";
        // Joins the rebuilt pieces in order.
        for (int i = 0; i < html.size(); i++) {
            if (i == 0) {
                decodedHtml = html.get(i);
            } else {
                decodedHtml = decodedHtml + html.get(i);
            }
        }

        // The last piece is handled the same way: text before its '<' is decoded only when it is
        // non-empty, and the closing tag is appended with its '<' restored. Example: "b</p>"
        // becomes "b" + "</p>".
        String[] last = lastHtml.split("<");
        String lastValue = last[0];
        if (!StringUtils.isEmpty(lastValue)) {
            decodedHtml = decodedHtml + decodeCharRefs(lastValue) + "<" + last[1];
        } else {
            decodedHtml = decodedHtml + "<" + last[1];
        }
        content = firstHtml + decodedHtml;
        LogUtils.e("TAG", "-----" + content);
        if (StringUtils.isEmpty(content)) {
            toast("文章内容过短");
            return;
        }

        String title = edtTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        // Builds at_ids as the reviewers' user ids joined by commas: [12, 34] gives "12,34" and
        // [12] gives "12". An empty list leaves mAtIds at its earlier value, which starts as "".
        List<InviteCommentBean> userList = mInviteCommentAdapter.getList();
        if (userList.size() == 1) {
            mAtIds = userList.get(0).getUser_id() + "";
        } else {
            for (int i = 0; i < userList.size(); i++) {
                int userId = userList.get(i).getUser_id();
                if (i == 0) {
                    mAtIds = userId + "";
                } else {
                    mAtIds = mAtIds + "," + userId;
                }
            }
        }

        if (StringUtils.isEmpty(mImgUrl)) {
            toast("请上传封面");
            return;
        }

        // Posts every field as one form with the client's loading indicator on. On success the
        // server's message is shown and the screen closes. On error or failure it stays open so
        // the user can retry.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISSUE_INTERFLOW)
                .addParam("content", content)
                .addParam("cate_id", mCateId)
                .addParam("at_ids", mAtIds)
                .addParam("type", mType)
                .addParam("file_url", mImgUrl)
                .addParam("top_status", mTopStatus)
                .addParam("article_type", 0)
                .addParam("title", title)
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
     * 类型
     */
    private String mType = "article";

    @Override
    protected void onDestroy() {
        // Puts the fields back to their initial values and tears down both popups obtained through
        // getInstance.
        super.onDestroy();
        mAtIds = "";
        mImgUrl = "";
        mTopStatus = 0;
        mType = "article";
        ExChangePublishPopup.getInstance(mContext).onDestroy();
        ExchangeClassPopup.getInstance(mContext).onDestroy();
    }

    @Override
    public void onSureClick(int position) {
        // Position 1 starts the camera with request 7922, and every other position opens the album
        // with 7920. Both results land in the cover branch of onActivityResult.
        if (position == 1) {
            PhotoSelectSingleUtile.cameraPhoto(mContext, null, 7922);
        } else {
            PhotoSelectSingleUtile.selectPhoto(mContext, 7920);
        }
    }

    @Override
    public void onSureClick(ExChangeTypeBean typeBean) {
        // A null selection is ignored. Otherwise the id is kept as a string for cate_id, and the
        // name is shown in the category label.
        if (typeBean != null) {
            mCateId = typeBean.getId() + "";
            tvSelectType.setText(typeBean.getName() + "");
        }
    }
}
