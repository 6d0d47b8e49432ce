package com.nhn.android.obvarel.message;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.BuildConfig;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.contants.MsgFilteringResultType;
import com.nhn.android.obvarel.helper.SmsReliablewordDBHelper;
import com.nhn.android.obvarel.helper.SmsSpamwordDBHelper;
import com.nhn.android.obvarel.util.ExceptionUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * message 인식을 위한 class. pattern을 만들어서 matching시킨다.
 * 사용 조건이 되어야 이 class의 static method를 호출한다.
 */
public class AcceptableMsgFilter {
    //whitelist, blacklist에서 읽어오고, spamword, realiableword는 userdb에서 읽어온다.
    private static String whitelistPattern;
    private static String blacklistPattern;
    private static String spamwordPattern;
    private static String reliablewordPattern;
    /**
     * replaceEach maps each entry to the entry at the same index in ESCAPED_CHARS, so both arrays
     * must keep the same length and order. It does not rescan its own output, so escaping the
     * backslash does not double the backslashes added for the other characters.
     */
    private final static String[] SPECIAL_CHARS = new String[]{"[", "]", "(", ")", "*", ".", "$", "\\", "-", "~", "+", "?", "|", "{", "}", "^"};
    private final static String[] ESCAPED_CHARS = new String[]{"\\[", "\\]", "\\(", "\\)", "\\*", "\\.", "\\$", "\\\\", "\\-", "\\~", "\\+", "\\?", "\\|", "\\{", "\\}", "\\^"};

