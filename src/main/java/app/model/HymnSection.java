/*
 * Pairs a section title with its hymns, which are kept as one string. The no-argument constructor
 * leaves both null, and toString labels the object SectionObject.
 */
package app.model;

public class HymnSection {
    public String sectionTitle;
    public String sectionHymns;

    public HymnSection() {

    }

    public HymnSection(String sectionTitle, String sectionHymns) {
        this.sectionTitle = sectionTitle;
        this.sectionHymns = sectionHymns;
    }

    @Override
    public String toString() {
        return "SectionObject{" +
                "sectionTitle='" + sectionTitle + '\'' +
                ", sectionHymns=" + sectionHymns +
                '}';
    }
}
