/*
 * Shows one article's detail screen, where the "change" extra picks one of five detail endpoints.
 * Each endpoint's success handler parses the reply into mArticleBean and calls setupView, which
 * fills the header, counters, favourite state and an HTML body in a WebView. For the "exchange"
 * key the screen also shows a comment section and input, loads a comment list into a non-scrolling
 * RecyclerView, and lets the user post comments and like them. Share, praise and collect return
 * early while mArticleBean is null. After a like or collect succeeds, the affected data is
 * requested again and RESULT_OK is set for the caller.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.ImageUtils;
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
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.home.adapter.CommentAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ArticleBean;
import com.ixvera.shaobeilive.ui.home.bean.ArticleType;
import com.ixvera.shaobeilive.ui.home.bean.CommentBean;
import com.ixvera.shaobeilive.ui.teaching.activity.CompileActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen that fetches one article by id through the endpoint chosen by the "change" extra and lets
 * the user like, collect, share, edit and comment on it.
 */
public class ArticleActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.iv_doctor)
    ImageView ivDoctor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rlyt_message)
    RelativeLayout rlytMessage;
    @BindView(R.id.rlv_article)
    CustomRecyclerView rlvArticle;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.llyt_edit_comment)
    LinearLayout llytEditComment;
    @BindView(R.id.llyt_health_libray)
    LinearLayout llytHealthLibrayy;
    @BindView(R.id.llyt_exchang)
    LinearLayout llytExchang;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv__health_collect)
    TextView tvHealthCollect;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.rlyt_lecturer)
    RelativeLayout rlytLecturer;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.view_lecturer)
    View viewLecturer;
    /**
     * Key from the "change" extra that selects the detail endpoint and which sections become
     * visible; null or empty means loadData sends no request.
     */
    private String mChange;
    /**
     * Null until a detail response has been parsed; each reload replaces it, and setupView and the
     * click handlers read it.
     */
    private ArticleBean mArticleBean;
    private ShapePopup mShapePopup;
    /**
     * Replaced as a whole by each comment-list response rather than appended to.
     */
    private List<CommentBean> mCommentBeanList = new ArrayList<>();
    private CommentAdapter mCommentAdapter;
    /**
     * Sent as the page parameter of the comment-list request; it starts at 1.
     */
    private int mPage = 1;
    private String mType = "3";
    /**
     * Article id from the intent, sent as "id" to the detail, comment, comment-list and share
     * endpoints.
     */
    private String mId;

    /**
     * Starts this screen with the endpoint key and id; prefixing "" turns a null id into the text
     * "null" instead of a missing extra.
     */
    public static void toActivity(Context context, String change, String id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("change", change);
        intent.putExtra("id", "" + id);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        mChange = getIntent().getStringExtra("change");
        mId = getIntent().getStringExtra("id");
        // The requests run asynchronously, so the adapter set up below already exists when their
        // callbacks reach setupView or setupCommentView.
        loadData(true);
        // The match ignores case while the switch in loadData does not: an extra of "EXCHANGE"
        // loads comments but falls to the logging default for the detail.
        if ("exchange".equalsIgnoreCase(mChange)) {
            getCommentList();
        }

        // Returning false from canScrollVertically keeps the comment list from scrolling inside
        // its own bounds when dragged.
        rlvArticle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        mCommentAdapter = new CommentAdapter(mContext);
        rlvArticle.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean>() {
            @Override
            public void onItemClick(View view, int position, CommentBean bean) {
                // check() returning true is handled as the user not being logged in: the login
                // screen is shown and the like is skipped.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // A tap on a comment row likes that comment (type 4); the list is fetched again
                // when the like succeeds.
                gotoCommentLike(bean.getId());
            }

            @Override
            public void onItemLongClick(View view, int position, CommentBean bean) {

            }
        });
    }

    /**
     * Dispatches on mChange to one detail request and shows the sections that key needs before the
     * request goes out. Pass true for the first load to show a dialog; the reloads after a like or
     * collect pass false.
     */
    private void loadData(boolean loading) {
        if (!StringUtils.isEmpty(mChange)) {
            if (loading) {
                StyledDialogUtils.getInstance().loading(mContext);
            }
            // Keys are matched case-sensitively. "study" hides the message bar, "exchange" shows
            // the comment area and input, and "libray" shows the health-library bar.
            switch (mChange) {
                case "treat":
                    getTreat();
                    break;
                case "exchange":
                    llytExchang.setVisibility(View.VISIBLE);
                    llytEditComment.setVisibility(View.VISIBLE);
                    getExChange();
                    break;
                case "libray":
                    llytHealthLibrayy.setVisibility(View.VISIBLE);
                    getHealthLibray();
                    break;
                case "health":
                    getMyHealth();
                    break;
                case "study":
                    rlytMessage.setVisibility(View.GONE);
                    getStudy();
                    break;
                default:
                    // An unknown key only logs and sends no request.
                    LogUtils.e("sssssssss", "lllll:\u3000\u3000" + mChange);
            }
        }
    }


    /**
     * Requests the comments for mId at page mPage and replaces the adapter's rows with the parsed
     * list. It runs on the first exchange load, after a comment is posted and after a comment
     * like.
     */
    private void getCommentList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EXCHANGE_COMMENT_LIST)
                .addParam("id", mId)
                .addParam("page", mPage + "")
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        // The reply is parsed as a JSON array of CommentBean; setupCommentView
                        // then pushes the new list into the adapter.
                        mCommentBeanList = JSONUtils.jsonString2Beans(dataJson, CommentBean.class);
                        setupCommentView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures here show a toast, unlike the detail fetchers below,
                        // whose onFailure does nothing.
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Detail fetch for the "study" key. It follows the same pattern as the other four fetchers:
     * post the id, parse a single ArticleBean, then redraw with setupView.
     */
    private void getStudy() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_STUDY_DETAIL)
                .addParam("id", mId)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        mArticleBean = JSONUtils.jsonString2Bean(dataJson, ArticleBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Detail fetch for the "libray" key; on success it replaces mArticleBean and redraws.
     */
    private void getHealthLibray() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HEALTH_LIBRAY_DETAIL)
                .addParam("id", mId)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        mArticleBean = JSONUtils.jsonString2Bean(dataJson, ArticleBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //我的健康
    private void getMyHealth() {
        // Detail fetch for the "health" key, with the same parse-and-redraw success path.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_HEALTH_DETAIL)
                .addParam("id", mId)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        mArticleBean = JSONUtils.jsonString2Bean(dataJson, ArticleBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    //健康交流详情
    private void getExChange() {
        // Detail fetch for the "exchange" key; its comments come separately from getCommentList.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EXCHANGE_DETAIL)
                .addParam("id", mId)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        mArticleBean = JSONUtils.jsonString2Bean(dataJson, ArticleBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Detail fetch for the "treat" key; appending "" keeps the param a String even when mId is
     * null.
     */
    private void getTreat() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_TREAT_DETAIL)
                .addParam("id", mId + "")
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        mArticleBean = JSONUtils.jsonString2Bean(dataJson, ArticleBean.class);
                        setupView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //发布评论
    private void gotoComment() {
        // Text is read at tap time; an empty entry shows a prompt and sends nothing.
        String comment = edtComment.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            toast("请输入评论内容");
            return;
        }
        // A loading dialog is shown here as well as the client's own one; it is closed when the
        // request completes.
        StyledDialogUtils.getInstance().loading(mContext);
        // Posts the comment for mId. On success it closes the dialog opened above, fetches the
        // comment list again, shows the server message and clears the input.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EXCHANGE_COMMENT)
                .addParam("id", mId)
                .addParam("comment", comment)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        LogUtils.e("sssssssssss", dataJson);
                        // Each outcome of this request dismisses the dialog opened before it.
                        StyledDialogUtils.getInstance().dismissLoading();
                        getCommentList();
                        toast(msg);
                        edtComment.setText("");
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

    /**
     * Replaces the adapter's rows with the latest parsed comment list.
     */
    private void setupCommentView() {
        mCommentAdapter.refreshList(mCommentBeanList);
    }

    /**
     * Draws the current mArticleBean into the views and must only run after a detail response has
     * set it. Both the first load and every reload call it, so it has to be safe to repeat.
     */
    private void setupView() {

        // The body is HTML and goes to the WebView; the other fields are plain text.
        loadTextContent(mArticleBean.getContent());
        LogUtils.e("sssssssssssssss", mArticleBean.getContent());
        tvTitle.setText(mArticleBean.getTitle());
        tvTime.setText(mArticleBean.getCreate_time());
        tvName.setText(mArticleBean.getNickname());
        // Hospital and division are joined with no separator; a null part appears as the text
        // "null" through string concatenation.
        tvHospital.setText(mArticleBean.getHospital() + mArticleBean.getDivision());
        // The avatar field is a path that is appended to the photo base URL; while loading or on
        // error the null-header placeholder is used.
        ImageUtils.getPic(NetUrlUtils.BASEURL_PHOTO + mArticleBean.getAvatar(), ivDoctor, mContext, R.mipmap.ic_null_header);
        // Prefixing "" turns the numeric counts into text, so setText does not read them as a
        // resource id.
        tvPraise.setText("" + mArticleBean.getLike_num());
        tvCollect.setText("" + mArticleBean.getFav_num());
        int is_fav = mArticleBean.getIs_fav();

        // Only the value 1 shows the original marker; any other value hides it.
        if (mArticleBean.getIs_original() == 1) {
            tvOriginal.setVisibility(View.VISIBLE);
        } else {
            tvOriginal.setVisibility(View.GONE);
        }

        // An is_fav of 0 draws the unfilled heart, and any other value draws the filled heart in
        // the other text colour.
        if (is_fav == 0) {
            tvHealthCollect.setTextColor(Color.parseColor("#ffffffff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_heart);
            // setCompoundDrawables draws a drawable only if it has bounds, so the bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHealthCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvHealthCollect.setTextColor(Color.parseColor("#62ACEF"));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_click_heart);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHealthCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Wraps the content in a full HTML page and loads it into the WebView with JavaScript turned
     * off. New clients are attached on every call; their overrides only call super.
     */
    private void loadTextContent(String content) {
        String htmlData = getHtmlData(content);
        mWebView.getSettings().setJavaScriptEnabled(false);
        // A null base URL loads the markup as data; prefixing "" makes the load receive text even
        // when the wrapped string is null.
        mWebView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //该方法得到网页的title，是String类型
            }
        };
        mWebView.setWebChromeClient(wvcc);
    }

    /**
     * Wraps a body fragment in a page with a device-width viewport and CSS that stops images
     * growing past the screen width. For example, "<p>Hi</p>" becomes the head string, then
     * "<p>Hi</p>", then "</body></html>"; a null body appears as "null".
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Handles the bound buttons. Back, share, praise, both collect buttons, edit and comment are
     * routed here, and every action except back first passes a login check.
     */
    @OnClick({R.id.iv_back, R.id.iv_shape, R.id.tv_praise, R.id.tv_collect, R.id.tv_issue, R.id.tv__health_collect, R.id.tv_compile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shape:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Sharing needs the loaded article for its text, title and URL, so it does nothing
                // before the detail arrives.
                if (mArticleBean == null) {
                    return;
                }
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfoBean, int position) {
                        // Html.fromHtml strips the tags so the share text is the article's plain
                        // text.
                        shareInfoBean.setContent((Html.fromHtml(mArticleBean.getContent())).toString());
                        shareInfoBean.setTitle(mArticleBean.getTitle());
                        shareInfoBean.setUrl(mArticleBean.getShare_url());
                        // After the share popup reports success, the share is recorded with the
                        // server.
                        shareSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                // Shows the share popup anchored at the bottom, positioned from the share icon's
                // window.
                mShapePopup.showAtLocation(ivShape, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_collect:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // The two collect buttons post different type values (4 here, 5 for the
                // health-library button) to the same endpoint.
                gotoCollect(4);
                break;
            case R.id.tv__health_collect:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                gotoCollect(5);
                break;
            case R.id.tv_compile: {
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Registers this activity with ActivityManagerUtils before the editor opens.
                ActivityManagerUtils.addOneActivity(this);
                Bundle bundle = new Bundle();
                // HEALTHY_LIB_MY_ARTICLE is a shared static constant, so assigning bean changes it
                // for every other user of that constant; here bean may still be null.
                ArticleType articleType = ArticleType.HEALTHY_LIB_MY_ARTICLE;
                articleType.bean = mArticleBean;
                // The editor receives the type, with the article attached, under "data_key".
                bundle.putSerializable("data_key", articleType);
                MyApplication.openActivity(mContext, CompileActivity.class, bundle);
                break;
            }
            case R.id.tv_praise:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                if (mArticleBean == null) {
                    return;
                }
                // Type 3 likes the article itself; when that succeeds, gotoLike reloads the
                // detail.
                gotoLike(mArticleBean.getId(), 3);
                break;
            case R.id.tv_issue:
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }
                // Posting needs both a login and a passed isSendComments check; otherwise a toast
                // appears and nothing is sent.
                if (LoginCheckUtils.isSendComments()) {
                    gotoComment();
                } else {
                    ToastUtils.show(mContext, "该功能需通过身份验证");
                }

                break;
        }
    }

    /**
     * Records a completed share of mId with platform value 3. It sends no loading flag and only
     * shows the server's message.
     */
    private void shareSuccess() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHARE_AFTER)
                .addParam("id", mId)
                .addParam("platform", 3 + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //收藏 取消收藏
    private void gotoCollect(int type) {
        // The id comes from the loaded article, so nothing is sent before the detail arrives.
        if (mArticleBean == null) {
            return;
        }

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_CANCEL)
                .addParam("id", mArticleBean.getId())
                .addParam("type", type)
                .post()
                .isLoading(true)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        // Reloads the detail without a second dialog. The setupView call below
                        // redraws from the bean already held, and the reload's own handler redraws
                        // again with the new counts.
                        loadData(false);
                        toast(msg);
                        setupView();
                        // RESULT_OK tells the screen that opened this one that the article
                        // changed.
                        setResult(BaseActivity.RESULT_OK);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //点赞 type 3 文章 4 评论
    private void gotoLike(int id, int type) {
        // Sends a like toggle for any id with type 3 for the article or 4 for a comment, with no
        // loading dialog.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_CANCEL)
                .addParam("id", id)
                .addParam("type", type)
                .post()
                .isLoading(false)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String dataJson, String msg) {
                        toast(msg);

                        // The success path reloads only what the type touched: the article detail
                        // for 3, the comment list for 4; any other type reloads nothing.
                        if (type == 3) {
                            loadData(false);
                        } else if (type == 4) {
                            getCommentList();
                        }

                        setResult(BaseActivity.RESULT_OK);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Likes one comment by its own id, reusing gotoLike with type 4.
     */
    private void gotoCommentLike(int id) {
        gotoLike(id, 4);
        // The result is set inside gotoLike's success callback.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }
}
