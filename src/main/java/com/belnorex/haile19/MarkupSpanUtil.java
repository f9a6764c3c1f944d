/*
 * Turns chat text containing bracketed tags of five kinds (AT, URL, ourl, JUMP, GROUP) into a
 * SpannableStringBuilder in which each tag is replaced by its inner display text, and that text
 * carries either a color span or a clickable span. Each kind has a compiled pattern, a has-check,
 * a parse method that gives the display text or target for each key, and an extract method that
 * gives the whole tag text under the same key. The build methods run those three on the original
 * string. They then search the builder again and again for each whole tag and swap it for styled
 * text, handling the kinds in a fixed order: AT, URL, ourl, JUMP, GROUP. The create methods at the
 * end supply the clickable span objects.
 */
package com.belnorex.haile19;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.StringUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义标签生成Span
 */
public class MarkupSpanUtil {

    /**
     * Group 1 is the decimal id and group 2 the display text; the reluctant quantifiers make each
     * match stop at the first closing tag, so "[AT=1]a[/AT][AT=2]b[/AT]" yields two separate
     * matches rather than one spanning both.
     */
    private static final Pattern atPattern = Pattern.compile("\\[AT=(\\d+?)\\](.*?)\\[/AT]");
    /**
     * Unlike the id patterns, the attribute here may hold any characters; group 1 ends at the
     * first "]" after "URL=", and any later text up to the closing tag falls into group 2.
     */
    private static final Pattern urlPattern = Pattern.compile("\\[URL=(.*?)\\](.*?)\\[/URL]");
    /**
     * Matching is case-sensitive, so only the lowercase spelling matches here, and the uppercase
     * URL pattern above never matches these tags.
     */
    private static final Pattern ourlPattern = Pattern.compile("\\[ourl=(.*?)\\](.*?)\\[/ourl]");
    /**
     * Digits-only attribute like AT; the number becomes the key that the clickable build passes to
     * createJumpSpan.
     */
    private static final Pattern jumpPattern = Pattern.compile("\\[JUMP=(\\d+?)\\](.*?)\\[/JUMP]");
    /**
     * Digits-only attribute; the parsed id is what createGroupSpan receives in the clickable
     * build.
     */
    private static final Pattern groupPattern = Pattern.compile("\\[GROUP=(\\d+?)\\](.*?)\\[/GROUP]");

    /**
     * Maps each AT id to its display text. Unlike every other parse and extract method, blank
     * input gives an empty map rather than null. When the same id appears twice, put overwrites
     * the earlier entry, so the last tag's text wins. The lint suppression is there because the
     * public return type is a HashMap with Integer keys instead of a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> parseAtTags(String str) {
        HashMap<Integer, String> atUsers;
        if (StringUtil.isBlank(str)) {
            atUsers = new HashMap<>();
        } else {
            Matcher matcher = atPattern.matcher(str);
            atUsers = new HashMap<>();
            while (matcher.find()) {
                // The pattern guarantees only digits, not their size: an id beyond the int range,
                // such as "[AT=3000000000]", makes parseInt throw NumberFormatException and aborts
                // the whole parse.
                atUsers.put(Integer.parseInt(matcher.group(1)), matcher.group(2));
            }
        }
        return atUsers;
    }

    /**
     * Reports only whether a first match exists; there is no blank check, so a null argument fails
     * inside Pattern.matcher with NullPointerException. The build methods call it only after their
     * own blank check.
     */
    public static boolean hasAtTags(String str) {
        Matcher matcher = atPattern.matcher(str);
        return matcher.find();
    }

    /**
     * Same keys as parseAtTags, but the value is group 0, the whole tag text such as
     * "[AT=5]Ann[/AT]", which the build methods search for and replace. Returns null for blank
     * input.
     */
    public static HashMap<Integer, String> extractAtTags(String str) {
        HashMap<Integer, String> atUsers;
        if (StringUtil.isBlank(str)) {
            atUsers = null;
        } else {
            Matcher matcher = atPattern.matcher(str);
            atUsers = new HashMap<>();
            while (matcher.find()) {
                atUsers.put(Integer.parseInt(matcher.group(1)), matcher.group(0));
            }
        }
        return atUsers;
    }

