/*
 * Runs a local com.sun.net.httpserver echo server and checks three things. HttpRequester posts an
 * HttpRequest's params as a form body and turns failures into status strings. RequestTask hands
 * the reply to the callback's onResult, which the test polls for. JsonUtils gives null for absent
 * keys and for keys holding JSON null.
 */
package com.evrarel.frame.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrarel.esound.AppTestRunner;
import com.evrarel.esound.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

@RunWith(AppTestRunner.class)
public class HttpTest {
	/** Answers a POST with its form body; /missing answers 404. */
	static HttpServer echoServer() throws Exception {
		// Port 0 makes the system choose a free port, read back later through getAddress, and the
		// loopback address keeps the server local.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The \A delimiter makes next() return the whole request body as one token.
			String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			byte[] reply = ("echo:" + body).getBytes("UTF-8");
			// Passing the exact reply length sends the body with a fixed Content-Length.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}

	@Test
	public void requesterPostsItsParamsAndMapsFailures() throws Exception {
		HttpServer server = echoServer();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			HttpRequest request = new HttpRequest(base + "/");
			request.params.add(new BasicNameValuePair("a", "1 2"));
			// toString appends the params raw after "&", without encoding, unlike the posted body.
			assertEquals(base + "/&a=1 2", request.toString());
			// The body arrives form-encoded, so the space becomes "+".
			assertEquals("echo:a=1+2", HttpRequester.sendRequest(request));
			request.url = base + "/missing";
			// A non-200 status comes back as its code in text instead of the body.
			assertEquals("404", HttpRequester.sendRequest(request));
		} finally {
			server.stop(0);
		}
		// Nothing listens on port 1, so the connection fails, and that failure is reported as
		// "500".
		assertEquals("500", HttpRequester.sendRequest(new HttpRequest("http://127.0.0.1:1/")));
	}

	@Test
	public void requestTaskHandsTheReplyToOnResult() throws Exception {
		HttpServer server = echoServer();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// A one-element array lets the anonymous callback pass its result out, since captured
		// locals must be effectively final.
		String[] result = new String[1];
		try {
			// A callback passed on its own arrives in a plain Object array.
			new RequestTask().execute(new HttpCallback() {
				public HttpRequest buildRequest() {
					HttpRequest request = new HttpRequest(base);
					request.params.add(new BasicNameValuePair("q", "x"));
					return request;
				}

				public void onResult(String httpResult) {
					result[0] = httpResult;
				}
			});
			// The server is stopped only after onResult has run; stopping it sooner would fail the
			// request.
			TestSupport.waitUntil(() -> result[0] != null);
		} finally {
			server.stop(0);
		}
		assertEquals("echo:q=x", result[0]);
	}

	@Test
	public void jsonUtilsGivesNullForMissingOrNullKeys() throws Exception {
		JSONObject json = new JSONObject("{\"a\":\"x\",\"n\":null,\"l\":[1]}");
		assertEquals("x", JsonUtils.optString(json, "a"));
		// A key holding JSON null gives null, not the text "null".
		assertNull(JsonUtils.optString(json, "n"));
		assertNull(JsonUtils.optString(json, "none"));
		assertEquals(1, JsonUtils.optJSONArray(json, "l").length());
		assertNull(JsonUtils.optJSONArray(json, "n"));
	}
}
