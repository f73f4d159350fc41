/*
 * Gson model for the details of one session, keyed by SessionID. Associations, Speakers, Tracks
 * and SuperTracks are kept as untyped lists, each starting empty, so that an absent key leaves an
 * empty list instead of null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionDetails {

    @Expose
    @SerializedName("SessionID")
    public Integer sessionId;
    @Expose
    @SerializedName("Associations")
    public List<Object> associations = new ArrayList<Object>();
    @Expose
    @SerializedName("Speakers")
    public List<Object> speakers = new ArrayList<Object>();
    @Expose
    @SerializedName("Tracks")
    public List<Object> tracks = new ArrayList<Object>();
    @Expose
    @SerializedName("SuperTracks")
    public List<Object> superTracks = new ArrayList<Object>();

}
