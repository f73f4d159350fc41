package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * One entry of the notes screen: the saved note of a session or a booth, or a personal note.
 * Exactly one of the three is set.
 */
public abstract class NoteItem implements Parcelable {
    @Nullable
    public abstract Session getSession();

    @Nullable
    public abstract Booth getBooth();

    @Nullable
    public abstract PersonalNote getNote();

    public static NoteItem create(Session session, Booth booth, PersonalNote note) {
        return new AutoValue_NoteItem(session, booth, note);
    }
}
