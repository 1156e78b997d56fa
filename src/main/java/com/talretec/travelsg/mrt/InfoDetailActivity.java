/*
 * Displays one of four string resources with a matching toolbar title, chosen by the "show" extra
 * that InfoActivity sets. The text view uses LinkMovementMethod so links inside those strings can
 * be tapped. The toolbar's up arrow closes the screen.
 */
package com.talretec.travelsg.mrt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

public class InfoDetailActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TextView textView ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsandprivacy);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        textView = findViewById(R.id.textview_termsnprivacy);
        // Without this movement method, links in the loaded text would render but not respond to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String show = getIntent().getStringExtra("show");
        // If the extra is missing or has an unmatched value, nothing is set, so the text view
        // keeps its layout content and no title is applied here.
        if(show != null){
            if (show.equals("terms")) {
                textView.setText(getString(R.string.termsofuse));
                getSupportActionBar().setTitle("Terms of use");
            } else if (show.equals("privacy")) {
                textView.setText(getString(R.string.privacypolicy));
                getSupportActionBar().setTitle("Privacy policy");
            }else if(show.equals("license")){
                textView.setText(getString(R.string.license));
                getSupportActionBar().setTitle("License");
            }else if(show.equals("aboutus")){
                textView.setText(getString(R.string.aboutus));
                getSupportActionBar().setTitle("About us");
            }
        }

    }
    /**
     * The up arrow finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
