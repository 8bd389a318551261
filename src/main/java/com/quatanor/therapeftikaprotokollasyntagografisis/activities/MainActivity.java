/*
 * Hosts one fragment container under a toolbar and a navigation drawer, and swaps its content
 * through FragmentFactory. The factory's map gives the fragment, the toolbar title and whether the
 * home and close buttons show. Drawer picks and the public switch, open and close methods all take
 * that path and record the new fragment in mContent. A back press goes first to an open drawer,
 * then to mContent, and only then to a press-twice-to-exit check that finishes the activity.
 * Index0Fragment is shown first but is not stored in mContent.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.factories.FragmentFactory;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.BaseFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index0Fragment;

import java.util.HashMap;

@SuppressWarnings("unused")
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

  private static final String TAG = MainActivity.class.getSimpleName();
  /**
   * Static, so one factory serves every MainActivity instance.
   */
  private final static FragmentFactory fragmentFactory = new FragmentFactory();
  /**
   * Made once in onCreate with empty text; callers set the text and show it again, so this one
   * toast object carries every such message.
   */
  public static Toast mToast;
  private Toolbar toolbar;
  private ProgressBar progressBar;
  /**
   * Fragment last placed by a switch or a drawer pick; it stays null until the first one, since
   * the opening fragment is not recorded here.
   */
  private BaseFragment mContent;
  /**
   * True for three seconds after a back press that reached the exit check; a second press in that
   * window finishes the activity.
   */
  private boolean exit;
  private View homeButton;
  public View closeButton;
  private CharSequence mTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Set toolbar as action bar
    toolbar = (Toolbar) findViewById(R.id.toolbar);

    // Set progress bar
    progressBar = (ProgressBar) findViewById(R.id.progressBar);

    // Set up home button
    homeButton = findViewById(R.id.homeButton);
    homeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The home button always returns to Index0Fragment with the backward slide.
        switchContentBack(FragmentTypes.Index0Fragment, null);
      }
    });

    // Set up close button
    closeButton = findViewById(R.id.closeButton);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The close button hands the press to the current fragment and ignores its result, unlike
        // onBackPressed below.
        mContent.onBackPressed();
      }
    });

    setSupportActionBar(toolbar);
    mToast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

    // Set up drawer navigation
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();
    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);
    navigationView.setItemIconTintList(null);

    // Set up first fragment
    BaseFragment firstFragment = new Index0Fragment();
    // The first fragment is added, not replaced; later switches replace it.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, firstFragment).commit();

    mTitle = getString(R.string.index0_toolbar_title);
    getSupportActionBar().setTitle(mTitle);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == R.id.action_settings) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  @SuppressWarnings("StatementWithEmptyBody")
  public boolean onNavigationItemSelected(MenuItem item) {

    FragmentTypes fragmentType = null;
    int id = item.getItemId();
    if (id == R.id.nav_home) {
      fragmentType = FragmentTypes.Index0Fragment;
    } else if (id == R.id.nav_blog) {
      fragmentType = FragmentTypes.BlogFragment;
    } else if (id == R.id.nav_info) {
      fragmentType = FragmentTypes.InfoFragment;
    }

    // An id not listed above leaves fragmentType null and passes it to the factory.
    HashMap<String, Object> map = fragmentFactory.createFragment(fragmentType);
    // Keys read from the factory's map; showHome and showClose are unboxed, so the factory must
    // put a Boolean under each.
    mContent = (BaseFragment) map.get("fragment");
    mTitle = (String) map.get("title");
    showHomeButton((Boolean) map.get("showHome"));
    showCloseButton((Boolean) map.get("showClose"));
    // A NullPointerException from this transaction becomes a toast, and the title update and
    // drawer close below still run.
    try {
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mContent).commit();
    } catch (NullPointerException e) {
      mToast.setText("Current option not yet available");
      mToast.show();
    }

    try {
      toolbar.setTitle(mTitle);
    } catch (NullPointerException e) {
      Log.e("TOOLBAR", "Caught nullpointer bitches");
    }

    // The drawer closes whatever was picked, and returning true marks the item as selected.
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  /**
   * INVISIBLE, not GONE, keeps the button's space in the layout.
   */
  private void showHomeButton(boolean show) {
    if (show) {
      homeButton.setVisibility(View.VISIBLE);
    } else {
      homeButton.setVisibility(View.INVISIBLE);
    }
  }

  private void showCloseButton(boolean show) {
    if (show) {
      closeButton.setVisibility(View.VISIBLE);
    } else {
      closeButton.setVisibility(View.INVISIBLE);
    }
  }

  public void showProgressBar() {
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  public void hideProgressBar() {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the target fragment and chooses its animation from two flags. Forward with dialogStyle
   * uses the platform open transition, forward alone slides left, backward with dialogStyle uses
   * the close transition, and backward alone slides right. For example, closeContentBack passes
   * forward false and dialogStyle true, which gives TRANSIT_FRAGMENT_CLOSE. The transaction is not
   * added to the back stack, so back presses reach onBackPressed here instead of popping
   * fragments.
   */
  private void switchFragmentContent(FragmentTypes type, Bundle data, boolean forward, boolean dialogStyle) {
    HashMap<String, Object> map = fragmentFactory.createFragment(type);
    mContent = (BaseFragment) map.get("fragment");
    mTitle = (String) map.get("title");
    boolean showHome = (boolean) map.get("showHome");
    boolean showClose = (boolean) map.get("showClose");
    // The buttons update even when the factory gives no fragment; the title and the transaction
    // then stay as they were.
    showHomeButton(showHome);
    showCloseButton(showClose);

    if (mContent != null) {
      // data becomes the new fragment's arguments; setArguments has to run before the fragment is
      // attached, so it comes before the commit.
      mContent.setArguments(data);
      try {
        toolbar.setTitle(mTitle);
      } catch (NullPointerException e) {
        Log.e("TOOLBAR", "Caught nullpointer bitches");
      }
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

      if (forward) {
        if (dialogStyle) {
          ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
          ft.replace(R.id.fragment_container, mContent, "");
        } else {
          ft.setCustomAnimations(R.anim.slide_left_in,
              R.anim.slide_left_out);
          ft.replace(R.id.fragment_container, mContent, "");
        }
      } else {
        if (dialogStyle) {
          ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
          ft.replace(R.id.fragment_container, mContent, "");
        } else {
          ft.setCustomAnimations(R.anim.slide_right_in,
              R.anim.slide_right_out);
          ft.replace(R.id.fragment_container, mContent, "");
        }
      }
      ft.commit();
    }
  }

  public void switchContent(FragmentTypes type, Bundle data) {
    switchFragmentContent(type, data, true, false);
  }

  public void switchContentBack(FragmentTypes type, Bundle data) {
    switchFragmentContent(type, data, false, false);
  }

  public void openContent(FragmentTypes type, Bundle data) {
    switchFragmentContent(type, data, true, true);
  }

  public void closeContentBack(FragmentTypes type, Bundle data) {
    switchFragmentContent(type, data, false, true);
  }

  /**
   * An open drawer only closes. Otherwise mContent.onBackPressed decides, and only a true result,
   * or no mContent, reaches the exit check. Example: a press at 0 s shows the toast and sets exit;
   * a second press at 2 s finishes the activity; a press at 4 s would only show the toast again.
   */
  @Override
  public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      boolean callSuper = true;
      if (mContent != null) {
        callSuper = mContent.onBackPressed();
      }
      if (callSuper) {
        if (exit) {
          super.onBackPressed();
        } else {
          Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
          exit = true;
          // The Handler is created on the main thread, so the reset runs there and needs no
          // locking with the check above.
          new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
              exit = false;
            }
          }, 3 * 1000);
        }
      }
    }
  }
}
