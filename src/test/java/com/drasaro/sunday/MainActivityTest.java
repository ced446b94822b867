package com.drasaro.sunday;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity launch()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
		return activity;
	}

	@Test
	public void startLoadsLaunchPageWithoutDialog()
	{
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

}
