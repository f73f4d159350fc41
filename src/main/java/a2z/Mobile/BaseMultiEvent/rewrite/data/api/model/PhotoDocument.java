/*
 * Simple XML model for a DocumentElement root. Its Photo entries sit directly under the root, with
 * no wrapper element, which is why the list is inline.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DocumentElement")
public class PhotoDocument {
    @ElementList(entry="Photo", inline = true)
    public List<Photo> photos;
}
