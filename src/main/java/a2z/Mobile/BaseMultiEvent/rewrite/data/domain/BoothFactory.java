/*
 * Turns the full set of exhibitor column values into one Booth value object by passing each
 * argument straight to the AutoValue_Booth constructor. Callers get the single shared instance,
 * typed as Exhibitor.ExhibitorCreator, and call create once for each record.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * This is a stateless singleton, reached only through getInstance().
 */
final class BoothFactory implements Exhibitor.ExhibitorCreator {

	/**
	 * This is created eagerly during class initialisation, so getInstance needs no locking and
	 * every call returns this same object.
	 */
	private static final BoothFactory INSTANCE = new BoothFactory();

	/**
	 * The constructor is private so that no second instance can be made outside this class.
	 */
	private BoothFactory() {
	}

	/**
	 * The declared return type is the interface, so callers depend only on
	 * Exhibitor.ExhibitorCreator and never on BoothFactory itself.
	 */
	public static Exhibitor.ExhibitorCreator getInstance() {
		return INSTANCE;
	}

	/**
	 * Only CoID, ID, BoothID and Event_ID are primitive int. The Integer, Boolean and String
	 * arguments may arrive as null and are passed on unchanged, because this method checks none of
	 * them.
	 */
	@Override
	public Exhibitor create(int CoID, int ID, String Name, String Booth, String Booths,
							int BoothID, int Event_ID, String EventName, String MapID,
							String FloorMap, String Map_Img, String Contact,
							String Address1, String Address2, String Address3,
							String City, String State, String ZIP,
							String Country, String Phone, String Fax,
							String Email, String Web, Integer Logo_ID,
							String Link1, String Link2, Integer Sort, String PreText,
							Integer Breakout, String Keywords, Integer AccountManagerID,
							String ResourceURL, Integer ExhibitorGroups,
							Integer CategoryVisibility,
							Integer DisplayQRScanner, Integer Picture_Count,
							Boolean IsSponsor, Boolean IsVisible,
							String Title, Integer FloorGroupID,
							Boolean IsShowSponsors, Boolean IsPremium,
							String SubCategories, String Is_Featured) {
		// All 44 values are forwarded by position in declared order. Many neighbours share a type
		// (String, Integer, Boolean), so a swap compiles and silently mislabels fields.
		return new AutoValue_Booth(
				CoID, ID, Name, Booth, Booths, BoothID, Event_ID,
				EventName, MapID, FloorMap, Map_Img, Contact,
				Address1, Address2, Address3, City, State, ZIP,
				Country, Phone, Fax, Email, Web, Logo_ID,
				Link1, Link2, Sort, PreText, Breakout,
				Keywords, AccountManagerID, ResourceURL,
				ExhibitorGroups, CategoryVisibility, DisplayQRScanner, Picture_Count,
				IsSponsor, IsVisible, Title, FloorGroupID,
				IsShowSponsors, IsPremium, SubCategories, Is_Featured
			);
	}
}
