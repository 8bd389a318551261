/*
 * Drives MainActivity through the drawer against the test backend. The info item must load a UTF-8
 * HTML page into the WebView and hide the progress bar. The announcements item must list two
 * articles whose images load, open the second one's article with its image, and return to the
 * two-row list on back. NATIVE graphics mode makes views draw real pixels, which middlePixel
 * reads.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.ArticleFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.BlogFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info page and the announcements.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnouncementsInfoTest extends AppTestBase {

    /** Draws the view and reads its middle pixel, as the screen would show it. */
    private static int middlePixel(ImageView image) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void infoShowsTheBackendPage() throws InterruptedException {
        startMain();
        select(R.id.nav_info);
        WebView page = view(R.id.webViewContent);
        // The page arrives asynchronously, so the shadow's record of the last loadDataWithBaseURL
        // call is polled until it exists.
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        assertTrue(loaded.data.contains("<h1>Θεραπευτικά Πρωτόκολλα Συνταγογράφησης</h1>"));
        assertEquals("text/html; charset=utf-8", loaded.mimeType);
        assertFalse(shows(R.id.progressBar));
    }

    @Test
    public void announcementsListOpensArticleAndBack() throws InterruptedException {
        startMain();
        select(R.id.nav_blog);
        RecyclerView list = rows(R.id.recyclerViewBlog, 2);
        assertEquals(Arrays.asList("Νέα πρωτόκολλα για τον διαβήτη", "Ενημέρωση κωδικών ICD-10"), texts(list, R.id.textViewTitle));
        assertEquals(Arrays.asList("2026-11-02", "2026-10-15"), texts(list, R.id.textViewDate));
        ImageView image = list.getChildAt(1).findViewById(R.id.imageViewArticleImage);
        // Ion loads the picture in the background, so the drawn centre pixel is checked repeatedly
        // until it matches the expected value.
        waitUntil(() -> middlePixel(image) == 0xFFC62828);

        tapRow(list, 1);
        assertTrue(shown() instanceof ArticleFragment);
        // The toolbar keeps the announcements title while an article is open.
        assertEquals("Ανακοινώσεις", title());
        assertEquals("Ενημέρωση κωδικών ICD-10", ((TextView) view(R.id.textViewTitle)).getText().toString());
        assertEquals("Οι κωδικοί ICD-10 των πρωτοκόλλων υπέρτασης ενημερώθηκαν.",
                ((TextView) view(R.id.textViewArticleText)).getText().toString().trim());
        ImageView articleImage = view(R.id.imageViewArticleImage);
        waitUntil(() -> middlePixel(articleImage) == 0xFFC62828);

        main.onBackPressed();
        assertTrue(shown() instanceof BlogFragment);
        // Back has to rebuild the list with both rows.
        rows(R.id.recyclerViewBlog, 2);
    }
}
