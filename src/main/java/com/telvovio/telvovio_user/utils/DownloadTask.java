package com.telvovio.telvovio_user.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;

import com.telvovio.telvovio_user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves sUrl[0] to a new .jpg in a folder named after the app on external storage. Returns null on
 * success or an error text, which onPostExecute turns into a toast.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
	private Context context;
	private PowerManager.WakeLock mWakeLock;
	ProgressDialog mProgressDialog;

	public DownloadTask(Context context, ProgressDialog mProgressDialog) {
		this.context = context;
		this.mProgressDialog = mProgressDialog;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		// take CPU lock to prevent CPU from going off if the user
		// presses the power button during download
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU running with the screen off. onPostExecute, or
		// onCancelled for a cancelled download, releases it.
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		mWakeLock.acquire();
		mProgressDialog.show();
	}

	@Override
	public void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
		// if we get here, length is known, now set indeterminate to false
		mProgressDialog.setIndeterminate(false);
		// Progress is a percentage. For example, 512000 of 2048000 bytes gives 25.
		mProgressDialog.setMax(100);
		mProgressDialog.setProgress(progress[0]);

	}

	@Override
	public String doInBackground(String... sUrl) {
		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(sUrl[0]);
			connection = (HttpURLConnection) url.openConnection();
			connection.connect();

			// expect HTTP 200 OK, so we don't mistakenly save error report
			// instead of the file
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "Server returned HTTP "
						+ connection.getResponseCode()
						+ " "
						+ connection.getResponseMessage();
			}

			// this will be useful to display download percentage
			// might be -1: server did not report the length
			int fileLength = connection.getContentLength();
			input = connection.getInputStream();

			File folder = Environment.getExternalStorageDirectory();
			folder = new File(folder.getAbsolutePath() + "/" + context.getString(R.string.app_name_en));
			folder.mkdirs();

			// A millisecond timestamp gives each download its own name unless two start in the
			// same millisecond.
			File file = new File(folder, String.format("%d.jpg", System.currentTimeMillis()));

			output = new FileOutputStream(file);

			byte data[] = new byte[4096];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				// allow canceling with back button
				if (isCancelled()) {
					input.close();
					return null;
				}
				total += count;
				// publishing the progress....
				if (fileLength > 0) // only if total length is known
					publishProgress((int) (total * 100 / fileLength));
				output.write(data, 0, count);
			}

		} catch (Exception e) {
			// Any exception, such as a bad URL or a storage error, becomes the returned text
			// instead of being thrown.
			return e.toString();
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException ignored) {
			}

			if (connection != null)
				connection.disconnect();
		}
		return null;
	}

	@Override
	public void onPostExecute(String result) {
		mWakeLock.release();
		mProgressDialog.dismiss();
		if (result != null) {
			Methods.LogCat(result);
			ToastHelper.show(context, "دانلود با خطا مواجه شد ، بعدا امتحان کنید...");
		} else
			ToastHelper.show(context, "دانلود انجام شد");

	}

	@Override
	public void onCancelled(String result) {
		mWakeLock.release();
		mProgressDialog.dismiss();
	}

}
