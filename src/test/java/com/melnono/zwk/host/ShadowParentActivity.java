package com.melnono.zwk.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Host: a child activity's getParent() is the group that started it, as on a phone. */
@Implements(Activity.class)
public class ShadowParentActivity extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	protected Activity getParent() {
		// This returns the mParent field the framework set when the group attached the child.
		return ReflectionHelpers.getField(activity, "mParent");
	}
}
