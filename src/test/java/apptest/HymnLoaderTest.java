/*
 * Exercises HymnLoader's static methods directly against the Robolectric application context,
 * without any activity. The tests cover section data checked against its labels, index lookups,
 * search ordering and flags, saving and reloading the selected and favourite lists, and the stored
 * hymn-of-the-day pair. The titles helper folds each entry's favourite flag into its title, so one
 * list comparison checks order and flags together.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.advert.HymnLoader;
import app.model.HymnSection;
import app.model.SectionHymn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules under the hymn screens: section ranges, lookups, search order, saved lists, hymn of the day. */
@RunWith(RobolectricTestRunner.class)
public class HymnLoaderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static List<String> titles(List<SectionHymn> hymns) {
        List<String> titles = new ArrayList<>();
        for (SectionHymn hymn : hymns) {
            // A trailing "*" marks a favourite.
            titles.add(hymn.hymnTitle + (hymn.favorite ? "*" : ""));
        }
        return titles;
    }

    /** Each section's hymns match the "count (first - last)" label shown under it, and every hymn lies in one part. */
    @Test
    public void sectionRangesMatchTheirLabelsAndJoinWithoutGaps() {
        // 15 hymn sections come first, then the single appendix section, checked as one run.
        List<HymnSection> sections = new ArrayList<>(Arrays.asList(HymnLoader.getHymnPartsOne(app)));
        assertEquals(15, sections.size());
        sections.addAll(Arrays.asList(HymnLoader.getHymnPartsTwo(app)));
        assertEquals(1, sections.size() - 15);
        // Matches labels like "37 (112 - 148)", capturing the count, the first number and the last
        // number.
        Pattern label = Pattern.compile("(\\d+) \\((\\d+) - (\\d+)\\)");
        // next is the number the next section must start at; it must reach 219 after the 218
        // hymns, restart at 1 for appendices and end at 53 after 52 of them.
        int next = 1;
        for (HymnSection section : sections) {
            List<SectionHymn> hymns = HymnLoader.getHymnPart(app, section.sectionTitle);
            Matcher m = label.matcher(section.sectionHymns);
            assertTrue(section.sectionHymns, m.matches());
            String type = section.sectionTitle.equals("Appendix") ? "Appendix" : "Hymn";
            if (type.equals("Appendix")) {
                assertEquals(219, next);
                next = 1;
            }
            assertEquals(section.sectionTitle, Integer.parseInt(m.group(1)), hymns.size());
            assertEquals(String.valueOf(next), m.group(2));
            assertEquals(m.group(2), hymns.get(0).hymnNumber);
            assertEquals(m.group(3), hymns.get(hymns.size() - 1).hymnNumber);
            for (SectionHymn hymn : hymns) {
                assertEquals(type + " " + hymn.hymnNumber, hymn.hymnTitle);
                assertEquals(type, hymn.hymnSource);
            }
            // Each section must start right after the previous one ends, so a gap or overlap fails
            // the group(2) check.
            next = Integer.parseInt(m.group(3)) + 1;
        }
        assertEquals(53, next);
        // A section title the loader doesn't know gives null, not an empty list.
        assertNull(HymnLoader.getHymnPart(app, "Unknown"));
    }

    @Test
    public void appendixLookupSkipsTheHymnPartAndMissesGiveZero() {
        // The part is loaded first because the index lookups below take no context.
        HymnLoader.getHymnPart(app, "Praise");
        // Indexes count hymns first, so appendix 1 sits at 218 and appendix 52 at 269; a miss also
        // gives 0, the same as hymn 1.
        assertEquals(0, HymnLoader.findHymnIndex("1"));
        assertEquals(218, HymnLoader.findAppendixIndex("1"));
        assertEquals(269, HymnLoader.findAppendixIndex("52"));
        assertEquals(0, HymnLoader.findAppendixIndex("53"));
        assertEquals(0, HymnLoader.findHymnIndex("219"));
    }

    /** Title matches come before lyric matches, and an entry is listed once; case is ignored. */
    @Test
    public void searchListsTitlesBeforeLyricsOnce() {
        // Every entry matches "e", all 270 appear once, and the title matches come first: the 52
        // appendices at 0 to 51, then hymns from 52.
        List<SectionHymn> titlesThenLyrics = HymnLoader.searchHymns(app, "e");
        assertEquals(270, titlesThenLyrics.size());
        assertEquals("Appendix 1", titlesThenLyrics.get(0).hymnTitle);
        assertEquals("Appendix 52", titlesThenLyrics.get(51).hymnTitle);
        assertEquals("Hymn 1", titlesThenLyrics.get(52).hymnTitle);

        // Upper case and a trailing period still find exactly one entry.
        assertEquals(Collections.singletonList("Hymn 7"), titles(HymnLoader.searchHymns(app, "OF HYMN 7.")));
        assertEquals("Match found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQueryListsEverythingAsNotFound() {
        // An empty query lists all 270 entries in book order, hymns first, and still toasts "No
        // match found".
        List<SectionHymn> all = HymnLoader.searchHymns(app, "");
        assertEquals(270, all.size());
        assertEquals("Hymn 1", all.get(0).hymnTitle);
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());

        // a query that matches nothing lists everything too, each part typed and flagged as its own
        HymnLoader.saveFavorites(app, null, Collections.singletonList("2"));
        all = HymnLoader.searchHymns(app, "no such hymn");
        assertEquals(270, all.size());
        assertEquals("Appendix", all.get(219).hymnSource);
        assertEquals("Appendix 2*", titles(all).get(219));
    }

    /** The selection comes back hymns first, then appendices, with favourites flagged by their own part. */
    @Test
    public void selectionAndFavouritesRoundTrip() {
        HymnLoader.saveFavorites(app, Collections.singletonList("3"), Collections.singletonList("2"));
        // Saved order is kept rather than sorted. Hymn 3 is starred as a hymn favourite, but
        // Appendix 3 is not, because favourites are matched within their own part.
        HymnLoader.saveSelected(app, Arrays.asList("218", "3"), Arrays.asList("3", "2"));
        assertEquals(Arrays.asList("Hymn 218", "Hymn 3*", "Appendix 3", "Appendix 2*"),
                titles(HymnLoader.loadSelectedHymns(app)));
        assertEquals(Arrays.asList("Hymn 3*", "Appendix 2*"), titles(HymnLoader.loadFavoriteHymns(app)));

        // Saving an empty hymn list and a null appendix list leaves nothing selected.
        HymnLoader.saveSelected(app, new ArrayList<String>(), null);
        assertTrue(HymnLoader.loadSelectedHymns(app).isEmpty());
    }

    /** A number stored on another day is replaced and dated today (the same day keeps it: HymnBookTest). */
    @Test
    public void hymnOfTheDayReplacedOnANewDay() {
        // Formatted as the stored date string is, so the two compare as text.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        HymnLoader.loadSelectedHymns(app);
        SharedPreferences day = prefs("hymn_of_the_day_pref");
        // An older date with any number forces the loader to pick again.
        day.edit().putString("date", "2000-01-01").putString("number", "999").commit();
        SectionHymn fresh = HymnLoader.getHymnOfTheDay(app);
        assertEquals(today, day.getString("date", null));
        assertEquals(fresh.hymnNumber, day.getString("number", null));
        assertEquals("Hymn " + fresh.hymnNumber, fresh.hymnTitle);
    }
}
