/*
 * Gson model of a message with a title, a sender, target groups and audit dates, made Parcelable
 * so it can be passed between Android components.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Buzz implements Parcelable {
    @Expose
    @SerializedName("MessageID")
    public Integer messageId;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Message")
    public String message;
    @Expose
    @SerializedName("Sender")
    public String sender;
    @Expose
    @SerializedName("Group")
    public List<String> groups = new ArrayList<String>();
    @Expose
    @SerializedName("ModifiedByName")
    public String modifiedByName;
    @Expose
    @SerializedName("DateEntered")
    public String dateEntered;
    @Expose
    @SerializedName("DateModified")
    public String dateModified;
    @Expose
    @SerializedName("LoadStatus")
    public Integer loadStatus;

    /**
     * Public no-arg constructor lets Gson create instances; the parcel constructor below is
     * separate.
     */
    public Buzz() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that null survives the round trip.
        dest.writeValue(messageId);
        // The write order differs from the field order and must match the reads in Buzz(Parcel)
        // exactly, or the fields shift.
        dest.writeString(sender);
        dest.writeStringList(groups);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(modifiedByName);
        dest.writeString(dateEntered);
        dest.writeString(dateModified);
        dest.writeValue(loadStatus);
    }

    protected Buzz(Parcel in) {
        messageId = (Integer) in.readValue(Integer.class.getClassLoader());
        sender = in.readString();
        // Reads the list written by writeStringList as a new ArrayList.
        groups = in.createStringArrayList();
        title = in.readString();
        message = in.readString();
        modifiedByName = in.readString();
        dateEntered = in.readString();
        dateModified = in.readString();
        loadStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild Buzz objects from a parcel.
     */
    public static final Creator<Buzz> CREATOR = new Creator<Buzz>() {
        @Override
        public Buzz createFromParcel(Parcel source) {
            return new Buzz(source);
        }

        @Override
        public Buzz[] newArray(int size) {
            return new Buzz[size];
        }
    };
}
