/*
 * Concrete AppSettings row that AppSettings.MAPPER creates, passing its four cursor values to the
 * superclass.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class AutoValue_AppSettings extends $AutoValue_AppSettings {
  AutoValue_AppSettings(Integer id, String name, String value, String description) {
    super(id, name, value, description);
  }
}
