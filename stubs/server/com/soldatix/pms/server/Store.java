// Stand-in for the PMS web service: the tables (lists of JSON rows) and the routes of PmsServer,
// loaded from the data file, and the operations a route can name. The route format is described
// at the top of PmsServer.
package com.soldatix.pms.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

	/** Request fields that steer the call and are never row data. */
	private static final List<String> CONTROL_FIELDS = Arrays.asList("Md5Key", "CurrentPage", "PageSize");

	private final JsonObject routes;
	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();

	Store(File dataFile) throws IOException {
		routes = new JsonObject();
		load(dataFile);
		// Each area's routes and rows: data/*.json beside the data file, in name order.
		File[] parts = new File(dataFile.getAbsoluteFile().getParentFile(), "data").listFiles();
		if (parts != null) {
			Arrays.sort(parts);
			for (File part : parts) {
				if (part.getName().endsWith(".json")) {
					load(part);
				}
			}
		}
	}

	private void load(File file) throws IOException {
		JsonObject data;
		try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		if (data.has("routes")) {
			for (Map.Entry<String, JsonElement> route : data.getAsJsonObject("routes").entrySet()) {
				routes.add(route.getKey(), route.getValue());
			}
		}
		if (data.has("tables")) {
			for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("tables").entrySet()) {
				List<JsonObject> rows = table(table.getKey());
				for (JsonElement row : table.getValue().getAsJsonArray()) {
					rows.add(row.getAsJsonObject());
				}
			}
		}
	}

	JsonObject route(String name) {
		return routes.has(name) ? routes.getAsJsonObject(name) : null;
	}

	/** Runs the method's route on the request and gives the reply JSON. */
	synchronized JsonObject call(String method, JsonObject request) {
		JsonObject route = route(method);
		if (route == null) {
			return reply(1, "未知方法: " + method, new JsonArray(), 0);
		}
		JsonObject reply = call(route, request);
		if (route.has("one")) {
			// the caller reads Result as one object: the first row, or null
			JsonArray rows = reply.getAsJsonArray("Result");
			reply.add("Result", rows.size() > 0 ? rows.get(0) : JsonNull.INSTANCE);
		} else if (route.has("noResult")) {
			reply.add("Result", new JsonArray());
		} else if (route.has("strings")) {
			// the caller reads Result as a list of strings: each row's value of the named field
			JsonArray strings = new JsonArray();
			for (JsonElement row : reply.getAsJsonArray("Result")) {
				strings.add(text(row.getAsJsonObject().get(route.get("strings").getAsString())));
			}
			reply.add("Result", strings);
		}
		return reply;
	}

	synchronized JsonObject call(JsonObject route, JsonObject request) {
		String op = route.get("op").getAsString();
		List<JsonObject> rows = table(route.get("table").getAsString());
		List<String> keys = keys(route);
		JsonObject req = rename(route, request);
		JsonArray result = new JsonArray();

		if ("list".equals(op)) {
			List<JsonObject> matched = new ArrayList<JsonObject>();
			for (JsonObject row : rows) {
				if (matches(route, row, req)) {
					matched.add(row);
				}
			}
			int page = intField(req, "CurrentPage");
			int size = intField(req, "PageSize");
			int from = 0;
			int to = matched.size();
			if (page > 0 && size > 0) {
				from = Math.min((page - 1) * size, matched.size());
				to = Math.min(from + size, matched.size());
			}
			for (JsonObject row : matched.subList(from, to)) {
				result.add(row);
			}
			return reply(0, "", result, matched.size());
		}
		if ("login".equals(op)) {
			for (JsonObject row : rows) {
				if (!text(req.get("LoginName")).isEmpty() && text(req.get("LoginName")).equals(text(row.get("LoginName")))
						&& !text(req.get("PassWord")).isEmpty() && text(req.get("PassWord")).equals(text(row.get("PassWord")))) {
					JsonObject user = row.deepCopy();
					user.remove("PassWord");
					result.add(user);
					return reply(0, "", result, 1);
				}
			}
			return reply(1, "用户名或密码错误", result, 0);
		}
		if ("add".equals(op) || "upload".equals(op)) {
			JsonObject row = route.has("defaults") ? route.getAsJsonObject("defaults").deepCopy() : new JsonObject();
			if (route.has("now")) {
				row.addProperty(route.get("now").getAsString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
			for (Map.Entry<String, JsonElement> field : fill(route, req).entrySet()) {
				row.add(field.getKey(), field.getValue().deepCopy());
			}
			for (Map.Entry<String, JsonElement> field : req.entrySet()) {
				if (!CONTROL_FIELDS.contains(field.getKey())) {
					row.add(field.getKey(), field.getValue().deepCopy());
				}
			}
			row.addProperty(keys.get(0), nextId(rows, keys.get(0)));
			rows.add(row);
			result.add(row);
			return reply(0, "", result, 1);
		}
		int index = find(rows, keys, req);
		if (index < 0) {
			StringBuilder key = new StringBuilder();
			for (String name : keys) {
				key.append(key.length() == 0 ? "" : ",").append(name).append('=').append(text(req.get(name)));
			}
			return reply(1, key + "的记录不存在", result, 0);
		}
		if ("get".equals(op)) {
			result.add(rows.get(index));
			return reply(0, "", result, 1);
		}
		if ("edit".equals(op)) {
			JsonObject row = rows.get(index);
			for (Map.Entry<String, JsonElement> field : req.entrySet()) {
				if (!CONTROL_FIELDS.contains(field.getKey())) {
					row.add(field.getKey(), field.getValue().deepCopy());
				}
			}
			result.add(row);
			return reply(0, "", result, 1);
		}
		if ("delete".equals(op)) {
			result.add(rows.remove(index));
			return reply(0, "", result, 1);
		}
		return reply(1, "未知操作: " + op, result, 0);
	}

	/** The reply JSON: {"Error":{"ErrorCode":..,"ErrorMessage":..},"Result":[..],"TotalNum":..}. */
	static JsonObject reply(int code, String message, JsonArray result, int total) {
		JsonObject error = new JsonObject();
		error.addProperty("ErrorCode", code);
		error.addProperty("ErrorMessage", message);
		JsonObject reply = new JsonObject();
		reply.add("Error", error);
		reply.add("Result", result);
		reply.addProperty("TotalNum", total);
		return reply;
	}

	private List<JsonObject> table(String name) {
		List<JsonObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JsonObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	private static List<String> keys(JsonObject route) {
		List<String> keys = new ArrayList<String>();
		JsonElement key = route.get("key");
		if (key == null) {
			keys.add("ID");
		} else if (key.isJsonArray()) {
			for (JsonElement name : key.getAsJsonArray()) {
				keys.add(name.getAsString());
			}
		} else {
			keys.add(key.getAsString());
		}
		return keys;
	}

	/**
	 * Renames request fields to row fields as the route's "fields" says, and their values as its
	 * "values" says.
	 */
	private static JsonObject rename(JsonObject route, JsonObject request) {
		if (!route.has("fields") && !route.has("values")) {
			return request;
		}
		JsonObject fields = route.has("fields") ? route.getAsJsonObject("fields") : new JsonObject();
		JsonObject values = route.has("values") ? route.getAsJsonObject("values") : new JsonObject();
		JsonObject renamed = new JsonObject();
		for (Map.Entry<String, JsonElement> field : request.entrySet()) {
			String name = fields.has(field.getKey()) ? fields.get(field.getKey()).getAsString() : field.getKey();
			JsonObject to = values.has(name) ? values.getAsJsonObject(name) : new JsonObject();
			renamed.add(name, to.has(text(field.getValue())) ? to.get(text(field.getValue())) : field.getValue());
		}
		return renamed;
	}

	/**
	 * The fields that the route's "fill" takes from related rows for a new row: for each entry, the
	 * first row of its table whose key fields equal the request's; an earlier entry's field wins.
	 */
	private JsonObject fill(JsonObject route, JsonObject request) {
		JsonObject filled = new JsonObject();
		if (!route.has("fill")) {
			return filled;
		}
		for (JsonElement entry : route.getAsJsonArray("fill")) {
			JsonObject from = entry.getAsJsonObject();
			JsonObject key = from.getAsJsonObject("key");
			for (JsonObject related : table(from.get("table").getAsString())) {
				boolean same = true;
				for (Map.Entry<String, JsonElement> k : key.entrySet()) {
					String value = text(request.get(k.getKey()));
					same &= !value.isEmpty() && value.equals(text(related.get(k.getValue().getAsString())));
				}
				if (same) {
					for (Map.Entry<String, JsonElement> f : from.getAsJsonObject("fields").entrySet()) {
						if (!filled.has(f.getKey()) && related.has(f.getValue().getAsString())) {
							filled.add(f.getKey(), related.get(f.getValue().getAsString()));
						}
					}
					break;
				}
			}
		}
		return filled;
	}

	/**
	 * True when every non-empty plain request field that the row also has equals the row's value
	 * (contains it, for the route's "like" fields); the route's "all" value matches every row.
	 */
	private static boolean matches(JsonObject route, JsonObject row, JsonObject request) {
		for (Map.Entry<String, JsonElement> field : request.entrySet()) {
			String value = text(field.getValue());
			if (CONTROL_FIELDS.contains(field.getKey()) || !field.getValue().isJsonPrimitive()
					|| value.isEmpty() || !row.has(field.getKey())
					|| (route.has("all") && value.equals(route.get("all").getAsString()))) {
				continue;
			}
			boolean like = route.has("like") && route.getAsJsonArray("like").contains(new JsonPrimitive(field.getKey()));
			if (like ? !text(row.get(field.getKey())).contains(value) : !value.equals(text(row.get(field.getKey())))) {
				return false;
			}
		}
		return true;
	}

	private static int find(List<JsonObject> rows, List<String> keys, JsonObject request) {
		for (int i = 0; i < rows.size(); i++) {
			boolean same = true;
			for (String key : keys) {
				String value = text(request.get(key));
				if (value.isEmpty() || !value.equals(text(rows.get(i).get(key)))) {
					same = false;
					break;
				}
			}
			if (same) {
				return i;
			}
		}
		return -1;
	}

	/** One more than the largest number in the key field, as text. */
	private static String nextId(List<JsonObject> rows, String key) {
		long max = 0;
		for (JsonObject row : rows) {
			try {
				max = Math.max(max, Long.parseLong(text(row.get(key))));
			} catch (NumberFormatException e) {
				// a key that is not a number takes no part in numbering
			}
		}
		return String.valueOf(max + 1);
	}

	private static int intField(JsonObject request, String name) {
		try {
			return Integer.parseInt(text(request.get(name)).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String text(JsonElement value) {
		return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
	}
}
