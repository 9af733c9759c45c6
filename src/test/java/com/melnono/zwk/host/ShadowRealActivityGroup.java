package com.melnono.zwk.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Host: ActivityGroup runs the framework's own code. */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowParentActivity {
}
