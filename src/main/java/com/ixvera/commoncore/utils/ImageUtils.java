/*
 * Loads network images into views or bitmap targets with Glide, and decodes local files into
 * downsized bitmaps. Every Glide call is guarded by usable, which drops the request for a null
 * context or an activity that is finishing or destroyed. Variants add a placeholder shown both
 * while loading and on error, rounded corners, or a video frame.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

/**
 * Image loading with Glide. Addresses go through BaseOkHttpClient.mapUrl.
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        if (usable(context)) {
            Glide.with(context).load(BaseOkHttpClient.mapUrl(url)).into(imageView);
        }
    }

    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        if (usable(context)) {
            Glide.with(context).load(BaseOkHttpClient.mapUrl(url))
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(imageView);
        }
    }

    /** Rounded corners of radiusDp. */
    public static void getCircularPic(String url, ImageView imageView, Context context, int radiusDp, int placeholder) {
        if (usable(context)) {
            // The corner radius is converted from dp to pixels and held to at least 1 pixel; for
            // example, 0 dp gives dip2px 0 and then radius 1.
            Glide.with(context).load(BaseOkHttpClient.mapUrl(url))
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                            .transform(new RoundedCorners(Math.max(1, ScreenUtils.dip2px(context, radiusDp)))))
                    .into(imageView);
        }
    }

    public static void getBitmapPic(String url, Activity activity, SimpleTarget<Bitmap> target) {
        if (usable(activity)) {
            Glide.with(activity).asBitmap().load(BaseOkHttpClient.mapUrl(url)).into(target);
        }
    }

    public static void getBitmapPic(String url, int placeholder, Activity activity, SimpleTarget<Bitmap> target) {
        if (usable(activity)) {
            Glide.with(activity).asBitmap().load(BaseOkHttpClient.mapUrl(url))
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(target);
        }
    }

    /** The first frame of a video. */
    public static void loadVideoScreenshot(String url, ImageView imageView, Context context) {
        if (usable(context)) {
            // frameOf(0) requests the frame at time 0 microseconds, so a video address yields its
            // opening frame as a still image.
            Glide.with(context).load(BaseOkHttpClient.mapUrl(url))
                    .apply(RequestOptions.frameOf(0))
                    .into(imageView);
        }
    }

    /** A local image file scaled down to about width x height, or null when it cannot be read. */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds: outWidth and outHeight are filled in, and no
        // pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sample = 1;
        if (width > 0 && height > 0) {
            // The sample doubles while halving once more would still leave both sides at least the
            // requested size. For example, 4000x3000 with a request of 1000x700 gives sample 4
            // (1000x750), because sample 8 would give 500x375.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        // The second pass decodes pixels at the chosen power-of-two sample; BitmapFactory returns
        // null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Glide refuses loads for a destroyed activity. */
    private static boolean usable(Context context) {
        // A null context never reaches Glide.with.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application context, always pass.
        return true;
    }
}
