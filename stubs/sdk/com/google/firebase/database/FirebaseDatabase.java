/*
 * Stand-in for the Firebase Realtime Database (a vendor's server): it serves a local JSON file, named by the
 * system property firebase.database.file. Values come back as the real SDK gives them: objects as HashMap,
 * whole numbers as Long, other numbers as Double, strings and booleans as they are; an empty object is no
 * value at all. No file is an empty database; a file that is no JSON cancels the read.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;

public class FirebaseDatabase {
	public static final String FILE_PROPERTY = "firebase.database.file";
	private static FirebaseDatabase sInstance = null;

	private FirebaseDatabase() {
	}

	public static FirebaseDatabase getInstance() {
		if (sInstance == null) {
			sInstance = new FirebaseDatabase();
		}
		return sInstance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(path);
	}

	static Object read() throws IOException, JSONException {
		String name = System.getProperty(FILE_PROPERTY);
		if (name == null || !Files.isRegularFile(Paths.get(name))) {
			return null;
		}
		String text = new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8);
		return toValue(new JSONTokener(text).nextValue());
	}

	private static Object toValue(Object json) throws JSONException {
		if (json instanceof JSONObject) {
			JSONObject object = (JSONObject) json;
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = toValue(object.get(key));
				if (value != null) {
					map.put(key, value);
				}
			}
			return map.isEmpty() ? null : map;
		}
		if (json instanceof Integer) {
			return Long.valueOf((Integer) json);
		}
		return json == JSONObject.NULL ? null : json;
	}
}
