/*
 * Shows the result of one quiz round from the counts and labels in the launching intent, and lets
 * the user store it or share a picture of it. onCreate fills the text views and picks the
 * encouragement message. The save button opens a popup, and its Save handler copies the displayed
 * strings into a ScoreRecord and inserts it through ScoreDao. The share button goes through
 * requestStoragePermission, which on API 23 and later waits for onRequestPermissionsResult before
 * calling shareImage; older versions share at once. shareImage relies on saveScreenshot to render
 * the results layout into a JPEG under the public Pictures folder.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvelio.pintar.matematika2.R;
import com.zenvelio.pintar.matematika2.database.ScoreDao;
import com.zenvelio.pintar.matematika2.model.ScoreRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FinalScoreActivity extends AppCompatActivity {
	private TextView queScoreText, rightQueText, wrongQueText, skippedText,
			operationText, levelText, congoText, doBestText;
	Typeface typeface;
	private Button saveButton, shareButton;
	LinearLayout layout;
	/**
	 * Counts come from the intent extras, except skipped, which onCreate derives from total and
	 * selectedAnswers.
	 */
	private int rightAnswers, wrongAnswers, skipped, total, selectedAnswers;
	private String level, operation;
	private AdView adView;

	Button closeButton;
	EditText nameInput;
	private PopupWindow popup;
	String name;
	/**
	 * Id returned by the first insert. While it is 0, a Save click inserts a row; once it is set,
	 * later Save clicks insert nothing.
	 */
	private int recordId = 0;

	/**
	 * Writes the view to a JPEG first and shares it through the app's file provider as the stream
	 * URI. The chooser is titled "Share via", and if the JPEG could not be written or no app can
	 * receive it the share is silently dropped.
	 */
	private void shareImage(View view) {
		String path = saveScreenshot(view);
		if (path == null) {
			return;
		}
		// The authority must equal the package name plus ".fileprovider" as declared for the
		// provider, or getUriForFile cannot resolve the file.
		Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		share.setType("image/jpg");
		// Without this grant the receiving app cannot open the content URI.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(Intent.createChooser(share, "Share via"));
		} catch (ActivityNotFoundException ex) {
		}
	}

	/**
	 * Inflates screen_popup and shows it centred; the popup is focusable so nameInput can take
	 * keyboard input. Any failure while inflating or showing is printed, and then no popup
	 * appears.
	 */
	private void showSavePopup() {
		try {
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.screen_popup,
					(ViewGroup) findViewById(R.id.popup_element));
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();

			// The 400 by 600 size is replaced by the wrap-content layout mode set on the next
			// line.
			popup = new PopupWindow(view, 400, 600, true);
			popup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			popup.showAtLocation(view, Gravity.CENTER, 0, 0);

			nameInput = (EditText) view.findViewById(R.id.txtName);
			closeButton = (Button) view.findViewById(R.id.btn_close_popup);
			// This overwrites the saveButton field set in onCreate, so from here on it refers to
			// the popup's Save button, not the one on the results screen.
			saveButton = (Button) view.findViewById(R.id.btn_Save);
			closeButton.setOnClickListener(closeClickListener);
			saveButton.setOnClickListener(saveClickListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private View.OnClickListener saveClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			name = nameInput.getText().toString();

			// An empty name only shows a toast and leaves the popup open for another try; a name
			// made only of spaces passes this check.
			if (name.equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please Enter Name", Toast.LENGTH_LONG).show();
			} else {
				if (recordId == 0) {
					ScoreDao scoreDao = new ScoreDao(getApplicationContext());
					ScoreRecord score = new ScoreRecord();
					score.name = nameInput.getText().toString();
					// The record stores the displayed strings rather than the int fields, for
					// example "10" for total.
					score.operation = operationText.getText().toString();
					score.level = levelText.getText().toString();
					score.rightQuestions = rightQueText.getText().toString();
					score.wrongQuestions = wrongQueText.getText().toString();
					score.skippedQuestions = skippedText.getText().toString();
					score.totalScore = queScoreText.getText().toString();
					score.id = recordId;

					// The returned id is what the recordId check above reads on the next click.
					recordId = scoreDao.insertScore(score);

					Toast.makeText(getApplicationContext(), "Record Inserted",
							Toast.LENGTH_SHORT).show();
				}

				// If the framework fragment back stack is empty the activity finishes. The popup
				// is still dismissed afterwards, because finish does not stop this handler.
				if (getFragmentManager().getBackStackEntryCount() == 0) {
					finish();
				}
				popup.dismiss();

			}
		}
	};

	private View.OnClickListener closeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Close Method
			popup.dismiss();
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final_score);
		queScoreText = (TextView) findViewById(R.id.tvQueScore);
		rightQueText = (TextView) findViewById(R.id.tvrightQue);
		wrongQueText = (TextView) findViewById(R.id.tvWrongQue);
		skippedText = (TextView) findViewById(R.id.tvSkippedque);
		operationText = (TextView) findViewById(R.id.tvOperation);
		levelText = (TextView) findViewById(R.id.tvLevel);
		congoText = (TextView) findViewById(R.id.txtCongo);
		doBestText = (TextView) findViewById(R.id.txtDoBest);
		saveButton = (Button) findViewById(R.id.btnSave);
		shareButton = (Button) findViewById(R.id.btnShare);
		layout = (LinearLayout) findViewById(R.id.llayout);


		typeface = Typeface.createFromAsset(getAssets(),
				"IMPRISHA.TTF");
		congoText.setTypeface(typeface);
		doBestText.setTypeface(typeface);
		Intent intent = getIntent();
		if (intent != null) {
			rightAnswers = intent.getIntExtra("rightAns", 0);
			wrongAnswers = intent.getIntExtra("wrongAns", 0);
			total = intent.getIntExtra("total", 0);
			selectedAnswers = intent.getIntExtra("selectedAns", 0);
			level = intent.getStringExtra("level");
			operation = intent.getStringExtra("operation");
		}
		// Questions left unanswered: total 10 with 8 selected gives 2 skipped.
		skipped = total - selectedAnswers;
		operationText.setText(operation);
		levelText.setText(level);
		queScoreText.setText(String.valueOf(total));
		rightQueText.setText(String.valueOf(rightAnswers));
		wrongQueText.setText(String.valueOf(wrongAnswers));
		skippedText.setText(String.valueOf(skipped));
		// Ties count as success, so 5 right and 5 wrong show congoText. The next check hides both
		// messages when both counts are 0, overriding the 0 >= 0 case here.
		if (rightAnswers >= wrongAnswers) {
			congoText.setVisibility(View.VISIBLE);
		} else if (wrongAnswers > rightAnswers) {
			doBestText.setVisibility(View.VISIBLE);
		}
		if (rightAnswers == 0 && wrongAnswers == 0) {
			doBestText.setVisibility(View.GONE);
			congoText.setVisibility(View.GONE);
		}

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().c("G").a(true).build();
		adView.loadAd(adRequest);


		adView.setAdListener(new AdListener() {

			@Override
			public void a() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void b() {
				super.b();
			}

			@Override
			public void c() {
			}

			@Override
			public void d() {
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing always starts with the permission step, and the screenshot is taken
				// there or in onRequestPermissionsResult.
				requestStoragePermission();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showSavePopup();
			}
		});
	}
	/**
	 * On API 23 and later this only makes the request, and the share waits for the callback with
	 * request code 100. Earlier versions share the results layout directly.
	 */
	private void requestStoragePermission(){
		String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
		if(Build.VERSION.SDK_INT>=23){
			requestPermissions(PERMISSIONS,100);
		}else{
			shareImage(layout);
		}

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != 100) {
			return;
		}

		String message;
		// Only the first result, for read access, decides whether the share runs. The toast
		// appears in both outcomes.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			shareImage(layout);
			message = "Permission Granted!";
		} else {

			message = "Permission Denied";
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Renders the view through its drawing cache, scales it, and writes it as IMG_ plus a
	 * timestamp in Pictures/Pintarmat2. Returns the full path, or null when the write fails.
	 */
	String saveScreenshot(View v) {

		File myDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Pintarmat2");

		// A failed mkdirs is only logged; the FileOutputStream below then fails and the method
		// returns null.
		if (!myDir.exists()) {
			if (!myDir.mkdirs()) {
				Log.d("text", "Failed to create directory");

			}
		}

		// Names have one-second resolution, so two shares in the same second use one name and the
		// later write replaces the earlier file.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
		Date now = new Date();

		String fname = "IMG_" + formatter.format(now) + ".jpg";
		String file_path = myDir.getPath() + File.separator +fname;
		Log.d("text", "selected camera path " + file_path);
		// The cache must be enabled and built before getDrawingCache can supply a bitmap. It is
		// released only after the scaled copy exists.
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();

		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// A 1440 by 960 view has ratio 1.5 and becomes 1080 by 720. A 720 by 1280 view has ratio
		// 0.5625 and becomes 607 by 1080. A square view takes the else branch and becomes 1080 by
		// 1080.
		float ratio = (float) width/height;

		int new_width = (int) Math.abs(1080 * ratio);

		// scale the longer side to 1080 and keep the aspect ratio
		if (width>height){
			bitmap = Bitmap.createScaledBitmap(bitmap,1080,(int) Math.abs(1080 / ratio), true);
		} else {
			bitmap = Bitmap.createScaledBitmap(bitmap,new_width, 1080, true);
		}

		v.setDrawingCacheEnabled(false);
		v.destroyDrawingCache();
		// Write failures are printed, and then no path is returned.
		File file = new File(file_path);
		try (OutputStream fOut = new FileOutputStream(file)) {
			// Quality 100 is the highest JPEG setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return file_path;
	}

}
