// Stand-in for the app's API server, which cannot be had: data in memory, seeded from seed.json beside
// it; serves files/ beside it. A refused call answers {"code":1,"message":"..."}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves a JSON API from an in-memory store: the constructor loads seed.json into db, then every
 * request under "/" reaches handle, which sends paths under files/ back as raw bytes and otherwise
 * decodes the form body and dispatches on the path in answer. Calls that change data edit db in
 * place, so changes last only as long as this object. The helpers find, need and fields throw
 * IllegalArgumentException, which handle turns into a code-1 message. handle is synchronized, so
 * calls on one server read and change db one at a time.
 */
public class ApiServer implements HttpHandler {

	/**
	 * Relative, so seed.json and files/ are found under the working directory.
	 */
	static final File DIR = new File("stubs/server");

	final HttpServer http;
	public final JsonObject db;

	/** Starts a server with fresh seed data on localhost:port. */
	public ApiServer(int port) throws IOException {
		// The seed is read again on each construction, so a new server starts from the file and
		// not from an earlier server's changes.
		db = JsonParser.parseReader(new InputStreamReader(Files.newInputStream(new File(DIR, "seed.json").toPath()), "UTF-8")).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		// Drops the leading slash, so "/address/list" becomes "address/list", the form answer
		// compares against.
		String path = exchange.getRequestURI().getPath().substring(1);
		byte[] body;
		if (path.startsWith("files/")) {
			body = Files.readAllBytes(new File(DIR, path).toPath());
		} else {
			Map<String, String> form = new HashMap<String, String>();
			// Pairs with no '=' or an empty key are skipped, only values are URL-decoded, and a
			// repeated key keeps its last value: "id=3&=x&flag&id=4" gives just id→4.
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				int at = pair.indexOf('=');
				if (at > 0) {
					form.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
				}
			}
			Object answer;
			try {
				answer = answer(path, form);
			} catch (IllegalArgumentException e) {
				// A refused call still goes out with HTTP 200; only the code in the body tells it
				// apart.
				answer = message(1, e.getMessage());
			}
			body = new Gson().toJson(answer).getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Calls that return early answer with data; calls that change db fall through to code 0 "ok";
	 * an unknown path is refused.
	 */
	Object answer(String path, Map<String, String> form) {
		if (path.equals("address/list")) {
			return db.get("addresses");
		} else if (path.equals("address/save")) {
			JsonObject address = find("addresses", "id", need(form, "id"));
			for (String name : new String[] { "name", "phone", "address" }) {
				address.addProperty(name, need(form, name));
			}
		} else if (path.equals("address/delete")) {
			db.getAsJsonArray("addresses").remove(find("addresses", "id", need(form, "id")));
		} else if (path.equals("address/default")) {
			JsonObject chosen = find("addresses", "id", need(form, "id"));
			for (JsonElement address : db.getAsJsonArray("addresses")) {
				// Compares references, which works because find returns the very object held in
				// the array; the chosen address gets true and every other one false.
				address.getAsJsonObject().addProperty("isDefault", address == chosen);
			}
		} else if (path.equals("comment/list")) {
			JsonArray list = new JsonArray();
			for (JsonElement item : db.getAsJsonArray("comments")) {
				// Works on a copy so that removing likes and adding user fields leaves the stored
				// comment as it was.
				JsonObject comment = item.getAsJsonObject().deepCopy();
				if (form.containsKey("articleId") && !form.get("articleId").equals(comment.get("articleId").getAsString())) {
					continue;
				}
				JsonObject user = user(comment.get("creater").getAsString());
				JsonArray likes = (JsonArray) comment.remove("likes");
				comment.add("user", user);
				comment.add("userName", user.get("name"));
				comment.add("userImageId", user.get("imageId"));
				comment.addProperty("likeCount", likes.size());
				// Example: likes ["u1","u2"] with userId "u2" gives likeCount 2 and liked 1;
				// without userId liked is always 0.
				comment.addProperty("liked", form.containsKey("userId") && likes.contains(new JsonPrimitive(form.get("userId"))) ? 1 : 0);
				list.add(comment);
			}
			return list;
		} else if (path.equals("comment/like")) {
			JsonArray likes = find("comments", "id", need(form, "id")).getAsJsonArray("likes");
			JsonPrimitive user = new JsonPrimitive(user(need(form, "userId")).get("userId").getAsString());
			// Type "0" adds a like and any other type removes one; repeating a like or removing an
			// absent one is refused.
			if (need(form, "type").equals("0") == likes.contains(user)) {
				throw new IllegalArgumentException(likes.contains(user) ? "已经赞过了" : "还没有赞过");
			}
			if (!likes.remove(user)) {
				likes.add(user);
			}
		} else if (path.equals("comment/likers")) {
			JsonArray users = new JsonArray();
			// Each stored id is replaced by its full user object; one unknown id refuses the whole
			// call.
			for (JsonElement userId : find("comments", "id", need(form, "id")).getAsJsonArray("likes")) {
				users.add(user(userId.getAsString()));
			}
			return users;
		} else if (path.equals("comment/delete")) {
			db.getAsJsonArray("comments").remove(find("comments", "id", need(form, "id")));
		} else if (path.equals("comment/reply")) {
			// When commentId is given, the stored text is prefixed with a reply label naming that
			// comment's author.
			JsonObject comment = fields(form, "text");
			if (form.containsKey("commentId")) {
				String author = find("comments", "id", form.get("commentId")).get("creater").getAsString();
				comment.addProperty("text", "回复 " + user(author).get("name").getAsString() + "：" + form.get("text"));
			}
			comment.addProperty("id", "c" + System.nanoTime());
			// Ids are "c" plus the clock in nanoseconds; the author must be a known user.
			comment.addProperty("articleId", form.containsKey("articleId") ? form.get("articleId") : "");
			comment.addProperty("type", 0);
			comment.addProperty("creater", user(need(form, "userId")).get("userId").getAsString());
			comment.add("likes", new JsonArray());
			db.getAsJsonArray("comments").add(comment);
		} else if (path.equals("inform")) {
			db.getAsJsonArray("reports").add(fields(form, "id", "type", "reason"));
		} else if (path.equals("clip/get")) {
			return find("clips", "clipId", need(form, "clipId"));
		} else if (path.equals("tag/tree")) {
			return db.get("tags");
		} else if (path.equals("contact/save")) {
			JsonObject contact = fields(form, "name", "phone");
			contact.addProperty("id", "ct" + System.nanoTime());
			db.getAsJsonArray("contacts").add(contact);
			return contact;
		} else if (path.equals("help/publish")) {
			JsonObject post = JsonParser.parseString(need(form, "draft")).getAsJsonObject();
			// The result is unused; the lookup only refuses a draft whose clipId names no stored
			// clip.
			find("clips", "clipId", post.has("clipId") ? post.get("clipId").getAsString() : "");
			db.getAsJsonArray("posts").add(post);
			return message(0, "发布成功");
		} else {
			throw new IllegalArgumentException("unknown call: " + path);
		}
		return message(0, "ok");
	}

	JsonObject user(String userId) {
		return find("users", "userId", userId);
	}

	/**
	 * Builds a new object holding only the named fields, each of which must be present.
	 */
	static JsonObject fields(Map<String, String> form, String... names) {
		JsonObject object = new JsonObject();
		for (String name : names) {
			object.addProperty(name, need(form, name));
		}
		return object;
	}

	/**
	 * Scans in order and returns the first match as a live object, so callers' edits change db.
	 */
	JsonObject find(String collection, String key, String id) {
		for (JsonElement item : db.getAsJsonArray(collection)) {
			if (id.equals(item.getAsJsonObject().get(key).getAsString())) {
				return item.getAsJsonObject();
			}
		}
		throw new IllegalArgumentException("no such id: " + id);
	}

	static String need(Map<String, String> form, String name) {
		String value = form.get(name);
		// An empty value counts as missing.
		if (value == null || value.length() == 0) {
			throw new IllegalArgumentException("missing field: " + name);
		}
		return value;
	}

	static JsonObject message(int code, String message) {
		JsonObject result = new JsonObject();
		result.addProperty("code", code);
		result.addProperty("message", message);
		return result;
	}
}
