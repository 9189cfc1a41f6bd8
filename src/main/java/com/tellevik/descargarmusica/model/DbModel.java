/*
 * A plain bean for one favourite row. It is filled and read only through its setters and getters,
 * with no checks, so a field left unset stays 0 or null.
 */
package com.tellevik.descargarmusica.model;

/**
 * A favourite track stored by DataDB.
 */
public class DbModel {
    private int id;
    private String title;
    private int duration;
    private String image;
    /**
     * Holds the playable source; in MainScreensTest a favourite taken from the music list stores
     * the file's absolute path here.
     */
    private String stream;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
