/*
 * Callback through which DialogHelper hands callers a just-shown dialog and its root view for
 * wiring up.
 */
package com.ixvera.shaobeilive.utils;

import android.app.AlertDialog;
import android.view.View;

public interface InitView {

    void initView(AlertDialog dialog, View view);
}
