/*
 * Looks up one speaker by the "speakerid" extra and fills the shared detail screen with the name,
 * a title-and-company line and the profile text, or shows not-found.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.ItemDetailActivity;

import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * One speaker ("speakerid"): the name, title and company, and the profile.
 */
public class SpeakerProfileActivity extends ItemDetailActivity {

    @Override
    protected void loadItem(BriteDatabase database) {
        // DISTINCT drops rows whose selected columns are all identical; without the extra the
        // query looks up id 0.
        SessionSpeaker.Builder speaker = queryOne(database, "SessionSpeaker",
                "SELECT DISTINCT SpeakerID, Prefix, FirstName, MiddleName, LastName, Suffix, Title, Company, Profile, ImageName, DetailHTML FROM SessionSpeaker WHERE SpeakerID = ?",
                SessionSpeaker.MAPPER, getIntent().getIntExtra("speakerid", 0));
        if (speaker == null) {
            showNotFound();
            return;
        }
        SessionSpeaker s = speaker.build();
        // With a company the line reads "Title • Company"; with an empty one it is the title
        // alone.
        String subtitle = TextUtils.isEmpty(s.getCompany()) ? s.getTitle() : s.getTitle() + " \u2022 " + s.getCompany();
        // Non-empty HTML detail is preferred over the plain profile, and no booth is passed.
        showItem(s.getFirstName() + " " + s.getLastName(), subtitle,
                TextUtils.isEmpty(s.getDetailHtml()) ? s.getProfile() : s.getDetailHtml(), null);
    }
}
