/*
 * Runs the launch screen: it loads service URLs, fetches ad settings, then moves on to the next
 * screen. Default URLs from GetServices go into preferences first. A Firebase value under the app
 * id key, once decrypted and parsed, replaces them, while a cancelled read falls back to the
 * defaults. Either path calls callapis, which checks the network and posts to the ads URL. The ad
 * reply is stored in preferences and copied into public static fields, and after a two-second
 * delay the app opens either the main list or the more-apps screen.
 */
package com.evvavan.videossongs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.evvavan.videossongs.Classes.GetServices;
import com.evvavan.videossongs.Classes.SharedPrefernces;
import com.evvavan.videossongs.More_Apps.More_apps;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splash extends AppCompatActivity {

    ImageView iclogo;

    /**
     * Static copies of ad settings filled by loadAdSettings from preferences, so other screens can
     * read them without a preferences instance; they stay null until an ads reply has been parsed
     * in this process.
     */
    public static String addstatus, timer;
    DatabaseReference DB_ref;
    ValueEventListener DB_listener;
    public static String banner_fb, intertitial_fb, banner_goo, intertitial_goo, ads_status;
    SharedPrefernces sp;
    public static int Total_tab;
    public static JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main1);
        // The defaults are written before the Firebase read, so preferences hold the GetServices
        // URLs even before either callback runs.
        sp = new SharedPrefernces(this);
        sp.setADS_URL(GetServices.ADS_URL);
        sp.setMore_Apps_URL(GetServices.More_Apps_URL);
        sp.setURL_API(GetServices.URL_API);

        FirebaseApp.initializeApp(this);
        DB_ref = FirebaseDatabase.getInstance().getReference().child(GetServices.app_id_key);
        // addValueEventListener fires for the first value and again on every later change, so
        // callapis and the ads request can run more than once while this screen is open. The
        // listener is removed when the screen is destroyed.
        DB_listener = DB_ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The stored value is an encrypted string. After decryption it must be a JSON
                // object holding app_id, ADS_URL, More_Apps_URL and URL_API; otherwise the
                // JSONException branch skips callapis and the screen stays open.
                String decrypted = GetServices.Decryptstr(dataSnapshot.getValue().toString());

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(decrypted);
                    sp.setURL_API(jsonObject.getString("app_id"));
                    GetServices.app_id_STR = jsonObject.getString("app_id");

                    // Derived URLs add a suffix to the configured base. With URL_API set to B, the
                    // list endpoint becomes Bvideo, the play report Bvideo_play and the category
                    // list Bcat_video, while the ads and more-apps URLs end with the app id.
                    sp.setADS_URL(jsonObject.getString("ADS_URL") + jsonObject.getString("app_id"));
                    sp.setMore_Apps_URL(jsonObject.getString("More_Apps_URL") + jsonObject.getString("app_id"));
                    sp.setURL_API(jsonObject.getString("URL_API") + "video");
                    sp.setvideo_play(jsonObject.getString("URL_API") + "video_play");
                    sp.setTAB_cat(jsonObject.getString("URL_API") + "cat_video");
                    callapis();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(final DatabaseError databaseError) {
                // A failed or denied read uses the compiled-in GetServices values for all five
                // URLs, so the launch still goes on.
                sp.setADS_URL(GetServices.ADS_URL);
                sp.setMore_Apps_URL(GetServices.More_Apps_URL);
                sp.setURL_API(GetServices.URL_API);
                sp.setvideo_play(GetServices.video_play);
                sp.setTAB_cat(GetServices.category);
                callapis();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops later database changes from running callapis again after the
        // screen is gone.
        DB_ref.removeEventListener(DB_listener);
        super.onDestroy();
    }

    /**
     * Goes on to the ad request only when GetServices reports a network connection; otherwise it
     * shows a blocking dialog.
     */
    private void callapis() {
        if (GetServices.isNetworkConnected(splash.this)) {
            loadAdSettings();
        } else {
            final Dialog dialog = new Dialog(splash.this);
            dialog.setContentView(R.layout.logout);
            // The dialog cannot be closed with back or an outside touch. Its one visible button
            // closes it and finishes the activity, which ends the launch.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button bt_Cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button bt_rate = (Button) dialog.findViewById(R.id.btn_rate);
            bt_Cancel.setVisibility(View.INVISIBLE);

            dialog.show();
            Button bt_submit = (Button) dialog.findViewById(R.id.btn_submit);
            TextView ttl = (TextView) dialog.findViewById(R.id.input_mail);
            ttl.setText("Off VPN First......!");
            bt_submit.setVisibility(View.INVISIBLE);
            bt_rate.setText("submit");

            bt_rate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    public void loadAdSettings() {
        RequestQueue requestQueue = Volley.newRequestQueue(splash.this);

        // Posts to the ads URL held in preferences with a single Json form field whose value is
        // empty.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, sp.getADS_URL(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            // Only a status of "200" updates the stored settings from the
                            // decrypted data field. Any other status keeps the values saved by an
                            // earlier run, which the lines below then read.
                            if (status.equals("200")) {

                                String decrypted = GetServices.Decryptstr(jsonObject.getString("data"));
                                JSONObject data = new JSONObject(decrypted);

                                sp.setbanner(data.getString("banner_ads"));
                                sp.setintertitaial(data.getString("interstitial_key"));
                                sp.setAddstatus(data.getString("ads_status"));

                                sp.setbanner_fb(data.getString("fb_banner_ads"));
                                sp.setinter_fb(data.getString("fb_interstitial_key"));
                                sp.settimer(data.getString("timer"));
                                sp.setVersion(data.getString("version"));

                                sp.setmoreapp(data.getString("moreapp"));
                                sp.setprivacypolicy(data.getString("privacypolicy"));

                                sp.setMore_yes_no(data.getString("isMoreApp"));

                                sp.setNative_Goo(data.getString("g_native_key"));
                                sp.setNative_fb(data.getString("native_key"));
                            }

                            addstatus = sp.getAddstatus();
                            timer = sp.gettimer();
                            banner_fb = sp.getbanner_fb();
                            intertitial_fb = sp.getinter_fb();
                            banner_goo = sp.getbanner();
                            intertitial_goo = sp.getintertitaial();
                            ads_status = sp.getAddstatus();
                            // matches needs the whole string to equal "0", so "0" opens the main
                            // list and any other value opens the more-apps screen. Both wait 2000
                            // ms and then finish this activity, so back does not return here.
                            if (sp.getMore_yes_no().matches("0")) {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent main = new Intent(splash.this, MainListView.class);
                                        startActivity(main);
                                        finish();
                                    }
                                }, 2000);

                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent moreApps = new Intent(splash.this, More_apps.class);
                                        startActivity(moreApps);
                                        finish();
                                    }
                                }, 2000);

                            }
                        } catch (JSONException e) {
                            // A malformed reply, or one missing any key read above, lands here and
                            // leaves the user on this screen.
                            Toast.makeText(getApplicationContext(), "Please Try again", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            Log.e("Volley", "Error** " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network failure or timeout shows a toast and does not navigate, so the screen
                // stays until Firebase delivers a new value and callapis runs again.
                Toast.makeText(getApplicationContext(), "Please Try again", Toast.LENGTH_SHORT).show();
                Log.e("Volley", "Error** " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Json", "");
                return params;
            }
        };

        // Twenty-second timeout and no retries, matching the view report request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
}
