package com.ixvera.shaobeilive.base;

/**
 * Base of the screens that hold a video player (live, meeting and video details): the same
 * contract as BaseActivity; the player callbacks are the subclasses' own.
 */
public abstract class BaseVideoActivity extends BaseActivity {
}
