/*
 * Holds one announcement's text fields, an int read flag and an optional Bitmap. markAsRead sets
 * the flag to 1, and toString shows only the id and title.
 */
package app.model;

import android.graphics.Bitmap;

public class Announcement {
    public int announcementId;
    public String announcementDate;
    public String type;
    public String title;
    public String subtitle;
    public String body;
    public int read;
    public String category;
    public String imageUrl;
    public Bitmap image;

    /**
     * Leaves every field at its default, so read starts at 0 and category stays null.
     */
    public Announcement() {

    }

    /**
     * The parameters come in a different order from the fields: body and read come before
     * subtitle.
     */
    public Announcement(int announcementId, String announcementDate, String type,
                        String title, String body, int read,
                        String subtitle, String category, String imageUrl, Bitmap image) {
        this.announcementId = announcementId;
        this.announcementDate = announcementDate;
        this.type = type;
        this.title = title;
        this.body = body;
        this.read = read;
        this.subtitle = subtitle;
        // The category is upper-cased, so "news" becomes "NEWS". A null category throws
        // NullPointerException.
        this.category = category.toUpperCase();
        this.imageUrl = imageUrl;
        this.image = image;
    }

    public void markAsRead() {
        read = 1;
    }

    public String getType() {
        return type;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "Announcement{" +
                "id=" + announcementId +
                ", title='" + title + '\'' +
                '}';
    }
}
