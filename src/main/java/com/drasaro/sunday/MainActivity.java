/*
 * Runs a Cordova web app. Before loading the start page, it checks whether a fixed older package
 * is installed. If it is, it shows a dialog that cannot be cancelled, and the dialog's only button
 * opens the system uninstall screen for that package. The check is synchronous, but the dialog
 * does not block, so the page loads right away.
 */
package com.drasaro.sunday;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// This must follow super.onCreate, because the dialog needs the initialised activity as
		// its context.
		unistallOldAppCheck();


		loadUrl(launchUrl);
	}
	
	public void unistallOldAppCheck()
	{
		boolean installed = appInstalledOrNot("com.mirstudios.churchapp");
		
		if(installed)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Old version detected");
			builder.setMessage("Please accept the next request to unistall the old app version")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) 
				{
					Uri packageURI = Uri.parse("package:com.mirstudios.churchapp");
					// ACTION_DELETE with a package URI only opens the system uninstall prompt,
					// which the user may still decline.
					Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
					startActivity(uninstallIntent);
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	private boolean appInstalledOrNot(String packageName)
	{
		PackageManager packageManager = getPackageManager();
    	boolean app_installed = false;
    	try 
    	{
    		// Success means the package exists, and NameNotFoundException means it does not.
    		packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
    		app_installed =true;
    	}
    	catch (PackageManager.NameNotFoundException e) 
    	{
    		app_installed =false;
    	}
    	return app_installed ;
   }
}
