/*
 * Plain mutable holder for one file record: an integer id, a file path and two tag strings, set
 * through the four-argument constructor or the setters.
 */
package com.jaldavo.documentviewer.Models;

public class FileModel {
    int id;
    String filepath;
    String tagrec;
    String tagbook;


    public FileModel(int id, String filepath, String tagrec, String tagbook) {
        this.id = id;
        this.filepath = filepath;
        this.tagrec = tagrec;
        this.tagbook = tagbook;
    }

    /**
     * Leaves id at 0 and all three strings null until the setters fill them.
     */
    public FileModel() {
    }

    public String getTagrec() {
        return tagrec;
    }

    public void setTagrec(String tagrec) {
        this.tagrec = tagrec;
    }

    public String getTagbook() {
        return tagbook;
    }

    public void setTagbook(String tagbook) {
        this.tagbook = tagbook;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
