/*
 * Holds one message record of four nullable values, an Integer id, a label, a text and an Integer
 * sort order, and carries it through Android Parcels. Two records are equal, and hash alike, when
 * all four values match, and a null matches only a null. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same sequence (id, label, text,
 * sortOrder), because a Parcel is read back purely by position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable Message row; every property may be null.
 */
final class AutoValue_Message extends Message {

  private final Integer id;
  private final String label;
  private final String text;
  private final Integer sortOrder;

  AutoValue_Message(
      Integer id,
      String label,
      String text,
      Integer sortOrder) {
    // The fields are final and are set only here, so an instance never changes after it is built.
    this.id = id;
    this.label = label;
    this.text = text;
    this.sortOrder = sortOrder;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public Integer getSortOrder() {
    return sortOrder;
  }

  @Override
  public String toString() {
    // The printed keys differ from the Java field names: id prints as MessageID and text prints as
    // MessageText.
    return "Message{"
        + "MessageID=" + id
        + ", Label=" + label
        + ", MessageText=" + text
        + ", SortOrder=" + sortOrder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the Message getters, so any Message subtype whose four values
    // match counts as equal, not only this class.
    if (o instanceof Message) {
      Message that = (Message) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, and a null field
    // adds 0. Int overflow simply wraps, and swapping the order of the fields would change every
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_Message> CREATOR = new Parcelable.Creator<AutoValue_Message>() {
    @Override
    public AutoValue_Message createFromParcel(Parcel in) {
      return new AutoValue_Message(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_Message[] newArray(int size) {
      return new AutoValue_Message[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags the boxed Integer with its type, so a null id survives the round trip and
    // readValue returns it as null.
    dest.writeValue(id);
    dest.writeString(label);
    dest.writeString(text);
    dest.writeValue(sortOrder);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
