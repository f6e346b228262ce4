/*
 * Escapes and unescapes JSON string content, and compares JSON values by structure.
 * unescapeJsonString first runs UnicodeUtils.unescape, then replaces each backslash pair with the
 * character it stands for. escapeJsonString does the reverse for the characters that escapePattern
 * matches. jsonEquals recurses through JSONObject keys and JSONArray indexes and uses equals for
 * any other value. jsonStringsEquivalent parses both strings as objects and, if that fails, as
 * arrays.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@VisibleForTesting
public final class JsonUtils
{
    /**
     * Matches a backslash followed by any single character except a line terminator, since '.'
     * runs without DOTALL.
     */
    private static final Pattern unescapePattern;
    private static final Pattern escapePattern;
    
    static {
        unescapePattern = Pattern.compile("\\\\.");
        // The character class holds backslash, double quote, slash and the literal backspace,
        // form-feed, newline, carriage-return and tab characters.
        escapePattern = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }
    
    private JsonUtils() {
    }
    
    public static String unescapeJsonString(String text) {
        // Null or empty text is returned unchanged.
        if (!TextUtils.isEmpty(text)) {
            final String unescaped = UnicodeUtils.unescape(text);
            final Matcher matcher = JsonUtils.unescapePattern.matcher(unescaped);
            StringBuffer sb = null;
            while (matcher.find()) {
                // The buffer is created only on the first match; with no match, the UnicodeUtils
                // output is returned directly.
                if (sb == null) {
                    sb = new StringBuffer();
                }
                // charAt(1) is the character after the backslash.
                final char escapedChar = matcher.group().charAt(1);
                String replacement;
                switch (escapedChar) {
                    case '"':
                        replacement = "\"";
                        break;
                    case '/':
                        replacement = "/";
                        break;
                    case '\\':
                        // appendReplacement treats backslash as an escape in the replacement, so
                        // this two-backslash string writes a single backslash.
                        replacement = "\\\\";
                        break;
                    case 'b':
                        replacement = "\b";
                        break;
                    case 'f':
                        replacement = "\f";
                        break;
                    case 'n':
                        replacement = "\n";
                        break;
                    case 'r':
                        replacement = "\r";
                        break;
                    case 't':
                        replacement = "\t";
                        break;
                    // Any other escaped character, such as "\x", throws instead of being copied
                    // through.
                    default:
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
                matcher.appendReplacement(sb, replacement);
            }
            if (sb == null) {
                return unescaped;
            }
            matcher.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }
    
    /**
     * Both null gives true, and only one null gives false. Objects must have the same key count
     * and recursively equal values per key, in any key order. Arrays must have the same length and
     * equal elements in the same order, so [1,2] and [2,1] differ. Other values use equals, so
     * numbers of different boxed types are unequal.
     */
    public static boolean jsonEquals(final Object value, final Object other) {
		
		boolean retVal = false;
		
		if (value == null && other == null) {
			retVal = true;
		} else if (value != null && other != null) {
			if (value instanceof JSONObject && other instanceof JSONObject) {
				JSONObject object = (JSONObject) value;
				JSONObject otherObject = (JSONObject) other;
				// Checking the counts first lets the one-way key test prove both objects have the
				// same key set.
				if (object.length() != otherObject.length()) {
					return false;
				}
				Iterator<String> iterator = object.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if (!otherObject.has(key)) {
						return false;
					}
					try {
						if (!jsonEquals(object.get(key),
								otherObject.get(key))) {
							return false;
						}
					} catch (JSONException e) {
						// A JSONException while reading a value counts as unequal.
						return false;
					}
				}
				retVal = true;
			} else {
				if (value instanceof JSONArray && other instanceof JSONArray) {
					JSONArray array = (JSONArray) value;
					JSONArray otherArray = (JSONArray) other;
					if (array.length() != otherArray.length()) {
						return false;
					}
					for (int i = 0; i < array.length(); ++i) {
						try {
							if (!jsonEquals(array.get(i), otherArray.get(i))) {
								return false;
							}
						} catch (JSONException e) {
							return false;
						}
					}
					retVal = true;
				} else {
					retVal = value.equals(other);
				}
			}
		}
		return retVal;
	}
    
    public static boolean jsonStringsEquivalent(final String json, final String otherJson) {
        boolean equivalent = false;
        if (json == null) {
            return otherJson == null;
        }
        if (otherJson == null) {
            return false;
        }
        try {
            // Objects are tried first. A JSONException, such as when the text is an array, falls
            // back to arrays; if that also fails, the result is false. An object compared with an
            // array fails both parses.
            equivalent = jsonEquals(new JSONObject(json), new JSONObject(otherJson));
            return equivalent;
        }
        catch (JSONException ex) {
            try {
                return jsonEquals(new JSONArray(json), new JSONArray(otherJson));
            }
            catch (JSONException ex2) {
                return equivalent;
            }
        }
    }
    
    public static String escapeJsonString(final String text) {
    	// Null or empty text is returned unchanged.
    	if (TextUtils.isEmpty(text)) {
    		return text;
    	} else {
    		Matcher matcher = JsonUtils.escapePattern.matcher(text);
          StringBuffer sb = null;
          while (matcher.find()) {
              if (sb == null) {
                  sb = new StringBuffer();
              }
              final char ch = matcher.group().charAt(0);
              String replacement;
              switch (ch) {
              	case '"': {
              		// After appendReplacement processes its own escapes, this writes a backslash
              		// followed by a double quote.
              		replacement = "\\\\\\\"";
              		break;
              	}
              	case '/': {
              		replacement = "\\\\/";
              		break;
              	}
              	case '\\': {
              		// Writes two backslashes, the escaped form of a single backslash.
              		replacement = "\\\\\\\\";
              		break;
              	}
              	case '\b': {
              		// Writes a backslash followed by the letter b; the cases below follow the same
              		// pattern.
              		replacement = "\\\\b";
              		break;
              	}
              	case '\f': {
              		replacement = "\\\\f";
              		break;
              	}
              	case '\n': {
              		replacement = "\\\\n";
              		break;
              	}
              	case '\r': {
              		replacement = "\\\\r";
              		break;
              	}
              	case '\t': {
              		replacement = "\\\\t";
              		break;
              	}
              	default: {
              		// escapePattern yields only the characters listed above. If a match ever fell
              		// through, continue would skip it, and the next appendReplacement or
              		// appendTail would copy it unchanged.
              		continue;
              	}
              }
              matcher.appendReplacement(sb, replacement);
          }
          if (sb == null) {
              return text;
          }
          matcher.appendTail(sb);
          return sb.toString();
    	}
    }
}
