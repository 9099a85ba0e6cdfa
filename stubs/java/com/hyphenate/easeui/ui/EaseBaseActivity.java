// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseBaseActivity, the base of chat screens.
package com.hyphenate.easeui.ui;

import androidx.appcompat.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
