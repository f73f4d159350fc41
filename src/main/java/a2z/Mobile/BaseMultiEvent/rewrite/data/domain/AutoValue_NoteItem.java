/*
 * Groups a Session, a Booth and a PersonalNote, any of which may be null, into one value. It is
 * compared through its three parts and sent through Android Parcels as nested Parcelables.
 * Equality and hashing defer to each part's own equals and hashCode, so an item is only as exact
 * as those methods are.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each part may be null.
 */
final class AutoValue_NoteItem extends NoteItem {

  private final Session session;
  private final Booth booth;
  private final PersonalNote note;

  AutoValue_NoteItem(
      Session session,
      Booth booth,
      PersonalNote note) {
    this.session = session;
    this.booth = booth;
    this.note = note;
  }

  @Override
  public Session getSession() {
    return session;
  }

  @Override
  public Booth getBooth() {
    return booth;
  }

  @Override
  public PersonalNote getNote() {
    return note;
  }

  @Override
  public String toString() {
    return "NoteItem{"
        + "session=" + session
        + ", booth=" + booth
        + ", note=" + note
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoteItem) {
      NoteItem that = (NoteItem) o;
      // Each part is compared null-safely. For example, two items that both have null booths and
      // have equal sessions and notes are equal.
      return ((this.session == null) ? (that.getSession() == null) : this.session.equals(that.getSession()))
           && ((this.booth == null) ? (that.getBooth() == null) : this.booth.equals(that.getBooth()))
           && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (session == null) ? 0 : session.hashCode();
    h *= 1000003;
    h ^= (booth == null) ? 0 : booth.hashCode();
    h *= 1000003;
    h ^= (note == null) ? 0 : note.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_NoteItem> CREATOR = new Parcelable.Creator<AutoValue_NoteItem>() {
    @Override
    public AutoValue_NoteItem createFromParcel(Parcel in) {
      // Each nested object is read with its own type's class loader so that the Parcel can resolve
      // the concrete class stored in the stream. The casts assume the sequence session, booth,
      // note that writeToParcel uses.
      return new AutoValue_NoteItem(
          (Session) in.readParcelable(Session.class.getClassLoader()),
          (Booth) in.readParcelable(Booth.class.getClassLoader()),
          (PersonalNote) in.readParcelable(PersonalNote.class.getClassLoader()));
    }

    @Override
    public AutoValue_NoteItem[] newArray(int size) {
      return new AutoValue_NoteItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records each object's class ahead of its data and also accepts null. The
    // flags are passed down so that the nested objects see the same write context.
    dest.writeParcelable(session, flags);
    dest.writeParcelable(booth, flags);
    dest.writeParcelable(note, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
