// Stand-in for the PMS web service (the .NET SOAP service CloudMobileService.asmx and the upload
// handlers TJUpFile.ashx and SignatureReport.ashx), on the JDK's HTTP server, bound to 127.0.0.1.
//
// POST /CloudMobileService.asmx takes a SOAP 1.1 .NET-style call:
//   <soap:Envelope><soap:Body><Method xmlns="ns"><json>request JSON</json>[<jsonDZGZL>..</jsonDZGZL>]</Method>
//   </soap:Body></soap:Envelope>
// Every parameter that holds a JSON object is merged into one request object, in order. The reply is
//   <soap:Envelope><soap:Body><MethodResponse xmlns="ns"><MethodResult>reply JSON</MethodResult>
//   </MethodResponse></soap:Body></soap:Envelope>
// with the reply JSON {"Error":{"ErrorCode":0,"ErrorMessage":""},"Result":[rows],"TotalNum":n}.
// Result is an array, as the app's WSOResponse reads it, unless the route says one (below). A method with no route gets ErrorCode 1.
//
// The data file (default stubs/server/data.json) holds {"routes":{..},"tables":{"Table":[rows],..}}.
// Every data/*.json beside it has the same form; their routes and rows are merged in, in name order.
// A route maps a method name (or an upload handler's file name, e.g. "TJUpFile.ashx") to
//   {"op": "list|get|add|edit|delete|login|upload", "table": "Table", "key": "ID" or ["A","B"],
//    "fields": {"requestField": "rowField"}, "values": {"rowField": {"requestValue": "rowValue"}},
//    "url": "Url", "defaults": {"Field": "value"}, "now": "Field",
//    "fill": [{"table": "Other", "key": {"rowField": "otherField"}, "fields": {"rowField": "otherField"}}],
//    "all": "0", "like": ["Field"], "one": true, "noResult": true, "strings": "Field"}
// of which only op and table are needed; key defaults to "ID", fields renames request fields first,
// values then turns the given request values of a field into other values,
// url (upload only) names the row field that gets the saved file's address, defaults (add, upload)
// are the fields a new row starts with, now (add) names a field that gets the time of the add
// (yyyy-MM-dd HH:mm:ss), fill (add) takes fields the request lacks from related rows: for each
// entry the first row of its table whose key fields equal the request's (an earlier entry's field
// wins), all (list) is a request value that stands for every row, like (list) names row fields
// that match when they contain the request's value, one replies Result as one object (the first
// row, or null) for callers that read it so, noResult replies an empty Result, and strings replies
// Result as a list of strings: each row's value of the named field.
//   list   rows whose fields equal the request's non-empty fields (fields the rows lack are ignored),
//          paged by CurrentPage (from 1) and PageSize when both are given; TotalNum counts all matches
//   get    the row whose key fields equal the request's; none gives ErrorCode 1
//   add    the request's fields (over fill, now and defaults) as a new row, the key field set to a
//          new number; replies the row
//   edit   sets the request's fields on the row found by key; none gives ErrorCode 1
//   delete removes the row found by key; none gives ErrorCode 1
//   login  the row of the table whose LoginName and PassWord equal the request's (PassWord left out
//          of the reply); none gives ErrorCode 1 "用户名或密码错误"
//   upload (POST /<name>.ashx, multipart/form-data) saves each file part in the upload folder and adds
//          a row of the form's text fields plus FileName (the saved name) and the url field, as add
// Md5Key, CurrentPage and PageSize are never stored or matched.
// GET /<name> serves a saved upload, else the file <data file's folder>/www/<name>; 404 otherwise.
package com.soldatix.pms.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class PmsServer {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
	private static final Pattern CHARSET = Pattern.compile("(?i)charset=\"?([^;\"\\s]+)");

	private final HttpServer http;
	private final Store store;
	private final File uploadDir;
	private final File wwwDir;

	private PmsServer(int port, File dataFile, File uploadDir) throws IOException {
		this.store = new Store(dataFile);
		this.uploadDir = uploadDir;
		this.wwwDir = new File(dataFile.getAbsoluteFile().getParentFile(), "www");
		uploadDir.mkdirs();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", this::handle);
	}

	/**
	 * Starts the server on 127.0.0.1; port 0 takes any free port. A null uploadDir gives a new
	 * temporary folder.
	 */
	public static PmsServer start(int port, File dataFile, File uploadDir) throws IOException {
		if (uploadDir == null) {
			uploadDir = Files.createTempDirectory("pms-uploads").toFile();
		}
		PmsServer server = new PmsServer(port, dataFile, uploadDir);
		server.http.start();
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The server's address with a closing slash, e.g. http://127.0.0.1:8080/ */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** Arguments: [port, default 8080] [data file, default stubs/server/data.json] [upload folder]. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
		File uploadDir = args.length > 2 ? new File(args[2]) : null;
		PmsServer server = start(port, dataFile, uploadDir);
		System.out.println("PMS web service stand-in at " + server.getBaseUrl() + " (uploads in "
				+ server.uploadDir.getAbsolutePath() + ")");
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			byte[] body = readAll(exchange.getRequestBody());
			if ("POST".equals(exchange.getRequestMethod())) {
				if ("CloudMobileService.asmx".equals(name)) {
					soap(exchange, body);
					return;
				}
				JsonObject route = store.route(name);
				if (route != null && "upload".equals(route.get("op").getAsString())) {
					upload(exchange, route, body);
					return;
				}
			} else if ("GET".equals(exchange.getRequestMethod()) && !name.isEmpty() && !path.contains("..")) {
				File file = new File(uploadDir, path.substring(1));
				if (!file.isFile()) {
					file = new File(wwwDir, path.substring(1));
				}
				if (file.isFile()) {
					// .aspx pages are served as the HTML they hold
					String type = file.getName().endsWith(".aspx") ? "text/html; charset=utf-8"
							: URLConnection.guessContentTypeFromName(file.getName());
					send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
					return;
				}
			}
			send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void soap(HttpExchange exchange, byte[] body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
		Element call = firstElement(firstElement(doc.getDocumentElement(), "Body"), null);
		String method = call.getLocalName();
		String namespace = call.getNamespaceURI();

		JsonObject request = new JsonObject();
		for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			String text = n.getTextContent().trim();
			if (text.startsWith("{")) {
				for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
					request.add(field.getKey(), field.getValue());
				}
			}
		}

		JsonObject reply = store.call(method, request);
		System.out.println("[pms-server] " + method + " -> " + reply.getAsJsonObject("Error").get("ErrorCode"));
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<soap:Body><" + method + "Response" + (namespace == null ? "" : " xmlns=\"" + escape(namespace).replace("\"", "&quot;") + "\"") + ">"
				+ "<" + method + "Result>" + escape(GSON.toJson(reply)) + "</" + method + "Result>"
				+ "</" + method + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private void upload(HttpExchange exchange, JsonObject route, byte[] body) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

		JsonObject form = new JsonObject();
		List<String> fileNames = new ArrayList<String>();
		List<byte[]> files = new ArrayList<byte[]>();
		// The body starts with "--boundary"; with a CRLF put in front each part lies between two
		// delimiters.
		byte[] data = new byte[body.length + 2];
		data[0] = '\r';
		data[1] = '\n';
		System.arraycopy(body, 0, data, 2, body.length);
		int at = indexOf(data, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
				break;
			}
			start = indexOf(data, "\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 2;
			int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(data, delimiter, headEnd);
			if (headEnd < 0 || next < 0) {
				break;
			}
			String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(data, headEnd + 4, next);
			String disposition = header(head, "Content-Disposition");
			Matcher name = NAME.matcher(disposition);
			Matcher fileName = FILENAME.matcher(disposition);
			if (fileName.find()) {
				fileNames.add(fileName.group(1));
				files.add(content);
			} else if (name.find()) {
				Matcher charset = CHARSET.matcher(header(head, "Content-Type"));
				form.addProperty(name.group(1), new String(content, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8));
			}
			at = next;
		}

		String host = exchange.getRequestHeaders().getFirst("Host");
		String base = host == null ? getBaseUrl() : "http://" + host + "/";
		String urlField = route.has("url") ? route.get("url").getAsString() : "Url";
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (int f = 0; f < files.size(); f++) {
			String saved = fileNames.get(f).replaceAll("^.*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
			if (saved.isEmpty() || saved.startsWith(".")) {
				saved = "file" + saved;
			}
			String free = saved;
			for (int i = 1; new File(uploadDir, free).exists(); i++) {
				free = i + "_" + saved;
			}
			Files.write(new File(uploadDir, free).toPath(), files.get(f));
			JsonObject row = form.deepCopy();
			row.addProperty("FileName", free);
			row.addProperty(urlField, base + free);
			rows.add(row);
		}
		if (rows.isEmpty()) {
			rows.add(form);
		}
		JsonArray result = new JsonArray();
		for (JsonObject row : rows) {
			result.addAll(store.call(route, row).getAsJsonArray("Result"));
		}
		System.out.println("[pms-server] upload " + exchange.getRequestURI().getPath() + " -> " + fileNames);
		send(exchange, 200, "text/plain; charset=utf-8",
				GSON.toJson(Store.reply(0, "", result, result.size())).getBytes(StandardCharsets.UTF_8));
	}

	private static String header(String head, String name) {
		for (String line : head.split("\r\n")) {
			if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) {
				return line.substring(name.length() + 1).trim();
			}
		}
		return "";
	}

	private static Element firstElement(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("No " + (localName == null ? "element" : localName) + " in " + parent.getNodeName());
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		if (from < 0) {
			return -1;
		}
		outer:
		for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
