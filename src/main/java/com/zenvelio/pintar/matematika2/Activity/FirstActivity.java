/*
 * Hosts the home screen: a fragment container plus a navigation drawer whose item positions decide
 * what happens. onCreate sets up the toolbar first, because the action bar calls and the drawer
 * toggle both need it, then loads HomeFragment and fills the drawer list through MenuAdapter. A
 * tap goes through DrawerItemClickListener to selectMenuItem. That method starts
 * SelectLevelActivity with an operation name, swaps the container to the score list, shows a
 * rating dialog or opens the store, and then closes the drawer. Back asks for confirmation before
 * finishing.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.R;
import com.zenvelio.pintar.matematika2.ScoreListFragment;
import com.zenvelio.pintar.matematika2.adapter.MenuAdapter;
import com.zenvelio.pintar.matematika2.fragment.HomeFragment;
import com.zenvelio.pintar.matematika2.model.MenuItem2;

public class FirstActivity extends AppCompatActivity {
	private DrawerLayout drawerLayout;
	private LinearLayout drawerPane;
	Toolbar toolbar;
	ListView drawerList;
	ActionBarDrawerToggle drawerToggle;
	private CharSequence currentTitle;
	private CharSequence appTitle;
	/**
	 * Built once in onCreate with the custom dialog theme and reconfigured on every Back press.
	 */
	AlertDialog.Builder dialogBuilder;

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectMenuItem(position);
		}

	}

	/**
	 * Positions match the order of the items array built in onCreate. Reordering one without the
	 * other sends taps to the wrong action.
	 */
	private void selectMenuItem(int menuPosition) {
		Intent intent;
		String operationName = "";
		switch (menuPosition) {
		// Positions 0 to 3 differ only in the name put under the "operation" extra for
		// SelectLevelActivity.
		case 0:// Addition
			intent = new Intent(this, SelectLevelActivity.class);
			operationName = "Penjumlahan";
			intent.putExtra("operation", operationName);
			startActivity(intent);
			break;
		case 1:// Subtraction
			intent = new Intent(this, SelectLevelActivity.class);
			operationName = "Pengurangan";
			intent.putExtra("operation", operationName);
			startActivity(intent);
			break;
		case 2:// Multiplication
			intent = new Intent(this, SelectLevelActivity.class);
			operationName = "Perkalian";
			intent.putExtra("operation", operationName);
			startActivity(intent);
			break;
		case 3:// Division
			intent = new Intent(this, SelectLevelActivity.class);
			operationName = "Pembagian";
			intent.putExtra("operation", operationName);
			startActivity(intent);
			break;
		case 4:// Score
			// The score list replaces whatever is in contain_frame, using the same tag as
			// HomeFragment, and adds no back-stack entry.
			ScoreListFragment listFragment = new ScoreListFragment();
			FragmentTransaction fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			fragmentTransaction.replace(R.id.contain_frame, listFragment,
					"Test Fragment");
			fragmentTransaction.commit();

			break;
		// Later and No only dismiss the dialog. The star image and Now both open this app's store
		// page.
		case 5:// Rate
			final Dialog dialog = new Dialog(FirstActivity.this);
			dialog.setContentView(R.layout.rate_ask);

			TextView laterText = (TextView) dialog.findViewById(R.id.tvLater);
			TextView noText = (TextView) dialog.findViewById(R.id.tvNo);
			TextView nowText = (TextView) dialog.findViewById(R.id.tvNow);
			ImageView rateImage = (ImageView) dialog.findViewById(R.id.ivStar);
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);

			laterText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();

				}
			});

			noText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			rateImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Uri marketUri = Uri.parse("market://details?id="
							+ getPackageName());
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,
							marketUri);
					// NO_HISTORY keeps the store screen out of the history stack, and the other
					// two flags let it open as a separate task or document.
					marketIntent
							.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
									| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
									| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					// If no app handles market: URIs, the same page is opened as a web address
					// instead.
					try {
						startActivity(marketIntent);
					} catch (ActivityNotFoundException exc) {

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
					}
					dialog.dismiss();

				}
			});

			nowText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Uri marketUri = Uri.parse("market://details?id="
							+ getPackageName());
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,
							marketUri);
					marketIntent
							.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
									| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
									| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					try {
						startActivity(marketIntent);
					} catch (ActivityNotFoundException exc) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
					}
					dialog.dismiss();
				}
			});
			dialog.show();
			break;

		case 6:// More Apps
			// Searches the store by publisher. On failure the fallback opens this app's own page,
			// not the search.
			Uri moreAppsUri = Uri.parse("market://search?q=pub:SampleStudio");
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
			moreAppsIntent
					.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
							| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				startActivity(moreAppsIntent);
			} catch (ActivityNotFoundException ex) {

				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}

			break;

		default:
			break;

		}

		// Runs after every position, including unmatched ones, so a tap closes the drawer whatever
		// it selected.
		drawerLayout.closeDrawer(Gravity.START);

	}

	void setupToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
	}

	/**
	 * Needs toolbar and drawerLayout to be set already, so it must follow setupToolbar and the
	 * drawer lookup in onCreate.
	 */
	void setupDrawerToggle() {
		drawerToggle = new ActionBarDrawerToggle(this,
				drawerLayout, toolbar, R.string.app_name, R.string.app_name);
		drawerToggle.syncState();
	}

	/**
	 * Replaces the default Back behaviour: super is never called, so the activity ends only
	 * through Yes. The dialog is not cancelable, so Back or an outside tap cannot dismiss it.
	 */
	@Override
	public void onBackPressed() {
		dialogBuilder.setMessage(R.string.sure_msg)
				.setTitle(R.string.confirm_exit);
		dialogBuilder.setIcon(R.drawable.exit);
		dialogBuilder
				.setMessage(R.string.sure_msg)
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		// Both titles start as the activity title, and setTitle later updates only currentTitle.
		currentTitle = appTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerPane = (LinearLayout) findViewById(R.id.left_drawer);
		drawerList = (ListView) findViewById(R.id.listview);
		dialogBuilder = new AlertDialog.Builder(this,
				R.style.CustomDialogTheme);
		setupToolbar();
		// This order fixes the positions selectMenuItem switches on, from 0 for addition to 5 for
		// rating.
		MenuItem2[] items = {
				new MenuItem2(R.drawable.plus,
						"Penjumlahan"),
				new MenuItem2(R.drawable.minus,
						"Pengurangan"),
				new MenuItem2(R.drawable.mul,
						"Perkalian"),
				new MenuItem2(R.drawable.div,
						"Pembagian"),
				new MenuItem2(R.drawable.save, "Skor"),
				new MenuItem2(R.drawable.rate, "Rating") };
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		HomeFragment homeFragment = new HomeFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.contain_frame, homeFragment, "Test Fragment");
		fragmentTransaction.commit();
		MenuAdapter menuAdapter = new MenuAdapter(FirstActivity.this,
				R.layout.drawer_list_view_item, items);
		drawerList.setAdapter(menuAdapter);
		drawerList.setOnItemClickListener(new DrawerItemClickListener());
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		setupDrawerToggle();
		// Registering the toggle lets it follow the drawer's open and close events to update the
		// toolbar icon.
		drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the toolbar's home icon to open or close the drawer; any
		// other item falls through.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after state restore keeps the indicator matching whether the drawer is open.
		drawerToggle.syncState();
	}

	/**
	 * Routes titles to the support action bar taken from the toolbar, and keeps currentTitle in
	 * step.
	 */
	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}
}
