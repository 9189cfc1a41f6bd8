/*
 * A plain bean that pairs a shown title with its query string; the home list's second row, titled
 * Pop, sets the search query to pop.
 */
package com.tellevik.descargarmusica.model;

/**
 * A genre listed on the home screen; genre is the search query for it.
 */
public class Genres {
    private String title;
    private String genre;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
