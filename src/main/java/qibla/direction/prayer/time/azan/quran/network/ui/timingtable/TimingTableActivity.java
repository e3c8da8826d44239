/*
 * Hosts the calendar screen: it sets the status bar color and layout, puts a
 * CurrentTimingTableFragment in the container, wires the back arrow to close the activity and sets
 * the title. When the inherited prefs forces right-to-left, a mirrored back icon is used.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

public class TimingTableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(0xfff9f9f9);
        setContentView(R.layout.activity_timing_table);
        // Each onCreate adds a fresh fragment through replace, so after recreation the fragment
        // restored into the container is swapped for a new one.
        Fragment newFragment = CurrentTimingTableFragment.newInstance();
        loadFragment(newFragment);
        ImageView backImageView = findViewById(R.id.back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String locality = getSharedPreferences("LOCATION",Context.MODE_PRIVATE).getString("LAST_KNOWN_LOCALITY","");
        String title = getString(R.string.title_calendar);
        TextView  titleTextView=findViewById(R.id.title);
        titleTextView.setText(title);
        if(prefs.isForceRTL()){
            // Only the icon changes; the listener set above still finishes the activity.
            backImageView.setImageResource(R.drawable. ic_back_rtl );
        }
    }
    /**
     * Returns true once a non-null fragment is committed into the container and false for null;
     * commit is asynchronous, so the swap runs on a later main-thread pass, and the caller here
     * ignores the result.
     */
    private boolean loadFragment(Fragment fragment) {
        //swich fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.names99_fragment_container,  fragment)
                    .commit();
            return true;
        }
        return false;
    }
}
