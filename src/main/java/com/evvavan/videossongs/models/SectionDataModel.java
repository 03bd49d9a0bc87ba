/*
 * Holds one section: a header title, a category id and the Videos that belong to it, set through
 * the constructor or the setters.
 */
package com.evvavan.videossongs.models;

import com.evvavan.videossongs.Classes.Videos;

import java.util.ArrayList;

public class SectionDataModel {

    private String headerTitle;
    private String Cat_id;
    private ArrayList<Videos> allItemsInSection;

    /**
     * All fields stay null until the setters are called.
     */
    public SectionDataModel() {

    }

    /**
     * Cat_id is not set here and stays null until setCat_id is called.
     */
    public SectionDataModel(final String headerTitle, final ArrayList<Videos> allItemsInSection) {
        this.headerTitle = headerTitle;
        this.allItemsInSection = allItemsInSection;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(final String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getCat_id(){return Cat_id;}

    public void setCat_id(String cat_id){this.Cat_id=cat_id;}

    /**
     * Returns the list itself rather than a copy, so changes made through it change this section.
     */
    public ArrayList<Videos> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(final ArrayList<Videos> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

}
