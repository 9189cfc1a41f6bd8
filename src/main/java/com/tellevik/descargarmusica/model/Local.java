/*
 * A plain bean for one audio file on storage, given by name, byte size, path and modification
 * time, with every value set through its setters.
 */
package com.tellevik.descargarmusica.model;

/**
 * An .mp3 file found under the Download folder.
 */
public class Local {
    private String name;
    /**
     * Size is in bytes, held as a long; the music screen shows a 1,500,000-byte file as 1.5Mb.
     */
    private long size;
    private String path;
    private long dateLastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateLastModified(long dateLastModified) {
        this.dateLastModified = dateLastModified;
    }
}
