/*
 * Shows a full-screen grid of up to sixteen categories and passes back a string that a follow-up
 * list screen returns. Tapping a cell copies that category's XML asset into an InstantQuotesAsset
 * folder on external storage. It then starts Edit_LIstView for a result, passing the category
 * label, the grid position and the copy's path. When that screen answers with request code 13 and
 * result code 11, its categoryData string becomes this activity's own result and the activity
 * closes. A banner ad is added on every start, trying Facebook first, then AdMob, then hiding the
 * slot, and the banner is removed on every stop.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Edit_CategoryGridView extends AppCompatActivity {

	GridView gridView;
	ImageButton cancelButton, backButton;
	CategoryAdapter adapter;
	Resources resources;
	TextView categoryText;
	/**
	 * requestCode tags the launch of Edit_LIstView. resultOk is the code expected back from it and
	 * also the code sent on to this activity's caller. onActivityResult acts only when both match,
	 * that is 13 and 11.
	 */
	int requestCode = 13, resultOk = 11;
	Context context;
	File quotesDir;
	/**
	 * Holds the banner view. loadAd adds into it and onStop empties it.
	 */
	private RelativeLayout adContainer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_grid_view);
		adContainer = (RelativeLayout) findViewById(R.id.adView);
		gridView = (GridView)findViewById(R.id.Sticker_id);

		// The adapter constructor also sets the outer resources field, so that field is only
		// filled from this line on.
		adapter=new CategoryAdapter(getApplicationContext());
		gridView.setAdapter(adapter);
		// Hides the status bar and the action bar so the grid takes the whole screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getDelegate().getSupportActionBar().hide();
		categoryText = (TextView)findViewById(R.id.category_id);

		context = context;
		quotesDir = new File(Environment.getExternalStorageDirectory(), "/InstantQuotes");
		// mkdirs returns false without throwing when the folder already exists, so this runs
		// harmlessly on every create.
		quotesDir.mkdirs();


		cancelButton=(ImageButton)findViewById(R.id.cancelBtn_id);
		backButton=(ImageButton)findViewById(R.id.back);

		// Cancel closes the screen without setting a result, so the caller receives
		// RESULT_CANCELED.
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// Back goes through onBackPressed, which also closes the screen without a result.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The grid position alone selects the category. The cases below must stay in the same
		// order as catImg and the Category_type string array in CategoryAdapter, or a tap would
		// open a different category than the cell shows.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long id) {
				final Intent intent = new Intent(Edit_CategoryGridView.this, Edit_LIstView.class);
				File file;
				// The copy folder is built and created on every tap; mkdirs does nothing further
				// if it already exists.
				file = new File(Environment.getExternalStorageDirectory(), "/InstantQuotesAsset");
				file.getPath();
				file.mkdirs();
				InputStream inputStream;
				// Positions 0 to 15 each have a case, and any other position does nothing. Each
				// case puts the label and position, copies one asset byte for byte, adds the
				// copy's path, then starts the list screen.
				switch (position) {

					case 0:
						intent.putExtra("stickerTextName", "Anniversary");
						intent.putExtra("findIndex", position);
						// If opening, reading or writing throws IOException, the trace is printed
						// and urlValue is left out of the intent, but the list screen is still
						// started below.
						try {

							inputStream = getAssets().open("aniversaryFile.xml");
							// available() supplies the byte count used to size the buffer. A
							// single read call then reads into it, and the same buffer is written
							// out to the copy.
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "aniversaryFile.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							// File.toString gives the path as it was built, for example the
							// external storage root followed by
							// /InstantQuotesAsset/aniversaryFile.xml.
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						// Launching with requestCode lets onActivityResult recognise the reply
						// from this screen.
						startActivityForResult(intent, requestCode);
						break;

					case 1:
						intent.putExtra("stickerTextName", "Attitude");
						// findIndex always equals the tapped position, here 1.
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("attitudeFile.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "aniversaryFile.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 2:
						intent.putExtra("stickerTextName", "birthday");
						// The label is lower-case here; it only travels in the stickerTextName
						// extra and does not affect which asset is read.
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("birthFile.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "aniversaryFile.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 3:
						intent.putExtra("stickerTextName", "Dreams");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Dreams.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Dreams.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 4:
						intent.putExtra("stickerTextName", "Education");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Education.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Education.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 5:
						intent.putExtra("stickerTextName", "Friendship");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Friendship.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Friendship.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 6:
						intent.putExtra("stickerTextName", "Genius");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Genius.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Genius.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 7:
						intent.putExtra("stickerTextName", "Life");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Life.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Life.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 8:
						intent.putExtra("stickerTextName", "Love");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Love.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Love.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 9:
						intent.putExtra("stickerTextName", "Man");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Man.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Man.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 10:
						// The label contains a space while the asset name does not. Only the
						// string passed to getAssets().open decides which file is copied.
						intent.putExtra("stickerTextName", "Miss U");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Missu.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Missu.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 11:
						intent.putExtra("stickerTextName", "Money");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Money.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Money.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 12:
						// The label Saying goes into the extra, while the copied asset is
						// Sayings.xml.
						intent.putExtra("stickerTextName", "Saying");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Sayings.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Sayings.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 13:
						intent.putExtra("stickerTextName", "Success");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Success.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Success.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
					case 14:
						intent.putExtra("stickerTextName", "Wisdom");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Wisdom.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Wisdom.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;

					// Last category. Position 15 matches the sixteenth icon, R.drawable.women, and
					// the sixteenth Category_type title.
					case 15:
						intent.putExtra("stickerTextName", "Woman");
						intent.putExtra("findIndex", position);
						try {

							inputStream = getAssets().open("Woman.xml");
							int size = inputStream.available();
							byte buffer[] = new byte[size];
							inputStream.read(buffer);
							inputStream.close();
							File targetFile1 = new File(file, "Woman.xml");
							FileOutputStream fos1 = new FileOutputStream(targetFile1);
							fos1.write(buffer);
							fos1.close();
							intent.putExtra("urlValue", targetFile1.toString());
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						startActivityForResult(intent, requestCode);
						break;
				}
			}
		});

	}


	/**
	 * Emptying the container on every stop means the next onStart adds its banner into an empty
	 * slot. Any exception raised here is swallowed.
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			adContainer.removeAllViews();

		}catch(Exception e){}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Starts the ad chain at its first step, the Facebook banner.
		loadAd(true,false);
	}

	/**
	 * A three-step chain chosen by the flags: (true, false) adds a Facebook banner, (false, true)
	 * adds an AdMob banner, and (false, false) hides the container. A Facebook error calls the
	 * AdMob step, and an AdMob load failure calls the hiding step, so a double failure ends with
	 * the slot gone. Any exception while building or adding a banner also hides it.
	 */
	private void loadAd(final boolean isFBAdMob, final boolean isAdMob){
		try {
			if(isFBAdMob){

				// The banner view is added at once, before it has loaded. Only onError in this
				// listener takes any action.
				adContainer.addView(AdManager.createFacebookBanner(this, new AdListener() {
					@Override
					public void onError(Ad ad, AdError adError) {
						// Falls back to AdMob. The Facebook view already added stays in the
						// container, and the AdMob view is added beside it.
						loadAd(false,true);
					}

					@Override
					public void onAdLoaded(Ad ad) {

					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}
				}));
			}else if(isAdMob){

				adContainer.addView(AdManager.createAdMobBanner(this, new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						loadAd(false,false);
					}
				}));
			}
			else{
				// GONE removes the slot from layout so it takes no space.
				adContainer.setVisibility(View.GONE);
			}
		}catch (Exception e){
			adContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * Forwards the chosen string only for this activity's own request and only with result code
	 * 11. Any other reply is ignored and this screen stays open.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==this.requestCode && resultCode==resultOk)
		{
			try {
				System.out.println("*********************");
			// data is the list screen's result intent. If it is null, the NullPointerException is
			// caught below and this screen stays open.
			String selectedText = data.getStringExtra("categoryData");

				// The intent names Edit_Imageffect but is only handed to setResult. It serves as
				// the result data for the caller and is never started here.
				Intent selectedData = new Intent(getApplicationContext(), Edit_Imageffect.class);
				System.out.println("Selected Quotation_______"+selectedText);
				selectedData.putExtra("categoryData", selectedText);
				// The result has to be set before finish for the caller to receive it.
				setResult(resultOk, selectedData);
				finish();
			}catch (Exception e){
				e.printStackTrace();
			}catch (OutOfMemoryError e){
				e.printStackTrace();
			}catch (StackOverflowError e){
				e.printStackTrace();
			}

		}

		}

	/**
	 * The default back handling finishes the activity, and finish is then called as well. No
	 * result is set on either path.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * One grid cell: a drawable resource id and the title shown under it.
	 */
	final class CategoryItem{
		int iconRes;
		String title;
		public CategoryItem(int iconRes, String title) {
			super();
			this.iconRes = iconRes;
			this.title = title;
		}
	}


	 /**
	  * Builds its item list once in the constructor and serves items by position. getItemId
	  * returns the position itself.
	  */
	 final class CategoryAdapter extends BaseAdapter {

		ArrayList<CategoryItem>items=new ArrayList<CategoryItem>();
		Context context;

		CategoryAdapter(Context context)
		{
			this.context=context;
			// As a side effect, fills the outer activity's resources field.
			resources=context.getResources();
			// The icon order here fixes which category each grid position stands for in the click
			// handler.
			final Integer[] catImg ={
					R.drawable.annivarsary,
					R.drawable.attitude,
					R.drawable.birthday,
					R.drawable.dreams,
					R.drawable.education,
					R.drawable.friendship,
					R.drawable.genius,
					R.drawable.life,
					R.drawable.love,
					R.drawable.men,
					R.drawable.missu,
					R.drawable.money,
					R.drawable.saying,
					R.drawable.success,
					R.drawable.wisdom,
					R.drawable.women
			};

			String[] titles = resources.getStringArray(R.array.Category_type);
			// Pairs icon i with title i for i from 0 to 15. If the string array has fewer than 16
			// entries, the out-of-range index throws, is caught and that item is skipped, so the
			// grid shows fewer cells; since these are the last indices, the earlier positions keep
			// their meaning.
			for (int i = 0; i < 16; i++) {
				try {
					items.add(new CategoryItem(catImg[i], titles[i]));
				}catch (Exception e){
					e.printStackTrace();
				}catch (OutOfMemoryError e){
					e.printStackTrace();
				}catch (StackOverflowError e){
					e.printStackTrace();
				}
			}
		}

		@Override
		public int getCount() {
			
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
		
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			CategoryItem item = items.get(position);

			// A new row is inflated on every call and convertView is not reused. Inflating with a
			// null parent means the root layout parameters from R.layout.row are not applied.
			LayoutInflater inflater = getLayoutInflater();			
			View row = inflater.inflate(R.layout.row, null);

			ImageView stickerImageView=(ImageView)row.findViewById(R.id.imageView);

			// cell size follows the screen size
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			int screenWidth = metrics.widthPixels;
			int screenHeight = metrics.heightPixels;
			final TextView stikerText = (TextView)row.findViewById(R.id.stickername);

			// For example, on a 1080 by 1920 pixel screen each image is set to 540 pixels wide and
			// 480 pixels tall.
			stickerImageView.getLayoutParams().width = screenWidth / 2;
			stickerImageView.getLayoutParams().height =screenHeight / 4;
			stickerImageView.setImageResource(item.iconRes);
			stikerText.setText(item.title);
			return row;
		}

	}

}
