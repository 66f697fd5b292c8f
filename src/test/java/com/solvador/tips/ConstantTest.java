/*
 * Checks that the constants for all seven countries in Constant keep their expected shape. One
 * test requires all seven app ids to differ. Another splits each introduction on CRLF and requires
 * every paragraph to start with a space and at least one to name its own country in a fixed
 * phrase. A third parses each chapter list and checks its length, its book id, sequence numbers
 * counting up from 1 and links ending in the matching query parameters.
 */
package com.solvador.tips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ConstantTest {

    @Test
    void appIdsAreSevenDifferentValues() {
        // Collecting into a set drops duplicates, so the size check fails as soon as any two ids
        // are equal.
        Set<String> ids = Stream.of(Constant.TALKINGDATE_APPID_US, Constant.TALKINGDATE_APPID_CA,
                Constant.TALKINGDATE_APPID_AU, Constant.TALKINGDATE_APPID_DE, Constant.TALKINGDATE_APPID_FR,
                Constant.TALKINGDATE_APPID_ES, Constant.TALKINGDATE_APPID_NZ).collect(Collectors.toSet());
        assertEquals(7, ids.size());
    }

    @Test
    void introductionsAreIndentedParagraphsNamingTheirOwnCountry() {
        // Map.of throws on duplicate keys, so two identical introductions would fail the test
        // before any assertion runs.
        Map<String, String> countryByText = Map.of(Constant.INTRODUCTION_US, "美国", Constant.INTRODUCTION_CA, "加拿大",
                Constant.INTRODUCTION_AU, "澳大利亚", Constant.INTRODUCTION_DE, "德国", Constant.INTRODUCTION_FR, "法国",
                Constant.INTRODUCTION_ES, "西班牙", Constant.INTRODUCTION_NZ, "新西兰");
        countryByText.forEach((text, country) -> {
            // A text that uses only "\n" stays one paragraph, so it passes only if it starts with
            // a space.
            List<String> paragraphs = List.of(text.split("\r\n"));
            assertTrue(paragraphs.stream().allMatch(p -> p.startsWith(" ")), country);
            assertTrue(paragraphs.stream().anyMatch(p -> p.contains("为你的" + country + "自驾之行")), country);
        });
    }

    @Test
    void chapterListsRunInSequenceWithMatchingLinks() {
        // Each value is {bookID, chapter count}; for example, every US chapter must carry bookID 5
        // and the list must have 15 entries.
        Map<String, int[]> bookIdAndCount = Map.of(Constant.POCKET_DETAIL_US, new int[] {5, 15},
                Constant.POCKET_DETAIL_AU, new int[] {6, 13}, Constant.POCKET_DETAIL_CA, new int[] {7, 13},
                Constant.POCKET_DETAIL_FR, new int[] {8, 13}, Constant.POCKET_DETAIL_DE, new int[] {9, 13},
                Constant.POCKET_DETAIL_NZ, new int[] {10, 14}, Constant.POCKET_DETAIL_ES, new int[] {11, 13});
        bookIdAndCount.forEach((json, expected) -> {
            JSONArray chapters = new JSONObject(json).getJSONArray("chaptersList");
            assertEquals(expected[1], chapters.length());
            for (int i = 0; i < chapters.length(); i++) {
                JSONObject chapter = chapters.getJSONObject(i);
                assertEquals(expected[0], chapter.getInt("bookID"));
                // Sequence must equal position plus one, so the stored array must already be in
                // the order 1, 2, 3.
                assertEquals(i + 1, chapter.getInt("sequence"));
                String link = chapter.getString("lnkurl");
                // For the third US chapter the link must end with "?bookId=5&sequence=3".
                assertTrue(link.endsWith("?bookId=" + expected[0] + "&sequence=" + (i + 1)), link);
            }
        });
    }
}
