/*
 * Builds lists of SectionHymn entries from four parallel string-array resources (numbers, titles,
 * lyrics and credits). It also keeps a user's selected and favorite numbers in two
 * SharedPreferences files as comma-joined strings. Positions below 218 are treated as hymns and
 * 218 onward as appendices, and that boundary drives the type names, the appendix lookup and the
 * part ranges. Most public methods reload the arrays and preference lists into static fields
 * before building results, while getHymnRange, isFavorite and the index finders only read those
 * fields, so they depend on an earlier loader call.
 */
package app.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import app.model.HymnSection;
import app.model.SectionHymn;
import util.StringUtils;

import com.garrimex.innercity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HymnLoader {

    /**
     * Static arrays shared by every method; index i in numbers, titles, lyrics and credits
     * describes the same entry, and most loader calls overwrite them.
     */
    public static String[] hymnNumbers;
    public static String[] hymnTitles;
    public static String[] hymnLyrics;
    public static String[] hymnCredits;
    /**
     * Preference lists as split by the getters; they are null when nothing is stored, which
     * isFavorite and the loaders treat as empty.
     */
    public static String[] favoriteHymns;
    public static String[] selectedHymns;
    public static String[] favoriteAppendices;
    public static String[] selectedAppendices;
    /**
     * Labels returned by getTypeName and compared by isFavorite, which treats any label other than
     * typeHymn as an appendix.
     */
    public static String typeHymn = "Hymn";
    public static String typeAppendix = "Appendix";

    /**
     * Returns the selected hymns first, then the selected appendices, each in stored order, with
     * the favorite flag looked up per entry. Hymn numbers are searched across the whole array and
     * appendix numbers only from 218 on. An unknown number falls back to position 0, so its entry
     * shows the first hymn's text under the stored number.
     */
    public static List<SectionHymn> loadSelectedHymns(Context context) {
        hymnNumbers = StringUtils.getStringArray(context, R.array.hymn_numbers);
        hymnTitles = StringUtils.getStringArray(context, R.array.hymn_titles);
        hymnLyrics = StringUtils.getStringArray(context, R.array.hymn_lyrics);
        hymnCredits = StringUtils.getStringArray(context, R.array.hymn_credits);
        favoriteHymns = getFavoriteHymnNumbers(context);
        favoriteAppendices = getFavoriteAppendices(context);
        selectedHymns = getSelectedHymnNumbers(context);
        selectedAppendices = getSelectedAppendices(context);

        List<SectionHymn> dataList = new ArrayList<>();
        if(selectedHymns!=null) {
            for (int i = 0; i < selectedHymns.length; i++) {
                int position = findHymnIndex(selectedHymns[i]);
                dataList.add(new SectionHymn(
                        selectedHymns[i],
                        hymnTitles[position],
                        hymnLyrics[position],
                        hymnCredits[position],
                        getTypeName(position),
                        isFavorite(selectedHymns[i], getTypeName(position))));
            }
        }
        if(selectedAppendices!=null) {
            for (int i = 0; i < selectedAppendices.length; i++) {
                int position = findAppendixIndex(selectedAppendices[i]);
                dataList.add(new SectionHymn(
                        selectedAppendices[i],
                        hymnTitles[position],
                        hymnLyrics[position],
                        hymnCredits[position],
                        getTypeName(position),
                        isFavorite(selectedAppendices[i], getTypeName(position))));
            }
        }
        dataList.size();

        return dataList;
    }

    /**
     * Works like loadSelectedHymns but over the favorite lists, and it flags every entry as
     * favorite without a lookup because these lists are the favorites themselves.
     */
    public static List<SectionHymn> loadFavoriteHymns(Context context) {
        hymnNumbers = StringUtils.getStringArray(context, R.array.hymn_numbers);
        hymnTitles = StringUtils.getStringArray(context, R.array.hymn_titles);
        hymnLyrics = StringUtils.getStringArray(context, R.array.hymn_lyrics);
        hymnCredits = StringUtils.getStringArray(context, R.array.hymn_credits);
        favoriteHymns = getFavoriteHymnNumbers(context);
        favoriteAppendices = getFavoriteAppendices(context);

        List<SectionHymn> dataList = new ArrayList<>();
        if(favoriteHymns!=null) {
            for (int i = 0; i < favoriteHymns.length; i++) {
                int position = findHymnIndex(favoriteHymns[i]);
                dataList.add(new SectionHymn(
                        favoriteHymns[i],
                        hymnTitles[position],
                        hymnLyrics[position],
                        hymnCredits[position],
                        getTypeName(position),
                        true));
            }
        }
        if(favoriteAppendices!=null) {
            for (int i = 0; i < favoriteAppendices.length; i++) {
                int position = findAppendixIndex(favoriteAppendices[i]);
                dataList.add(new SectionHymn(
                        favoriteAppendices[i],
                        hymnTitles[position],
                        hymnLyrics[position],
                        hymnCredits[position],
                        getTypeName(position),
                        true));
            }
        }
        dataList.size();

        return dataList;
    }

    /**
     * Returns one hymn per calendar day, keeping the pick in its own preference file under a
     * yyyy-MM-dd date key. hymnNumbers is read before anything here loads it, so another loader
     * must have run first. For example, the first call on a given day stores a fresh number with
     * that date, and later calls on the same day find the date equal and reuse the stored number.
     */
    public static SectionHymn getHymnOfTheDay(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.hymn_of_the_day_pref), Context.MODE_PRIVATE);
        // SimpleDateFormat uses the default time zone, so the pick changes at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Random random = new Random();
        // nextInt(218) gives positions 0 to 217, the whole hymn part. A candidate is drawn on
        // every call but is stored only when a new pick is due.
        String hymn_of_the_day = hymnNumbers[random.nextInt(218)];
        String saved_date = sharedPreferences.getString(context.getString(R.string.hymn_of_the_day_pref_date), null);
        String saved_hymn = sharedPreferences.getString(context.getString(R.string.hymn_of_the_day_pref_number), null);

        // A new pick is stored when either saved value is missing or the saved date is not today;
        // otherwise the stored number replaces the fresh candidate.
        if (saved_date == null || saved_hymn == null || !today.equals(saved_date)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(context.getString(R.string.hymn_of_the_day_pref_date), today);
            editor.putString(context.getString(R.string.hymn_of_the_day_pref_number), hymn_of_the_day);
            editor.apply();
        } else {
            hymn_of_the_day = sharedPreferences.getString(context.getString(R.string.hymn_of_the_day_pref_number), null);
        }

        hymnTitles = StringUtils.getStringArray(context, R.array.hymn_titles);
        hymnLyrics = StringUtils.getStringArray(context, R.array.hymn_lyrics);
        hymnCredits = StringUtils.getStringArray(context, R.array.hymn_credits);
        favoriteHymns = getFavoriteHymnNumbers(context);

        int position = findHymnIndex(hymn_of_the_day);

        // getTypeName(1) always gives the hymn label, consistent with the draw from positions 0 to
        // 217; the number is searched across the whole array and falls back to position 0 if it is
        // not found.
        return new SectionHymn(
                hymn_of_the_day,
                hymnTitles[position],
                hymnLyrics[position],
                hymnCredits[position],
                getTypeName(1),
                isFavorite(hymn_of_the_day, getTypeName(1)));
    }

    /**
     * Searches numbers, then titles, then lyrics by case-insensitive substring, so results keep
     * that priority; for example, a query of 12 lists a number such as 112 before any title or
     * lyric hits. An empty query, or a search with no hits, shows the not-found toast and returns
     * positions 0 to 269 instead. The empty-query path returns before the arrays are reloaded
     * here, so they must already be loaded.
     */
    public static List<SectionHymn> searchHymns(Context context, String query) {
        if(query.equals("")) {
            Toast.makeText(context, context.getString(R.string.match_not_found), Toast.LENGTH_LONG).show();
            return getHymnRange(0, 269);
        }

        hymnNumbers = StringUtils.getStringArray(context, R.array.hymn_numbers);
        hymnTitles  = StringUtils.getStringArray(context, R.array.hymn_titles);
        hymnLyrics = StringUtils.getStringArray(context, R.array.hymn_lyrics);
        hymnCredits = StringUtils.getStringArray(context, R.array.hymn_credits);
        favoriteHymns = getFavoriteHymnNumbers(context);
        favoriteAppendices = getFavoriteAppendices(context);
        selectedHymns = getSelectedHymnNumbers(context);
        selectedAppendices = getSelectedAppendices(context);

        List<SectionHymn> dataList = new ArrayList<>();
        String[] lyricList = hymnLyrics;
        String[] titleList = hymnTitles;
        String[] numbers = hymnNumbers;

        // First: loop through the hymns and find hymn(s) that contain query in their numbers.
        for (int i = 0; i < lyricList.length; i++) {
            // Each loop runs to the lyrics length but indexes all four arrays, so every array must
            // be at least that long.
            if(numbers[i].toLowerCase().contains(query.toLowerCase())) {
                dataList.add(new SectionHymn(
                        numbers[i],
                        titleList[i],
                        lyricList[i],
                        hymnCredits[i],
                        getTypeName(i),
                        isFavorite(numbers[i], getTypeName(i))));
            }
        }

        // Next: find hymn(s) not yet listed that contain query in their titles.
        for (int i = 0; i < lyricList.length; i++) {
            if(titleList[i].toLowerCase().contains(query.toLowerCase())) {
                SectionHymn hymn = new SectionHymn(
                        numbers[i],
                        titleList[i],
                        lyricList[i],
                        hymnCredits[i],
                        getTypeName(i),
                        isFavorite(numbers[i], getTypeName(i)));
                // contains uses SectionHymn.equals, so whether an entry already found by number is
                // skipped depends on how that class defines equality.
                if(!dataList.contains(hymn)) {
                    dataList.add(hymn);
                }
            }
        }

        // Finally: find hymn(s) not yet listed that contain query in (lyrics of) their verses.
        for (int i = 0; i < lyricList.length; i++) {
            if(lyricList[i].toLowerCase().contains(query.toLowerCase())) {
                SectionHymn hymn = new SectionHymn(numbers[i],
                        titleList[i],
                        lyricList[i],
                        hymnCredits[i],
                        getTypeName(i), isFavorite(numbers[i], getTypeName(i)));
                if(!dataList.contains(hymn)) {
                    dataList.add(hymn);
                }
            }
        }
        if (!dataList.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.match_found), Toast.LENGTH_SHORT).show();
            return dataList;
        } else {
            Toast.makeText(context, context.getString(R.string.match_not_found), Toast.LENGTH_LONG).show();
            return getHymnRange(0, 269);
        }
    }

    /**
     * Builds entries for positions startIndex through endIndex inclusive. For example, (9, 20)
     * gives 12 entries. Each entry takes the type and favorite flag of its own position, so a range
     * may span both parts. The arrays must be loaded and hold at least endIndex + 1 entries.
     */
    public static List<SectionHymn> getHymnRange(int startIndex, int endIndex) {
        // The count is endIndex - startIndex + 1, and i + startIndex walks the range; a start
        // above the end gives a negative capacity, and ArrayList then throws
        // IllegalArgumentException.
        List<SectionHymn> dataList = new ArrayList<>(endIndex-startIndex+1);
        for (int i = 0; i < endIndex-startIndex+1; i++) {
            dataList.add(new SectionHymn(hymnNumbers[i + startIndex],
                    hymnTitles[i + startIndex],
                    hymnLyrics[i + startIndex],
                    hymnCredits[i + startIndex],
                    getTypeName(i + startIndex),
                    isFavorite(hymnNumbers[i + startIndex], getTypeName(i + startIndex))));
        }
        return dataList;
    }

    /**
     * Maps a part label to its inclusive position range and returns those entries, or null for a
     * label that matches none. The fifteen part-one ranges run from 0 to 217 without gaps or
     * overlaps, and part two covers 218 to 269, the same boundary getTypeName uses.
     */
    public static List<SectionHymn> getHymnPart(Context context, String hymnPart) {
        hymnNumbers = StringUtils.getStringArray(context, R.array.hymn_numbers);
        hymnTitles = StringUtils.getStringArray(context, R.array.hymn_titles);
        hymnLyrics = StringUtils.getStringArray(context, R.array.hymn_lyrics);
        hymnCredits = StringUtils.getStringArray(context, R.array.hymn_credits);
        favoriteHymns = getFavoriteHymnNumbers(context);
        favoriteAppendices = getFavoriteAppendices(context);

        int startIndex;
        int endIndex;

        // Labels are compared with the current resource strings, so the argument must exactly
        // equal one of the first strings that getHymnPartsOne and getHymnPartsTwo use.
        if (hymnPart.equals(context.getString(R.string.hymn_part_one_a))) {
            startIndex = 0;
            endIndex = 8;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_b))) {
            startIndex = 9;
            endIndex = 20;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_c))) {
            startIndex = 21;
            endIndex = 28;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_d))) {
            startIndex = 29;
            endIndex = 47;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_e))) {
            startIndex = 48;
            endIndex = 54;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_f))) {
            startIndex = 55;
            endIndex = 62;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_g))) {
            startIndex = 63;
            endIndex = 70;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_h))) {
            startIndex = 71;
            endIndex = 74;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_i))) {
            startIndex = 75;
            endIndex = 82;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_j))) {
            startIndex = 83;
            endIndex = 93;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_k))) {
            startIndex = 94;
            endIndex = 110;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_l))) {
            startIndex = 111;
            endIndex = 147;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_m))) {
            startIndex = 148;
            endIndex = 157;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_n))) {
            startIndex = 158;
            endIndex = 165;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_one_o))) {
            startIndex = 166;
            endIndex = 217;
        } else if (hymnPart.equals(context.getString(R.string.hymn_part_two))) {
            startIndex = 218;
            endIndex = 269;
        } else {
            return null;
        }

        return getHymnRange(startIndex, endIndex);
    }

    /**
     * A linear scan returns the first position whose number equals the argument; an unmatched
     * number returns 0, which looks the same as a real match at position 0, and a null argument
     * throws NullPointerException.
     */
    public static int findHymnIndex(String hymnNumber) {
        for (int i = 0; i < hymnNumbers.length; i++) {
            if(hymnNumber.equals(hymnNumbers[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Starts at 218, so a number shared by a hymn and an appendix resolves to the appendix copy;
     * like findHymnIndex it returns 0 when nothing matches, which getTypeName then labels a hymn.
     */
    public static int findAppendixIndex(String hymnNumber) {
        for (int i = 218; i < hymnNumbers.length; i++) {
            if(hymnNumber.equals(hymnNumbers[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Checks the hymn favorites when the type equals typeHymn and the appendix favorites
     * otherwise, by exact string match; a null list means not favorite, and the lists come from
     * the last loader call.
     */
    public static boolean isFavorite(String hymnNumber, String type) {
        if (type.equals(typeHymn)) {
            if (favoriteHymns != null) {
                for (String favoriteHymn : favoriteHymns) {
                    if (favoriteHymn.equals(hymnNumber)) {
                        return true;
                    }
                }
            }
        } else {
            if (favoriteAppendices != null) {
                for (String favoriteAppendix : favoriteAppendices) {
                    if (favoriteAppendix.equals(hymnNumber)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Positions 0 to 217 are hymns and 218 onward are appendices; for example, 217 gives Hymn and
     * 218 gives Appendix.
     */
    public static String getTypeName(int position) {
        if (position < 218)
            return typeHymn;
        else
            return typeAppendix;
    }

    /**
     * Stores both lists comma-joined under their keys in the selected preference file after
     * clearing it, so any other keys in that file are removed. For example, [5, 12] is stored as
     * 5,12. A null or empty list is stored as an empty string, which getSelectedHymnNumbers and
     * getSelectedAppendices read back as null.
     */
    public static void saveSelected(Context context, List<String> selectedHymns, List<String> selectedAppendices) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.selected_pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        String joinedHymns = "";
        if(selectedHymns!=null && !selectedHymns.isEmpty()) {
            joinedHymns = TextUtils.join(",", selectedHymns);
        }
        // Clear before the put.
        prefEditor.clear();
        prefEditor.apply();
        // Both branches put a string, so the hymn key is written either way and only its value
        // differs.
        if (!joinedHymns.equals(""))
            prefEditor.putString(context.getString(R.string.selected_pref_hymn_key), joinedHymns);
        else
            prefEditor.putString(context.getString(R.string.selected_pref_hymn_key), "");

        String joinedAppendices = "";
        if(selectedAppendices!=null && !selectedAppendices.isEmpty()) {
            joinedAppendices = TextUtils.join(",", selectedAppendices);
        }
        // Clear before the put.
        prefEditor.clear();
        prefEditor.apply();
        if (!joinedAppendices.equals(""))
            prefEditor.putString(context.getString(R.string.selected_pref_appendix_key), joinedAppendices);
        else
            prefEditor.putString(context.getString(R.string.selected_pref_appendix_key), "");
        prefEditor.apply();
    }

    /**
     * Uses the same scheme as saveSelected over the favorite preference file and keys, which
     * getFavoriteHymnNumbers and getFavoriteAppendices read back; a null or empty list becomes an
     * empty string and reads back as null.
     */
    public static void saveFavorites(Context context, List<String> favoriteHymns, List<String> favoriteAppendices) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.favorite_pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        String joinedHymns = "";
        if(favoriteHymns!=null && !favoriteHymns.isEmpty()) {
            joinedHymns = TextUtils.join(",", favoriteHymns);

        }
        // Clear before the put.
        prefEditor.clear();
        prefEditor.apply();
        if (!joinedHymns.equals(""))
            prefEditor.putString(context.getString(R.string.favorite_pref_hymn_key), joinedHymns);
        else
            prefEditor.putString(context.getString(R.string.favorite_pref_hymn_key), "");

        String joinedAppendices = "";
        if(favoriteAppendices!=null && !favoriteAppendices.isEmpty()) {
            joinedAppendices = TextUtils.join(",", favoriteAppendices);
        }
        // Clear before the put.
        prefEditor.clear();
        prefEditor.apply();
        if (!joinedAppendices.equals(""))
            prefEditor.putString(context.getString(R.string.favorite_pref_appendix_key), joinedAppendices);
        else
            prefEditor.putString(context.getString(R.string.favorite_pref_appendix_key), "");
        prefEditor.apply();
    }

    /**
     * Returns the fifteen part-one sections in order, each pairing a part label with a second
     * string resource; the labels are the values getHymnPart maps to ranges within 0 to 217.
     */
    public static HymnSection[] getHymnPartsOne(Context context){
        HymnSection hymnSections[] = new HymnSection[15];
        hymnSections[0] = new HymnSection(context.getString(R.string.hymn_part_one_a), context.getString(R.string.hymn_part_one_aa));
        hymnSections[1] = new HymnSection(context.getString(R.string.hymn_part_one_b), context.getString(R.string.hymn_part_one_bb));
        hymnSections[2] = new HymnSection(context.getString(R.string.hymn_part_one_c), context.getString(R.string.hymn_part_one_cc));
        hymnSections[3] = new HymnSection(context.getString(R.string.hymn_part_one_d), context.getString(R.string.hymn_part_one_dd));
        hymnSections[4] = new HymnSection(context.getString(R.string.hymn_part_one_e), context.getString(R.string.hymn_part_one_ee));
        hymnSections[5] = new HymnSection(context.getString(R.string.hymn_part_one_f), context.getString(R.string.hymn_part_one_ff));
        hymnSections[6] = new HymnSection(context.getString(R.string.hymn_part_one_g), context.getString(R.string.hymn_part_one_gg));
        hymnSections[7] = new HymnSection(context.getString(R.string.hymn_part_one_h), context.getString(R.string.hymn_part_one_hh));
        hymnSections[8] = new HymnSection(context.getString(R.string.hymn_part_one_i), context.getString(R.string.hymn_part_one_ii));
        hymnSections[9] = new HymnSection(context.getString(R.string.hymn_part_one_j), context.getString(R.string.hymn_part_one_jj));
        hymnSections[10] = new HymnSection(context.getString(R.string.hymn_part_one_k), context.getString(R.string.hymn_part_one_kk));
        hymnSections[11] = new HymnSection(context.getString(R.string.hymn_part_one_l), context.getString(R.string.hymn_part_one_ll));
        hymnSections[12] = new HymnSection(context.getString(R.string.hymn_part_one_m), context.getString(R.string.hymn_part_one_mm));
        hymnSections[13] = new HymnSection(context.getString(R.string.hymn_part_one_n), context.getString(R.string.hymn_part_one_nn));
        hymnSections[14] = new HymnSection(context.getString(R.string.hymn_part_one_o), context.getString(R.string.hymn_part_one_oo));
        return hymnSections;
    }

    /**
     * Returns a single-section array whose label getHymnPart maps to positions 218 to 269.
     */
    public static HymnSection[] getHymnPartsTwo(Context context){
        HymnSection hymnSections[] = new HymnSection[1];
        hymnSections[0] = new HymnSection(context.getString(R.string.hymn_part_two), context.getString(R.string.hymn_part_two_a));
        return hymnSections;
    }

    /**
     * Splits the stored value on commas, so 5,12 becomes two entries; a missing or empty value
     * returns null rather than an empty array, and callers check for that before looping.
     */
    public static String[] getSelectedAppendices(Context context) {
        String[] original_appendices = null;
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.selected_pref), Context.MODE_PRIVATE);
        String appendices = prefs.getString(context.getString(R.string.selected_pref_appendix_key), "");
        if (!appendices.equals("")) {
            original_appendices = appendices.split(",");
        }
        return original_appendices;
    }

    /**
     * Follows the same split-or-null rule as getSelectedAppendices, here for the selected hymn
     * key.
     */
    public static String[] getSelectedHymnNumbers(Context context) {
        String[] original_selected = null;
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.selected_pref), Context.MODE_PRIVATE);
        String hymns = prefs.getString(context.getString(R.string.selected_pref_hymn_key), "");
        if (!hymns.equals("")) {
            original_selected = hymns.split(",");
        }
        return original_selected;
    }

    /**
     * Follows the same split-or-null rule, here for the favorite appendix key that saveFavorites
     * writes.
     */
    public static String[] getFavoriteAppendices(Context context) {
        String[] original_appendices = null;
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.favorite_pref), Context.MODE_PRIVATE);
        String appendices = prefs.getString(context.getString(R.string.favorite_pref_appendix_key), "");
        if (!appendices.equals("")) {
            original_appendices = appendices.split(",");
        }
        return original_appendices;
    }

    /**
     * Follows the same split-or-null rule, here for the favorite hymn key that saveFavorites
     * writes.
     */
    public static String[] getFavoriteHymnNumbers(Context context) {
        String[] original_favorites = null;
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.favorite_pref), Context.MODE_PRIVATE);
        String hymns = prefs.getString(context.getString(R.string.favorite_pref_hymn_key), "");
        if (!hymns.equals("")) {
            original_favorites = hymns.split(",");
        }
        return original_favorites;
    }

    /**
     * Empties the selected preference file; after the last apply both keys are removed, so the
     * getters fall back to an empty string and return null.
     */
    public static void clearSelected(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.selected_pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
        editor.putString(context.getString(R.string.selected_pref_hymn_key), "");
        editor.putString(context.getString(R.string.selected_pref_appendix_key), "");
        editor.apply();
        editor.remove(context.getString(R.string.selected_pref_hymn_key));
        editor.remove(context.getString(R.string.selected_pref_appendix_key));
        editor.apply();
    }

}
