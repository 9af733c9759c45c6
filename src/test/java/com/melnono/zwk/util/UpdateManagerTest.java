/*
 * Checks the update flow that starts at app launch, against a real HTTP server on a fixed local
 * port that each test starts and that is stopped after it. The server answers two paths: version
 * JSON and package bytes. The server answers on its own threads in real time, outside
 * Robolectric's scheduler. For that reason waitFor polls a condition with sleeps and AppHost.idle
 * between checks. The tests compare the offer dialog, the install intent and the downloaded bytes.
 * When no dialog should appear, they look for a log line under the UpdateManager tag instead.
 */
package com.melnono.zwk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melnono.zwk.host.AppHost;
import com.melnono.zwk.huatuxiaocheng.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
	private HttpServer server;

	/** A small update server at the address that @string/update_url names, serving these files. */
	private void serve(String json, byte[] apk) throws IOException {
		// The port is fixed, so a server left running would make the next bind fail. A backlog of
		// 0 lets the system pick its default.
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/update.json", exchange -> send(exchange, json.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/huatuxiaocheng.apk", exchange -> send(exchange, apk));
		server.start();
	}

	private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws IOException {
		// The length is sent in the headers. With the HttpServer API an empty body passes 0, which
		// means chunked encoding with no bytes rather than no body at all.
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@After
	public void stop() {
		// Stays null in tests that never call serve.
		if (server != null) {
			server.stop(0);
		}
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up after 200 tries of 25 ms each, about 5 seconds, and the check below then fails.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			AppHost.idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean logged(String message) {
		// Matches by prefix, so a message with details after the expected words still counts.
		return ShadowLog.getLogsForTag("UpdateManager").stream().anyMatch(item -> item.msg.startsWith(message));
	}

	@Test
	public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		byte[] apk = new byte[20000];
		for (int i = 0; i < apk.length; i++) {
			// The i * 31 pattern is cut down to a byte, so the file is not uniform: for example, i
			// = 9 gives 279, which is stored as 23. Lost or reordered chunks would then show in
			// the byte comparison.
			apk[i] = (byte) (i * 31);
		}
		// verCode 101 is one above the 100 that the same-version test expects to show nothing.
		serve("{\"verCode\": 101, \"prompt\": \"新版本1.1: 新增职位数据\"}", apk);
		AppHost.launch();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本1.1: 新增职位数据", shadowOf(notice).getMessage().toString());

		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		// The progress view tells the download dialog apart from the offer dialog.
		assertNotNull(download.findViewById(R.id.progress));
		// peek leaves the intent in place, so the getNextStartedActivity call below still returns
		// it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertFalse(download.isShowing());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Reads the file at the intent's data path and compares it byte for byte with what the
		// server sent.
		assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
	}

	@Test
	public void theSameVersionShowsNothing() throws Exception {
		serve("{\"verCode\": 100, \"prompt\": \"1.0\"}", new byte[0]);
		AppHost.launch();
		waitFor(() -> logged("已是最新版本"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anUnreachableServerShowsNothingAndIsLogged() throws Exception {
		// No serve call here, so nothing is listening on the port.
		AppHost.launch();
		waitFor(() -> logged("读取更新信息失败"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
