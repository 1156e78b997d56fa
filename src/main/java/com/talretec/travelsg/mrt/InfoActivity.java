/*
 * Shows an info screen with seven buttons. Four of them open InfoDetailActivity with a "show"
 * extra naming the text to display. The rate, share and feedback buttons hand off to other apps
 * through implicit intents. onCreate registers this activity as the one click listener for every
 * button, and onClick dispatches by view id.
 */
package com.talretec.travelsg.mrt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class InfoActivity extends AppCompatActivity  implements View.OnClickListener {
    Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Info");

        // All seven buttons share this listener, so a button added to the layout does nothing
        // until it is registered here and given a case in onClick.
        findViewById(R.id.button_termsofuse).setOnClickListener(this);
        findViewById(R.id.button_privacy).setOnClickListener(this);
        findViewById(R.id.button_license).setOnClickListener(this);
        findViewById(R.id.button_aboutus).setOnClickListener(this);
        findViewById(R.id.button_rateapp).setOnClickListener(this);
        findViewById(R.id.button_share).setOnClickListener(this);
        findViewById(R.id.button_feedback).setOnClickListener(this);
    }

    /**
     * The up arrow finishes the activity, but the item is still passed to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The store link is built from this fixed package name, so the rate and share buttons both
        // point at the same listing URL.
        String play_store_packagename = "com.talretec.travelsg.mrt";
        String playStoreURl = "https://play.google.com/store/apps/details?id="+play_store_packagename;
        // This intent is built before the switch, but only the four detail cases use it. Each tags
        // it with a "show" value that InfoDetailActivity compares exactly, so "terms", "privacy",
        // "license" and "aboutus" must match on both sides.
        Intent intent = new Intent(InfoActivity.this,InfoDetailActivity.class);
        switch (view.getId()){
            case R.id.button_termsofuse:
                intent.putExtra("show","terms");
                startActivity(intent);
                break;
            case R.id.button_privacy:
                intent.putExtra("show","privacy");
                startActivity(intent);
                break;
            case R.id.button_license:
                intent.putExtra("show","license");
                startActivity(intent);
                break;
            case R.id.button_aboutus:
                intent.putExtra("show","aboutus");
                startActivity(intent);
                break;
            case R.id.button_rateapp:
                // ACTION_VIEW with the https URL lets any app that handles web links open the
                // listing.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreURl));
                startActivity(browserIntent);
                break;
            case R.id.button_share:

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Share Travel SG: MRT app");
                i.putExtra(Intent.EXTRA_TEXT, playStoreURl);
                // Wrapping the intent in a chooser makes the user pick the sharing app each time
                // instead of using a saved default.
                startActivity(Intent.createChooser(i, "Share via"));

                break;
            case R.id.button_feedback:
                // The recipient is also given through EXTRA_EMAIL, because the setType call below
                // clears the mailto data set in this constructor.
                Intent intentFeedback = new Intent(Intent.ACTION_SEND, Uri.fromParts("mailto","feedback@mrtapp.example", null));
                intentFeedback.setType("text/html");
                intentFeedback.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mrtapp.example"});
                intentFeedback.putExtra(Intent.EXTRA_SUBJECT, "Feedback: Travel SG: MRT");
                intentFeedback.putExtra(Intent.EXTRA_TEXT, "Please enter your feedback here.");
                startActivity(Intent.createChooser(intentFeedback, "Send Email"));

                break;
        }
    }
}
