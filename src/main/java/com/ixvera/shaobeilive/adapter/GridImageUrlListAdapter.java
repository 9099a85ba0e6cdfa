package com.ixvera.shaobeilive.adapter;

import android.content.Context;

/**
 * Read-only grid of picture addresses (server paths or full addresses); the same grid as
 * GridImageDetailAdapter, under the name the appointment details use.
 */
public class GridImageUrlListAdapter extends GridImageDetailAdapter {

    public GridImageUrlListAdapter(Context context) {
        super(context);
    }
}
