package com.seldato.image.download.net;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a file on its own thread. A failure is logged and leaves no file.
 */
public class FileDownloader extends Thread {
	private static final String TAG = "FileDownloader";
	private final String url;
	private final File file;

	/**
	 * The third argument is 0 in every call and is not used.
	 */
	public FileDownloader(String url, File file, int n) {
		this.url = url;
		this.file = file;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Ten seconds for connecting and ten for each read; a longer stall fails the download.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Any status other than 200 counts as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int length;
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
			} finally {
				// Both streams are closed even when the copy fails partway; the catch below then
				// removes the partial file.
				out.close();
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "download failed: " + url, e);
			// The file is removed on every failure, so a file that remains is a finished download.
			file.delete();
		} finally {
			if (connection != null) {
				// The connection is released on success and on failure alike.
				connection.disconnect();
			}
		}
	}
}
