/*
 * A mutable bean for one search hit. Every field is set and read without checks, so unset numbers
 * stay 0 and unset strings stay null.
 */
package com.tellevik.descargarmusica.model;

/**
 * A track found by the search: duration in ms, size holds its playback count.
 */
public class Result {
    private int id;
    private String title;
    /**
     * A duration of 185000 shows as 03:05 on a row, and together with id 101 it gives the
     * favourite key 185101 in MainScreensTest.
     */
    private int duration;
    private int size;
    /**
     * A row shows like counts in shortened form, for example 1.2k in MainScreensTest.
     */
    private int like;
    private String image;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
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
