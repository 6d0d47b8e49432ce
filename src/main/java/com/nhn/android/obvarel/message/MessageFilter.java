/*
 * Decides whether an incoming message body should be registered by matching it against four
 * regular expressions built from word lists. Two come from asset files and are built once, then
 * cached in static fields; the other two come from per-user SQLite tables and are rebuilt on every
 * call. isAcceptableMessage loads the patterns, strips whitespace from the message and uppercases
 * it, then checks the user's reliable words first and the asset lists second. A user spam-word
 * match can veto either path. The three loaders are static synchronized, so they share the class
 * lock and only one runs at a time.
 */
package com.nhn.android.obvarel.message;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nhn.android.obvarel.contants.MsgFilteringResultType;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.MbookBuildConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import obvarel.database.ReliableWordDbHelper;
import obvarel.database.SpamWordDbHelper;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MessageFilter {
    // source file : assets/whitelist.txt
    private static String whitelistPattern;
    // source file : assets/blacklist.txt
    private static String blacklistPattern;

    /**
     * Rebuilt from tb_spamword on every isAcceptableMessage call, so edits to the user's list
     * apply to the next message; it is an empty string when the user has no rows.
     */
    private static String spamWordPattern;

    /**
     * Same lifecycle as spamWordPattern, but built from tb_reliableword.
     */
    private static String reliableWordPattern;

    // 정규식 특수문자와 그 이스케이프 형태
    private static final String[] SPECIAL_CHARS = {"[", "]", "(", ")", "*", ".", "$", "\\", "-", "~", "+", "?", "|", "{", "}", "^"};
    /**
     * Escaped forms, index for index with SPECIAL_CHARS (16 entries each). StringUtils.replaceEach
     * pairs the two arrays by position, so both must keep the same length and order.
     */
    private static final String[] ESCAPED_SPECIAL_CHARS = {"\\[", "\\]", "\\(", "\\)", "\\*", "\\.", "\\$", "\\\\", "\\-", "\\~", "\\+", "\\?", "\\|", "\\{", "\\}", "\\^"};

    /**
     * Joins the usable lines of an asset file into one alternation of the form
     * .*((line1)|(line2))+.* so that Pattern.matches succeeds when any line's regex occurs
     * anywhere in the text. Lines are trimmed but not escaped, so each line acts as a regular
     * expression itself.
     */
    private static synchronized String readWordListFromAssets(String filename) {
        StringBuilder pattern = new StringBuilder();
        pattern.append(".*(");
        BufferedReader reader = null;
        try {
            final AssetManager assetManager = MbookApplication.getContext().getResources().getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(filename)));
            boolean firstLine = true;
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // Lines starting with // are comments in the asset files. Blank lines are skipped
                // so they cannot add an empty alternative.
                if (mLine.startsWith("//") || StringUtils.isBlank(mLine)) {
                    continue;
                }

                // The separator goes before every entry except the first, so no leading or
                // trailing | appears.
                if (firstLine) {
                    firstLine = false;
                } else {
                    pattern.append("|");
                }
                pattern.append("(");
                pattern.append(StringUtils.trim(mLine));
                pattern.append(")");
            }
        } catch (Exception ex) {
            // A read failure is only logged; whatever lines were read before it still go into the
            // pattern.
            AppLogger.get().e(ExceptionUtils.getMessage(ex), ex);
        } finally {
            try {
                reader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // With no usable lines the result is .*()+.*, which matches every string. An empty
        // whitelist therefore admits everything and an empty blacklist rejects everything.
        pattern.append(")+.*");

        return pattern.toString();
    }

    /**
     * Builds the current user's reliable-word regex from tb_reliableword. Each word is uppercased,
     * has regex special characters escaped and whitespace removed, the same normalising
     * isAcceptableMessage applies to the message, so matching is literal and ignores case and
     * spacing. For example, a stored word a.b c becomes (A\.BC). With no rows the result is the
     * empty string, which Pattern.matches accepts only for an empty body.
     */
    private static synchronized String loadReliableWords() {
        String query = "SELECT reliableword FROM tb_reliableword where user_id = ?";
        ReliableWordDbHelper helper = new ReliableWordDbHelper(MbookApplication.getContext());
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(MbookApplication.getNaverId())});

        StringBuilder pattern = new StringBuilder();

        if (cursor.getCount() > 0) {
            boolean firstWord = true;
            pattern.append(".*(");
            while (cursor.moveToNext()) {

                if (firstWord) {
                    firstWord = false;
                } else {
                    pattern.append("|");
                }

                String spamWord = cursor.getString(0).toUpperCase();
                // Escaping comes before whitespace removal. replaceEach works in one pass, so the
                // backslashes it inserts are not escaped a second time.
                spamWord = StringUtils.replaceEach(spamWord, SPECIAL_CHARS, ESCAPED_SPECIAL_CHARS);
                pattern.append("(");
                pattern.append(StringUtils.deleteWhitespace(spamWord));
                pattern.append(")");
            }
            pattern.append(")+.*");
        }
        cursor.close();
        db.close();
        return pattern.toString();
    }

    /**
     * Same construction as loadReliableWords but from tb_spamword. An empty result means no
     * message counts as spam unless its normalised body is empty.
     */
    private static synchronized String loadSpamWords() {

        String query = "SELECT spamword FROM tb_spamword where user_id = ?";
        SpamWordDbHelper helper = new SpamWordDbHelper(MbookApplication.getContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(MbookApplication.getNaverId())});
        StringBuilder pattern = new StringBuilder();

        if (cursor.getCount() > 0) {
            boolean firstWord = true;
            pattern.append(".*(");
            while (cursor.moveToNext()) {

                if (firstWord) {
                    firstWord = false;
                } else {
                    pattern.append("|");
                }

                String spamWord = cursor.getString(0).toUpperCase();
                spamWord = StringUtils.replaceEach(spamWord, SPECIAL_CHARS, ESCAPED_SPECIAL_CHARS);
                pattern.append("(");
                pattern.append(StringUtils.deleteWhitespace(spamWord));
                pattern.append(")");
            }
            pattern.append(")+.*");
        }

        cursor.close();
        db.close();
        return pattern.toString();
    }

    /**
     * Each check compiles its pattern anew, and Pattern.matches needs the whole body to match; the
     * leading and trailing .* in the built patterns turn that into a contains test. The patterns
     * must be loaded first, as isAcceptableMessage does.
     */
    static boolean inWhitelist(final String message) {
        return Pattern.matches(whitelistPattern, message);
    }

    static boolean notInBlacklist(final String message) {
        return !Pattern.matches(blacklistPattern, message);
    }

    static boolean notSpamWord(final String message) {
        return !Pattern.matches(spamWordPattern, message);
    }

    static boolean matchesReliableWord(final String message) {
        return Pattern.matches(reliableWordPattern, message);
    }

    /**
     * 등록 대상 인지 검사 한다.
     *
     * @return reliableWord 일치 시 spamword가 아니면 USER_FILTER, whitelist 일치 및 blacklist 불일치 시 spamword가 아니면 SYSTEM_FILTER, 그 외에는 NONE
     */
    public static MsgFilteringResultType isAcceptableMessage(final String msg) {

        // A null message is never registered.
        if (msg == null) {
            return MsgFilteringResultType.NONE;
        }

        //white list
        if (whitelistPattern == null) {
            // The asset lists are read only while their field is null, so they stay fixed for the
            // life of the process.
            whitelistPattern = readWordListFromAssets("whitelist.txt");
            if (MbookBuildConfig.DEV_MODE) {
                Log.d("mbook", "whitelist : " + whitelistPattern);
            }
        }

        //black list
        if (blacklistPattern == null) {
            blacklistPattern = readWordListFromAssets("blacklist.txt");
            if (MbookBuildConfig.DEV_MODE) {
                Log.d("mbook", "blacklist : " + blacklistPattern);
            }
        }

        //spam word
        spamWordPattern = loadSpamWords();
        if (MbookBuildConfig.DEV_MODE) {
            Log.d("mbook", "spamword : " + spamWordPattern);
        }

        //reliable word
        reliableWordPattern = loadReliableWords();
        if (MbookBuildConfig.DEV_MODE) {
            Log.d("mbook", "reliableword : " + reliableWordPattern);
        }

        //공백 제거
        String body = msg.replaceAll("\\s", "").toUpperCase();

        // filtering
        if (matchesReliableWord(body)) {
            // Here body has no whitespace and is uppercased, so card pay and CARDPAY are treated
            // alike. A reliable-word match decides the outcome alone: USER_FILTER unless a spam
            // word also matches, and the asset lists are not consulted. With reliable word CARD
            // and spam word AD, CARDPAYMENT gives USER_FILTER while CARDAD gives NONE.
            if (notSpamWord(body)) {
                return MsgFilteringResultType.USER_FILTER;
            } else {
                if (MbookBuildConfig.DEV_MODE) {
                    Log.d("mbook", "filtered by spamword list: " + body);
                }
                return MsgFilteringResultType.NONE;
            }
        }

        // Without a reliable-word match, SYSTEM_FILTER needs all three: a whitelist match, no
        // blacklist match and no spam-word match. Every other combination returns NONE, and dev
        // mode logs which list rejected the message.
        if (inWhitelist(body)) {
            if (notInBlacklist(body)) {
                if (notSpamWord(body)) {
                    return MsgFilteringResultType.SYSTEM_FILTER;
                } else {
                    if (MbookBuildConfig.DEV_MODE) {
                        Log.d("mbook", "filtered by spamword list: " + body);
                    }
                    return MsgFilteringResultType.NONE;
                }
            } else {
                if (MbookBuildConfig.DEV_MODE) {
                    Log.d("mbook", "filtered by black list: " + body);
                }
                return MsgFilteringResultType.NONE;
            }
        } else {
            if (MbookBuildConfig.DEV_MODE) {
                Log.d("mbook", "filtered by white list: " + body);
            }
            return MsgFilteringResultType.NONE;
        }
    }
}
