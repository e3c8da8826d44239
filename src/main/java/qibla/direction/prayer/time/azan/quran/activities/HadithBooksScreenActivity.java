/*
 * Hosts the hadith books list. onCreate places a BooksScreenFragment in the fragment container and
 * wires the toolbar icons to the bookmark, search and settings screens. The activity publishes
 * itself through the static instance field from onCreate until onDestroy. The back arrow and the
 * system back button both pop the fragment back stack, and they finish the screen only when the
 * stack is empty.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.fragments.BooksScreenFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

public class HadithBooksScreenActivity extends BaseActivity {

    /**
     * Points to the most recently created instance, and onDestroy sets it back to null, so anyone
     * reading it must check for null.
     */
    public static HadithBooksScreenActivity instance;

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_hadith);

        ImageView back_btn = findViewById(R.id.back_details_hadith);
        // Goes through the overridden onBackPressed, so the arrow pops a stacked fragment before
        // it closes the screen.
        back_btn.setOnClickListener(view -> onBackPressed());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This first replace is not added to the back stack, so the back-stack count starts at
        // zero.
        transaction.replace(R.id.fragment, new BooksScreenFragment());
        transaction.commit();
        ImageView bookmark_btn = findViewById(R.id.actionbar_bookmark);
        bookmark_btn.setOnClickListener(view -> startActivity(new Intent(HadithBooksScreenActivity.this, BookmarkScreenActivity.class)));
        ImageView search_btn = findViewById(R.id.actionbar_search);
        search_btn.setOnClickListener(view -> startActivity(new Intent(HadithBooksScreenActivity.this, SearchScreenActivity.class)));
        ImageView settings_btn = findViewById(R.id.actionbar_settings);
        settings_btn.setOnClickListener(view -> startActivity(new Intent(HadithBooksScreenActivity.this, SettingsSalatActivity.class)));

        if(prefs.isForceRTL()){
            back_btn.setImageResource(R.drawable.ic_back_rtl);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(String name, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This screen sets up no drawer, so drawerToggle stays null.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With zero entries the activity finishes. Otherwise popBackStack undoes the last
        // transaction that was added to the back stack, and that happens asynchronously.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the static field stops pointing at a destroyed
        // activity.
        instance = null;
    }

}
