/*
 * Simple XML model for one photo; strict=false ignores unknown elements, and a missing Url fails
 * the parse.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Photo", strict = false)
public class Photo {
    @Element(name = "Url", required = true)
    public String Url;
}
