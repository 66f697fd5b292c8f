/*
 * Prints the app id, the introduction text and the chapter list that Constant holds for the
 * country code given as the only argument, with the chapters sorted by sequence number. main gets
 * the three strings from lookup and prints the first two unchanged. It then parses the third as
 * JSON, copies the entries of its chaptersList into a list, sorts them and prints each one as
 * sequence, title and link. A wrong argument count or an unknown code ends the program with exit
 * status 2 before anything is printed.
 */
import com.solvador.tips.Constant;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Prints one country's app id, introduction and pocket book chapters, read from {@link Constant}.
 * Usage: PocketBookExample US|CA|AU|DE|FR|ES|NZ
 */
public class PocketBookExample {

    public static void main(String[] args) {
        // The texts are Chinese: print UTF-8 whatever the locale's default charset is.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        // Zero arguments or more than one give null, just like an unknown code, so every bad
        // invocation reaches the same usage message.
        String[] country = args.length == 1 ? lookup(args[0]) : null;
        if (country == null) {
            System.err.println("usage: PocketBookExample US|CA|AU|DE|FR|ES|NZ");
            // System.exit stops the JVM here, so the country[...] reads below are never reached
            // with null.
            System.exit(2);
        }
        out.println(country[0]);
        out.println(country[1]);

        // Index 2 must hold a JSON object with a chaptersList array; getJSONArray throws if the
        // key is missing or is not an array.
        JSONArray chapters = new JSONObject(country[2]).getJSONArray("chaptersList");
        List<JSONObject> ordered = new ArrayList<>();
        for (int i = 0; i < chapters.length(); i++) {
            ordered.add(chapters.getJSONObject(i));
        }
        // List.sort is stable, so chapters with equal sequence keep their JSON order; sequences 3,
        // 1, 2 print as 1, 2, 3.
        ordered.sort(Comparator.comparingInt(chapter -> chapter.getInt("sequence")));
        for (JSONObject chapter : ordered) {
            out.println(chapter.getInt("sequence") + " " + chapter.getString("title") + " " + chapter.getString("lnkurl"));
        }
    }

    /** App id, introduction and chapter list of one country, each by its own suffix. */
    private static String[] lookup(String code) {
        // Labels match exactly and are case-sensitive, so "us" falls through to default and gets
        // the usage message.
        switch (code) {
            case "US": return new String[] {Constant.TALKINGDATE_APPID_US, Constant.INTRODUCTION_US, Constant.POCKET_DETAIL_US};
            case "CA": return new String[] {Constant.TALKINGDATE_APPID_CA, Constant.INTRODUCTION_CA, Constant.POCKET_DETAIL_CA};
            case "AU": return new String[] {Constant.TALKINGDATE_APPID_AU, Constant.INTRODUCTION_AU, Constant.POCKET_DETAIL_AU};
            case "DE": return new String[] {Constant.TALKINGDATE_APPID_DE, Constant.INTRODUCTION_DE, Constant.POCKET_DETAIL_DE};
            case "FR": return new String[] {Constant.TALKINGDATE_APPID_FR, Constant.INTRODUCTION_FR, Constant.POCKET_DETAIL_FR};
            case "ES": return new String[] {Constant.TALKINGDATE_APPID_ES, Constant.INTRODUCTION_ES, Constant.POCKET_DETAIL_ES};
            case "NZ": return new String[] {Constant.TALKINGDATE_APPID_NZ, Constant.INTRODUCTION_NZ, Constant.POCKET_DETAIL_NZ};
            default: return null;
        }
    }
}
