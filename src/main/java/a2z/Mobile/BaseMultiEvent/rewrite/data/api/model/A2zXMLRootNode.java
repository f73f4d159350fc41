/*
 * Maps the photo booth settings XML with the Simple XML framework into nested objects: root,
 * ChirpePhotoBooth, then one SquareImage's URL and the caption hashtag text. Unnamed elements are
 * skipped because each @Root sets strict = false.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The photo booth's settings.xml: {@code <a2zRootNode><ChirpePhotoBooth><SquareImages><SquareImage>
 * <URL>..</URL></SquareImage></SquareImages><CaptionHashtag>#tag</CaptionHashtag></ChirpePhotoBooth>
 * </a2zRootNode>}.
 */
@Root(name = "a2zRootNode", strict = false)
public class A2zXMLRootNode {
    @Element(name = "ChirpePhotoBooth")
    ChirpePhotoBooth chirpePhotoBooth;

    public ChirpePhotoBooth getChirpePhotoBooth() {
        return chirpePhotoBooth;
    }

    @Root(name = "ChirpePhotoBooth", strict = false)
    public static class ChirpePhotoBooth {
        /**
         * SquareImages and CaptionHashtag are both required, so a file lacking either one fails to
         * parse.
         */
        @Element(name = "SquareImages")
        public SquareImages squareImages;
        @Element(name = "CaptionHashtag")
        public CaptionHashtag captionHashtag;
    }

    @Root(name = "SquareImages", strict = false)
    public static class SquareImages {
        /**
         * A single SquareImage element, not a list.
         */
        @Element(name = "SquareImage")
        SquareImage squareImage;

        public SquareImage getSquareImage() {
            return squareImage;
        }
    }

    @Root(name = "SquareImage", strict = false)
    public static class SquareImage {
        /**
         * URL is required inside SquareImage.
         */
        @Element(name = "URL")
        String url;

        public String getURL() {
            return url;
        }
    }

    @Root(name = "CaptionHashtag", strict = false)
    public static class CaptionHashtag {
        @Text(required = false)
        public String text;
    }
}