    /**
     * Keyed by display text (group 2), with the target (group 1) as the value, the reverse of the
     * id-keyed maps. Two URL tags with the same display text but different targets collapse into
     * one entry holding the later target.
     */
    public static HashMap<String, String> parseUrlTags(String str) {
        HashMap<String, String> users;
        if (StringUtil.isBlank(str)) {
            users = null;
        } else {
            Matcher matcher = urlPattern.matcher(str);
            users = new HashMap<>();
            while (matcher.find()) {
                users.put(matcher.group(2), matcher.group(1));
            }
        }
        return users;
    }

    /**
     * Shares the display-text key with parseUrlTags, so for each key the build methods get both
     * the target and the exact tag string to replace.
     */
    public static HashMap<String, String> extractUrlTags(String str) {
        HashMap<String, String> users;
        if (StringUtil.isBlank(str)) {
            users = null;
        } else {
            Matcher matcher = urlPattern.matcher(str);
            users = new HashMap<>();
            while (matcher.find()) {
                users.put(matcher.group(2), matcher.group(0));
            }
        }
        return users;
    }

    public static boolean hasUrlTags(String str) {
        Matcher matcher = urlPattern.matcher(str);
        return matcher.find();
    }

    /**
     * Same as parseUrlTags for lowercase ourl tags: display text to attribute value, and null on
     * blank input.
     */
    public static HashMap<String, String> parseOurlTags(String str) {
        HashMap<String, String> users;
        if (StringUtil.isBlank(str)) {
            users = null;
        } else {
            Matcher matcher = ourlPattern.matcher(str);
            users = new HashMap<>();
            while (matcher.find()) {
                users.put(matcher.group(2), matcher.group(1));
            }
        }
        return users;
    }

    /**
     * Display text to whole ourl tag text, paired with parseOurlTags key for key.
     */
    public static HashMap<String, String> extractOurlTags(String str) {
        HashMap<String, String> users;
        if (StringUtil.isBlank(str)) {
            users = null;
        } else {
            Matcher matcher = ourlPattern.matcher(str);
            users = new HashMap<>();
            while (matcher.find()) {
                users.put(matcher.group(2), matcher.group(0));
            }
        }
        return users;
    }

    public static boolean hasOurlTags(String str) {
        Matcher matcher = ourlPattern.matcher(str);
        return matcher.find();
    }

    /**
     * JUMP number to display text; a repeated number keeps the last text. Returns null on blank
     * input.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> parseJumpTags(String str) {
        HashMap<Integer, String> jumpText;
        if (StringUtil.isBlank(str)) {
            jumpText = null;
        } else {
            Matcher matcher = jumpPattern.matcher(str);
            jumpText = new HashMap<>();
            while (matcher.find()) {
                jumpText.put(Integer.parseInt(matcher.group(1)), matcher.group(2));
            }
        }
        return jumpText;
    }

    /**
     * JUMP number to whole tag text, keyed exactly as in parseJumpTags.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> extractJumpTags(String str) {
        HashMap<Integer, String> jumpText;
        if (StringUtil.isBlank(str)) {
            jumpText = null;
        } else {
            Matcher matcher = jumpPattern.matcher(str);
            jumpText = new HashMap<>();
            while (matcher.find()) {
                jumpText.put(Integer.parseInt(matcher.group(1)), matcher.group(0));
            }
        }
        return jumpText;
    }

    public static boolean hasJumpTags(String str) {
        Matcher matcher = jumpPattern.matcher(str);
        return matcher.find();
    }

    /**
     * GROUP id to display text, null on blank input; an id over the int range throws just as in
     * the AT parse.
     */
    public static HashMap<Integer, String> parseGroupTags(String str) {
        HashMap<Integer, String> groupText;
        if (StringUtil.isBlank(str)) {
            groupText = null;
        } else {
            Matcher matcher = groupPattern.matcher(str);
            groupText = new HashMap<>();
            while (matcher.find()) {
                groupText.put(Integer.parseInt(matcher.group(1)), matcher.group(2));
            }
        }
        return groupText;
    }

    /**
     * GROUP id to whole tag text, matching the keys of parseGroupTags.
     */
    public static HashMap<Integer, String> extractGroupTags(String str) {
        HashMap<Integer, String> groupText;
        if (StringUtil.isBlank(str)) {
            groupText = null;
        } else {
            Matcher matcher = groupPattern.matcher(str);
            groupText = new HashMap<>();
            while (matcher.find()) {
                groupText.put(Integer.parseInt(matcher.group(1)), matcher.group(0));
            }
        }
        return groupText;
    }

