package com.ixvera.shaobeilive.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: bindLayout gives the view, which is bound and handed to initView;
 * initData runs once the page is first visible to the user (pager pages learn that through
 * setUserVisibleHint), and again after its view was destroyed and rebuilt.
 */
public abstract class LazyBaseFragments extends Fragment {

    protected Activity mContext;
    protected View mRootView;
    protected boolean isVisible;

    private boolean isPrepared;
    private boolean isLoaded;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindLayout(inflater);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    /** Loads the page's data; by default initData. */
    protected void loadData() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
