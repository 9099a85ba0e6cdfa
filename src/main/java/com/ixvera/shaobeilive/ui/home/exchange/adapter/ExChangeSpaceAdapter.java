/*
 * Shows a list of posts, each with author details, a kind-specific body and like and comment
 * counts, and reports taps on the parts of a row to one shared listener. The base adapter creates
 * a row holder per inflated layout, and each bind fills the row from the item at that position.
 * The body is a text block, an image grid, a video thumbnail or an article card, chosen by the
 * item's type string; the grid uses a nested image adapter. The delete flag and the click listener
 * are adapter-wide state read during every bind, so changes reach only rows bound afterwards.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.shehuan.niv.NiceImageView;
import com.zly.widget.CollapsedTextView;

public class ExChangeSpaceAdapter  extends AFinalRecyclerViewAdapter<ExChangeSpaceBean> {

    // When set, every item shows the delete icon and hides the "top" label
    private boolean isDelet = false;

    /**
     * The activity serves as the context for layout inflation, resources and image loading through
     * the base class.
     */
    public ExChangeSpaceAdapter(Activity context) {
        super(context);
    }

    /**
     * Read only inside showData, so rows already on screen keep their old icons until they are
     * bound again.
     */
    public void setDelet(boolean delet) {
        isDelet = delet;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters without attaching, which the list does
        // itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_exchange_space, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).showData(position);
    }

    /**
     * One listener serves all rows and all tappable parts; while null, every tap in a row is
     * ignored.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * The position argument receives the item's adapter position, or the image index when a
     * picture in the grid is tapped, so receivers tell the source apart by the view, not by this
     * number.
     */
    public interface OnClickListener {
         void onItemClick(View view,int position,ExChangeSpaceBean item);
    }

    /**
     * Inner (non-static) class so it can read the adapter's item list, activity and listener
     * directly.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.llyt_text)
        LinearLayout llytText;
        @BindView(R.id.ctv_text)
        CollapsedTextView ctvText;
        @BindView(R.id.rlv_img)
        CustomRecyclerView rlvImg;
        @BindView(R.id.niv_video)
        NiceImageView nivVideo;
        @BindView(R.id.rllt_video)
        RelativeLayout rlltVideo;
        @BindView(R.id.niv_article)
        NiceImageView nivArticle;
        @BindView(R.id.tv_article_name)
        TextView tvArticleName;
        @BindView(R.id.tv_article_content)
        TextView tvArticleContent;
        @BindView(R.id.tv_article)
        TextView tvArticle;
        @BindView(R.id.llyt_article)
        LinearLayout llytArticle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rllt_bottom)
        RelativeLayout rlltBottom;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding; they are usable only after
            // this returns.
            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds the whole row from the item at this position, setting every view's text and
         * visibility on each call because recycled rows still carry values from their previous
         * item.
         */
        public void showData(int position) {
            ExChangeSpaceBean item = getItem(position);

            // Assumes the item carries a doctor object; the same object feeds the name, gender,
            // position and hospital views below.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getDoctor().getAvatar()), civAvatar, m_Activity, R.mipmap.ic_null_header);
            if (!StringUtils.isEmpty(item.getDoctor().getNickname())) {
                tvName.setText("" + item.getDoctor().getNickname());
            } else {
                tvName.setText("");
            }

            // Gender 1 gets the blue icon; any other value, including 0, gets the other icon,
            // placed to the right of the name.
            if (item.getDoctor().getGender() == 1) {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_blue_portrait);
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_interest_women);
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            // When both division and rank are empty the position text is cleared. Example:
            // division "Surgery", rank "Chief" gives "Surgery  Chief"
            // with two spaces.
            if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank())) {
                // Division and rank are both present here, so the two are joined with two spaces.
                tvPosition.setText(item.getDoctor().getDivision() + "  " + item.getDoctor().getRank());
            } else if (!StringUtils.isEmpty(item.getDoctor().getDivision()) && StringUtils.isEmpty(item.getDoctor().getRank())) {
                tvPosition.setText(item.getDoctor().getDivision());
            } else if (StringUtils.isEmpty(item.getDoctor().getDivision()) && !StringUtils.isEmpty(item.getDoctor().getRank())) {
                tvPosition.setText(item.getDoctor().getRank());
            } else {
                tvPosition.setText("");
            }

            // An empty hospital clears the text.
            if (!StringUtils.isEmpty(item.getDoctor().getHospital())) {
                tvHospital.setText("" + item.getDoctor().getHospital());
            } else {
                tvHospital.setText("");
            }

            // In delete mode the delete icon replaces the top label; otherwise the label shows
            // only when top_status is 2, so a status of 0 or 1 hides it.
            if (!isDelet) {
                ivDelete.setVisibility(View.GONE);
                if (item.getTop_status() == 2) {
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    tvTop.setVisibility(View.GONE);
                }
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.GONE);
            }

            // A count of 0 or below shows a fixed word instead of a number; for example, like_num
            // 5 shows "5" and 0 shows the word.
            if (item.getLike_num() > 0) {
                tvLike.setText("" + item.getLike_num());
            } else {
                tvLike.setText("赞");
            }

            // Same rule as the like count: a positive comment_size shows the number, anything else
            // the fixed word.
            if (item.getComment_size() > 0) {
                tvComment.setText("" + item.getComment_size());
            } else {
                tvComment.setText("评论");
            }

            // A new three-column grid and a new image adapter are made on every bind, so the grid
            // never shows images left over from the row's previous item.
            GridLayoutManager manager = new GridLayoutManager(m_Activity, 3);
            rlvImg.setLayoutManager(manager);
            ExchanageImgAdapter adapter = new ExchanageImgAdapter(m_Activity);
            rlvImg.setAdapter(adapter);
            // Registered before the type check so that the grid forwards taps whenever it has
            // images.
            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int position, String s) {
                    if (mOnClickListener != null) {
                        // Passes the tapped image index, not the row position, as the position
                        // argument.
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, String s) {

                }
            });
            // The type string picks which of the three body sections show; each branch sets all
            // three, and a type matching no branch leaves them as the previous bind set them.
            if ("video".equals(item.getType())) {
                rlvImg.setVisibility(View.GONE);
                llytArticle.setVisibility(View.GONE);
                rlltVideo.setVisibility(View.VISIBLE);

                // Video posts may carry a caption; without content the text block is hidden, so no
                // stale caption shows.
                if (!StringUtils.isEmpty(item.getContent())) {
                    llytText.setVisibility(View.VISIBLE);
                    ctvText.setText("" + item.getContent());
                } else {
                    llytText.setVisibility(View.GONE);
                }
                // Only the first entry of file_url is used; an empty list loads no screenshot.
                if (item.getFile_url().size() > 0)
                    ImageUtils.loadVideoScreenshot(NetUrlUtils.createPhotoUrl(item.getFile_url().get(0)), nivVideo, m_Activity);
            } else if ("images".equals(item.getType())) {
                // With an empty file list the grid stays visible but its fresh adapter is empty.
                rlvImg.setVisibility(View.VISIBLE);
                llytArticle.setVisibility(View.GONE);
                rlltVideo.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getContent())) {
                    llytText.setVisibility(View.VISIBLE);
                    ctvText.setText("" + item.getContent());
                } else {
                    llytText.setVisibility(View.GONE);
                }
                if (item.getFile_url().size() > 0)
                    adapter.refreshList(item.getFile_url());
            } else if ("article".equals(item.getType())) {
                // Article posts never show the caption block, the grid or the video frame.
                rlvImg.setVisibility(View.GONE);
                llytArticle.setVisibility(View.VISIBLE);
                rlltVideo.setVisibility(View.GONE);
                // Title, mention text and cover are cleared when missing.
                if (item.getFile_url().size() > 0)
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getFile_url().get(0)), nivArticle, m_Activity);
                else
                    nivArticle.setImageResource(R.mipmap.ic_default_pic);
                // The title and the mention line are each cleared when missing; the mention line
                // is prefixed with a fixed label.
                if (!StringUtils.isEmpty(item.getTitle())) {
                    tvArticleName.setText("" + item.getTitle());
                } else {
                    tvArticleName.setText("");
                }
                if (!StringUtils.isEmpty(item.getUserNickname())) {
                    tvArticle.setText("提到了：" + item.getUserNickname());
                } else {
                    tvArticle.setText("");
                }
                llytText.setVisibility(View.GONE);
            } else if ("default".equals(item.getType())) {
                // Unlike the images type, the grid here shows only when there is at least one
                // file; this branch also sets the grid's visibility itself.
                llytArticle.setVisibility(View.GONE);
                rlltVideo.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getContent())) {
                    llytText.setVisibility(View.VISIBLE);
                    ctvText.setText("" + item.getContent());
                } else {
                    llytText.setVisibility(View.GONE);
                }
                if (item.getFile_url().size() > 0) {
                    rlvImg.setVisibility(View.VISIBLE);
                    adapter.refreshList(item.getFile_url());
                } else {
                    rlvImg.setVisibility(View.GONE);
                }
            }
            // The creation time string is shown exactly as received.
            if (!StringUtils.isEmpty(item.getCreate_time())) {
                tvTime.setText("" + item.getCreate_time());
            } else {
                tvTime.setText("");
            }

            // is_like 1 puts the highlighted icon left of the like count; any other value puts the
            // grey one.
            if (item.getIs_like() == 1) {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_click_praise_view);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_good_gray);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // Every listener below captures this bind's position and item and replaces the one a
            // previous bind set, so a recycled row reports its current item.
            civAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });

            // Delete, like, comment and top taps all reach the same callback with the row
            // position; receivers tell them apart by the view argument.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });

            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });

            tvTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });
            // Text, article and video taps also report the row position and item.
            llytText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view, position, item);
                    }
                }
            });
            llytArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view, position, item);
                    }
                }
            });
            rlltVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });

            // A tap on the row outside the more specific views reports the row view itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });

            // Registered a second time on the article card; this listener replaces the one set a
            // few lines above.
            llytArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });
            // The collapsing text view gets its own listener, so taps on the text report this view
            // rather than the text block.
            ctvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(view,position,item);
                    }
                }
            });
        }
    }
}