    public static boolean hasGroupTags(String str) {
        Matcher matcher = groupPattern.matcher(str);
        return matcher.find();
    }

    /**
     * Replaces every tag with its display text, colored by a ForegroundColorSpan of the same color
     * for all five kinds; nothing becomes clickable. Blank input returns an empty builder rather
     * than null.
     */
    public static SpannableStringBuilder buildColorSpannable(String str) {
        SpannableStringBuilder builder;
        if (StringUtil.isBlank(str)) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(str);
            // The has-check, parse and extract all scan the original str, while the replacement
            // loop searches the builder, which gets shorter as earlier tags are swapped out.
            if (hasAtTags(str)) {
                HashMap<Integer, String> atTags = parseAtTags(str);
                // Both maps come from the same pattern over the same string, so they have
                // identical key sets, and extTags.get(key) is never null inside the loop.
                HashMap<Integer, String> extTags = extractAtTags(str);
                // The map holds one entry per id, but the whole tag may occur several times; each
                // pass of the while loop replaces the first remaining occurrence. Example:
                // "[AT=5]Ann[/AT] hi [AT=5]Ann[/AT]" gives start 0 and end 0+14=14 on the first
                // pass, leaving "Ann hi [AT=5]Ann[/AT]". The second pass replaces 7..21, then
                // contains fails and the loop ends.
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    // INCLUSIVE_EXCLUSIVE means that text later inserted at the span's start joins
                    // the colored run, while text inserted at its end does not.
                    userName.setSpan(new ForegroundColorSpan(Color.parseColor("#09ce99")), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    // end is start plus the length of the whole tag, so the replace removes the
                    // brackets, the attribute and the closing tag together.
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    // replace returns this same builder, so the reassignment keeps the same
                    // object; the span on the inserted text is carried into the builder.
                    builder = builder.replace(start, end, userName);
                }
            }
            // For URL tags the map key is the display text itself, so the key, not the stored
            // target, becomes the visible text.
            if (hasUrlTags(str)) {
                HashMap<String, String> atTags = parseUrlTags(str);
                HashMap<String, String> extTags = extractUrlTags(str);
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(key);
                    userName.setSpan(new ForegroundColorSpan(Color.parseColor("#09ce99")), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            if (hasOurlTags(str)) {
                HashMap<String, String> atTags = parseOurlTags(str);
                HashMap<String, String> extTags = extractOurlTags(str);
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(key);
                    userName.setSpan(new ForegroundColorSpan(Color.parseColor("#09ce99")), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            // The JUMP and GROUP blocks follow the AT shape: the numeric key selects both the
            // display text and the tag string.
            if (hasJumpTags(str)) {
                HashMap<Integer, String> atTags = parseJumpTags(str);
                HashMap<Integer, String> extTags = extractJumpTags(str);
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(atTags.get(key));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#09ce99")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, ss);
                }
            }
            if (hasGroupTags(str)) {
                HashMap<Integer, String> atTags = parseGroupTags(str);
                HashMap<Integer, String> extTags = extractGroupTags(str);
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    userName.setSpan(new ForegroundColorSpan(Color.parseColor("#09ce99")), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
        }
        return builder;
    }

    /**
     * Uses the same replacement loops as buildColorSpannable, but each inserted run carries a
     * ClickableSpan from the create methods instead of a color. Blank input returns an empty
     * builder.
     */
    public static SpannableStringBuilder buildClickableSpannable(String str, BaseActivity activity) {
        SpannableStringBuilder builder;
        if (StringUtil.isBlank(str)) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(str);
            if (hasAtTags(str)) {
                HashMap<Integer, String> atTags = parseAtTags(str);
                HashMap<Integer, String> extTags = extractAtTags(str);
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    // The AT id goes to createAtSpan; the display text only labels the span.
                    userName.setSpan(createAtSpan(key, activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            if (hasUrlTags(str)) {
                HashMap<String, String> atTags = parseUrlTags(str);
                HashMap<String, String> extTags = extractUrlTags(str);
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(key);
                    // The span gets the target from atTags.get(key), while the key supplies the
                    // visible text.
                    userName.setSpan(createUrlSpan(atTags.get(key), activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            if (hasOurlTags(str)) {
                HashMap<String, String> atTags = parseOurlTags(str);
                HashMap<String, String> extTags = extractOurlTags(str);
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(key);
                    // ourl tags use the same display-text key, and the attribute value is handed
                    // to createOurlSpan.
                    ss.setSpan(createOurlSpan(atTags.get(key), activity), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, ss);
                }
            }
            if (hasJumpTags(str)) {
                HashMap<Integer, String> atTags = parseJumpTags(str);
                HashMap<Integer, String> extTags = extractJumpTags(str);
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(atTags.get(key));
                    // The JUMP number is passed to createJumpSpan as its type argument.
                    ss.setSpan(createJumpSpan(key, activity), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, ss);
                }
            }
            if (hasGroupTags(str)) {
                HashMap<Integer, String> atTags = parseGroupTags(str);
                HashMap<Integer, String> extTags = extractGroupTags(str);
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    userName.setSpan(createGroupSpan(key, activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
        }
        return builder;
    }

    /**
     * Overload for CharSequence input. The builder is built from text itself, so any spans already
     * on text are kept, while every regex step works on text.toString(). A null text throws
     * NullPointerException at toString before the blank check. A String argument resolves to the
     * String overload, since that one is more specific.
     */
    public static SpannableStringBuilder buildClickableSpannable(CharSequence text, BaseActivity activity) {
        SpannableStringBuilder builder;
        if (StringUtil.isBlank(text.toString())) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(text);
            // Each toString call yields the same content, so has, parse and extract all see
            // identical text and produce matching keys.
            if (hasAtTags(text.toString())) {
                HashMap<Integer, String> atTags = parseAtTags(text.toString());
                HashMap<Integer, String> extTags = extractAtTags(text.toString());
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    userName.setSpan(createAtSpan(key, activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            if (hasUrlTags(text.toString())) {
                HashMap<String, String> atTags = parseUrlTags(text.toString());
                HashMap<String, String> extTags = extractUrlTags(text.toString());
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(key);
                    userName.setSpan(createUrlSpan(atTags.get(key), activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
            if (hasOurlTags(text.toString())) {
                HashMap<String, String> atTags = parseOurlTags(text.toString());
                HashMap<String, String> extTags = extractOurlTags(text.toString());
                for (String key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(key);
                    ss.setSpan(createOurlSpan(atTags.get(key), activity), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, ss);
                }
            }
            if (hasJumpTags(text.toString())) {
                HashMap<Integer, String> atTags = parseJumpTags(text.toString());
                HashMap<Integer, String> extTags = extractJumpTags(text.toString());
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(atTags.get(key));
                    ss.setSpan(createJumpSpan(key, activity), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, ss);
                }
            }
            if (hasGroupTags(text.toString())) {
                HashMap<Integer, String> atTags = parseGroupTags(text.toString());
                HashMap<Integer, String> extTags = extractGroupTags(text.toString());
                for (Integer key : atTags.keySet()) while (builder.toString().contains(extTags.get(key))) {
                    SpannableStringBuilder userName = new SpannableStringBuilder(atTags.get(key));
                    userName.setSpan(createGroupSpan(key, activity), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = builder.toString().indexOf(extTags.get(key));
                    int end = builder.toString().indexOf(extTags.get(key)) + extTags.get(key).length();
                    builder = builder.replace(start, end, userName);
                }
            }
        }
        return builder;

    }

    /**
     * Wraps the ourl attribute value, received here as userId, in a ChatCache span together with
     * the activity.
     */
    public static ClickableSpan createOurlSpan(String userId, BaseActivity activity) {
        return new ChatCache(userId, activity);
    }


    /**
     * UrlSpan takes the activity first and the URL second.
     */
    public static ClickableSpan createUrlSpan(String url, BaseActivity activity) {
        return new UrlSpan(activity, url);
    }

    /**
     * 生成@ Span
     */
    public static ClickableSpan createAtSpan(int userId, BaseActivity activity) {
        // AtSpan receives the activity and the numeric id from the AT tag.
        return new AtSpan(activity, userId);
    }

    /**
     * GroupSpan receives the activity and the id taken from the GROUP tag.
     */
    public static ClickableSpan createGroupSpan(int GroupId, BaseActivity activity) {
        return new GroupSpan(activity, GroupId);
    }

    /**
     * Unlike the other factories, JumpSpan takes the number first and the activity second.
     */
    public static ClickableSpan createJumpSpan(int type, BaseActivity activity) {
        return new JumpSpan(type, activity);
    }
}
