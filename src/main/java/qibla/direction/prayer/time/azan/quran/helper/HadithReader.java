/*
 * Builds HadithModel lists from two JSON editions of the same book on disk. read parses the
 * requested translation and the Arabic edition, then indexes the Arabic text by hadith number. It
 * walks the translation's hadiths in file order, attaching the book name from metadata, the
 * reference numbers, the grades and the matching Arabic text. Missing optional fields become an
 * empty string, zero or an empty list. A missing file or a missing metadata, name or hadiths key
 * throws to the caller.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.models.GradeModel;
import qibla.direction.prayer.time.azan.quran.models.HadithModel;

/**
 * Reads the hadiths of a book from its installed pack: "<path>/<language>-<bookId>.min.json" for
 * the translation and "<path>/ara-<bookId>.min.json" for the Arabic text, matched by hadith number.
 */
public class HadithReader {

    public static List<HadithModel> read(String path, String bookId, String language) throws IOException, JSONException {
        JSONObject edition = readEdition(path, bookId, language);
        Map<String, String> arabic = new HashMap<>();
        // The Arabic edition is read even when language is "ara", so that case parses the same
        // file twice.
        JSONArray arabicHadiths = readEdition(path, bookId, "ara").getJSONArray("hadiths");
        for (int i = 0; i < arabicHadiths.length(); i++) {
            JSONObject hadith = arabicHadiths.getJSONObject(i);
            // A repeated hadith number keeps the last Arabic text seen.
            arabic.put(hadith.optString("hadithnumber"), hadith.optString("text"));
        }
        String bookName = edition.getJSONObject("metadata").getString("name");
        JSONArray hadiths = edition.getJSONArray("hadiths");
        List<HadithModel> result = new ArrayList<>();
        for (int i = 0; i < hadiths.length(); i++) {
            JSONObject hadith = hadiths.getJSONObject(i);
            // Numbers are matched as strings, so the Arabic lookup needs the same hadithnumber
            // text in both editions.
            String number = hadith.optString("hadithnumber");
            JSONObject reference = hadith.optJSONObject("reference");
            List<GradeModel> grades = new ArrayList<>();
            JSONArray gradeArray = hadith.optJSONArray("grades");
            // A hadith without a grades array gets an empty list, because the null check stops the
            // loop before any read.
            for (int g = 0; gradeArray != null && g < gradeArray.length(); g++) {
                JSONObject grade = gradeArray.getJSONObject(g);
                grades.add(new GradeModel(grade.optString("name"), grade.optString("grade")));
            }
            result.add(new HadithModel(bookId, bookName, number,
                    reference == null ? 0 : reference.optInt("book"),
                    reference == null ? 0 : reference.optInt("hadith"),
                    hadith.optString("text"), arabic.containsKey(number) ? arabic.get(number) : "", grades));
        }
        return result;
    }

    private static JSONObject readEdition(String path, String bookId, String language) throws IOException, JSONException {
        // The file is read whole into memory as UTF-8, and try-with-resources closes the stream
        // even when reading throws.
        try (InputStream in = new FileInputStream(new File(path, language + "-" + bookId + ".min.json"))) {
            return new JSONObject(IOUtils.toString(in, StandardCharsets.UTF_8));
        }
    }
}
