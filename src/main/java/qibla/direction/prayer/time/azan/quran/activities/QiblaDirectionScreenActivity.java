/*
 * Hosts the qibla screen. onCreate injects the view-model factory through the home Dagger
 * subcomponent, gets a HomeViewModel and places QiblaMainFragment in the container. A permission
 * launcher, registered as a field initializer, handles the location permission answer: it shows a
 * loading dialog, sets ALLOWED_TO_INITIALIZE_SELF on the view model, and starts either setLiveData
 * or setLiveDataIp. Permission results delivered through the older callback are passed on to
 * mRequestObject when one is set. The view model, dialog, launcher and flags are public fields, so
 * other code can reach them.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.kayvannj.permission_utils.PermissionUtil;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.fragments.QiblaMainFragment;
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;

public class QiblaDirectionScreenActivity  extends BaseActivity {
    /**
     * Set in onCreate, and the permission callback below dereferences it.
     */
    public HomeViewModel homeViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the latest loading dialog shown by the permission callback, and each answer overwrites
     * the reference.
     */
    public MaterialDialog locationDialog;

    public  boolean waitingToLogLocationGps = false;
    public  boolean waitingToLogLocationManual = false;


    /**
     * Assigned outside this class. While it is null, permission results stop at the superclass.
     */
    public PermissionUtil.PermissionRequestObject mRequestObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla_direction);

        ((App) getApplicationContext()).appComponent.homeComponent().create().inject(this);
        // viewModelFactory is set only by the inject call just above, so this line must follow it.
        // The provider keeps one HomeViewModel across configuration changes and clears it when the
        // activity finishes.
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);


        loadFragment(new QiblaMainFragment());

        ImageView backButton = findViewById(R.id.back_qibla_settings);
        backButton.setOnClickListener(view -> finish());

        TextView title = findViewById(R.id.title_qibla_settings);
        title.setText(getString(R.string.qibla_direction));


        Window window = getWindow();
        // This flag must be set together with translucent status cleared for the system bars to
        // draw their own background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        if(prefs.isForceRTL()){
            backButton.setImageResource(R.drawable.ic_back_rtl);
        }

    }

    // Location permission: GPS lookup when granted, IP-based lookup otherwise
    public ActivityResultLauncher<String> locationContract= registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // In both branches the loading dialog and the ALLOWED_TO_INITIALIZE_SELF flag are
                // set before the view-model call, so the flag is already true when setLiveData or
                // setLiveDataIp starts.
                if(isGranted){
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(this);
                    // Only the granted branch clears the saved last known address, and it does so
                    // before setLiveData runs.
                    this.prefs.resetLastKnownAddress();
                    homeViewModel.ALLOWED_TO_INITIALIZE_SELF= true;
                    homeViewModel.setLiveData(this);
                }else{
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(this);
                    homeViewModel.ALLOWED_TO_INITIALIZE_SELF= true;
                    homeViewModel.setLiveDataIp(this);
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result first, and then the PermissionUtil request object
        // receives the same arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestObject != null) {
            mRequestObject.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns false only for a null fragment, and onCreate does not use the result.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.qibla_fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }


}
