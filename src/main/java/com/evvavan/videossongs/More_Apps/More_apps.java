/*
 * Shows the more-apps list. It creates an empty list and adapter, posts one request to the
 * more-apps URL, and turns each object of data into a MoreApp. The adapter is refreshed once,
 * after all entries are in. The next button starts MainListView and finishes this screen. A parse
 * or network error goes to GetServices.tryAgain, and the list stays as it is.
 */
package com.evvavan.videossongs.More_Apps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvavan.videossongs.Classes.GetServices;
import com.evvavan.videossongs.Classes.SharedPrefernces;
import com.evvavan.videossongs.MainListView;
import com.evvavan.videossongs.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The other apps of the more-apps URL, each opened or fetched through MoreAppsAdapter; a button
 * goes on to the main list.
 */
public class More_apps extends AppCompatActivity {

    /**
     * This is the same list object the adapter holds, and onResponse fills it.
     */
    ArrayList<MoreApp> apps = new ArrayList<>();
    MoreAppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // The adapter starts with an empty list, so the screen shows no rows until the response
        // arrives.
        adapter = new MoreAppsAdapter(this, apps);
        ((ListView) findViewById(R.id.list_apps)).setAdapter(adapter);

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(More_apps.this, MainListView.class));
                // Finishing removes this screen from the back stack, so pressing back on the main
                // list does not return here.
                finish();
            }
        });

        // No parameters are sent; the URL comes from the stored settings.
        GetServices.post(this, new SharedPrefernces(this).getMore_Apps_URL(), new HashMap<String, String>(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // Every key is required and id must parse as an int. A bad entry
                                // throws, and the entries before it stay in apps. They are not
                                // shown yet, because notifyDataSetChanged is then skipped.
                                JSONObject json = data.getJSONObject(i);
                                MoreApp app = new MoreApp();
                                app.setId(json.getInt("id"));
                                app.setAppName(json.getString("app_name"));
                                app.setPkgName(json.getString("pkg_name"));
                                app.setAppLogo(json.getString("app_logo"));
                                app.setDescription(json.getString("description"));
                                app.setAppURL(json.getString("app_url"));
                                apps.add(app);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            GetServices.tryAgain(More_apps.this, e);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        GetServices.tryAgain(More_apps.this, error);
                    }
                });
    }
}
