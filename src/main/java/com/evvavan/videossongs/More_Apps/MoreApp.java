/*
 * Holds one more-apps entry that More_apps fills from the JSON and MoreAppsAdapter reads. PkgName
 * picks the app to launch, and AppURL is the page opened when that app cannot be launched.
 */
package com.evvavan.videossongs.More_Apps;

/**
 * Plain data holder for one more-apps entry. Fields stay null and Id stays 0 until set, and
 * nothing here checks them.
 */
public class MoreApp {
    /**
     * The adapter's getItemId returns the row position, not this Id.
     */
    private int Id;
    private String AppName;
    private String PkgName;
    private String AppLogo;
    private String Description;
    private String AppURL;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPkgName() {
        return PkgName;
    }

    public void setPkgName(String pkgName) {
        PkgName = pkgName;
    }

    public String getAppLogo() {
        return AppLogo;
    }

    public void setAppLogo(String appLogo) {
        AppLogo = appLogo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAppURL() {
        return AppURL;
    }

    public void setAppURL(String appURL) {
        AppURL = appURL;
    }
}
