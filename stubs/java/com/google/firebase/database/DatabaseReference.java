// Stand-in for Firebase's DatabaseReference: reads <url>/<path>.json off the main thread and hands
// the value to the listener on the main thread, or a DatabaseError when the read fails, unless the
// listener has been removed by then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String url;
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        // Accepts any text, where Firebase rejects paths containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(url, path.isEmpty() ? child : path + "/" + child);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        final Handler main = new Handler(Looper.getMainLooper());
        // Reads once; a real listener stays attached and fires again on every later change.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object value = new JSONTokener(read()).nextValue();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listeners.contains(listener)) {
                                listener.onDataChange(new DataSnapshot(value));
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listeners.contains(listener)) {
                                listener.onCancelled(new DatabaseError(e.toString()));
                            }
                        }
                    });
                }
            }
        }).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private String read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + path + ".json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (connection.getResponseCode() != 200) {
            throw new Exception("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
