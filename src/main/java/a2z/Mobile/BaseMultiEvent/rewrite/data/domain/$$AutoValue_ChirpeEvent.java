/*
 * Holds one event record as an immutable value with fifteen fields: two integer ids, twelve
 * strings and a favourite flag. The constructor is the only place the fields are set, and it
 * refuses null for every one of the twelve strings. Because of that, the getters, toString and
 * hashCode can all use the strings without null checks. Each abstract getter of ChirpeEvent is
 * answered straight from its field.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class $$AutoValue_ChirpeEvent extends ChirpeEvent {

  private final int eventId;
  private final int externalEventId;
  private final String name;
  private final String alias;
  private final String location;
  private final String description;
  private final String industry;
  private final String city;
  private final String state;
  private final String country;
  private final String startDate;
  private final String endDate;
  private final String url;
  private final String iconUrl;
  private final boolean favorited;

  /**
   * The null checks run in parameter order and stop at the first failure, so when both name and
   * url are null the exception reads "Null Name". The primitives eventId, externalEventId and
   * favorited need no check and accept any value.
   */
  $$AutoValue_ChirpeEvent(
      int eventId,
      int externalEventId,
      String name,
      String alias,
      String location,
      String description,
      String industry,
      String city,
      String state,
      String country,
      String startDate,
      String endDate,
      String url,
      String iconUrl,
      boolean favorited) {
    this.eventId = eventId;
    this.externalEventId = externalEventId;
    if (name == null) {
      throw new NullPointerException("Null Name");
    }
    this.name = name;
    if (alias == null) {
      throw new NullPointerException("Null Alias");
    }
    this.alias = alias;
    if (location == null) {
      throw new NullPointerException("Null Location");
    }
    this.location = location;
    if (description == null) {
      throw new NullPointerException("Null Description");
    }
    this.description = description;
    if (industry == null) {
      throw new NullPointerException("Null Industry");
    }
    this.industry = industry;
    if (city == null) {
      throw new NullPointerException("Null City");
    }
    this.city = city;
    if (state == null) {
      throw new NullPointerException("Null State");
    }
    this.state = state;
    if (country == null) {
      throw new NullPointerException("Null Country");
    }
    this.country = country;
    if (startDate == null) {
      throw new NullPointerException("Null StartDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null EndDate");
    }
    this.endDate = endDate;
    if (url == null) {
      throw new NullPointerException("Null URL");
    }
    this.url = url;
    if (iconUrl == null) {
      throw new NullPointerException("Null IconURL");
    }
    this.iconUrl = iconUrl;
    this.favorited = favorited;
  }

  @Override
  public int getEventId() {
    return eventId;
  }

  @Override
  public int getExternalEventId() {
    return externalEventId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getAlias() {
    return alias;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getIndustry() {
    return industry;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getStartDate() {
    return startDate;
  }

  @Override
  public String getEndDate() {
    return endDate;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  public boolean isFavorited() {
    return favorited;
  }

  /**
   * Labels use capitalised keys such as EventID and IconURL rather than the field names, and all
   * fifteen fields are printed in declaration order.
   */
  @Override
  public String toString() {
    return "ChirpeEvent{"
        + "EventID=" + eventId
        + ", ExternalEventID=" + externalEventId
        + ", Name=" + name
        + ", Alias=" + alias
        + ", Location=" + location
        + ", Description=" + description
        + ", Industry=" + industry
        + ", City=" + city
        + ", State=" + state
        + ", Country=" + country
        + ", StartDate=" + startDate
        + ", EndDate=" + endDate
        + ", URL=" + url
        + ", IconURL=" + iconUrl
        + ", Favorited=" + favorited
        + "}";
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, letting int overflow wrap. Starting from 1, an eventId of 5 gives 1000003 ^ 5 =
   * 1000006 after the first step. Because each step multiplies before mixing, swapping the values
   * of two fields usually changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= eventId;
    h *= 1000003;
    h ^= externalEventId;
    h *= 1000003;
    // The string fields are dereferenced directly here and below; the constructor's checks ensure
    // none of them is null.
    h ^= name.hashCode();
    h *= 1000003;
    h ^= alias.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= industry.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= startDate.hashCode();
    h *= 1000003;
    h ^= endDate.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= iconUrl.hashCode();
    h *= 1000003;
    // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h ^= favorited ? 1231 : 1237;
    return h;
  }

}
