package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Every list starts as an empty ArrayList; elements stay untyped as Object.
 */
public class SessionDetails {

    @a_2
    @c(a = "SessionID")
    public Integer sessionId;
    @a_2
    @c(a = "Associations")
    public List<Object> associations = new ArrayList<Object>();
    @a_2
    @c(a = "Speakers")
    public List<Object> speakers = new ArrayList<Object>();
    @a_2
    @c(a = "Tracks")
    public List<Object> tracks = new ArrayList<Object>();
    @a_2
    @c(a = "SuperTracks")
    public List<Object> superTracks = new ArrayList<Object>();

}
