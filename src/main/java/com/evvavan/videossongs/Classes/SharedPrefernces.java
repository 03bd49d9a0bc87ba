/*
 * Wraps one private SharedPreferences file named after the app's package, with a getter and setter
 * pair for each string setting. Each setter writes through apply(), so the value is saved in the
 * background while later getters on the same file already see it. Getters return a default when a
 * key was never written: an empty string for most, "0" for Addstatus and More_yes_no, and "1" for
 * timer and Version.
 */
package com.evvavan.videossongs.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefernces {

    /**
     * Opened once in the constructor and used by every getter and setter, so all keys live in one
     * file.
     */
    SharedPreferences sharedpref;

    public SharedPrefernces(Context context) {
        sharedpref = context.getSharedPreferences(context.getPackageName(), // Fetching the Package name to ensure the uniqueness of sharedpref object
                Context.MODE_PRIVATE);

    }


    /**
     * Each setter opens a fresh editor and applies one key; several settings written in a row are
     * separate apply calls, not one commit.
     */
    public void setNative_Goo(String Native_Goo) {
        sharedpref.edit().putString("Native_Goo", Native_Goo).apply();
    }

    public String getNative_Goo() {
        return sharedpref.getString("Native_Goo", "");
    }

    public void setNative_fb(String Native_fb) {
        sharedpref.edit().putString("Native_fb", Native_fb).apply();
    }

    public String getNative_fb() {
        return sharedpref.getString("Native_fb", "");
    }

    /**
     * An empty string from gettoken means no token has been stored yet.
     */
    public void settoken(String s) {
        sharedpref.edit().putString("token", s).apply();
    }

    public String gettoken() {
        return sharedpref.getString("token", "");
    }

    public void setintertitaial(String inter_ads) {
        sharedpref.edit().putString("intertitaial", inter_ads).apply();
    }

    public String getintertitaial() {
        return sharedpref.getString("intertitaial", "");
    }

    public void setbanner(String banner_ads) {
        sharedpref.edit().putString("banner", banner_ads).apply();
    }

    public String getbanner() {
        return sharedpref.getString("banner", "");
    }

    /**
     * Addstatus reads back as "0" until set, unlike most keys here, which default to empty.
     */
    public void setAddstatus(String Addstatus) {
        sharedpref.edit().putString("Addstatus", Addstatus).apply();
    }

    public String getAddstatus() {
        return sharedpref.getString("Addstatus", "0");
    }

    /**
     * Saved under the key Pkg_Name, which gettimer reads too; when unset it comes back as "1".
     */
    public void settimer(String timer) {
        sharedpref.edit().putString("Pkg_Name", timer).apply();
    }

    public String gettimer() {
        return sharedpref.getString("Pkg_Name", "1");
    }

    /**
     * Version also defaults to "1" when never written.
     */
    public void setVersion(String version) {
        sharedpref.edit().putString("Version", version).apply();
    }

    public String getVersion() {
        return sharedpref.getString("Version", "1");
    }

    /**
     * More_yes_no defaults to "0" when never written.
     */
    public void setMore_yes_no(String More_yes_no) {
        sharedpref.edit().putString("More_yes_no", More_yes_no).apply();
    }

    public String getMore_yes_no() {
        return sharedpref.getString("More_yes_no", "0");
    }

    public void setmoreapp(String moreapp) {
        sharedpref.edit().putString("moreapp", moreapp).apply();
    }

    public String getmoreapp() {
        return sharedpref.getString("moreapp", "");
    }

    public void setprivacypolicy(String privacypolicy) {
        sharedpref.edit().putString("privacypolicy", privacypolicy).apply();
    }

    public String getprivacypolicy() {
        return sharedpref.getString("privacypolicy", "");
    }
    public void setbanner_fb(String banner_fb) {
        sharedpref.edit().putString("banner_fb", banner_fb).apply();
    }

    public String getbanner_fb() {
        return sharedpref.getString("banner_fb", "");
    }
    public void setinter_fb(String inter_fb) {
        sharedpref.edit().putString("inter_fb", inter_fb).apply();
    }

    public String getinter_fb() {
        return sharedpref.getString("inter_fb", "");
    }


    /**
     * URL values are kept as given, with no check of their form; getADS_URL returns an empty
     * string until this has been called.
     */
    public void setADS_URL(String ADS_URL) {
        sharedpref.edit().putString("ADS_URL", ADS_URL).apply();
    }

    public String getADS_URL() {
        return sharedpref.getString("ADS_URL", "");
    }


    public void setMore_Apps_URL(String More_Apps_URL) {
        sharedpref.edit().putString("More_Apps_URL", More_Apps_URL).apply();
    }

    public String getMore_Apps_URL() {
        return sharedpref.getString("More_Apps_URL", "");
    }
    public void setURL_API(String URL_API) {
        sharedpref.edit().putString("URL_API", URL_API).apply();
    }

    public String getURL_API() {
        return sharedpref.getString("URL_API", "");
    }
    public void setvideo_play(String video_play) {
        sharedpref.edit().putString("video_play", video_play).apply();
    }

    public String getvideo_play() {
        return sharedpref.getString("video_play", "");
    }

    public void setTAB_cat(String TAB_cat) {
        sharedpref.edit().putString("TAB_cat", TAB_cat).apply();
    }

    public String getTAB_cat() {
        return sharedpref.getString("TAB_cat", "");
    }

}
