/*
 * Replaces AppActivity's native purchase callback in tests and appends each call as "tag,state" to
 * one shared static list, which tests must clear themselves.
 */
package com.norvevik.fight;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Plays the game's C++ side: records what reaches the native callBackForBuy. */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void callBackForBuy(int tag, int state) {
		calls.add(tag + "," + state);
	}
}
