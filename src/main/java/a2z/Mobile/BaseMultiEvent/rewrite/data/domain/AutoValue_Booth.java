/*
 * Value type for one exhibitor booth with forty-four properties, giving value equality, hashing, a
 * column-labelled toString and Parcel support. The constructor, getters, toString, equals,
 * hashCode, writeToParcel and CREATOR all walk the properties in one fixed order, which is the
 * contract between the Parcel writer and reader. Four ids are primitive ints; the counts, the
 * hall, pavilion and sub-expo ids, the upgrade level and the row id are Integers; and the favorite
 * and visited flags are Booleans, so each of those can be unset. Adding or moving a property means
 * updating every one of these methods at the same position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable Booth row. Every reference may be null, as the mappers turn NULL columns into null.
 */
final class AutoValue_Booth extends Booth {

  /**
   * boothId, coId, mapItBoothId and eventId are the only primitive properties, so a missing value
   * cannot be represented as null for them, unlike every later field.
   */
  private final int boothId;
  private final int coId;
  private final String exhibitorName;
  private final String boothLabel;
  private final String boothLabels;
  private final int mapItBoothId;
  private final int eventId;
  private final String eventName;
  /**
   * mapId is kept as text, not a number, so equality compares it as a string: "07" and "7" differ.
   */
  private final String mapId;
  private final String mapName;
  private final String imageName;
  private final String contactName;
  private final String contactTitle;
  private final String address1;
  private final String address2;
  private final String city;
  private final String state;
  private final String zipCode;
  private final String country;
  private final String phone;
  private final String fax;
  private final String email;
  private final String url;
  /**
   * From here on, the numeric properties are boxed Integers, so null (unset) and 0 stay distinct.
   */
  private final Integer upgradeLevel;
  private final String profile;
  private final String brands;
  private final Integer hallId;
  private final String hallName;
  private final Integer pavilionId;
  private final String pavilionName;
  /**
   * hallId, pavilionId and subExpoId each pair with a name string, but the id and the name are
   * stored independently, so one can be null while the other is set.
   */
  private final Integer subExpoId;
  private final String subExpoName;
  /**
   * The four counts are Integers too; equals treats null and 0 as different, even though hashCode
   * folds both to 0.
   */
  private final Integer productCount;
  private final Integer pressReleaseCount;
  private final Integer showSpecialCount;
  private final Integer videoCount;
  /**
   * favorite and favoriteOnDevice are separate three-state flags (null, true, false), and nothing
   * here combines them.
   */
  private final Boolean favorite;
  private final Boolean favoriteOnDevice;
  private final String alphaIndex;
  /**
   * Labelled _id in toString. It sits between alphaIndex and visited in every ordered list, not at
   * the end.
   */
  private final Integer rowId;
  /**
   * Uses the same three-state Boolean form as the favorite pair.
   */
  private final Boolean visited;
  private final Boolean visitedOnDevice;
  private final String savedNote;
  /**
   * The last property in every ordered list; a property added after it must also be added last in
   * CREATOR and writeToParcel.
   */
  private final String detailHtml;

  /**
   * Stores each argument as given, with no null checks. The parameter order is the order in which
   * CREATOR passes values.
   */
  AutoValue_Booth(
      int boothId,
      int coId,
      String exhibitorName,
      String boothLabel,
      String boothLabels,
      int mapItBoothId,
      int eventId,
      String eventName,
      String mapId,
      String mapName,
      String imageName,
      String contactName,
      String contactTitle,
      String address1,
      String address2,
      String city,
      String state,
      String zipCode,
      String country,
      String phone,
      String fax,
      String email,
      String url,
      Integer upgradeLevel,
      String profile,
      String brands,
      Integer hallId,
      String hallName,
      Integer pavilionId,
      String pavilionName,
      Integer subExpoId,
      String subExpoName,
      Integer productCount,
      Integer pressReleaseCount,
      Integer showSpecialCount,
      Integer videoCount,
      Boolean favorite,
      Boolean favoriteOnDevice,
      String alphaIndex,
      Integer rowId,
      Boolean visited,
      Boolean visitedOnDevice,
      String savedNote,
      String detailHtml) {
    this.boothId = boothId;
    this.coId = coId;
    this.exhibitorName = exhibitorName;
    this.boothLabel = boothLabel;
    this.boothLabels = boothLabels;
    this.mapItBoothId = mapItBoothId;
    this.eventId = eventId;
    this.eventName = eventName;
    this.mapId = mapId;
    this.mapName = mapName;
    this.imageName = imageName;
    this.contactName = contactName;
    this.contactTitle = contactTitle;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.state = state;
    this.zipCode = zipCode;
    this.country = country;
    this.phone = phone;
    this.fax = fax;
    this.email = email;
    this.url = url;
    this.upgradeLevel = upgradeLevel;
    this.profile = profile;
    this.brands = brands;
    this.hallId = hallId;
    this.hallName = hallName;
    this.pavilionId = pavilionId;
    this.pavilionName = pavilionName;
    this.subExpoId = subExpoId;
    this.subExpoName = subExpoName;
    this.productCount = productCount;
    this.pressReleaseCount = pressReleaseCount;
    this.showSpecialCount = showSpecialCount;
    this.videoCount = videoCount;
    this.favorite = favorite;
    this.favoriteOnDevice = favoriteOnDevice;
    this.alphaIndex = alphaIndex;
    this.rowId = rowId;
    this.visited = visited;
    this.visitedOnDevice = visitedOnDevice;
    this.savedNote = savedNote;
    this.detailHtml = detailHtml;
  }

