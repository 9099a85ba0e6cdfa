// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage), which no registry serves:
// an image to share, from a drawable resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final int mResId;
    private final Bitmap mBitmap;

    public UMImage(Context context, int resId) {
        mResId = resId;
        mBitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mResId = 0;
        mBitmap = bitmap;
    }
}
