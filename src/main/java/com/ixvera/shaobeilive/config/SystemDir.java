package com.ixvera.shaobeilive.config;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to.
 */
public class SystemDir {

    /** Downloaded meeting records and attachments. */
    public static final String DIR_DOWNLOAD = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "shaobeilive" + File.separator + "download";
}
