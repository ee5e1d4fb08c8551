package com.teldaria;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under the tests (robolectric.properties): each test starts with ButterKnife's click debounce
 * open again. ButterKnife shuts every bound click until a task it posts to the tapped view has run; a
 * test that ends before the main looper runs that task would otherwise leave all later taps ignored.
 */
public class TestBailumeiApplication extends BailumeiApplication {

	@Override
	public void onCreate() {
		try {
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		super.onCreate();
	}
}
