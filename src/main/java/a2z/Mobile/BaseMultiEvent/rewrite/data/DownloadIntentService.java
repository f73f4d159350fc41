/*
 * Downloads the files linked from one event's database into the app's private storage, on the
 * worker thread that IntentService gives each intent. The event id comes from the "chirpeevent"
 * extra. EventDatabaseManager opens that event's database, PdfLinkReader reads the link list from
 * it, and OfflineFileManager fetches each link whose target file is missing. An intent without the
 * extra does nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.PdfLinkReader;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.OfflineFileManager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.util.List;

/**
 * Downloads every linked file of an event that is not stored locally yet.
 */
public class DownloadIntentService extends IntentService {

    public DownloadIntentService()
    {
        // The platform creates the service through this no-argument constructor, and the name it
        // passes becomes the name of the worker thread.
        super("DownloadIntentService");
    }

    public DownloadIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent.hasExtra("chirpeevent"))
        {
            try
            {
                String chirpeEvent = intent.getStringExtra("chirpeevent");
                BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(chirpeEvent);

                List<String> urlList =PdfLinkReader.getInstance().readPdfLinks(database);

                // getDir creates the per-event directory if it does not exist yet, so every event
                // keeps its downloads apart.
                File root = this.getDir(chirpeEvent, Context.MODE_PRIVATE);
                for(int i = 0; i < urlList.size() ; i++)
                {
                    String link = urlList.get(i);
                    // The local name is only the link's last path segment. For example,
                    // ".../docs/a.pdf" becomes "a.pdf", so two links that end in the same segment
                    // share one file and only the first is downloaded.
                    String filename = Uri.parse(link).getLastPathSegment();
                    File file = new File(root,filename);
                    // Files already on disk are skipped, so running the service again only fetches
                    // the files still missing.
                    if(!file.exists()) {
                        OfflineFileManager.getInstance(this).downloadFile(link, file);
                    }
                }

            }
            catch(Exception e)
            {
                // The try block wraps the whole loop, so one failed download also stops the
                // downloads after it.
                e.printStackTrace();
            }
        }
    }
}
