package a2z.Mobile.BaseMultiEvent.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises a link to content of the event, such as ".../ebooth?boothid=12" or
 * "a2z://session?sessionid=3": group 2 is the content type, group 3 the id's key, group 4 the id.
 */
public final class LinkMatcher {

    private static final Pattern CONTENT_LINK = Pattern.compile(
            "^(.*/)?(sessions|session|speaker|ebooth|productlist|product|track|exhibitorlist|pressrelease|showspecial)"
                    + "\\?(\\w+)=([^&#]+)");

    private LinkMatcher() {
    }

    /** The match, or null when the link names no content of the event. */
    public static Matcher match(String link) {
        Matcher matcher = CONTENT_LINK.matcher(link);
        return matcher.find() ? matcher : null;
    }
}
