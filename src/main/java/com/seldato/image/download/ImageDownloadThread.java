package com.seldato.image.download;

import android.os.Environment;

import com.seldato.image.download.net.FileDownloader;

import java.io.File;

//下载图册资源图片线程
class ImageDownloadThread extends Thread {
	final ResourceHost host;
	/**
	 * The host is stored but not used anywhere in run().
	 */
	ImageDownloadThread(final ResourceHost host) {
		this.host = host;
	}
	@Override
	public void run() {
		// Images are saved in the external storage folder named by Config.pathPrefix followed by
		// "kuzaipic3/"; the prefix has to end with "/" or be empty for this path to form
		// correctly.
		final String SDCARD_PATH = Environment.getExternalStorageDirectory() + "/"
				+ Config.pathPrefix + "kuzaipic3/";
				// The base URL is kept encoded and decoded at run time by StringTools.decode; each
				// image name is appended directly to it, so the decoded value has to end where a
				// file name can follow.
				String URL_PATH = StringTools.decode("%223%235%235%158"
				+ "%157%158%158%202%217%221%92%198"
				+ "%222%220%222%236%230%92%198%222"
				+ "%220%150%217%222%165%209%219%220"
				+ "%216%219%166%153%216%233%208%208"
				+ "%229%216%145%146");
		
		FileDownloader importDownloader;
		// Missing folders are created first so that FileDownloader has a place to write; the
		// result of mkdirs is not checked.
		File root = new File(SDCARD_PATH);
		if (!root.exists()) {
			root.mkdirs();
		}
		File file_tmp1;
		String name;		
		name = "default.png";
		for (int i = 1; i <= 1; i++) {
			// Each file is stored under its remote name plus ".dat", so "default.png" is saved as
			// "default.png.dat" while being requested as "default.png".
			file_tmp1 = new File(SDCARD_PATH + name + ".dat");
			// An existing file is taken as already downloaded and never fetched again, even if an
			// earlier download stopped partway and left it incomplete.
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name,
				file_tmp1, 0);
				// Each FileDownloader is started and not joined, so downloads run at the same time
				// and this thread does not wait for any of them to finish.
				importDownloader.start();
				try {
				// The 50 ms pause only spaces out the starts of the downloads; it does not wait
				// for a download to complete.
				Thread.sleep(50);	
				} catch (InterruptedException ex) {
				// An interrupt is printed and otherwise ignored, so the remaining downloads still
				// start.
				ex.printStackTrace();
				}
			} 
		}
		name = "blink_left";
		for (int i = 1; i <= 1; i++) {
			// Numbered groups use name + index + ".png"; with i from 1 to 1 this gives only
			// "blink_left1.png", requested from the server and saved as "blink_left1.png.dat".
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "blink_right";
		for (int i = 1; i <= 1; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "brush";
		// The upper bound of each loop is the number of frames in that group; "brush" fetches
		// brush1.png to brush3.png.
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "download";
		for (int i = 1; i <= 4; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "early";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "eat";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		// This repeats the "eat" group; the files from the first pass usually already exist by
		// now, so mostly nothing is started, but a file whose download has not yet created it can
		// be requested a second time.
		name = "eat";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "exit";
		for (int i = 1; i <= 6; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "fri";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "glass";
		for (int i = 1; i <= 5; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "light";
		for (int i = 1; i <= 2; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "mon";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "poor";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "sat";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "sleep";
		for (int i = 1; i <= 5; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		// This repeats the "sleep" group, with the same effect as the repeated "eat" group.
		name = "sleep";
		for (int i = 1; i <= 5; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "smile";
		for (int i = 1; i <= 4; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "start";
		// "start" is the largest group, with 11 frames, start1.png to start11.png.
		for (int i = 1; i <= 11; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "sun";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "thur";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "tired";
		for (int i = 1; i <= 4; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "tue";
		for (int i = 1; i <= 3; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "uping";
		for (int i = 1; i <= 6; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "wave_left";
		for (int i = 1; i <= 2; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "wave_right";
		for (int i = 1; i <= 2; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		name = "wed";
		for (int i = 1; i <= 6; i++) {
			file_tmp1 = new File(SDCARD_PATH + name + i + ".png.dat");
			if (!file_tmp1.exists()) {
				importDownloader = new FileDownloader(URL_PATH + name + i + ".png",
				file_tmp1, 0);
				importDownloader.start();
				try {
				Thread.sleep(50);
				} catch (InterruptedException ex) {
				ex.printStackTrace();
				}
			} 
		}
		// Thread.run() with no Runnable given does nothing, so this call has no effect.
		super.run();
	}
}