  @Override
  public int getBoothId() {
    return boothId;
  }

  @Override
  public int getCoId() {
    return coId;
  }

  @Override
  public String getExhibitorName() {
    return exhibitorName;
  }

  @Override
  public String getBoothLabel() {
    return boothLabel;
  }

  @Override
  public String getBoothLabels() {
    return boothLabels;
  }

  @Override
  public int getMapItBoothId() {
    return mapItBoothId;
  }

  @Override
  public int getEventId() {
    return eventId;
  }

  @Override
  public String getEventName() {
    return eventName;
  }

  @Override
  public String getMapId() {
    return mapId;
  }

  @Override
  public String getMapName() {
    return mapName;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public String getContactName() {
    return contactName;
  }

  @Override
  public String getContactTitle() {
    return contactTitle;
  }

  @Override
  public String getAddress1() {
    return address1;
  }

  @Override
  public String getAddress2() {
    return address2;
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
  public String getZipCode() {
    return zipCode;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public String getFax() {
    return fax;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getUrl() {
    return url;
  }

  /**
   * Returns the Integer as stored; unboxing it into an int throws NullPointerException when it is
   * null.
   */
  @Override
  public Integer getUpgradeLevel() {
    return upgradeLevel;
  }

  @Override
  public String getProfile() {
    return profile;
  }

  @Override
  public String getBrands() {
    return brands;
  }

  @Override
  public Integer getHallId() {
    return hallId;
  }

  @Override
  public String getHallName() {
    return hallName;
  }

  @Override
  public Integer getPavilionId() {
    return pavilionId;
  }

  @Override
  public String getPavilionName() {
    return pavilionName;
  }

  @Override
  public Integer getSubExpoId() {
    return subExpoId;
  }

  @Override
  public String getSubExpoName() {
    return subExpoName;
  }

  @Override
  public Integer getProductCount() {
    return productCount;
  }

  @Override
  public Integer getPressReleaseCount() {
    return pressReleaseCount;
  }

  @Override
  public Integer getShowSpecialCount() {
    return showSpecialCount;
  }

  @Override
  public Integer getVideoCount() {
    return videoCount;
  }

  /**
   * Returns the Boolean as stored; a caller that unboxes it into a boolean fails with
   * NullPointerException when it is null.
   */
  @Override
  public Boolean getFavorite() {
    return favorite;
  }

  @Override
  public Boolean getFavoriteOnDevice() {
    return favoriteOnDevice;
  }

  @Override
  public String getAlphaIndex() {
    return alphaIndex;
  }

  /**
   * The local row id, which may be null when the booth did not come from a stored row.
   */
  @Override
  public Integer getRowId() {
    return rowId;
  }

  @Override
  public Boolean getVisited() {
    return visited;
  }

  @Override
  public Boolean getVisitedOnDevice() {
    return visitedOnDevice;
  }

  @Override
  public String getSavedNote() {
    return savedNote;
  }

  @Override
  public String getDetailHtml() {
    return detailHtml;
  }

  @Override
  public String toString() {
    // Each label is the column-style name, not the field name (URL for url, IsFavoriteonDevice for
    // favoriteOnDevice, DetailHTML for detailHtml, _id for rowId), and nulls print as null.
    // detailHtml is printed whole, so the result can be long.
    return "Booth{"
        + "BoothID=" + boothId
        + ", CoID=" + coId
        + ", ExhibitorName=" + exhibitorName
        + ", BoothLabel=" + boothLabel
        + ", BoothLabels=" + boothLabels
        + ", MapItBoothID=" + mapItBoothId
        + ", EventID=" + eventId
        + ", EventName=" + eventName
        + ", MapID=" + mapId
        + ", MapName=" + mapName
        + ", ImageName=" + imageName
        + ", ContactName=" + contactName
        + ", ContactTitle=" + contactTitle
        + ", Address1=" + address1
        + ", Address2=" + address2
        + ", City=" + city
        + ", State=" + state
        + ", ZipCode=" + zipCode
        + ", Country=" + country
        + ", Phone=" + phone
        + ", Fax=" + fax
        + ", Email=" + email
        + ", URL=" + url
        + ", UpgradeLevel=" + upgradeLevel
        + ", Profile=" + profile
        + ", Brands=" + brands
        + ", HallID=" + hallId
        + ", HallName=" + hallName
        + ", PavilionID=" + pavilionId
        + ", PavilionName=" + pavilionName
        + ", SubExpoID=" + subExpoId
        + ", SubExpoName=" + subExpoName
        + ", ProductCount=" + productCount
        + ", PressReleaseCount=" + pressReleaseCount
        + ", ShowSpecialCount=" + showSpecialCount
        + ", VideoCount=" + videoCount
        + ", IsFavorite=" + favorite
        + ", IsFavoriteonDevice=" + favoriteOnDevice
        + ", AlphaIndex=" + alphaIndex
        + ", _id=" + rowId
        + ", IsVisited=" + visited
        + ", IsVisitedOnDevice=" + visitedOnDevice
        + ", SavedNote=" + savedNote
        + ", DetailHTML=" + detailHtml
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut: an object equals itself without running the forty-four comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any Booth and reads the other side through its getters, so two implementations
    // holding equal values compare equal.
    if (o instanceof Booth) {
      Booth that = (Booth) o;
      // Primitive ints compare with ==, and every reference compares with equals after a null
      // check. So Integer 5 from two different boxes is equal, while null and 0, or null and
      // false, are not. The && chain stops at the first differing property, so a booth with a
      // different boothId returns false before any string is compared.
      return this.boothId == that.getBoothId()
           && this.coId == that.getCoId()
           && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
           && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
           && ((this.boothLabels == null) ? (that.getBoothLabels() == null) : this.boothLabels.equals(that.getBoothLabels()))
           && this.mapItBoothId == that.getMapItBoothId()
           && this.eventId == that.getEventId()
           && ((this.eventName == null) ? (that.getEventName() == null) : this.eventName.equals(that.getEventName()))
           && ((this.mapId == null) ? (that.getMapId() == null) : this.mapId.equals(that.getMapId()))
           && ((this.mapName == null) ? (that.getMapName() == null) : this.mapName.equals(that.getMapName()))
           && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
           && ((this.contactName == null) ? (that.getContactName() == null) : this.contactName.equals(that.getContactName()))
           && ((this.contactTitle == null) ? (that.getContactTitle() == null) : this.contactTitle.equals(that.getContactTitle()))
           && ((this.address1 == null) ? (that.getAddress1() == null) : this.address1.equals(that.getAddress1()))
           && ((this.address2 == null) ? (that.getAddress2() == null) : this.address2.equals(that.getAddress2()))
           && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
           && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
           && ((this.zipCode == null) ? (that.getZipCode() == null) : this.zipCode.equals(that.getZipCode()))
           && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
           && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()))
           && ((this.fax == null) ? (that.getFax() == null) : this.fax.equals(that.getFax()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.upgradeLevel == null) ? (that.getUpgradeLevel() == null) : this.upgradeLevel.equals(that.getUpgradeLevel()))
           && ((this.profile == null) ? (that.getProfile() == null) : this.profile.equals(that.getProfile()))
           && ((this.brands == null) ? (that.getBrands() == null) : this.brands.equals(that.getBrands()))
           && ((this.hallId == null) ? (that.getHallId() == null) : this.hallId.equals(that.getHallId()))
           && ((this.hallName == null) ? (that.getHallName() == null) : this.hallName.equals(that.getHallName()))
           && ((this.pavilionId == null) ? (that.getPavilionId() == null) : this.pavilionId.equals(that.getPavilionId()))
           && ((this.pavilionName == null) ? (that.getPavilionName() == null) : this.pavilionName.equals(that.getPavilionName()))
           && ((this.subExpoId == null) ? (that.getSubExpoId() == null) : this.subExpoId.equals(that.getSubExpoId()))
           && ((this.subExpoName == null) ? (that.getSubExpoName() == null) : this.subExpoName.equals(that.getSubExpoName()))
           && ((this.productCount == null) ? (that.getProductCount() == null) : this.productCount.equals(that.getProductCount()))
           && ((this.pressReleaseCount == null) ? (that.getPressReleaseCount() == null) : this.pressReleaseCount.equals(that.getPressReleaseCount()))
           && ((this.showSpecialCount == null) ? (that.getShowSpecialCount() == null) : this.showSpecialCount.equals(that.getShowSpecialCount()))
           && ((this.videoCount == null) ? (that.getVideoCount() == null) : this.videoCount.equals(that.getVideoCount()))
           && ((this.favorite == null) ? (that.getFavorite() == null) : this.favorite.equals(that.getFavorite()))
           && ((this.favoriteOnDevice == null) ? (that.getFavoriteOnDevice() == null) : this.favoriteOnDevice.equals(that.getFavoriteOnDevice()))
           && ((this.alphaIndex == null) ? (that.getAlphaIndex() == null) : this.alphaIndex.equals(that.getAlphaIndex()))
           && ((this.rowId == null) ? (that.getRowId() == null) : this.rowId.equals(that.getRowId()))
           && ((this.visited == null) ? (that.getVisited() == null) : this.visited.equals(that.getVisited()))
           && ((this.visitedOnDevice == null) ? (that.getVisitedOnDevice() == null) : this.visitedOnDevice.equals(that.getVisitedOnDevice()))
           && ((this.savedNote == null) ? (that.getSavedNote() == null) : this.savedNote.equals(that.getSavedNote()))
           && ((this.detailHtml == null) ? (that.getDetailHtml() == null) : this.detailHtml.equals(that.getDetailHtml()));
    }
    // Anything that is not a Booth, including null, is not equal.
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme and the same forty-four properties, in the same order, as equals. h
    // starts at 1, and for each property it is multiplied by 1000003 (wrapping on overflow) and
    // XORed with that property's hash, with null counted as 0.
    int h = 1;
    h *= 1000003;
    // Ints go in directly: with boothId 12, h becomes 1000003 ^ 12 = 1000015 before the next
    // multiplication.
    h ^= boothId;
    h *= 1000003;
    h ^= coId;
    h *= 1000003;
    // Strings contribute String.hashCode, which depends only on their characters.
    h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
    h *= 1000003;
    h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
    h *= 1000003;
    h ^= (boothLabels == null) ? 0 : boothLabels.hashCode();
    h *= 1000003;
    h ^= mapItBoothId;
    h *= 1000003;
    h ^= eventId;
    h *= 1000003;
    h ^= (eventName == null) ? 0 : eventName.hashCode();
    h *= 1000003;
    h ^= (mapId == null) ? 0 : mapId.hashCode();
    h *= 1000003;
    h ^= (mapName == null) ? 0 : mapName.hashCode();
    h *= 1000003;
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    h *= 1000003;
    h ^= (contactName == null) ? 0 : contactName.hashCode();
    h *= 1000003;
    h ^= (contactTitle == null) ? 0 : contactTitle.hashCode();
    h *= 1000003;
    h ^= (address1 == null) ? 0 : address1.hashCode();
    h *= 1000003;
    h ^= (address2 == null) ? 0 : address2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (zipCode == null) ? 0 : zipCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    h *= 1000003;
    h ^= (fax == null) ? 0 : fax.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    // A null Integer counts as 0, and Integer 0 also hashes to 0, so booths that differ only by
    // null versus 0 here collide in hash while equals still tells them apart.
    h ^= (upgradeLevel == null) ? 0 : upgradeLevel.hashCode();
    h *= 1000003;
    h ^= (profile == null) ? 0 : profile.hashCode();
    h *= 1000003;
    h ^= (brands == null) ? 0 : brands.hashCode();
    h *= 1000003;
    h ^= (hallId == null) ? 0 : hallId.hashCode();
    h *= 1000003;
    h ^= (hallName == null) ? 0 : hallName.hashCode();
    h *= 1000003;
    h ^= (pavilionId == null) ? 0 : pavilionId.hashCode();
    h *= 1000003;
    h ^= (pavilionName == null) ? 0 : pavilionName.hashCode();
    h *= 1000003;
    h ^= (subExpoId == null) ? 0 : subExpoId.hashCode();
    h *= 1000003;
    h ^= (subExpoName == null) ? 0 : subExpoName.hashCode();
    h *= 1000003;
    h ^= (productCount == null) ? 0 : productCount.hashCode();
    h *= 1000003;
    h ^= (pressReleaseCount == null) ? 0 : pressReleaseCount.hashCode();
    h *= 1000003;
    h ^= (showSpecialCount == null) ? 0 : showSpecialCount.hashCode();
    h *= 1000003;
    h ^= (videoCount == null) ? 0 : videoCount.hashCode();
    h *= 1000003;
    // Boolean hashes are 1231 for true and 1237 for false, so null, false and true each contribute
    // a different value.
    h ^= (favorite == null) ? 0 : favorite.hashCode();
    h *= 1000003;
    h ^= (favoriteOnDevice == null) ? 0 : favoriteOnDevice.hashCode();
    h *= 1000003;
    h ^= (alphaIndex == null) ? 0 : alphaIndex.hashCode();
    h *= 1000003;
    // rowId is part of both hash and equality, so the same booth loaded with and without its local
    // _id compares unequal.
    h ^= (rowId == null) ? 0 : rowId.hashCode();
    h *= 1000003;
    h ^= (visited == null) ? 0 : visited.hashCode();
    h *= 1000003;
    h ^= (visitedOnDevice == null) ? 0 : visitedOnDevice.hashCode();
    h *= 1000003;
    // savedNote counts as well, so a booth with an edited note neither equals nor hashes like the
    // one it came from.
    h ^= (savedNote == null) ? 0 : savedNote.hashCode();
    h *= 1000003;
    h ^= (detailHtml == null) ? 0 : detailHtml.hashCode();
    return h;
  }

  /**
   * Rebuilds a booth by reading forty-four values in constructor order: readInt for the four ints,
   * readValue with a cast for every Integer and Boolean, and readString for strings. A wrong call
   * at one position shifts every later value, so the order and kind of each read must mirror
   * writeToParcel exactly.
   */
  public static final Parcelable.Creator<AutoValue_Booth> CREATOR = new Parcelable.Creator<AutoValue_Booth>() {
    @Override
    public AutoValue_Booth createFromParcel(Parcel in) {
      return new AutoValue_Booth(
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_Booth[] newArray(int size) {
      // Lets the Parcel framework allocate typed arrays when an array of booths is read.
      return new AutoValue_Booth[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in constructor order. writeValue tags each Integer and Boolean with its type so that
    // nulls survive, while the four ints are written raw and cannot be null.
    dest.writeInt(boothId);
    dest.writeInt(coId);
    dest.writeString(exhibitorName);
    dest.writeString(boothLabel);
    dest.writeString(boothLabels);
    dest.writeInt(mapItBoothId);
    dest.writeInt(eventId);
    dest.writeString(eventName);
    dest.writeString(mapId);
    dest.writeString(mapName);
    dest.writeString(imageName);
    dest.writeString(contactName);
    dest.writeString(contactTitle);
    dest.writeString(address1);
    dest.writeString(address2);
    dest.writeString(city);
    dest.writeString(state);
    dest.writeString(zipCode);
    dest.writeString(country);
    dest.writeString(phone);
    dest.writeString(fax);
    dest.writeString(email);
    dest.writeString(url);
    // upgradeLevel is the first boxed value, so from here the reads switch between readString and
    // readValue exactly as these writes do.
    dest.writeValue(upgradeLevel);
    dest.writeString(profile);
    dest.writeString(brands);
    dest.writeValue(hallId);
    dest.writeString(hallName);
    dest.writeValue(pavilionId);
    dest.writeString(pavilionName);
    dest.writeValue(subExpoId);
    dest.writeString(subExpoName);
    dest.writeValue(productCount);
    dest.writeValue(pressReleaseCount);
    dest.writeValue(showSpecialCount);
    dest.writeValue(videoCount);
    // The flags are written as Boolean values, not ints, so CREATOR casts them back to Boolean,
    // and a null flag is restored as null.
    dest.writeValue(favorite);
    dest.writeValue(favoriteOnDevice);
    dest.writeString(alphaIndex);
    // rowId keeps its place between alphaIndex and visited here, as it does in the constructor.
    dest.writeValue(rowId);
    dest.writeValue(visited);
    dest.writeValue(visitedOnDevice);
    dest.writeString(savedNote);
    dest.writeString(detailHtml);
  }

  @Override
  public int describeContents() {
    // No file descriptors are part of a booth, so the flags are 0.
    return 0;
  }
}
