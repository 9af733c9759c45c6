package com.melnono.zwk.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host: TabActivity runs the framework's own code. */
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowParentActivity {
}
