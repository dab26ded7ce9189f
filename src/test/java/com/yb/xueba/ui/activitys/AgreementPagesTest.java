/*
 * Checks that the service agreement and privacy policy links open WebActivity pages loaded from
 * the app's assets. It covers the first-run agreement dialog and the settings screen, and both go
 * through one shared helper that checks the linked words, the page title, the loaded URL and that
 * the asset exists.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.ui.splash.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {
    /**
     * Taps the two links of the text in turn: the service agreement, then the privacy policy. Each
     * must cover its linked words and open its page, named in the title bar, from the app's assets.
     */
    private static void assertLinksOpenTheirPages(Activity host, TextView text, String serviceWords, String privacyWords)
            throws Exception {
        // The text must be a Spanned; a plain String would throw ClassCastException here.
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[] words = {serviceWords, privacyWords};
        String[] titles = {"服务协议", "隐私政策"};
        String[] pages = {"service.html", "privacy.html"};
        // Exactly two clickable spans: the service link first, then the privacy link.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // Each span must cover exactly its linked words.
            assertEquals(words[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            // Calls the span's click handler directly rather than tapping a position in the text.
            links[i].onClick(text);
            Activity page = AppSupport.follow(host);
            assertEquals(WebActivity.class, page.getClass());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            WebView web = page.findViewById(R.id.webview);
            // The page is loaded from the assets URL, not from the network.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws IOException if the page file is not bundled.
            page.getAssets().open(pages[i]).close();
        }
    }

    @Test
    public void agreementDialogLinksOpenTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        // Starts from a reset state and builds the splash screen directly instead of going through
        // AppSupport.launch, so its agreement dialog is still showing to be read.
        AppSupport.reset();
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppSupport.idle();
        // The agreement text sits in the latest dialog's message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_msg);
        assertLinksOpenTheirPages(splash, message, "《服务协议》", "《隐私政策》");
    }

    @Test
    public void settingsLinksOpenTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        Activity main = AppSupport.launch();
        AppSupport.click(main, R.id.setting);
        Activity settings = AppSupport.follow(main);
        // In settings the linked words have no book-title marks, unlike in the agreement dialog.
        assertLinksOpenTheirPages(settings, (TextView) settings.findViewById(R.id.service), "服务协议", "隐私政策");
    }
}
