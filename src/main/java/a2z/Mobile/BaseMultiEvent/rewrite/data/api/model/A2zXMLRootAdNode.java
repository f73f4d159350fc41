/*
 * Maps the ads XML feed onto objects with the Simple XML framework: the root holds one EventData,
 * which holds the two timing strings and the list of Ad entries. Every @Root sets strict = false,
 * so elements these classes don't name are ignored instead of failing the parse.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * ads.xml: {@code <a2zRootNode><EventData><AdRefreshTime>60</AdRefreshTime><AdRotateTime>5</AdRotateTime>
 * <Ad><ImageURL>..</ImageURL><LinkURL>..</LinkURL></Ad>..</EventData></a2zRootNode>}. The times are whole
 * seconds written as text.
 */
@Root(name = "a2zRootNode", strict = false)
public class A2zXMLRootAdNode {
    /**
     * Required by default, so a document without EventData fails to deserialize.
     */
    @Element(name = "EventData")
    EventData eventData;

    public EventData getEventData() {
        return eventData;
    }

    @Root(name = "EventData", strict = false)
    public static class EventData {
        /**
         * Both timings may be absent and then stay null; callers must turn the text into numbers
         * themselves.
         */
        @Element(name = "AdRefreshTime", required = false)
        String adRefreshTime;
        @Element(name = "AdRotateTime", required = false)
        String adRotateTime;
        /**
         * inline = true means the Ad elements sit directly under EventData with no wrapper
         * element; with none present the field stays null rather than an empty list.
         */
        @ElementList(entry = "Ad", inline = true, required = false)
        List<Ad> adList;

        public String getAdRefreshTime() {
            return adRefreshTime;
        }

        public String getAdRotateTime() {
            return adRotateTime;
        }

        public List<Ad> getAdList() {
            return adList;
        }
    }

    @Root(name = "Ad", strict = false)
    public static class Ad {
        /**
         * ImageURL is required, so one Ad without it fails the whole parse, while LinkURL may be
         * missing and stay null.
         */
        @Element(name = "ImageURL")
        String imageUrl;
        @Element(name = "LinkURL", required = false)
        String linkUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
