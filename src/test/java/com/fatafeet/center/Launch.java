/*
 * Turns each call line into a channel, a method and JSON arguments. The JSON is converted to plain
 * maps and lists, encoded and sent on the activity's messenger. The main looper is then idled, so
 * that call's reply prints before the next call is sent.
 */
package com.fatafeet.center;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import messaging.ContentCodec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: launches MainActivity from the manifest and sends each call given as
 * -Dcall="<channel> <method> <json-arguments>" (several separated by ';') through its messenger as
 * the Dart side would, then prints each reply. Without a call it prints the registered channels.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A missing property defaults to empty, which selects the channel listing.
        String calls = System.getProperty("call", "").trim();
        if (calls.isEmpty()) {
            System.out.println("Channels: " + activity.dispatcher.handlers.keySet());
            return;
        }
        // Calls are split on every ';', so a JSON argument must not contain one.
        for (String line : calls.split(";")) {
            // At most three parts keep spaces inside the JSON; a line of fewer than two words has
            // no parts[1] and throws.
            String[] parts = line.trim().split("\\s+", 3);
            Object arguments = parts.length > 2 ? plain(new JSONTokener(parts[2]).nextValue()) : null;
            activity.messenger.sendBinaryMessageWithReply(parts[0],
                    ContentCodec.INSTANCE.encodeMessage(Arrays.asList(parts[1], arguments)),
                    reply -> {
                        List envelope = (List) ContentCodec.INSTANCE.decodeMessage(reply);
                        // A null envelope means no handler took the method, and one item is a
                        // success; any other list is an error such as code, message and details.
                        String answer = envelope == null ? "notImplemented"
                                : envelope.size() == 1 ? "success " + show(envelope.get(0))
                                : "error " + envelope;
                        System.out.println(parts[0] + " " + parts[1] + " -> " + answer);
                    });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Recursively turns JSONObject into LinkedHashMap, keeping key order, and JSONArray into
     * ArrayList; JSONObject.NULL becomes Java null.
     */
    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map map = new LinkedHashMap();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List list = new ArrayList();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * Byte arrays print as their length and float arrays as their values, since their own toString
     * shows only type and hash.
     */
    private static String show(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).length + " bytes";
        }
        if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        }
        return String.valueOf(value);
    }
}
