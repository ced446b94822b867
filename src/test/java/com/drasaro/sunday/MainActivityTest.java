/*
 * Robolectric tests launch MainActivity and check that its WebView, found by view id 100, loads
 * the bundled index page. One test checks that a plain start shows no dialog. The other first
 * installs a package under the old app name, then checks that the dialog it triggers stays up
 * after a back press and that its positive button asks to delete that package.
 */
package com.drasaro.sunday;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity launch()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Every test goes through this helper, so each one also checks the WebView's first load.
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
		return activity;
	}

	@Test
	public void startLoadsLaunchPageWithoutDialog()
	{
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void oldVersionDialogSendsUninstallRequest()
	{
		PackageInfo old = new PackageInfo();
		old.packageName = "com.mirstudios.churchapp";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(old);
		MainActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A back press must not dismiss the dialog, which the next assertion confirms.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the main looper's queued tasks lets any work posted by the click finish before
		// the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, request.getAction());
		assertEquals("package:com.mirstudios.churchapp", request.getDataString());
	}
}
