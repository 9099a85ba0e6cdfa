/*
 * Full-screen side filter popup that collects a title and a set of tags, loading the tag choices
 * from the server as soon as it is built. init inflates and binds the layout, sets a non-scrolling
 * three-column grid with PatientTagAdapter, starts tagData and wires the finish and submit
 * buttons. tagData's success handler appends one PatientTagBean per string in the response's tags
 * array, then refreshes the adapter. Submit reads isSelected from those same beans and passes the
 * title and the joined selected tags to onSideCallback.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.adapter.PatientTagAdapter;
import com.ixvera.shaobeilive.pop.bean.PatientTagBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class SidePopup extends PopupWindow {
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rlv_tag)
    RecyclerView rlvTag;
    private View view;
    private PatientTagAdapter mPatientTagAdapter;
    /**
     * Filled only by tagData's success handler. Until the request returns it is empty, so submit
     * sends an empty tag string.
     */
    private List<PatientTagBean> mPatientTagBeans = new ArrayList<>();
    private Activity mContext;
    /**
     * May be null, because both button handlers check it.
     */
    private onSideCallback monSideCallBack;

    public SidePopup(Activity context, onSideCallback sideCallback) {
        super(context);
        mContext = context;
        monSideCallBack = sideCallback;
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_side, null);
        ButterKnife.bind(this, view);
        // The grid itself never scrolls in either direction and shows three tags per row.
        rlvTag.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mPatientTagAdapter = new PatientTagAdapter(mContext);
        rlvTag.setAdapter(mPatientTagAdapter);
        // The request runs asynchronously, so the popup can be shown and even submitted before any
        // tags arrive.
        tagData();
        tvFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (monSideCallBack != null)
                    monSideCallBack.cancel();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = edtTitle.getText().toString();
                StringBuffer buffer = new StringBuffer();
                // Appends getTag of every selected bean in list order with nothing between them.
                // For example, selected tags "a" and "c" give "ac".
                for (int i = 0; i < mPatientTagBeans.size(); i++) {
                    if (mPatientTagBeans.get(i).isSelected()) {
                        buffer.append(mPatientTagBeans.get(i).getTag());
                    }
                }
                // Dismisses before the callback, as the finish button does.
                dismiss();
                if (monSideCallBack != null)
                    monSideCallBack.submit(title, buffer.toString());
            }
        });

        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));


    }

    private void tagData() {
        // Posts a JSON request to CLINIC_GET_TAG. The reply is handled by one of the three
        // BaseCallBack methods below.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_GET_TAG).post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The tags field is taken out of data as a string and parsed as a JSON array of
                // strings. For example, ["x","y"] adds two beans.
                String tag = JSONUtils.getNoteJson(data, "tags");
                // A parse error is printed and swallowed. Beans added before the failing element
                // are kept, and the adapter is still refreshed.
                try {
                    JSONArray array = new JSONArray(tag);
                    for (int i = 0; i < array.length(); i++) {
                        mPatientTagBeans.add(new PatientTagBean(array.getString(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so the grid shows whatever was added.
                mPatientTagAdapter.refreshList(mPatientTagBeans);
            }

            @Override
            public void onError(int code, String msg) {
                // On an error reply only the loading dialog is dismissed, and the tag list stays
                // as it was.
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is handled the same way as an error reply.
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });

    }

    public interface onSideCallback {

        /**
         * teg is the selected tags joined into one string, and it is empty when none is selected.
         */
        void submit(String title, String teg);

        void cancel();
    }
}
