/*
 * Robolectric tests that press each button on the info screen and check the activity it starts. A
 * fresh info activity is built for every test. click() captures the intent a press records, and
 * chosen() unwraps the chooser that the share and feedback buttons use. detail() builds the detail
 * screen from a captured intent, so the detail checks depend on the extras the info screen
 * actually sends. BUTTONS and WORDS are read together by index.
 */
package com.talretec.travelsg.mrt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.ImageButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * The rate and share tests both expect this exact link, so the view intent and the shared text
     * must match it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.talretec.travelsg.mrt";
    /** The seven buttons and their words; the first four open the detail screen under that title. */
    static final int[] BUTTONS = {R.id.button_termsofuse, R.id.button_privacy, R.id.button_license,
            R.id.button_aboutus, R.id.button_rateapp, R.id.button_share, R.id.button_feedback};
    /**
     * Parallel to BUTTONS by index; reordering one array without the other breaks the label and
     * title checks.
     */
    static final String[] WORDS = {"Terms of use", "Privacy policy", "License", "About us", "Rate app", "Share", "Feedback"};
    /**
     * A field initializer, so JUnit builds a fresh, fully set-up activity for every test method
     * and no started intents carry over between tests.
     */
    final InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

    /**
     * Returns the next intent Robolectric recorded, or null if the click started nothing; each
     * call consumes one recorded intent.
     */
    Intent click(int id) {
        info.findViewById(id).performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    /**
     * Checks the chooser's action and title, then returns the wrapped send intent so callers
     * assert only on its own extras.
     */
    Intent chosen(int id, String title) {
        Intent chooser = click(id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /**
     * Accepts a null intent, which gives a detail screen with no extras at all.
     */
    static InfoDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
    }

    /**
     * The toolbar's up arrow is an ImageButton child with no id here, so clicking every
     * ImageButton child triggers it.
     */
    static void clickUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void launcherOpensInfoWithUpArrowAndSevenLabelledButtons() {
        Intent start = info.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
        assertEquals(InfoActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("Info", info.getSupportActionBar().getTitle());
        assertTrue(info.mToolbar.getNavigationIcon() != null);
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(WORDS[i], ((Button) info.findViewById(BUTTONS[i])).getText().toString());
        }
    }

    @Test
    public void detailButtonsOpenTheirTitlesTextsAndLinks() {
        // The first four buttons open the detail screen, and i indexes BUTTONS, WORDS, shows and
        // texts together; for example, i=2 expects "license", the title "License" and
        // R.string.license.
        String[] shows = {"terms", "privacy", "license", "aboutus"};
        int[] texts = {R.string.termsofuse, R.string.privacypolicy, R.string.license, R.string.aboutus};
        for (int i = 0; i < shows.length; i++) {
            Intent intent = click(BUTTONS[i]);
            assertEquals(InfoDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(shows[i], intent.getStringExtra("show"));
            InfoDetailActivity detail = detail(intent);
            assertEquals(WORDS[i], detail.getSupportActionBar().getTitle());
            assertEquals(detail.getString(texts[i]), detail.textView.getText().toString());
            assertTrue(detail.textView.getMovementMethod() instanceof LinkMovementMethod);
            // Expects each text to hold at least one link, and clicking the first must start an
            // activity whose data is that link.
            URLSpan link = detail.textView.getUrls()[0];
            link.onClick(detail.textView);
            assertEquals(link.getURL(), shadowOf(detail).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void detailWithMissingOrUnknownShowKeepsEmptyTextAndTitle() {
        // A missing intent and an unrecognised "faq" value both leave the text empty and the title
        // as the app name.
        for (Intent intent : new Intent[] {null, new Intent().putExtra("show", "faq")}) {
            InfoDetailActivity detail = detail(intent);
            assertEquals("", detail.textView.getText().toString());
            assertEquals("Travel SG: MRT", detail.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void rateOpensStorePage() {
        Intent intent = click(R.id.button_rateapp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void shareOffersStoreLinkAsText() {
        Intent send = chosen(R.id.button_share, "Share via");
        assertEquals("text/plain", send.getType());
        assertEquals("Share Travel SG: MRT app", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackOffersMailToFeedbackAddress() {
        Intent send = chosen(R.id.button_feedback, "Send Email");
        assertArrayEquals(new String[] {"feedback@mrtapp.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Travel SG: MRT", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please enter your feedback here.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upClosesInfoAndDetail() {
        clickUp(info.mToolbar);
        assertTrue(info.isFinishing());
        // Built with no intent, yet up must still finish it.
        InfoDetailActivity detail = detail(null);
        clickUp(detail.mToolbar);
        assertTrue(detail.isFinishing());
    }
}
