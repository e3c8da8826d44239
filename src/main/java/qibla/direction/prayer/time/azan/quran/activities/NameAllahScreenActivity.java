/*
 * Shows the list of the names of Allah. onCreate loads a Names99OfAllahFragment into the
 * container, sets the title text and makes the back arrow finish the activity. It also makes the
 * window draw its own system bar backgrounds and switches the back icon when forced RTL is on.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.fragments.Names99OfAllahFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

public class NameAllahScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allah_names);
        // The commit is asynchronous, so the fragment's views are not attached yet when the lines
        // below run.
        loadFragment(new Names99OfAllahFragment());

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.names_of_allah));


        Window window = getWindow();
        // With translucent status cleared, the status bar colour comes from the theme, since none
        // is set here.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        // prefs is supplied by BaseActivity, and under forced RTL the back icon becomes
        // ic_back_rtl.
        if(prefs.isForceRTL()){
            backButton.setImageResource(R.drawable.ic_back_rtl);
        }

    }

    /**
     * Returns false only when the fragment is null, and onCreate ignores the result.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.names99_fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }


}
