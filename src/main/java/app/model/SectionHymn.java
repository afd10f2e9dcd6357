/*
 * Holds one hymn's number, title, lyrics, tune, source and favorite flag as public fields, and
 * compares hymns by value over most of them.
 */
package app.model;

public class SectionHymn {
    public String hymnNumber;
    public String hymnTitle;
    public String hymnLyrics;
    public String hymnTune;
    public String hymnSource;
    public boolean favorite;

    public SectionHymn() {

    }

    public SectionHymn(String hymnNumber, String hymnTitle, String hymnLyrics, String hymnTune, String hymnSource, boolean favorite) {
        this.hymnNumber = hymnNumber;
        this.hymnTitle = hymnTitle;
        this.hymnLyrics = hymnLyrics;
        this.hymnTune = hymnTune;
        this.hymnSource = hymnSource;
        this.favorite = favorite;
    }

    /**
     * Two hymns are equal only when favorite, number, title, lyrics and tune all match; hymnSource
     * is not compared. The strings on this side are dereferenced, so a null field here throws
     * NullPointerException, while a null on the other side just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionHymn)) return false;

        SectionHymn that = (SectionHymn) o;

        if (favorite != that.favorite) return false;
        if (!this.hymnNumber.equals(that.hymnNumber)) return false;
        if (!this.hymnTitle.equals(that.hymnTitle)) return false;
        if (!this.hymnLyrics.equals(that.hymnLyrics)) return false;
        return this.hymnTune.equals(that.hymnTune);

    }

    @Override
    public String toString() {
        // Tune and source are left out of this text.
        return "SectionHymnsObject{" +
                "mHymnNumber='" + hymnNumber + '\'' +
                ", mHymnTitle='" + hymnTitle + '\'' +
                ", mHymnLyrics='" + hymnLyrics + '\'' +
                ", mFavorite=" + favorite +
                '}';
    }
}
