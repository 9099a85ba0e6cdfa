/*
 * Shows the user's saved delivery addresses in a RecyclerView, one row per AddressBean, and lets
 * each row be edited, deleted or made the default. Binding a row fills its text views, draws a
 * checked or unchecked icon from is_default, and attaches four click listeners. Each listener
 * captures that row's bean and position. Delete and default-toggle post the row's id to the server
 * behind a loading dialog. Only on success do they change the local list and redraw every row with
 * notifyDataSetChanged; on error the list is left as it was.
 */
package com.ixvera.shaobeilive.ui.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.WornPopup;
import com.ixvera.shaobeilive.ui.mine.activity.CompileAddressActivity;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBean;

import java.io.IOException;

import okhttp3.Call;

public class AddressAdapter extends AFinalRecyclerViewAdapter<AddressBean> {

    /**
     * Adapter-level fields, overwritten by setContent each time a row is bound, so they hold the
     * id and is_default of whichever row was bound last, not of a particular row.
     */
    private int mId;
    private int mIs_default;

    public AddressAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(m_Inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        AddressViewHolder h = (AddressViewHolder) holder;
        // getItem and position come from the base adapter; the same position is later captured by
        // the row's click listeners.
        h.setContent(getItem(position), position);
    }

    protected class AddressViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default_address)
        TextView tvDefaultAddress;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_compile)
        TextView tvCompile;
        private Drawable drawable;
        private Drawable drawableno;
        private WornPopup mWornPopup;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the whole row on every bind, including fresh listeners, so a recycled holder
         * never keeps callbacks from the bean it showed before.
         */
        private void setContent(AddressBean bean, int position) {
            // Concatenating with an empty string turns a null field into the text "null" instead
            // of throwing.
            tvName.setText("" + bean.getUser_name());
            tvPhone.setText("" + bean.getUser_phone());
            tvAddress.setText("" + bean.getUser_address());
            mId = bean.getId();
            mIs_default = bean.getIs_default();
            // is_default 0 shows the unselected icon; any other value, not just 1, shows the
            // selected one.
            if (mIs_default == 0) {
                drawableno = m_Activity.getResources().getDrawable(R.mipmap.ic_no_pith_on);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; without it the icon would have empty bounds and not
                // appear.
                drawableno.setBounds(0, 0, drawableno.getMinimumWidth(), drawableno.getMinimumHeight());
                tvDefaultAddress.setCompoundDrawables(drawableno, null, null, null);
            } else {
                drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_pitch_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDefaultAddress.setCompoundDrawables(drawable, null, null, null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            tvCompile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_Activity, CompileAddressActivity.class);
                    intent.putExtra("bean", bean);
                    // Opens the edit screen with the bean as an extra; request code 101 is what
                    // the hosting activity's onActivityResult must match to reload after editing.
                    m_Activity.startActivityForResult(intent, 101);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup needs the activity from the enclosing adapter, reached through
                    // getAdapter; only its submit callback deletes, and cancel does nothing.
                    mWornPopup = new WornPopup(getAdapter().m_Activity, new WornPopup.OnWornCallback() {
                        @Override
                        public void submit() {
                            DeleteAddress(position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    mWornPopup.setButton("取消", "确定");
                    mWornPopup.setTitle("确认删除该地址吗？");
                    mWornPopup.showAtLocation(tvDelete, Gravity.CENTER, 0, 0);
                }
            });
            tvDefaultAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleDefaultAddress(position);
                }
            });

        }

        /**
         * Gives the inner holder an explicit handle on the outer adapter instance.
         */
        final AddressAdapter getAdapter() {
            return AddressAdapter.this;
        }
    }

    /**
     * Asks the server to toggle the default for the row's id, then mirrors the result locally.
     * Example: three rows with is_default [1,0,0]; tapping row 2 (value 0) on success clears all
     * to [0,0,0] and then sets row 2, giving [0,0,1]. Tapping row 0 (value 1) only clears it,
     * giving [0,0,0], so no row stays default.
     */
    private void toggleDefaultAddress(int position) {
        StyledDialogUtils.getInstance().loading(m_Activity);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_DEFAULT_ADDRESS)
                .addParam("id", getList().get(position).getId() + "")
                .post().build().enqueue(m_Activity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(m_Activity, msg);
                // The branch reads is_default at response time, so it must still reflect the value
                // from before the request.
                if (getList().get(position).getIs_default() == 0) {
                    for (int i = 0; i < getList().size(); i++) {
                        getList().get(i).setIs_default(0);
                    }
                    getList().get(position).setIs_default(1);
                } else {
                    getList().get(position).setIs_default(0);
                }
                // A full refresh is needed because turning one row on can turn every other row
                // off.
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(m_Activity, msg);
            }

            // A network failure only hides the loading dialog; no message is shown and the list is
            // not changed.
            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Deletes the address at position on the server, and removes that list entry only after the
     * server reports success.
     */
    private void DeleteAddress(int position) {
        StyledDialogUtils.getInstance().loading(m_Activity);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_DELETE_ADDRESS)
                .addParam("id", getList().get(position).getId() + "")
                .post().build().enqueue(m_Activity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(m_Activity, msg);
                getList().remove(position);
                // Refreshing the whole list makes every remaining row rebind with its shifted
                // position.
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(m_Activity, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

}
