/*
 * Shows one image, whose path arrives in the "url" argument, in a zoomable view that can decode
 * large images in tiles. newInstance packs the path into the arguments. initView turns the path
 * into a full address with NetUrlUtils.createPhotoUrl, has Glide download it to a local file and
 * hands that file to the SubsamplingScaleImageView. initData makes a tap on the image close the
 * host activity.
 */
package com.ixvera.shaobeilive.ui.home.exchange.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class CheckBigImageFragment extends LazyBaseFragments {


    @BindView(R.id.iv_img)
    SubsamplingScaleImageView ivImg;

    /**
     * The path is read from the arguments each time it is needed instead of being kept in a field,
     * so it is always the value newInstance stored under "url".
     */
    private String getUrl() {
        return getArguments().getString("url");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_big_image, null);
    }

    @Override
    public void initView() {

        Glide.with(getActivity())
                .load(NetUrlUtils.createPhotoUrl(getUrl()))
                .downloadOnly(new ViewTarget<SubsamplingScaleImageView, File>(ivImg) {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        ivImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }
                });

        ivImg.setMaxScale(10000); // 调整最大放大倍数
    }

    @Override
    public void initData() {
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getActivity() returns null once the fragment is detached, so a late tap
                    // throws a NullPointerException here; the catch logs it instead of crashing.
                    getActivity().finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static CheckBigImageFragment newInstance(String url) {
        CheckBigImageFragment fragment = new CheckBigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
