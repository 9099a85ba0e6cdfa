/*
 * Connects PhotoSelectPopup's four row fields to views found in an inflated layout, and clears
 * them again on unbind.
 */
package com.ixvera.shaobeilive.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;

public class PhotoSelectPopup_ViewBinding implements Unbinder {
  private PhotoSelectPopup target;

  public PhotoSelectPopup_ViewBinding(PhotoSelectPopup target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw
    // instead of leaving the field null.
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoSelectPopup target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlbum = null;
    target.tvCamera = null;
    target.tvVideo = null;
    target.tvCancel = null;
  }
}
