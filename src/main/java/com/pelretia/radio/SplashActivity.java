/*
 * Shows the splash layout while a background task loads the bundled asset "d" into
 * Globalvar.JSON_string, prepares the database and reads settings, then builds lists through
 * GlobalFunction.JSONtoList. When the task ends, onPostExecute opens MainActivity and finishes the
 * splash so it does not stay on the back stack.
 */
package com.pelretia.radio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.pelretia.salvadoreanradio.R;

import io.vov.vitamio.Vitamio;

public class SplashActivity extends Activity {
	private String TAG = "SplashActivity";
	private downloadJson single_async_task;
	Context mContext = this;
	private int retry = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalFunction.get_device_id(mContext);
		setContentView(R.layout.splash);
        single_async_task = new downloadJson();
        single_async_task.execute();
	}



	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}
	
    class downloadJson extends AsyncTask<String, String, String>{
        
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... args) {
			String json_result = null;
    		try{
				Vitamio.isInitialized(getApplicationContext());
				json_result = GlobalFunction.loadAssetTextAsString(getApplicationContext(),"d");
				Globalvar.JSON_string = json_result;

				// The helper is opened for reading only around getsetting and is closed before
				// JSONtoList receives it.
				DataAdapter mDbHelper = new DataAdapter(mContext);
				mDbHelper.createDatabase();
				mDbHelper.open("read");
				mDbHelper.getsetting();
				mDbHelper.close();


				GlobalFunction.JSONtoList(mContext,mDbHelper);

			}catch (Exception e) {
				e.printStackTrace();
				return "error";
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
        		}
				
			});
			return "success";
		}

		/**
		 * msg is not read, so an "error" result from doInBackground still moves on to
		 * MainActivity.
		 */
		protected void onPostExecute(String msg) {
			Intent intent1 = new Intent();
			intent1.setClass(SplashActivity.this, MainActivity.class);
			startActivity(intent1);
			SplashActivity.this.finish();
		}
		
    }

}
