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
    private static final Pattern unescapePattern;
    private static final Pattern escapePattern;
    
    static {
        unescapePattern = Pattern.compile("\\\\.");
        escapePattern = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }
    
    private JsonUtils() {
    }
    
    public static String unescapeJsonString(String s) {
        if (!TextUtils.isEmpty(s)) {
            final String unescaped = UnicodeUtils.unescape(s);
            final Matcher matcher = JsonUtils.unescapePattern.matcher(unescaped);
            StringBuffer sb = null;
            while (matcher.find()) {
                if (sb == null) {
                    sb = new StringBuffer();
                }
                final char char1 = matcher.group().charAt(1);
                String s2;
                switch (char1) {
                    case '"':
                        s2 = "\"";
                        break;
                    case '/':
                        s2 = "/";
                        break;
                    case '\\':
                        s2 = "\\\\";
                        break;
                    case 'b':
                        s2 = "\b";
                        break;
                    case 'f':
                        s2 = "\f";
                        break;
                    case 'n':
                        s2 = "\n";
                        break;
                    case 'r':
                        s2 = "\r";
                        break;
                    case 't':
                        s2 = "\t";
                        break;
                    default:
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
                matcher.appendReplacement(sb, s2);
            }
            if (sb == null) {
                return unescaped;
            }
            matcher.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }
    
    public static boolean jsonEquals(final Object o, final Object o2) {
		
		boolean retVal = false;
		
		if (o == null && o2 == null) {
			retVal = true;
		} else if (o != null && o2 != null) {
			if (o instanceof JSONObject && o2 instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) o;
				JSONObject jsonObject2 = (JSONObject) o2;
				if (jsonObject.length() != jsonObject2.length()) {
					return false;
				}
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String next = iterator.next();
					if (!jsonObject2.has(next)) {
						return false;
					}
					try {
						if (!jsonEquals(jsonObject.get(next),
								jsonObject2.get(next))) {
							return false;
						}
					} catch (JSONException e) {
						return false;
					}
				}
				retVal = true;
			} else {
				if (o instanceof JSONArray && o2 instanceof JSONArray) {
					JSONArray jSONArray = (JSONArray) o;
					JSONArray jSONArray2 = (JSONArray) o2;
					if (jSONArray.length() != jSONArray2.length()) {
						return false;
					}
					for (int i = 0; i < jSONArray.length(); ++i) {
						try {
							if (!jsonEquals(jSONArray.get(i), jSONArray2.get(i))) {
								return false;
							}
						} catch (JSONException e) {
							return false;
						}
					}
					retVal = true;
				} else {
					retVal = o.equals(o2);
				}
			}
		}
		return retVal;
	}
    
    public static boolean jsonStringsEquivalent(final String s, final String s2) {
        boolean b = false;
        if (s == null) {
            return s2 == null;
        }
        if (s2 == null) {
            return false;
        }
        try {
            b = jsonEquals(new JSONObject(s), new JSONObject(s2));
            return b;
        }
        catch (JSONException ex) {
            try {
                return jsonEquals(new JSONArray(s), new JSONArray(s2));
            }
            catch (JSONException ex2) {
                return b;
            }
        }
    }
    
    public static String escapeJsonString(final String s) {
    	if (TextUtils.isEmpty(s)) {
    		return s;
    	} else {
    		Matcher matcher = JsonUtils.escapePattern.matcher(s);
          StringBuffer sb = null;
          while (matcher.find()) {
              if (sb == null) {
                  sb = new StringBuffer();
              }
              final char char1 = matcher.group().charAt(0);
              String s2;
              switch (char1) {
              	case '"': {
              		s2 = "\\\\\\\"";
              		break;
              	}
              	case '/': {
              		s2 = "\\\\/";
              		break;
              	}
              	case '\\': {
              		s2 = "\\\\\\\\";
              		break;
              	}
              	case '\b': {
              		s2 = "\\\\b";
              		break;
              	}
              	case '\f': {
              		s2 = "\\\\f";
              		break;
              	}
              	case '\n': {
              		s2 = "\\\\n";
              		break;
              	}
              	case '\r': {
              		s2 = "\\\\r";
              		break;
              	}
              	case '\t': {
              		s2 = "\\\\t";
              		break;
              	}
              	default: {
              		continue;
              	}
              }
              matcher.appendReplacement(sb, s2);
          }
          if (sb == null) {
              return s;
          }
          matcher.appendTail(sb);
          return sb.toString();
    	}
    }
}
