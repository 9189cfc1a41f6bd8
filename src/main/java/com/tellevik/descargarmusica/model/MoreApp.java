/*
 * A plain bean for one entry of the more-apps list: its shown title, a package id and an image
 * reference, all set and read without checks.
 */
package com.tellevik.descargarmusica.model;

/**
 * Another app listed on the more-apps screen.
 */
public class MoreApp {
    private String title;
    private String pkg;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
