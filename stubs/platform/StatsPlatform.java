/*
 * Stand-in for the statistics platform (/emp-ws/Enabler/app_verify and /emp-ws/Enabler/sdk_data_upld),
 * which can't be had here. It listens on loopback only, knows one app id and secret, checks the
 * sign (MD5 of app_id$sdk_id$secret) of each request, and keeps and prints the records uploaded.
 * Run it with: java platform.StatsPlatform PORT APP_ID SECRET, or start it in-process.
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class StatsPlatform {
	private final HttpServer server;
	private final String appId;
	private final String secret;
	/** each api_detail received, as "api_id call_time call_result" */
	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public StatsPlatform(int port, String appId, String secret) throws IOException {
		this.appId = appId;
		this.secret = secret;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/emp-ws/Enabler/app_verify", ex -> answer(ex, "sdk_app"));
		server.createContext("/emp-ws/Enabler/sdk_data_upld", ex -> answer(ex, "sdk_data_upld"));
		server.start();
	}

	/** the address to save with PrefUtils.SavaServerUrl */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public List<String> received() {
		return new ArrayList<String>(received);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange ex, String name) throws IOException {
		int code;
		String message;
		try {
			Element req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(ex.getRequestBody()).getDocumentElement();
			String app = text(req, "app_id");
			String sign = md5(app + "$" + text(req, "sdk_id") + "$" + secret);
			if (!req.getTagName().equals(name + "_req")) {
				code = 1;
				message = "expected " + name + "_req, got " + req.getTagName();
			} else if (!appId.equals(app)) {
				code = 2;
				message = "unknown app " + app;
			} else if (!sign.equals(text(req, "sign"))) {
				code = 3;
				message = "wrong sign";
			} else if (name.equals("sdk_app")) {
				code = 0;
				message = "app " + app + " verified";
			} else {
				NodeList details = req.getElementsByTagName("api_detail");
				for (int i = 0; i < details.getLength(); i++) {
					Element detail = (Element) details.item(i);
					String record = text(detail, "api_id") + " " + text(detail, "call_time") + " "
							+ text(detail, "call_result");
					received.add(record);
					System.out.println("platform received api_detail: " + record);
				}
				code = 0;
				message = "took " + details.getLength() + " records";
			}
		} catch (Exception e) {
			code = 1;
			message = "unreadable request: " + e.getMessage();
		}
		String xml = "<" + name + "_rsp><res_code>" + code + "</res_code><res_message>"
				+ message.replace("&", "&amp;").replace("<", "&lt;") + "</res_message></" + name
				+ "_rsp>";
		byte[] body = xml.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	public static void main(String[] args) throws IOException {
		StatsPlatform platform = new StatsPlatform(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("statistics platform stand-in at " + platform.url());
	}
}