    /**
     * assets에서 whiltelist or blacklist 파일을 읽어서 reg exprs 생성.
     *
     * @param filename 읽을 asset 파일 이름
     */
    private synchronized static String loadPatternFromAsset(final String filename) {
        BufferedReader br = null;
        StringBuilder builder = new StringBuilder();
        // Builds ".*((A)|(B))+.*" from the lines "A" and "B". Pattern.matches needs a whole-string
        // match, so the outer ".*" turn this into a contains test.
        builder.append(".*(");
        try {
            boolean firstLine = true;
            AssetManager assetMan = MbookApplication.getContext().getResources().getAssets();
            br = new BufferedReader(new InputStreamReader(assetMan.open(filename)));
            String str;
            while ((str = br.readLine()) != null) {
                // Lines that begin with "//" before trimming, and blank lines, are skipped. Asset lines are
                // inserted as raw regex and are not escaped the way database words are.
                if (str.startsWith("//") || StringUtils.isBlank(str)) {
                    continue;
                }
                if (firstLine) {
                    firstLine = false;
                } else {
                    builder.append("|"); //sentences separator
                }
                builder.append("(");
                builder.append(StringUtils.trim(str));
                builder.append(")");
            }
        } catch (Exception e) {
            // On failure the lines read so far are still wrapped and returned, and the caller
            // caches that result.
            AlroNia.error("mbook", ExceptionUtils.getFullStackTrace(AcceptableMsgFilter.class, e), ExceptionUtils.getClassDotMethodName(AcceptableMsgFilter.class, e));
        } finally {
            try {
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no usable lines this gives ".*()+.*", which matches any string.
        builder.append(")+.*");
        return builder.toString();
    }

    /**
     * reliableword(예외단어) 읽어서 patterns에 추가.
     */
    private synchronized static String buildReliablewordPattern() {
        String userId = MbookApplication.getNaverId();
        Cursor cursor = null;
        String sql = "SELECT reliableword FROM tb_reliableword where user_id = ?";
        SmsReliablewordDBHelper reliablewordDBHelper = new SmsReliablewordDBHelper(MbookApplication.getContext());
        SQLiteDatabase sqlDB = reliablewordDBHelper.getReadableDatabase();

        // String.valueOf turns a null id into the text "null".
        cursor = sqlDB.rawQuery(sql, new String[]{String.valueOf(userId)});
        StringBuilder builder = new StringBuilder();
        String str;
        // With no rows the builder stays empty, and Pattern.matches with an empty pattern matches
        // only an empty input.
        if (cursor.getCount() > 0) {
            boolean first = true;
            builder.append(".*(");
            while (cursor.moveToNext()) {
                if (first) first = false;
                else builder.append("|"); //sentences separator

                // Words are upper-cased because the message is upper-cased before matching.
                // Escaping makes regex symbols in a word match literally.
                str = cursor.getString(0).replaceAll("\\s", "").toUpperCase();
                str = StringUtils.replaceEach(str, SPECIAL_CHARS, ESCAPED_CHARS);
                builder.append("(");
                builder.append(StringUtils.trim(str));
                builder.append(")");
            }
            builder.append(")+.*");
        }

        cursor.close();
        sqlDB.close();

        return builder.toString();
    }

    /**
     * spamword(일반스팸)를 읽어서 patterns에 추가.
     */
    private synchronized static String buildSpamwordPattern() {
        String userId = MbookApplication.getNaverId();
        Cursor cursor = null;
        String sql = "SELECT spamword FROM tb_spamword where user_id = ?";
        SmsSpamwordDBHelper spamwordDBHelper = new SmsSpamwordDBHelper(MbookApplication.getContext());
        SQLiteDatabase sqlDB = spamwordDBHelper.getReadableDatabase();

        cursor = sqlDB.rawQuery(sql, new String[]{String.valueOf(userId)});

        StringBuilder builder = new StringBuilder();
        String str;
        if (cursor.getCount() > 0) {
            boolean first = true;

            builder.append(".*(");
            while (cursor.moveToNext()) {
                if (first) first = false;
                else builder.append("|"); //sentences separator
                str = cursor.getString(0).replaceAll("\\s", "").toUpperCase();
                str = StringUtils.replaceEach(str, SPECIAL_CHARS, ESCAPED_CHARS);

                builder.append("(");
                builder.append(StringUtils.trim(str));
                builder.append(")");
            }
            builder.append(")+.*");
        }
        cursor.close();
        sqlDB.close();

        return builder.toString();
    }

    /**
     * blacklist word를 포함하지 않는가를 판별하는 함수.
     *
     * @param targetString 판단할 sms문자열
     * @return 블랙리스트에 포함되지 않는 경우 true, 포함되면 false
     */
    static boolean isNotBlacklisted(final String targetString) {
        return !Pattern.matches(blacklistPattern, targetString);
    }

    /**
     * reliableword를 포함하는가를 판별하는 함수.
     *
     * @param targetString 판단할 sms문자열
     * @return reliableword를 포함하면 true, 포함되지 않으면 false를 반환한다.
     */
    static boolean matchesReliableword(final String targetString) {
        return (Pattern.matches(reliablewordPattern, targetString)) ? true : false;
    }

    /**
     * spamword가 포함되지 않는가를 판별하는 함수.
     *
     * @param targetString 판단할 sms문자열
     * @return spamword가 포함되지 않으면 true, 포함되면 false를 반환한다.
     */
    static boolean isNotSpamword(final String targetString) {
        return !Pattern.matches(spamwordPattern, targetString);
    }

    /**
     * whitelist에 포함되는가를 판별하는 함수.
     *
     * @param targetString 판단할 sms문자열
     * @return whitelist에 포함되면 true, 아니면 false를 반환한다.
     */
    static boolean matchesWhitelist(final String targetString) {
        return (Pattern.matches(whitelistPattern, targetString)) ? true : false;
    }


    /**
     * 가계부에 사용할 수 있는 메시지인가, 아닌가를 판단하는 최종 메소드.
     *
     * @return 가계부에 사용가능한 메시지면 SYSTEM_FILTER, 사용자 등록이면 USER_FILTER, 부적합이면 NONE 반환.
     */
    public static MsgFilteringResultType isAcceptableMessage(String sms) {
        // A null message returns before any pattern is loaded or built.
        if (null == sms) return MsgFilteringResultType.NONE;

        // The asset patterns are loaded once and kept in static fields. The spamword and
        // reliableword patterns are rebuilt from the database on every call, so edits to the
        // user's word lists apply to the next message.
        if (null == whitelistPattern) {
            whitelistPattern = loadPatternFromAsset("whitelist.txt");
            if (BuildConfig.DEV_MODE) {
                String debugMessage = "whitelist : " + whitelistPattern;
            }
        }
        if (null == blacklistPattern) {
            blacklistPattern = loadPatternFromAsset("blacklist.txt");
            if (BuildConfig.DEV_MODE) {
                String debugMessage = "blacklist : " + blacklistPattern;
            }
        }
        spamwordPattern = buildSpamwordPattern();
        if (BuildConfig.DEV_MODE) {
            String debugMessage = "spamword : " + spamwordPattern;
        }
        reliablewordPattern = buildReliablewordPattern();
        if (BuildConfig.DEV_MODE) {
            String debugMessage = "reliableword : " + reliablewordPattern;
        }

        // 공백 제거 및 대문자 변환
        sms = sms.replaceAll("\\s", "").toUpperCase();

        /*
         * 가계부에 추가해야 할 sms인 경우 return type 설명
         * 필터
         * USER_FILTER: 사용자가 등록한 예외단어를 가지면서 spamword를 가지지 않는 sms인 경우.
         * (blacklist 있어도 포함한다.)
         * SYSTEM_FILTER: whitelist 단어를 가지면서 blacklist,spamword를 가지지 않는 경우.
         * NONE: 그 외
         */
        if (matchesReliableword(sms)) {
            if (isNotSpamword(sms)) {
            	//사용자 필터 : 무조건 받음
                return MsgFilteringResultType.USER_FILTER;
            }
            if(BuildConfig.DEV_MODE) {
                String debugMessage = "filtered by spamword list: " + sms;
            }
            return MsgFilteringResultType.NONE;
        } else if (matchesWhitelist(sms)) {
            if (isNotBlacklisted(sms)) {
                if(isNotSpamword(sms)) {
                	//기본 필터 : 받아도 되고 취소해도 됨
                    return MsgFilteringResultType.SYSTEM_FILTER;
                }
                if(BuildConfig.DEV_MODE) {
                    String debugMessage = "filtered by spamword list: " + sms;
                }
                return MsgFilteringResultType.NONE;
            }
            if(BuildConfig.DEV_MODE) {
                String debugMessage = "filtered by black list: " + sms;
            }
            return MsgFilteringResultType.NONE;
        }
        if(BuildConfig.DEV_MODE) {
            String debugMessage = "filtered by white list: " + sms;
        }
        return MsgFilteringResultType.NONE;
    }
}
