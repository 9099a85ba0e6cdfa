/*
 * Binds the ExChangeSpaceAdapter row holder's view fields to the views inside one inflated row,
 * and releases them again on unbind. The constructor looks up each id in the source view and casts
 * the result to the field's declared type. Utils.findRequiredViewAsType fails at once if the
 * layout lacks the id, and the quoted field name goes into that error text. unbind must run at
 * most once per binding. It drops the holder first, then nulls every field so the holder no longer
 * keeps the row's views.
 */
package com.ixvera.shaobeilive.ui.home.exchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.shehuan.niv.NiceImageView;
import com.zly.widget.CollapsedTextView;

public class ExChangeSpaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null means unbind has already run and is the signal
   * for a second call to fail.
   */
  private ExChangeSpaceAdapter.ViewHolder target;

  public ExChangeSpaceAdapter$ViewHolder_ViewBinding(ExChangeSpaceAdapter.ViewHolder target,
      View source) {
    // Stored before the lookups so that unbind can later clear the same holder.
    this.target = target;

    // Each lookup is by id inside this one row, so rows never share view instances, and a type
    // mismatch in the layout fails here rather than at first use.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llytText = Utils.findRequiredViewAsType(source, R.id.llyt_text, "field 'llytText'", LinearLayout.class);
    target.ctvText = Utils.findRequiredViewAsType(source, R.id.ctv_text, "field 'ctvText'", CollapsedTextView.class);
    target.rlvImg = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'rlvImg'", CustomRecyclerView.class);
    target.nivVideo = Utils.findRequiredViewAsType(source, R.id.niv_video, "field 'nivVideo'", NiceImageView.class);
    target.rlltVideo = Utils.findRequiredViewAsType(source, R.id.rllt_video, "field 'rlltVideo'", RelativeLayout.class);
    target.nivArticle = Utils.findRequiredViewAsType(source, R.id.niv_article, "field 'nivArticle'", NiceImageView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.llytArticle = Utils.findRequiredViewAsType(source, R.id.llyt_article, "field 'llytArticle'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
    // Twenty fields are bound here; a view added to the holder needs a matching line here and in
    // unbind, or it stays null or is never released.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExChangeSpaceAdapter.ViewHolder target = this.target;
    // Guards against double unbinding, which would otherwise pass silently through a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops the holder even though the fields are nulled
    // afterwards through a local copy.
    this.target = null;

    // Nulling each reference lets the row's views be collected while the holder object itself may
    // still be referenced.
    target.civAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.tvTop = null;
    target.llytText = null;
    target.ctvText = null;
    target.rlvImg = null;
    target.nivVideo = null;
    target.rlltVideo = null;
    target.nivArticle = null;
    target.tvArticleName = null;
    target.tvArticleContent = null;
    target.tvArticle = null;
    target.llytArticle = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.rlltBottom = null;
    target.ivDelete = null;
  }
}
