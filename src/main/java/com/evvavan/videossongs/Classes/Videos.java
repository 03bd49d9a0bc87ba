/*
 * Turns one JSON video record into an object whose seven string fields are read back through
 * getters. The main list, its category cards and the search filter all build their items from it.
 */
package com.evvavan.videossongs.Classes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video of the backend. Every value is kept as the string the backend sent, since the adapters
 * set them as text.
 */
public class Videos {

    private String id, title, duration, description, videoid, image, created_at;

    /**
     * Each getString throws JSONException on a missing key, so a record that lacks any field is
     * rejected whole. The backend key video_id is stored as videoid.
     */
    public Videos(JSONObject json) throws JSONException {
        id = json.getString("id");
        title = json.getString("title");
        duration = json.getString("duration");
        description = json.getString("description");
        videoid = json.getString("video_id");
        image = json.getString("image");
        created_at = json.getString("created_at");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getImage() {
        return image;
    }

    public String getCreated_at() {
        return created_at;
    }
}
