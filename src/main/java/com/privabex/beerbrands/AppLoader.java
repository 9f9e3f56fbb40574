/*
 * Shows a splash layout while a background thread prepares the data manager, clears pending change
 * state and calls MainTabActivity.setupStart(). The thread then waits one second and opens the
 * main tab screen.
 */
package com.privabex.beerbrands;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privabex.beerbrands.datamanager.DataManagerException;
import com.privabex.beerbrands.datamanager.DataManagerFactory;
import com.privabex.beerbrands.datamanager.DataSetChangeState;

public class AppLoader extends Activity {
	private boolean finished = false; 
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		new Thread(new Runnable() {

			public void run() {
				try {
					DataManagerFactory.getInstance().setupDataManager(AppLoader.this);
				} catch (DataManagerException e) {
					// A setup failure is only printed, and startup still goes on to the main
					// screen.
					e.printStackTrace();
				}
				DataSetChangeState.clear();
				MainTabActivity.setupStart(AppLoader.this);
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {}
				
				// onDestroy() sets this flag, so a splash closed during loading does not launch
				// the main screen.
				if (!finished) {
					startActivity(new Intent(AppLoader.this, MainTabActivity.class));
					finish();
				}
			}
		}).start();
		
	}
	
	@Override
	protected void onDestroy() {
		finished = true;
		super.onDestroy();
	}
}
