package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;

import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

public class PdfLinkReader {

    private static PdfLinkReader instance = new PdfLinkReader();

    public static PdfLinkReader getInstance() {
        return instance;
    }

    private PdfLinkReader() {

    }

    /**
     * Collects links from the page HTML of every PublicMenu row. They come out in row order, then
     * document order, and duplicates are kept.
     */
    public List<String> readPdfLinks(BriteDatabase db) {

        List<String> pdfLinks = new ArrayList<String>();

        // try-with-resources closes the cursor even if mapping or parsing throws.
        try(Cursor cursor = db.query("SELECT * FROM PublicMenu", new String[0])){
            while (cursor.moveToNext()) {

                PublicMenu menu = PublicMenu.MAPPER.map(cursor);
                String htmlContent = menu.getHtml();
                // No base URI is given, so a relative href yields an empty abs:href, which is
                // skipped.
                Document doc = Jsoup.parse(htmlContent);
                // Matches only hrefs ending in .pdf. A link with a query string or fragment after
                // .pdf is not matched.
                Elements pdfLinksArr = doc.select("a[href$=.pdf]"); // Select all PDF links
                for (int i = 0; i < pdfLinksArr.size(); i++) {
                    String pdfLink = pdfLinksArr.get(i).attr("abs:href");
                    if (!pdfLink.isEmpty()) {
                        pdfLinks.add(pdfLink);
                    }
                }
            }
        }

        return pdfLinks;
    }


}
