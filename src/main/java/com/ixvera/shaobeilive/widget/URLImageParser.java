package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;

/**
 * Html.ImageGetter for the <img> tags of server HTML shown in a TextView or HtmlEditText: each tag
 * gets an empty drawable at once, the picture is loaded with Glide (address through
 * NetUrlUtils.createPhotoUrl and BaseOkHttpClient.mapUrl), scaled down to the view's width, and the
 * text is set again so the layout makes room for it.
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView mTextView;
    private final Context mContext;

    public URLImageParser(TextView textView, Context context) {
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContext).asBitmap()
                .load(BaseOkHttpClient.mapUrl(NetUrlUtils.createPhotoUrl(source)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                        if (maxWidth <= 0) {
                            maxWidth = ScreenUtils.getScreenWidth(mContext);
                        }
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        if (width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        drawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = drawable;
                        urlDrawable.setBounds(0, 0, width, height);
                        // Setting the text again lays it out with the picture's size; an editor
                        // keeps its cursor.
                        int selection = mTextView.getSelectionEnd();
                        mTextView.setText(mTextView.getText());
                        if (mTextView instanceof EditText && selection >= 0 && selection <= mTextView.length()) {
                            ((EditText) mTextView).setSelection(selection);
                        }
                    }
                });
        return urlDrawable;
    }

    /** Stands in the text for a picture until it has loaded. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
