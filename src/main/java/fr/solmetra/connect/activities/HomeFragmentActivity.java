package fr.solmetra.connect.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.solmetra.connect.R;

import app.callbacks.BaseActivity;

public class HomeFragmentActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    BottomNavigationView navView = findViewById(R.id.nav_view);
    // Passing each top level ID of each menu of BottomNavigationView. Each menu should be
    // considered as top level destinations.
    AppBarConfiguration.Builder appBarConfigurationBuilder =
            new AppBarConfiguration.Builder(
                    R.id.navigation_show_incident, R.id.navigation_add_incident, R.id.navigation_messages);
    AppBarConfiguration appBarConfiguration = appBarConfigurationBuilder.build();

    // Look up the NavController of the navigation host view
    View navHostView;
    // requireViewById exists only from API 28. Older versions use findViewById with the same null
    // check and exception.
    if (Build.VERSION.SDK_INT >= 28) {
      navHostView = requireViewById(R.id.nav_host_fragment);
    } else {
      navHostView = findViewById(R.id.nav_host_fragment);
      if (navHostView == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }
    NavController navController = Navigation.findNavController(navHostView);
    if (navController == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362363");
    }

    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

    // The bottom bar selects destinations, and follows the destination shown.
    NavigationUI.setupWithNavController(navView, navController);


  }

  /**
   * Does nothing without an action bar. Otherwise it sets the title with the
   * setDisplayShowTitleEnabled(true) and (false) calls around it.
   */
  public void setActionBarTitle(String title) {

    if (getSupportActionBar() == null) {
      return;
    }

    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(title);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setElevation(0);

  }
}
