/*
 * Holds one advert's fields as public strings plus a decoded Bitmap, all set once by the
 * constructor. Only the expiry date and image have getters, and toString prints every field except
 * the bitmap.
 */
package app.model;

import android.graphics.Bitmap;

public class Advert {
    public int advertId;
    public String advertLocation;
    public String advertType;
    public String advertClickDestination;
    public String advertDatePosted;
    public String advertExpiryDate;
    public String advertImageName;
    public String advertImageType;
    public String advertImageUrl;
    public Bitmap advertImage;

    public Advert(int advertId, String advertLocation, String advertType,
                  String advertClickDestination, String advertDatePosted, String advertExpiryDate,
                  String advertImageName, String advertImageType, String advertImageUrl, Bitmap advertImage) {
        this.advertId = advertId;
        this.advertLocation = advertLocation;
        this.advertType = advertType;
        this.advertClickDestination = advertClickDestination;
        this.advertDatePosted = advertDatePosted;
        this.advertExpiryDate = advertExpiryDate;
        this.advertImageName = advertImageName;
        // The image type is upper-cased when the object is built, so "png" is stored as "PNG". A
        // null type throws NullPointerException here, so callers must pass a non-null string.
        this.advertImageType = advertImageType.toUpperCase();
        this.advertImageUrl = advertImageUrl;
        this.advertImage = advertImage;
    }

    public String getExpiryDate() {
        return advertExpiryDate;
    }

    public Bitmap getImage() {
        return advertImage;
    }

    @Override
    public String toString() {
        // The bitmap is left out of this text, and the id is labelled "advertID" rather than by
        // its field name.
        return "Advert{" +
                "advertID=" + advertId +
                ", advertLocation='" + advertLocation + '\'' +
                ", advertType='" + advertType + '\'' +
                ", advertClickDestination='" + advertClickDestination + '\'' +
                ", advertDatePosted='" + advertDatePosted + '\'' +
                ", advertExpiryDate='" + advertExpiryDate + '\'' +
                ", advertImageName='" + advertImageName + '\'' +
                ", advertImageType='" + advertImageType + '\'' +
                ", advertImageUrl='" + advertImageUrl + '\'' +
                '}';
    }
}
