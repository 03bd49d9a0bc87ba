package com.evvavan.videossongs.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.evvavan.videossongs.Scripting;
import com.evvavan.videossongs.Scripting_url;

import java.util.Map;

/**
 * Endpoint strings are built once, at class load, from native base URLs plus fixed paths.
 * app_id_STR picks this app's ad and more-apps feeds.
 */
public class GetServices {

    public static String app_id_STR = "164";
    /**
     * These initializers call native methods, so the native library must already be loaded when
     * this class is first used, or initialization fails with UnsatisfiedLinkError.
     */
    public static String URL_API = APi_cpp() + "v1/api/video";
    public static String video_play = APi_cpp() + "v1/api/video_play";
    public static String category = APi_cpp() + "v1/api/cat_video";
    public static String app_id_key = "API_URL_" + app_id_STR;

    public static native String APi_cpp();

    public static native String ADS_URL();

    public static String ADS_URL = ADS_URL() + "apps/ads/" + app_id_STR;
    public static String More_Apps_URL = ADS_URL() + "apps/more/" + app_id_STR;

    /**
     * Returns null instead of throwing when decryption fails. Bytes are decoded with the platform
     * default charset.
     */
    public static String Decryptstr(String str) {
        Scripting scripting = new Scripting();
        String s = null;
        try {
            s = new String(scripting.decrypt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Same null-on-failure rule as Decryptstr, but using Scripting_url.
     */
    public static String Decryptstr_url(String str) {
        Scripting_url scripting = new Scripting_url();
        String s = null;
        try {
            s = new String(scripting.decrypt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * True when a network is connected and no VPN is. Below Lollipop, or with no networks, the
     * result is always false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // A network that has gone or isn't connected doesn't count
                if (networkInfo == null || !networkInfo.isConnected()) {
                    continue;
                }
                // A connected VPN makes the device count as unavailable, whatever else is listed
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    return false;
                } else {
                    isAvailable = true;
                }
            }
        }
        return isAvailable;
    }

    /**
     * Posts the form fields to url, with the app's one-attempt, 20000 ms policy. The answer and any
     * error come to the listeners on the main thread.
     */
    public static void post(Context context, String url, final Map<String, String> params,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue serves this one request and is stopped when it has finished.
        final RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                queue.stop();
            }
        });
        queue.add(stringRequest);
    }

    /**
     * What the screens show when an answer is bad or the network fails.
     */
    public static void tryAgain(Context context, Exception e) {
        Toast.makeText(context.getApplicationContext(), "Please Try again", Toast.LENGTH_SHORT).show();
        Log.e("Volley", "Error** " + e);
    }

}
