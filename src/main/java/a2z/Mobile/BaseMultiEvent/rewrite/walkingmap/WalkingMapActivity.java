package a2z.Mobile.BaseMultiEvent.rewrite.walkingmap;

import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;

/**
 * The walking map: the page that the navigation entry's value names.
 */
public class WalkingMapActivity extends ContentPageActivity {
}
