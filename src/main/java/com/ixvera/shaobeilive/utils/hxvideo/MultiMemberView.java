package com.ixvera.shaobeilive.utils.hxvideo;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.shaobeilive.R;

/**
 * One member's tile in a conference live room: the stream's EMCallSurfaceView goes into
 * getSurfaceViewContainer(); a head picture covers it while the member's video is off (or after
 * setHeadImage()), and a mute mark shows while the audio is off. The tile remembers its stream id.
 */
public class MultiMemberView extends RelativeLayout {
    private final FrameLayout mSurfaceViewContainer;
    private final ImageView mAvatarView;
    private final ImageView mAudioOffView;
    private String mStreamId = "";

    public MultiMemberView(Context context) {
        super(context);
        mSurfaceViewContainer = new FrameLayout(context);
        addView(mSurfaceViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAvatarView = new ImageView(context);
        mAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAvatarView.setImageResource(R.mipmap.ic_null_header);
        mAvatarView.setVisibility(GONE);
        addView(mAvatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mAudioOffView = new ImageView(context);
        mAudioOffView.setImageResource(R.mipmap.ic_mute);
        mAudioOffView.setVisibility(GONE);
        LayoutParams muteParams = new LayoutParams(size, size);
        muteParams.addRule(ALIGN_PARENT_RIGHT);
        muteParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mAudioOffView, muteParams);
    }

    public FrameLayout getSurfaceViewContainer() {
        return mSurfaceViewContainer;
    }

    public ImageView getAvatarImageView() {
        return mAvatarView;
    }

    /** Covers the video with the head picture. */
    public void setHeadImage() {
        mAvatarView.setImageResource(R.mipmap.ic_null_header);
        mAvatarView.setVisibility(VISIBLE);
    }

    public void setVideoOff(boolean videoOff) {
        mAvatarView.setVisibility(videoOff ? VISIBLE : GONE);
    }

    public void setAudioOff(boolean audioOff) {
        mAudioOffView.setVisibility(audioOff ? VISIBLE : GONE);
    }

    public String getStreamId() {
        return mStreamId;
    }

    public void setStreamId(String streamId) {
        mStreamId = streamId;
    }
}
