-- Stand-in server (stubs/): the schema of every event database (<EventID>.sqlite). The tables and
-- columns are the ones the app's SQL and row mappers use, in the order the mappers read them
-- (the domain types' schemas). BoothPosition is the floor-plan service's own table: the booth
-- rectangles on each map.

CREATE TABLE AppSettings (_id INTEGER PRIMARY KEY, MyName TEXT, MyValue TEXT, MyDescription TEXT);

CREATE TABLE Navigation (NavigationID INTEGER, Level INTEGER, Name TEXT, IsDefault INTEGER DEFAULT 0,
  SortOrder INTEGER, Title TEXT, Type TEXT, Value TEXT, Icon TEXT, ImageName TEXT, ParentID INTEGER,
  MenuID TEXT, IsVisible INTEGER DEFAULT 1);

CREATE TABLE Interface (InterfaceID INTEGER, SortOrder INTEGER, InterfaceKey TEXT, InterfaceValue TEXT);

CREATE TABLE Message (MessageID INTEGER, Label TEXT, MessageText TEXT, SortOrder INTEGER);

CREATE TABLE Beacon (BeaconID INTEGER, UUID TEXT, Major INTEGER, Minor INTEGER, BeaconName TEXT,
  BeaconRegion TEXT, _id INTEGER PRIMARY KEY);

CREATE TABLE BeaconMessage (MessageID INTEGER, Title TEXT, ShortText TEXT, Text TEXT, DeepLink TEXT,
  TargetID TEXT, MaxDeliveries INTEGER, IntervalMinutes INTEGER, BeaconID INTEGER);

-- One row per beacon and its message: the Beacon columns, then the BeaconMessage columns.
CREATE VIEW BeaconView AS SELECT b.BeaconID, b.UUID, b.Major, b.Minor, b.BeaconName, b.BeaconRegion,
  b._id, m.MessageID, m.Title, m.ShortText, m.Text, m.DeepLink, m.TargetID, m.MaxDeliveries,
  m.IntervalMinutes FROM Beacon b JOIN BeaconMessage m ON m.BeaconID = b.BeaconID;

CREATE TABLE BeaconMessageLog (LogID INTEGER PRIMARY KEY, MessageID INTEGER, DateTimeEntered TEXT);

CREATE TABLE Booth (BoothID INTEGER, CoID INTEGER, ExhibitorName TEXT, BoothLabel TEXT, BoothLabels TEXT,
  MapItBoothID INTEGER, EventID INTEGER, EventName TEXT, MapID TEXT, MapName TEXT, ImageName TEXT,
  ContactName TEXT, ContactTitle TEXT, Address1 TEXT, Address2 TEXT, City TEXT, State TEXT,
  ZipCode TEXT, Country TEXT, Phone TEXT, Fax TEXT, Email TEXT, URL TEXT, UpgradeLevel INTEGER,
  Profile TEXT, Brands TEXT, HallID INTEGER, HallName TEXT, PavilionID INTEGER, PavilionName TEXT,
  SubExpoID INTEGER, SubExpoName TEXT, ProductCount INTEGER, PressReleaseCount INTEGER,
  ShowSpecialCount INTEGER, VideoCount INTEGER, IsFavorite INTEGER DEFAULT 0,
  IsFavoriteonDevice INTEGER DEFAULT 0, AlphaIndex TEXT, _id INTEGER PRIMARY KEY,
  IsVisited INTEGER DEFAULT 0, IsVisitedOnDevice INTEGER DEFAULT 0, SavedNote TEXT, DetailHTML TEXT);

CREATE TABLE BoothPosition (BoothID INTEGER, MapID INTEGER, X INTEGER, Y INTEGER, Width INTEGER,
  Height INTEGER);

CREATE TABLE ExhibitorCategory (BoothID INTEGER, ExhibitorName TEXT, BoothLabel TEXT, ProdCatID INTEGER,
  ProdCatName TEXT, SubProdCatID INTEGER, SubProdCatName TEXT);

CREATE TABLE MediaLibrary (_id INTEGER PRIMARY KEY, CoID INTEGER, BoothID INTEGER, ExternalAssetID TEXT,
  ExternalAssetType TEXT, Title TEXT, DateAdded TEXT);

CREATE TABLE Product (ProductID INTEGER, BoothID INTEGER, ProductName1 TEXT, ProductNumber TEXT,
  ProductDescription1 TEXT, ProductName2 TEXT, ImageName TEXT, ThumbnailName TEXT, Price TEXT,
  Currency TEXT, Unit TEXT, Brand TEXT, Color TEXT, SortOrder INTEGER);

CREATE TABLE ProductType (ProductTypeID INTEGER, ProductTypeName TEXT, ProductID INTEGER, ImageName TEXT);

CREATE TABLE PressRelease (PRID INTEGER, BoothID INTEGER, PRTitle TEXT, ExhibitorName TEXT,
  BoothLabel TEXT, PRDate TEXT, PRText TEXT, CoID INTEGER);

CREATE TABLE ShowSpecials (SSID INTEGER, BoothID INTEGER, ExhibitorName TEXT, BoothLabel TEXT,
  SSTitle TEXT, SSDescription TEXT, SSDate TEXT);

CREATE TABLE map (mapid INTEGER, MinZoom INTEGER, MaxZoom INTEGER, ZoomStep INTEGER, IsEnabled INTEGER,
  MapName TEXT, MapURL TEXT, SortOrder INTEGER);

CREATE TABLE Session (SessionID INTEGER, SessionNumber TEXT, Title TEXT, Description TEXT,
  DetailHTML TEXT, RoomNumber TEXT, SessionDate TEXT, StartTime TEXT, EndTime TEXT, MapX TEXT,
  MapY TEXT, Capacity INTEGER, MapID INTEGER, SessionTypeID INTEGER, IsFavoriteonDevice INTEGER DEFAULT 0,
  DateSortID INTEGER, TimeSortID INTEGER, ParentID INTEGER, SpeakerCount INTEGER, SavedNote TEXT,
  IsRegistered INTEGER DEFAULT 0, EnableQnA INTEGER DEFAULT 0, SessionType TEXT,
  IsFavorite INTEGER DEFAULT 0);

CREATE TABLE Tracks (TrackID INTEGER, SessionID INTEGER, Title TEXT, TrackDescription TEXT);

CREATE TABLE SessionSpeaker (SessionID INTEGER, SpeakerID INTEGER, Prefix TEXT, FirstName TEXT,
  MiddleName TEXT, LastName TEXT, Suffix TEXT, Title TEXT, Company TEXT, Profile TEXT, ImageName TEXT,
  DetailHTML TEXT);

CREATE TABLE PublicMenu (MenuID INTEGER, ParentID INTEGER, MenuName TEXT, MenuTitle TEXT,
  MenuSubTitle TEXT, HTML TEXT, SortOrder INTEGER);

CREATE TABLE Appointment (_id INTEGER PRIMARY KEY AUTOINCREMENT, ID INTEGER, Date TEXT, StartTime TEXT,
  EndTime TEXT, Title TEXT, Location TEXT, SenderID INTEGER, RecipientID INTEGER, Sender TEXT,
  Recipient TEXT, SenderType TEXT, RecipientType TEXT, Status INTEGER, HBPAppointment INTEGER,
  TableType TEXT, Message TEXT, Notes TEXT, Synced INTEGER DEFAULT 0, Local INTEGER DEFAULT 0,
  Uploaded INTEGER DEFAULT 0, UNIQUE (ID, TableType));
