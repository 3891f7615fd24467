package fr.solmetra.connect.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import e.i.b.g_2;
import e.t.v.c;
import e.t.v.d_2;
import e.t.v.e_2;

import fr.solmetra.connect.R;

import app.callbacks.BaseActivity;

import java.lang.ref.WeakReference;

public class HomeFragmentActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    BottomNavigationView navView = findViewById(R.id.nav_view);
    // Passing each top level ID of each menu of BottomNavigationView. Each menu should be
    // considered as top level destinations.
    c.b appBarConfigurationBuilder =
            new c.b(
                    R.id.navigation_show_incident, R.id.navigation_add_incident, R.id.navigation_messages);
    c appBarConfiguration = new c(appBarConfigurationBuilder.a, null, null, null);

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
    NavController navController = g_2.s(navHostView);
    if (navController == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362363");
    }

    e.t.v.b appBarListenerNavigation = new e.t.v.b(this,appBarConfiguration);
    navController.a(appBarListenerNavigation);

    d_2 itemSelectedListener = new d_2(navController);
    navView.setOnNavigationItemSelectedListener(itemSelectedListener);

    // The bottom bar is passed through a WeakReference, so this listener does not keep the view
    // alive.
    WeakReference<BottomNavigationView> weakReference = new WeakReference<>(navView);
    e_2 navigationListenerNavigation = new e_2(weakReference, navController);
    navController.a(navigationListenerNavigation);


  }

  /**
   * Does nothing when z() returns null. Otherwise it sets the title with the p(true) and p(false)
   * calls around it.
   */
  public void setActionBarTitle(String title) {

    if (z() == null) {
      return;
    }

    z().p(true);
    z().w(title);
    z().p(false);
    z().q(0);

  }
}
