/*
 * Shows a bottom sheet from which the user picks an album image, a video, the camera or cancel,
 * and passes the choice to a listener. initMenuPop inflates the layout, binds the four rows and
 * builds the PopupWindow. showPopWindow must run after it, because it uses both the bound rows and
 * that window. While the sheet is shown, the host Activity's window is dimmed to alpha 0.7, and
 * the dismiss listener sets it back to 1.0 however the sheet closes. One shared instance is kept
 * in a static field until onDestroy clears it.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.shaobeilive.R;

public class PhotoSelectPopup {
    // 图片
    public static final int SELECT_IMAGE_RESULT = 7920;
    public static final int SELECT_VIDEO_RESULT = 7921;
    public static final int SELECT_CAMERA_RESULT = 7922;
    /**
     * Shared instance; it keeps the Activity it was first built with.
     */
    private static PhotoSelectPopup mInstance;

    private Activity mContext;
    private OnPhotoSelectClickListener mOnPhotoSelectClickListener;

    public interface OnPhotoSelectClickListener {
        /**
         * Receives SELECT_IMAGE_RESULT or SELECT_VIDEO_RESULT, depending on which row was tapped.
         */
        void OnPictureSelectorClcik(int requestCode);

        void OnCameraclick();
    }

    public void setOnPhotoSelectClickListener(OnPhotoSelectClickListener onPhotoSelectClickListener) {
        mOnPhotoSelectClickListener = onPhotoSelectClickListener;
    }

    public PhotoSelectPopup(Activity context) {
        mContext = context;
    }

    /**
     * Synchronized so two threads cannot each build an instance. Once one exists, the context
     * argument is ignored and the first Activity stays in use.
     */
    public static synchronized PhotoSelectPopup getInstance(Activity context) {
        if (mInstance == null)
            mInstance = new PhotoSelectPopup(context);

        return mInstance;
    }

    private PopupWindow popSelectImageVideo;

    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * 初始化menu select
     */
    public void initMenuPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_image_pop_layout, null);
        // Binding fills the four TextView fields from popView, and the click listeners below rely
        // on them being non-null.
        ButterKnife.bind(this, popView);

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row dismisses first, which also runs the alpha-restoring dismiss listener,
                // then notifies the listener if one is set.
                popSelectImageVideo.dismiss();
                if (mOnPhotoSelectClickListener != null) {
                    mOnPhotoSelectClickListener.OnPictureSelectorClcik(SELECT_VIDEO_RESULT);
                }
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectImageVideo.dismiss();
                if (mOnPhotoSelectClickListener != null) {
                    mOnPhotoSelectClickListener.OnPictureSelectorClcik(SELECT_IMAGE_RESULT);
                }
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectImageVideo.dismiss();
                if (mOnPhotoSelectClickListener != null) {
                    mOnPhotoSelectClickListener.OnCameraclick();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectImageVideo.dismiss();
            }
        });


        // Full width, with height fitted to content. The listeners above only touch
        // popSelectImageVideo on a click, by which time it has been assigned here.
        popSelectImageVideo = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popSelectImageVideo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        popSelectImageVideo.setFocusable(true);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the sheet close it.
        popSelectImageVideo.setBackgroundDrawable(new BitmapDrawable());
        popSelectImageVideo.setOutsideTouchable(true);
        popSelectImageVideo.setTouchable(true);
    }

    /**
     * 显示menu
     *
     * @param view
     */
    public void showPopWindow(View view, int mPlayerType) {
        // type 1 hides the video option
        if (mPlayerType == 1) {
            tvVideo.setVisibility(View.GONE);
        } else {
            tvVideo.setVisibility(View.VISIBLE);
        }
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the Activity behind the sheet; the dismiss listener set in initMenuPop resets alpha
        // to 1.0.
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        popSelectImageVideo.setAnimationStyle(R.style.BottomDialog);
        // Anchored at the bottom of the window that holds view, with no offset.
        popSelectImageVideo.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onDestroy() {
        // Dismisses a showing popup and drops the static reference so the next getInstance
        // builds a new popup with the current Activity.
        if (popSelectImageVideo != null && popSelectImageVideo.isShowing()) {
            popSelectImageVideo.dismiss();
        }
        mInstance = null;
    }


}
