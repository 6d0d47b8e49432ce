/*
 * Validates a comma-separated tag phrase and returns a result whose message names the first failed
 * rule, checking characters before tag length.
 */
package com.nhn.android.obvarel.util;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TagNameValidator {
    private static final String TAG_LENGTH_MESSAGE = "\ud0dc\uadf8 \ud558\ub098\uc758 \uae38\uc774\ub294 10\uc790\ub97c \ub118\uc9c0 \ubabb\ud569\ub2c8\ub2e4.";
    private static final String TAG_CHARS_MESSAGE = "\ud0dc\uadf8\uc5d0 \ud2b9\uc218\ubb38\uc790\ub294 \uc0ac\uc6a9 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4.";
    private static final String TAG_INVALID_CHAR_PATTERN = "[^\u3131-\u318e\uac00-\ud7a3a-zA-Z0-9,]";

    /**
     * Each result carries the message to show; SUCCESS carries an empty one.
     */
    public enum TagNameVerificationResult {
        SUCCESS(""),
        INCLUDE_OTHER_CHARACTER("\ud0dc\uadf8\uc5d0 \ud2b9\uc218\ubb38\uc790\ub294 \uc0ac\uc6a9 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4."),
        TAG_NAME_LENGTH_LIMIT("\ud0dc\uadf8 \ud558\ub098\uc758 \uae38\uc774\ub294 10\uc790\ub97c \ub118\uc9c0 \ubabb\ud569\ub2c8\ub2e4.");

        public final String message;

        TagNameVerificationResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Null, empty or whitespace-only input passes. Any character outside the two escaped ranges,
     * ASCII letters, digits and the comma fails the whole phrase, so spaces fail too. Otherwise
     * each comma-separated tag may have at most 10 chars, so "abc,abcdefghijk" fails on its
     * 11-char second tag.
     */
    public static TagNameVerificationResult tagNamesVerification(String tagNamePhrase) {
        if (StringUtils.isBlank(tagNamePhrase)) {
            return TagNameVerificationResult.SUCCESS;
        }

        Pattern matchAnotherCharacters = Pattern.compile(TAG_INVALID_CHAR_PATTERN);
        if (matchAnotherCharacters.matcher(tagNamePhrase).find()) {
            return TagNameVerificationResult.INCLUDE_OTHER_CHARACTER;
        }
        // String.split drops trailing empty strings, so a trailing comma adds no tag, and empty
        // tags between commas pass the length test.
        String[] tagNames = tagNamePhrase.split(",");
        for (String str : tagNames) {
            if (str.length() > 10) {
                return TagNameVerificationResult.TAG_NAME_LENGTH_LIMIT;
            }
        }
        return TagNameVerificationResult.SUCCESS;
    }
}
