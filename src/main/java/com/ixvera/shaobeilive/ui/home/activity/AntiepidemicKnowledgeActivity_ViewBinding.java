/*
 * ButterKnife binding that assigns the list, refresh container, no-data view and search icon of
 * the knowledge screen to the activity's fields. It looks them up in the given root view, and
 * unbind nulls them again, which may happen only once.
 */
package com.ixvera.shaobeilive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shaobeilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AntiepidemicKnowledgeActivity_ViewBinding implements Unbinder {
  private AntiepidemicKnowledgeActivity target;

  public AntiepidemicKnowledgeActivity_ViewBinding(AntiepidemicKnowledgeActivity target) {
    // Binds against the decor view, so the ids are searched in the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AntiepidemicKnowledgeActivity_ViewBinding(AntiepidemicKnowledgeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so these ids must exist
    // in the activity's layout.
    target.rlvOnlineConsutaion = Utils.findRequiredViewAsType(source, R.id.rlv_online_consultation, "field 'rlvOnlineConsutaion'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.ivRightSearch = Utils.findRequiredViewAsType(source, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    AntiepidemicKnowledgeActivity target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOnlineConsutaion = null;
    target.refreshLayout = null;
    target.llytNoData = null;
    target.ivRightSearch = null;
  }
}
