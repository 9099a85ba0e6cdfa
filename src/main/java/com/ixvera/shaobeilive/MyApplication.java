/*
 * Stores the application as a static context on creation, creates the shared PreferenceProvider
 * and initialises the chat helper. It then replaces Glide's GlideUrl-to-stream loader with one
 * that sends each address through BaseOkHttpClient.mapUrl. It also creates the WeChat API object
 * on demand and offers static helpers to start activities with optional extras, to choose a picked
 * photo's path and to show a popup as a drop-down.
 */
package com.ixvera.shaobeilive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.utils.EaseMobHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;

/**
 * The application: holds the stored user settings, opens screens for the rest of the app and
 * sets up the chat SDK.
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate and null until the application has been created.
     */
    public static PreferenceProvider mPreferenceProvider;
    private static Context sContext;
    private IWXAPI mWeiChartApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the following calls reach through getContext already finds it.
        sContext = this;
        mPreferenceProvider = new PreferenceProvider(this);
        EaseMobHelper.initHuanXin(this);
        // Images loaded with Glide anywhere in the app go through the same address mapping.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new MappedUrlLoader.Factory());
    }

    public static Context getContext() {
        return sContext;
    }

    /** The WeChat SDK entry; the app id of each payment comes with the order. */
    public IWXAPI getWeiChartApi() {
        // Created on the first call with a null app id, then reused on every later call.
        if (mWeiChartApi == null) {
            mWeiChartApi = WXAPIFactory.createWXAPI(this, null);
        }
        return mWeiChartApi;
    }

    public static void openActivity(Activity context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Activity context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // Null extras leave the intent without any extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity context, Class<?> cls, int requestCode) {
        openActivityForResult(context, cls, null, requestCode);
    }

    public static void openActivityForResult(Activity context, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The requestCode comes back to the caller's onActivityResult along with the started
        // screen's result.
        context.startActivityForResult(intent, requestCode);
    }

    /** The file to upload for a picked photo: the compressed copy, else the cropped one, else the original. */
    public static String selectPhotoShow(Activity context, LocalMedia media) {
        // isEmpty treats null and empty paths alike; for example, an uncompressed but cropped
        // photo gives the crop path.
        if (!StringUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!StringUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        // The original path is the final fallback and is returned as it is.
        return media.getPath();
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        popup.showAsDropDown(anchor, xoff, yoff);
    }

    /** Glide's HTTP loader, with each address passed through BaseOkHttpClient.mapUrl first. */
    private static class MappedUrlLoader implements ModelLoader<GlideUrl, InputStream> {
        /**
         * The delegate performs the actual HTTP fetch; this loader only rewrites the address it
         * receives.
         */
        private final HttpGlideUrlLoader mLoader = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            // The model's address is read as text, mapped, and wrapped in a new GlideUrl before
            // being handed to the delegate with the same size and options.
            return mLoader.buildLoadData(new GlideUrl(BaseOkHttpClient.mapUrl(model.toStringUrl())), width, height, options);
        }

        @Override
        public boolean handles(@NonNull GlideUrl model) {
            // Every GlideUrl is accepted, so all URL loads that reach this loader pass through the
            // mapping.
            return true;
        }

        static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // Each build creates a new loader with its own delegate.
                return new MappedUrlLoader();
            }

            @Override
            public void teardown() {
            }
        }
    }
}
