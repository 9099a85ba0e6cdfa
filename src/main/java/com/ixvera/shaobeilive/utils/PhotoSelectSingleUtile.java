/*
 * Each public entry point builds a PictureSelectionModel and ends with forResult, which launches
 * the picker. The gallery helper holds the settings shared by the gallery entry points: a 4-column
 * grid, no camera tile, and compression only for images. cameraPhoto configures its own model. An
 * earlier selection is applied only when non-null, and all pictures load through the single
 * GlideEngine instance.
 */
package com.ixvera.shaobeilive.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's gallery or camera. The picked items come back to the activity's
 * onActivityResult under the given request code (PictureSelector.obtainMultipleResult); the list
 * argument, when not null, is the earlier pick shown as already selected. Pictures are compressed,
 * so each has a file path in getCompressPath().
 */
public class PhotoSelectSingleUtile {
    /**
     * Upper bound for the multi-photo picker; the single-item entry points pass 1 instead.
     */
    private static final int MAX_PHOTOS = 9;

    /** One picture. */
    public static void selectPhoto(Activity activity, int requestCode) {
        // Delegates with no earlier selection, so the picker opens with nothing pre-checked.
        selectPhoto(activity, null, requestCode);
    }

    /** One picture. */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // SINGLE mode with a maximum of 1, so the result list holds at most one picture.
        gallery(activity, PictureMimeType.ofImage(), PictureConfig.SINGLE, 1, selectList)
                .forResult(requestCode);
    }

    /** Up to nine pictures. */
    public static void selectMultiPhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // MULTIPLE mode lets the user check up to MAX_PHOTOS items in one pass.
        gallery(activity, PictureMimeType.ofImage(), PictureConfig.MULTIPLE, MAX_PHOTOS, selectList)
                .forResult(requestCode);
    }

    /** One video. */
    public static void selectVidoe(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // Video mode. The gallery helper compresses only when the type is image, so videos are not
        // compressed.
        gallery(activity, PictureMimeType.ofVideo(), PictureConfig.SINGLE, 1, selectList)
                .forResult(requestCode);
    }

    /** A photo taken with the camera. */
    public static void cameraPhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // Camera capture is built separately because the grid, selection mode and count settings
        // belong to the gallery. Compression is always on here since only images are taken.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .isCompress(true);
        // A null list skips selectionData and leaves the library's default selection.
        if (selectList != null) {
            model.selectionData(selectList);
        }
        model.forResult(requestCode);
    }

    /**
     * Shared gallery configuration. Compression is switched on only for images, by comparing the
     * requested mime type with ofImage().
     */
    private static PictureSelectionModel gallery(Activity activity, int mimeType, int mode, int max, List<LocalMedia> selectList) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(mode)
                .maxSelectNum(max)
                .imageSpanCount(4)
                .isCamera(false)
                .isCompress(mimeType == PictureMimeType.ofImage());
        // A null list skips selectionData and leaves the library's default selection.
        if (selectList != null) {
            model.selectionData(selectList);
        }
        // Returned without launching, so each caller adds forResult with its own request code.
        return model;
    }

    /** PictureSelector draws its thumbnails and previews with Glide; the served library needs one. */
    public static class GlideEngine implements ImageEngine {
        /**
         * One shared stateless instance is enough, since each call passes its own context and
         * target view.
         */
        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Glide.with(context) ties the load to that context's lifecycle, so the load ends when
            // the picker screen is destroyed.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads into imageView in the same way as the simpler overload.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers load with the same plain Glide call, with no resizing or placeholder
            // of its own.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid thumbnails load with the same plain Glide call, with no resizing or placeholder
            // of its own.
            Glide.with(context).load(url).into(imageView);
        }
    }
}
