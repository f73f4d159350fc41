/*
 * Holds a note as an immutable value made of a UUID, a title, content and two long timestamps. A
 * Builder collects the same fields one setter at a time. Its build() checks that all five were
 * supplied before passing them to AutoValue_PersonalNote.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import java.util.UUID;

abstract class $$AutoValue_PersonalNote extends PersonalNote {

  private final UUID uuid;
  private final String title;
  private final String content;
  private final long createdTime;
  private final long editedTime;

  /**
   * uuid, title and content must be non-null, or a NullPointerException names the first missing
   * one. The two times are primitives and accept any value, including 0 or negatives.
   */
  $$AutoValue_PersonalNote(
      UUID uuid,
      String title,
      String content,
      long createdTime,
      long editedTime) {
    if (uuid == null) {
      throw new NullPointerException("Null UUID");
    }
    this.uuid = uuid;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.createdTime = createdTime;
    this.editedTime = editedTime;
  }

  @Override
  public UUID getUuid() {
    return uuid;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public long getCreatedTime() {
    return createdTime;
  }

  @Override
  public long getEditedTime() {
    return editedTime;
  }

  @Override
  public String toString() {
    return "PersonalNote{"
        + "UUID=" + uuid
        + ", title=" + title
        + ", content=" + content
        + ", createdTime=" + createdTime
        + ", editedTime=" + editedTime
        + "}";
  }

  /**
   * Mutable and unchecked until build(): setters just store values and return this for chaining. A
   * null handed to setTitle is therefore kept and only reported when build() runs.
   */
  static final class Builder extends PersonalNote.Builder {
    private UUID uuid;
    private String title;
    private String content;
    /**
     * Boxed Long rather than long, so a time that was never set stays null and can be told apart
     * from a real 0.
     */
    private Long createdTime;
    private Long editedTime;

    @Override
    public PersonalNote.Builder setUuid(UUID uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public PersonalNote.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public PersonalNote.Builder setContent(String content) {
      this.content = content;
      return this;
    }

    @Override
    public PersonalNote.Builder setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
      return this;
    }

    @Override
    public PersonalNote.Builder setEditedTime(long editedTime) {
      this.editedTime = editedTime;
      return this;
    }

    /**
     * Gathers every missing name before throwing, so one call reports them all. With only uuid and
     * title set, the message is "Missing required properties: content createdTime editedTime".
     */
    @Override
    public PersonalNote build() {
      String missing = "";
      if (uuid == null) {
        missing += " UUID";
      }
      if (title == null) {
        missing += " title";
      }
      if (content == null) {
        missing += " content";
      }
      if (createdTime == null) {
        missing += " createdTime";
      }
      if (editedTime == null) {
        missing += " editedTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing createdTime and editedTime cannot throw here, because the checks above have ruled
      // out null.
      return new AutoValue_PersonalNote(
          this.uuid,
          this.title,
          this.content,
          this.createdTime,
          this.editedTime);
    }
  }

}
