/*
 * Shows a contact list fetched from the server in a vertical list, with a side letter bar that
 * scrolls the list to the row indexed for a chosen letter. initData wires the refresh layout and
 * adapter before the first fetch, so the request callbacks can always reach the adapter.
 * getAddressBooks replaces the bean list, rebuilds letterIndexes from each row's key and hands the
 * list to the adapter; the letter bar then reads that map through getLetterPosition. A result of
 * RESULT_OK with request code 1 runs the same fetch again.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.BookSpellAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.AddressBooksBean;
import com.ixvera.shaobeilive.widget.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 通讯录
 */
public class AddressBooksActivity extends BaseActivity {

    @BindView(R.id.rlv_address_books)
    RecyclerView rlvAddressBooks;

    private BookSpellAdapter mAddressBooksAdapter;
    /**
     * Replaced as a whole on every successful fetch, never appended to.
     */
    private List<AddressBooksBean> mAddressBooksBean = new ArrayList<>();
    /**
     * Maps a row key to a row index in the list given to the adapter; read by getLetterPosition
     * when a letter is touched.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_books;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("通讯录");
        sideLetterBer.setOverlay(tvLetterOverlay);
        initRefreshLayout();
        rlvAddressBooks.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before getAddressBooks runs, so refreshList and clear in the callbacks never
        // meet a null adapter.
        mAddressBooksAdapter = new BookSpellAdapter(mContext);
        rlvAddressBooks.setAdapter(mAddressBooksAdapter);
        getAddressBooks();
    }

    /**
     * 获取通讯录
     */
    private void getAddressBooks() {
        // The dialog is dismissed first in each of the three callbacks, so it closes on success,
        // server error and network failure alike.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_ADDRESS_BOOK)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The result is checked for null as well as for an empty list below.
                        mAddressBooksBean = JSONUtils.jsonString2Beans(data, AddressBooksBean.class);
                        // Cleared before the size check so keys from an earlier fetch never
                        // survive, including when the new list is empty.
                        letterIndexes.clear();
                        if (mAddressBooksBean != null && mAddressBooksBean.size() > 0) {
                            // A non-empty result re-enables load more; an empty or null one marks
                            // no more data and empties the adapter.
                            refreshLayout.resetNoMoreData();
                            for (int i = 0; i < mAddressBooksBean.size(); i++) {
                                // A repeated key is overwritten by the later row, so it maps to
                                // its last index, e.g. keys A, A, B give A to 1 and B to 2.
                                letterIndexes.put(mAddressBooksBean.get(i).getKey(), i);
                            }
                            mAddressBooksAdapter.refreshList(mAddressBooksBean);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            mAddressBooksAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        refreshLayout.finishRefresh();
                        mAddressBooksAdapter.clear();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        refreshLayout.finishRefresh();
                        mAddressBooksAdapter.clear();
                    }
                });

    }

    private void initRefreshLayout() {
        // Both gestures only close their own indicator; neither starts a fetch.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore());
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = getLetterPosition(letter);
                // A letter with no entry (-1) scrolls to the top instead of to a row.
                if (position == -1) {
                    rlvAddressBooks.scrollToPosition(0);
                } else {
                    rlvAddressBooks.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Returns -1 for any letter absent from the map, including before the first successful fetch.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 reloads the list; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                getAddressBooks();
            }
        }
    }
}
