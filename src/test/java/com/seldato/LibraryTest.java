/*
 * Exercises the image library under Robolectric with native graphics, so bitmaps are really
 * encoded and decoded. Each test builds its own input: a PNG on disk, a chunk byte buffer, an
 * adapter, or a local HTTP server. It then checks the results of the loaders, NinePatchChunk,
 * RequestParams, MyGridView or FileDownloader. The tests share no state apart from the application
 * context and a temporary folder that JUnit renews for each test.
 */
package com.seldato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.seldato.image.download.RequestParams;
import com.seldato.image.download.net.FileDownloader;
import com.seldato.pp.cache.AssetImageLoader;
import com.seldato.pp.cache.FileImageLoader;
import com.seldato.pp.cache.NinePatchChunk;
import com.seldato.pp.ui.MyGridView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The image library: packed asset images, file images, nine-patch chunks, request bodies, the
 * grid and the file downloader.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so files written
	 * here never leak between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void packedAssetImagesLoadAndCacheAndNinePatchesCarryTheirChunk() {
		Bitmap first = AssetImageLoader.loadBitmap(context, 1);
		assertEquals(40, first.getWidth());
		// The second load of the same id must return the very same Bitmap object, which shows the
		// loader caches by id rather than decoding again.
		assertSame(first, AssetImageLoader.loadBitmap(context, 1));
		assertNotNull(AssetImageLoader.loadDrawable(context, 2));
		assertTrue(AssetImageLoader.loadNinePatch(context, 12) instanceof NinePatchDrawable);
		// Id 1 loads as a plain bitmap, yet asking for it as a nine-patch must yield null rather
		// than a drawable.
		assertNull(AssetImageLoader.loadNinePatch(context, 1));
	}

	@Test
	public void fileImagesLoadOnlyWhileStorageIsMountedAndTheFileIsThere() throws Exception {
		File png = folder.newFile("a.png");
		try (OutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// While storage reports unmounted, the load must give null even though the PNG exists, so
		// the storage check comes before any file access.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(FileImageLoader.loadBitmap(context, png.getPath()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(7, FileImageLoader.loadBitmap(context, png.getPath()).getWidth());
		assertNull(FileImageLoader.loadBitmap(context, new File(folder.getRoot(), "missing.png").getPath()));
	}

	@Test
	public void ninePatchChunkGivesDivisionsAndPadding() {
		// The header is 4 count bytes plus 7 ints, 32 bytes in all. The data is 2 x divisions, 2 y
		// divisions and 1 colour, that is 5 ints, plus 4 more bytes. Native byte order is used, so
		// parse must read the buffer in the same order.
		ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * 5 + 4).order(ByteOrder.nativeOrder());
		chunk.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 1);
		// After the two offsets come the paddings left, right, top and bottom, which are 3, 4, 5
		// and 6, and then the colours offset.
		chunk.putInt(0).putInt(0).putInt(3).putInt(4).putInt(5).putInt(6).putInt(0);
		chunk.putInt(8).putInt(17).putInt(9).putInt(18).putInt(1);
		NinePatchChunk parsed = NinePatchChunk.parse(chunk.array());
		assertArrayEquals(new int[] { 8, 17 }, parsed.xDivisions);
		assertArrayEquals(new int[] { 9, 18 }, parsed.yDivisions);
		assertEquals(3, parsed.padding.left);
		assertEquals(4, parsed.padding.right);
		assertEquals(5, parsed.padding.top);
		assertEquals(6, parsed.padding.bottom);

		// A first byte of 0 must give null. A nonzero first byte with counts but no following data
		// must throw.
		assertNull(NinePatchChunk.parse(new byte[] { 0, 2, 2, 1 }));
		assertThrows(RuntimeException.class, () -> NinePatchChunk.parse(new byte[] { 1, 3, 2, 1 }));
	}

	@Test
	public void requestParamsJoinTheirPairs() {
		RequestParams params = new RequestParams(null);
		assertNull(params.toBytes());
		params.addParam("a", "1");
		params.addParam("b", "2");
		// Each pair is followed by '&', the last one included.
		assertArrayEquals("a=1&b=2&".getBytes(StandardCharsets.UTF_8), params.toBytes());
	}

	@Test
	public void gridTakesTheHeightOfAllItsRows() {
		MyGridView grid = new MyGridView(context);
		grid.setNumColumns(1);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return 10;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View row = new View(context);
				row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
				return row;
			}
		});
		grid.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
		// Ten rows of 20 px in one column give 200. That exceeds the exact 50 px spec, so this
		// grid reports the height of all its rows instead of obeying the spec.
		assertEquals(200, grid.getMeasuredHeight());
	}

	@Test
	public void downloaderSavesWhatTheServerServesAndNothingOnFailure() throws Exception {
		byte[] body = "image bytes".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			File saved = new File(folder.getRoot(), "a.png.dat");
			FileDownloader download = new FileDownloader(base + "a.png", saved, 0);
			download.start();
			// join waits for the download thread to finish before the file is read.
			download.join();
			assertArrayEquals(body, Files.readAllBytes(saved.toPath()));

			File missing = new File(folder.getRoot(), "b.png.dat");
			// No context is registered for /b.png, so the server answers 404, and the download
			// must leave no file behind.
			download = new FileDownloader(base + "b.png", missing, 0);
			download.start();
			download.join();
			assertFalse(missing.exists());
		} finally {
			server.stop(0);
		}
	}
}
