/*
 * Robolectric shadow for ActivityGroup that falls back to the group's real state when the default
 * shadow returns null. getParent then reads the private mParent field, and getCurrentActivity asks
 * the group's LocalActivityManager.
 */
package com.privabex.beerbrands.host;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: an embedded ActivityGroup knows its real parent and current child, as on a device.
 */
@Implements(ActivityGroup.class)
public class ShadowEmbeddingActivityGroup extends ShadowActivityGroup {
	@RealObject
	private ActivityGroup group;

	@Override
	@Implementation
	protected Activity getParent() {
		Activity parent = super.getParent();
		// Reflection is used because mParent is a private field of Activity.
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(group, "mParent");
	}

	@Override
	@Implementation
	protected Activity getCurrentActivity() {
		Activity current = super.getCurrentActivity();
		// The LocalActivityManager holds the activity the group most recently embedded.
		return current != null ? current : group.getLocalActivityManager().getCurrentActivity();
	}
}
