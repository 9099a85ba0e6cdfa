/*
 * Shows the detail screen for one exchange post, identified by the "id" intent extra, and lets the
 * user comment, reply, delete comments, like, share and open its media. initData wires the refresh
 * layout and the comment adapter, then fires the detail request and the comment-list request side
 * by side. The detail response is stored in mExChangeSpaceBean and rendered by initUIData, and the
 * click handlers read that field afterwards. A tap on a comment sets mReplyId and mReplyUserId,
 * and the next send carries them. A successful send or delete reloads both the detail and the
 * comments.
 */
package com.ixvera.shaobeilive.ui.home.exchange.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.bean.ShareInfoBean;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.pop.ShapePopup;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExchanageImgAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.adapter.ExchangeDetailsCommentAdapter;
import com.ixvera.shaobeilive.ui.home.exchange.bean.CommentListBean;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.zly.widget.CollapsedTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements both adapter listener interfaces, so comment-row taps (top-level and nested) and
 * image-grid taps all call back into this activity.
 */
public class ExChangeDetailsActivity extends BaseActivity implements ExchangeDetailsCommentAdapter.OnCommentListClickListener, AFinalRecyclerViewAdapter.OnItemClickListener<String> {


    /**
     * The header's right-hand icon is repurposed as the share button in initData and in
     * onViewClicked.
     */
    @BindView(R.id.iv_right_search)
    ImageView ivRightSearch;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.slv_view)
    ScrollView slvView;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.llyt_text)
    LinearLayout llytText;
    @BindView(R.id.ctv_text)
    CollapsedTextView ctvText;
    @BindView(R.id.rlv_img)
    CustomRecyclerView rlvImg;
    @BindView(R.id.llyt_article)
    LinearLayout llytArticle;
    @BindView(R.id.niv_article)
    NiceImageView nivArticle;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_article_name)
    TextView tvArticleName;
    @BindView(R.id.rllt_video)
    RelativeLayout rlltVideo;
    @BindView(R.id.niv_video)
    NiceImageView nivVideo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_article_content)
    TextView tvArticleContent;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    /**
     * Page number sent with the comment-list request; its callbacks treat 1 as "replace the list"
     * and anything else as load-more. Only a successful send sets it, back to 1.
     */
    private int mPage = 1;
    private ExchangeDetailsCommentAdapter mExChangeDetailsCommentAdapter;
    /**
     * A new popup is built on every share tap, so this holds only the most recent one.
     */
    private ShapePopup mShapePopup;

    /**
     * 交流详情数据
     */
    private ExChangeSpaceBean mExChangeSpaceBean;
    /**
     * 评论id
     */
    private String mReplyId = "";
    /**
     * 被回复人id
     */
    private String mReplyUserId = "";

    /**
     * 标题
     */
    private String mTitle = "";

    /**
     * 视频地址
     */
    private String mVideoUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_details;
    }


    /**
     * Reads the extra on every call rather than caching it. The same value is sent as interflow_id
     * for detail, comments and sending, and as id for liking.
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("详情");
        ivRightSearch.setVisibility(View.VISIBLE);
        ivRightSearch.setImageResource(R.mipmap.ic_shape);
        LogUtils.e("TAG", "---------id === " + getId());
        // The refresh listeners and the comment adapter are set up before any request is sent,
        // because the comment callbacks call srfLayout and mExChangeDetailsCommentAdapter.
        initRefreshlLayout();
        initRecyclerView();

        // The two requests are independent and their callbacks may arrive in either order.
        getDetailData();
        getCommentListData();
    }

    /**
     * Posts interflow_id and parses the response into an ExChangeSpaceBean. If parsing yields
     * null, the previous bean and UI are kept. onFailure does nothing, so a network failure leaves
     * the screen unchanged with no message.
     */
    private void getDetailData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTERFLOW_DETAIL)
                .addParam("interflow_id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        ExChangeSpaceBean bean = JSONUtils.jsonString2Bean(data, ExChangeSpaceBean.class);
                        if (bean != null) {
                            // Stored before initUIData, which reads only this field. The click
                            // handlers also use it later.
                            mExChangeSpaceBean = bean;
                            initUIData();
                        }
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
     * Vertical list for top-level comments; this activity receives the adapter's row clicks
     * through onListClick and onItemListClick.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(manager);
        mExChangeDetailsCommentAdapter = new ExchangeDetailsCommentAdapter(mContext);
        rlvLayout.setAdapter(mExChangeDetailsCommentAdapter);
        mExChangeDetailsCommentAdapter.setOnCommentListClickListener(this);

    }


    /**
     * 初始化刷新加载
     */
    private void initRefreshlLayout() {
        // Pull-to-refresh reloads only the post detail, not the comments. finishRefresh is called
        // right away, so the spinner stops before the response arrives.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetailData();
                srfLayout.finishRefresh();
            }
        });

        // Load-more ends at once in the no-more-data state, so this gesture never requests another
        // comment page.
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }


    /**
     * Runs after every successful detail response, so each run rebuilds the image adapter and
     * re-applies visibility. It dereferences getDoctor() directly, so the response must contain a
     * doctor.
     */
    private void initUIData() {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mExChangeSpaceBean.getDoctor().getAvatar()), civAvatar, mContext);
        if (!StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getNickname())) {
            tvName.setText(mExChangeSpaceBean.getDoctor().getNickname() + "");
        }

        // Gender 1 gets one icon at the end of the name; any other value, including 0, gets the
        // other icon.
        if (mExChangeSpaceBean.getDoctor().getGender() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_blue_portrait);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_interest_women);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // Both division and rank present gives "division  rank" with two spaces, e.g. "A" and "B"
        // become "A  B". Only one present shows just that value. If neither is present, tvPosition
        // keeps whatever text it already had.
        if (!StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getDivision()) && !StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getRank())) {
            tvPosition.setText(mExChangeSpaceBean.getDoctor().getDivision() + "  " + mExChangeSpaceBean.getDoctor().getRank());
        } else if (!StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getDivision()) && StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getRank())) {
            tvPosition.setText(mExChangeSpaceBean.getDoctor().getDivision());
        } else if (StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getDivision()) && !StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getRank())) {
            tvPosition.setText(mExChangeSpaceBean.getDoctor().getRank());
        }

        if (!StringUtils.isEmpty(mExChangeSpaceBean.getDoctor().getHospital())) {
            tvHospital.setText(mExChangeSpaceBean.getDoctor().getHospital() + "");
        }

        // Only top_status 2 shows the pinned badge; every other value hides it.
        if (mExChangeSpaceBean.getTop_status() == 2) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }


        //多图列表
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rlvImg.setLayoutManager(manager);
        ExchanageImgAdapter adapter = new ExchanageImgAdapter(mContext);
        rlvImg.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        // The post type decides which of the image grid, article card and video block is visible.
        // A type matching none of the four strings leaves all visibility as it was.
        if ("video".equals(mExChangeSpaceBean.getType())) {
            rlvImg.setVisibility(View.GONE);
            llytArticle.setVisibility(View.GONE);
            rlltVideo.setVisibility(View.VISIBLE);

            // Empty content hides the text block entirely instead of showing an empty
            // CollapsedTextView.
            if (!StringUtils.isEmpty(mExChangeSpaceBean.getContent())) {
                llytText.setVisibility(View.VISIBLE);
                ctvText.setText(mExChangeSpaceBean.getContent() + "");
            } else {
                llytText.setVisibility(View.GONE);
            }

            // The video thumbnail is taken from the first file URL; an empty list loads none.
            if (mExChangeSpaceBean.getFile_url().size() > 0)
                ImageUtils.loadVideoScreenshot(NetUrlUtils.createPhotoUrl(mExChangeSpaceBean.getFile_url().get(0)), nivVideo, mContext);
        } else if ("images".equals(mExChangeSpaceBean.getType())) {
            // Image posts show the grid and hide the article and video blocks.
            rlvImg.setVisibility(View.VISIBLE);
            llytArticle.setVisibility(View.GONE);
            rlltVideo.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(mExChangeSpaceBean.getContent())) {
                llytText.setVisibility(View.VISIBLE);
                ctvText.setText(mExChangeSpaceBean.getContent() + "");
            } else {
                llytText.setVisibility(View.GONE);
            }

            //图片列表
            if (mExChangeSpaceBean.getFile_url().size() > 0) {
                adapter.refreshList(mExChangeSpaceBean.getFile_url());
            }
        } else if ("article".equals(mExChangeSpaceBean.getType())) { //文章
            rlvImg.setVisibility(View.GONE);
            llytArticle.setVisibility(View.VISIBLE);
            rlltVideo.setVisibility(View.GONE);

            if (mExChangeSpaceBean.getFile_url().size() > 0) {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mExChangeSpaceBean.getFile_url().get(0)), nivArticle, mContext);
            }

            if (!StringUtils.isEmpty(mExChangeSpaceBean.getTitle())) {
                tvArticleName.setText(mExChangeSpaceBean.getTitle() + "");
            }

            if (!StringUtils.isEmpty(mExChangeSpaceBean.getUserNickname())) {
                // Prefixes the mentioned user's nickname; with no nickname, tvArticle keeps its
                // previous text.
                tvArticle.setText("提到了：" + mExChangeSpaceBean.getUserNickname());
            }

            llytText.setVisibility(View.GONE);
        } else if ("default".equals(mExChangeSpaceBean.getType())) {
            rlvImg.setVisibility(View.VISIBLE);
            llytArticle.setVisibility(View.GONE);
            rlltVideo.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(mExChangeSpaceBean.getContent())) {
                llytText.setVisibility(View.VISIBLE);
                ctvText.setText(mExChangeSpaceBean.getContent() + "");
            } else {
                llytText.setVisibility(View.GONE);
            }

            //图片列表
            if (mExChangeSpaceBean.getFile_url().size() > 0) {
                adapter.refreshList(mExChangeSpaceBean.getFile_url());
            }
        }

        if (!StringUtils.isEmpty(mExChangeSpaceBean.getCreate_time())) {
            tvTime.setText(mExChangeSpaceBean.getCreate_time() + "");
        }

        // is_like 1 puts the highlighted icon in the left drawable slot; any other value uses the
        // grey one.
        if (mExChangeSpaceBean.getIs_like() == 1) {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_click_praise_view);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        } else {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_good_gray);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        }

        // Cached for the video tap. If the URL list is empty, mVideoUrl keeps its earlier value,
        // which starts as "".
        mTitle = mExChangeSpaceBean.getTitle();
        if (mExChangeSpaceBean.getFile_url() != null && mExChangeSpaceBean.getFile_url().size() > 0) {
            mVideoUrl = mExChangeSpaceBean.getFile_url().get(0);
        }


        // Counts above zero show the number. Zero or a negative count shows the label instead,
        // e.g. like_num 0 shows the like label.
        if (mExChangeSpaceBean.getLike_num() > 0) {
            tvLike.setText(mExChangeSpaceBean.getLike_num() + "");
        } else {
            tvLike.setText("赞");
        }
        if (mExChangeSpaceBean.getComment_size() > 0) {
            tvComment.setText(mExChangeSpaceBean.getComment_size() + "");
        } else {
            tvComment.setText("评论");
        }

    }


    /**
     * Sends mPage and interflow_id. The callbacks end the refresh or load-more indicator according
     * to mPage, so it must still hold the page that was requested.
     */
    private void getCommentListData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_LIST)
                .addParam("page", mPage)
                .addParam("interflow_id", getId())
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        List<CommentListBean> list = JSONUtils.jsonString2Beans(data, CommentListBean.class);
                        // On page 1 a non-empty result replaces the whole adapter list. For later
                        // pages the callback only ends the load-more state.
                        if (list != null && list.size() > 0) {
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                mExChangeDetailsCommentAdapter.refreshList(list);
                            } else {
                                srfLayout.finishLoadMore();
                            }
                        } else {
                            // On page 1 an empty or unparsable result clears the adapter, so
                            // deleting the last comment empties the list.
                            if (mPage == 1) {
                                srfLayout.finishRefresh();
                                mExChangeDetailsCommentAdapter.clear();
                            } else {
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        // Error and failure both end whichever indicator matches mPage, so the
                        // spinner never stays running.
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mPage == 1) {
                            srfLayout.finishRefresh();
                        } else {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }

                    }


                });


    }


    /**
     * The same handler serves the header share icon, the avatar, like, comment, send and the
     * article card. mExChangeSpaceBean is only set after the detail request succeeds; until then
     * the cases that read it do nothing.
     */
    @OnClick({R.id.civ_avatar, R.id.tv_like, R.id.tv_comment, R.id.iv_send_comment, R.id.llyt_text, R.id.rlv_img, R.id.rllt_video, R.id.llyt_article, R.id.iv_right_search})
    public void onViewClicked(View view) {
        // Shared by the cases below that open another screen with extras.
        Bundle bundle;
        switch (view.getId()) {

            case R.id.iv_right_search:  // 分享
                // When check() returns true, the login prompt is shown and sharing stops.
                if (LoginCheckUtils.check()) {
                    LoginCheckUtils.showLogin(mContext);
                    return;
                }

                if (mExChangeSpaceBean == null) {
                    return;
                }
                // The callback fills the share info before sharing. The title comes from the post
                // title, else its content, else it stays as the popup set it. The URL is always
                // the post's share_url.
                mShapePopup = new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareinfobean, int position) {
                        if (!StringUtils.isEmpty(mExChangeSpaceBean.getTitle())) {
                            shareinfobean.setTitle(mExChangeSpaceBean.getTitle());
                        } else if (!StringUtils.isEmpty(mExChangeSpaceBean.getContent())) {
                            shareinfobean.setTitle(mExChangeSpaceBean.getContent());
                        }
                        shareinfobean.setUrl(mExChangeSpaceBean.getShare_url());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail() {
                    }
                });
                mShapePopup.showAtLocation(ivRightSearch, Gravity.BOTTOM, 0, 0);
                break;
            // Tapping the comment count or the post text switches back to a top-level comment by
            // clearing the reply target.
            case R.id.tv_comment: //评论
            case R.id.llyt_text:
                edtComment.setHint("说点什么吧");
                mReplyId = "";
                mReplyUserId = "";
                break;
            // The hint is reset as soon as the request is queued. Each request callback sets it
            // again, and clears the reply target only on success.
            case R.id.iv_send_comment: //发送评论
                onSendComment();
                edtComment.setHint("说点什么吧");
                break;
            case R.id.llyt_article: //文章详情
                if (mExChangeSpaceBean == null) {
                    return;
                }
                bundle = new Bundle();
                // Passes the post's own id as a string under "id".
                bundle.putString("id", mExChangeSpaceBean.getId() + "");
                MyApplication.openActivity(mContext, ArticleDetialActivity.class, bundle);
                break;
            // Uses the cached mTitle and mVideoUrl, which are empty strings until a detail
            // response has been rendered.
            case R.id.rllt_video: //视频播放
                bundle = new Bundle();
                bundle.putString("title", mTitle);
                bundle.putString("videoURL", mVideoUrl);
                MyApplication.openActivity(mContext, VideoPlayActivity.class, bundle);
                break;
            case R.id.civ_avatar:
                SoftInputUtils.hideSoftInput(mContext);
                if (mExChangeSpaceBean == null) {
                    return;
                }
                // Passes mode 2 when is_friend is 1 and 3 for any other value.
                if (mExChangeSpaceBean.getIs_friend() == 1) {
                    //已经是好友
                    FriendDetailActivity.toActivity(mContext, mExChangeSpaceBean.getDoctor_id(), 2);
                } else {
                    FriendDetailActivity.toActivity(mContext, mExChangeSpaceBean.getDoctor_id(), 3);
                }
                break;
            // Hides the keyboard first, then toggles the like on the server.
            case R.id.tv_like:
                SoftInputUtils.hideSoftInput(mContext);
                onAddLike();
                break;
        }
    }


    @Override
    public void onListClick(View view, int position, CommentListBean bean) {
        if (view.getId() == R.id.tv_delete) { //删除评论

            onDeleteComment(bean.getId());
        } else { //回复评论
            // The hint shows the reply prefix followed by the comment author's nickname, so the
            // user sees whom the next send answers.
            edtComment.setHint("回复@" + bean.getNickname());
            mReplyId = bean.getId() + "";
            mReplyUserId = bean.getUser_id() + "";

        }
    }

    @Override
    public void onItemListClick(View view, int position, CommentListBean.CommentLevel secondCommentListBean) {
        if (view.getId() == R.id.tv_delete) {
            onDeleteComment(secondCommentListBean.getId());

        }
    }

    /**
     * On success, reloads the detail so the comment count updates, then reloads the comments.
     * mPage is not reset here, so the list branch taken depends on its current value.
     */
    private void onDeleteComment(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_COMMENT)
                .addParam("id", id)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        getDetailData();
                        getCommentListData();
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
     * Sends type 1 with the post id and shows no loading dialog. The server toggles the state and
     * the returned message decides the icon.
     */
    private void onAddLike() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_LIKE)
                .addParam("type", 1)
                .addParam("id", getId())
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);
                        // Only the exact success message shows the highlighted icon. Any other
                        // message, including an unlike confirmation, shows the grey icon.
                        if ("点赞成功".equals(msg)) {
                            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_click_praise_view);
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                        } else {
                            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_good_gray);
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                        }

                        // Re-fetching the detail re-renders the count and icon from the server's
                        // is_like and like_num.
                        getDetailData();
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
     * 发送评论
     */
    private void onSendComment() {
        // The text is trimmed, so whitespace-only input is rejected like empty input and no
        // request is sent.
        String comment = edtComment.getText().toString().trim();
        if (StringUtils.isEmpty(comment)) {
            toast("请输入评论");
            return;
        }
        // A top-level comment sends empty reply_id and reply_user_id; a reply sends the values set
        // in onListClick.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_COMMENT)
                .addParam("interflow_id", getId())
                .addParam("comment", comment)
                .addParam("reply_id", mReplyId)
                .addParam("reply_user_id", mReplyUserId)
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String data, String msg) {
                        toast(msg);

                        // Clears the input and the reply target so the next send is top-level
                        // again. mPage is set to 1 before reloading so the comment callback
                        // replaces the list.
                        edtComment.setText("");
                        edtComment.setHint("说点什么吧");
                        mReplyId = "";
                        mReplyUserId = "";
                        SoftInputUtils.hideSoftInput(mContext);
                        mPage = 1;
                        getDetailData();
                        getCommentListData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        // On error or failure, the typed text and reply target are kept so the
                        // user can retry; only the hint resets.
                        edtComment.setHint("说点什么吧");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        edtComment.setHint("说点什么吧");
                    }
                });

    }

    @Override
    public void onItemClick(View view, int position, String dataBean) {
        // Only taps on the image view open the viewer. The cast is needed because
        // putStringArrayList takes an ArrayList.
        if (view.getId() == R.id.iv_img) { //图片大图展示
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urlList", (ArrayList<String>) mExChangeSpaceBean.getFile_url());
            // The tapped grid index becomes the viewer's starting position; e.g. tapping the third
            // image passes 2.
            bundle.putInt("position", position);
            MyApplication.openActivity(mContext, CheckBigImageActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, String dataBean) {

    }
}
