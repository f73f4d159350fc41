/*
 * Notes are built through builder(), the AutoValue builder whose setters chain and whose build()
 * yields the immutable note.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcelable;

import java.util.UUID;

/**
 * A note the user writes, kept as JSON in the event's prefs ("personal_notes"); the times are
 * epoch milliseconds.
 */
public abstract class PersonalNote implements Parcelable {
    public abstract UUID getUuid();

    public abstract String getTitle();

    public abstract String getContent();

    public abstract long getCreatedTime();

    public abstract long getEditedTime();

    public static Builder builder() {
        return new $$AutoValue_PersonalNote.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setUuid(UUID uuid);

        public abstract Builder setTitle(String title);

        public abstract Builder setContent(String content);

        public abstract Builder setCreatedTime(long createdTime);

        public abstract Builder setEditedTime(long editedTime);

        /**
         * None of the five properties is marked nullable, so AutoValue's build() throws
         * IllegalStateException if any setter was never called.
         */
        public abstract PersonalNote build();
    }
}
