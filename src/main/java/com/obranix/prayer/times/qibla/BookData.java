package com.obranix.prayer.times.qibla;

/**
 * One country of the country list, named as the asset file holds it.
 */
public class BookData {

    public String BookName;

    public BookData(String BookName) {
        this.BookName = BookName;
    }
}
