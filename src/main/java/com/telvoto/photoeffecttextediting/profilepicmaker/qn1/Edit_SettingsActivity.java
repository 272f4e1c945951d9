/*
 * Lets the user adjust an image passed in as a content URI string with brightness, contrast,
 * saturation, sharpness and a smooth-toon blur, then saves it as a PNG and returns its file URI to
 * the caller. Five tool buttons each toggle one slider. Releasing a slider renders a preview from
 * the current base bitmap, which is the decoded original until the first commit and the last
 * committed snapshot after that. The done button commits the shown preview while a slider is
 * visible and otherwise saves; cancel drops the preview or closes the screen. The fields edited,
 * EditedBitmap and OriginalBitmap are the shared state every preview path reads.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;

@SuppressLint("WrongConstant")
public class Edit_SettingsActivity extends AppCompatActivity{
	Context context;
	GPUImage gpuImage;
	Uri imageUri;
	ImageView settingImage;
	/**
	 * OriginalBitmap holds the decoded input and is never replaced after onCreate. EditedBitmap
	 * holds the latest committed snapshot taken from the on-screen view, so after a commit it has
	 * the view's pixel size rather than the source's.
	 */
	Bitmap OriginalBitmap, EditedBitmap;
	ImageButton sharpnessButton,saturationButton,contrastButton,brightnessButton,doneImageButton,cancelButton, toonSmoothButton , doneButton;
	/**
	 * Set by the first commit and never cleared. While false, every preview starts from
	 * OriginalBitmap; afterward it starts from EditedBitmap, so committed adjustments stack on
	 * each other.
	 */
	boolean edited;
	RelativeLayout rootLayout, seekBarLayout;
	/**
	 * Display size in pixels; only the width is used, to size the square editing area.
	 */
	int screenWidth ,screenHeight;
	LinearLayout settingLayout;
	SeekBar contrastSeekBar ,brightnessSeekBar ,saturationSeekBar ,sharpnessSeekBar, toonSmoothSeekBar;
	TextView titleText;
	/**
	 * File URI of the saved PNG, set during a save and sent back as the "Image" extra.
	 */
	Uri outputUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		getSupportActionBar().hide();
		// Before Jelly Bean the flag is set through setFlags; the next statement then adds the
		// same flag on every version.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context = this;
		gpuImage = new GPUImage(context);
		settingImage = (ImageView) findViewById(R.id.setting_image);
		rootLayout = (RelativeLayout) findViewById(R.id.Root1);
		seekBarLayout = (RelativeLayout) findViewById(R.id.set_layout);

		brightnessSeekBar = (SeekBar) findViewById(R.id.seek1);
		contrastSeekBar = (SeekBar) findViewById(R.id.brightness_seekbar);
		saturationSeekBar = (SeekBar) findViewById(R.id.all_seekbar);
		sharpnessSeekBar = (SeekBar) findViewById(R.id.Vig_seekbar);
		toonSmoothSeekBar = (SeekBar) findViewById(R.id.sharp_seekbar);

		brightnessButton = (ImageButton) findViewById(R.id.brightness_btn);
		contrastButton = (ImageButton) findViewById(R.id.contrast_btn);
		saturationButton = (ImageButton) findViewById(R.id.smoothness_btn);
		sharpnessButton = (ImageButton) findViewById(R.id.Vig_btn);
		toonSmoothButton = (ImageButton) findViewById(R.id.shp_btn);

		doneButton = (ImageButton) findViewById(R.id.done);
		doneImageButton = (ImageButton) findViewById(R.id.doneimg);
		cancelButton = (ImageButton) findViewById(R.id.cancel1);
		settingLayout = (LinearLayout) findViewById(R.id.setting_layout);
		titleText = (TextView) findViewById(R.id.Title);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Example: on a display 1080 pixels wide, the root layout becomes 1080 × 1080 whatever the
		// height.
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// square editing area, centered
		RelativeLayout.LayoutParams layout_description = new RelativeLayout.LayoutParams(screenWidth,screenWidth);
		layout_description.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rootLayout.setLayoutParams(layout_description);
		System.gc();
		// The caller must pass the source as a string extra named "image_Uri". It is opened
		// through the content resolver, so file and content URIs can both be read.
		imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
		InputStream inputStream = null;
		try {
			inputStream = getContentResolver().openInputStream(imageUri);
			// decodeStream returns null for data it cannot decode. An IOException on open is only
			// logged and also leaves the bitmap null, and the check below handles both cases.
			OriginalBitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// an image that cannot be opened or decoded closes the screen with no result, as cancel does
		if (OriginalBitmap == null) {
			finish();
			return;
		}

		// The untouched original is shown first; every later preview replaces this ImageView's
		// content.
		settingImage.setImageBitmap(OriginalBitmap);

		// --------------------------------------Brightness---------------------
		brightnessButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each tool button follows the same pattern. It sets the title, tints itself with
				// the highlight colour and clears the other four tints, then toggles its own
				// slider together with the shared slider container. Tapping the same button twice
				// shows and then hides the slider; tapping another button shows that button's
				// slider, because its own slider was invisible.
				titleText.setText("Brightness");
				brightnessButton.setColorFilter(Color.parseColor("#6DE2D4"));
				contrastButton.setColorFilter(0);
				saturationButton.setColorFilter(0);
				sharpnessButton.setColorFilter(0);
				toonSmoothButton.setColorFilter(0);
				// The toggle depends on this slider's own visibility, not on the container's.
				if ((brightnessSeekBar.getVisibility() == View.INVISIBLE)) {
					
					try {
						brightnessSeekBar.setVisibility(View.VISIBLE);
						seekBarLayout.setVisibility(View.VISIBLE);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					
					try {
						brightnessSeekBar.setVisibility(View.INVISIBLE);
						seekBarLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The other four sliders are hidden in every case, so at most one slider is
				// visible after any tool tap. The done and cancel handlers rely on this to choose
				// between acting on a preview and leaving.
				contrastSeekBar.setVisibility(View.INVISIBLE);
				saturationSeekBar.setVisibility(View.INVISIBLE);
				toonSmoothSeekBar.setVisibility(View.INVISIBLE);
				sharpnessSeekBar.setVisibility(View.INVISIBLE);
			}
		});
		// --------------------------------------Contrast---------------------
		contrastButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same toggle as brightness, applied to the contrast slider.
				titleText.setText("Contrast");
				contrastButton.setColorFilter(Color.parseColor("#6DE2D4"));
				brightnessButton.setColorFilter(0);
				saturationButton.setColorFilter(0);
				sharpnessButton.setColorFilter(0);
				toonSmoothButton.setColorFilter(0);
				if ((contrastSeekBar.getVisibility() == View.INVISIBLE)) {
					
					try {
						contrastSeekBar.setVisibility(View.VISIBLE);
						seekBarLayout.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					
					try {
						contrastSeekBar.setVisibility(View.INVISIBLE);
						seekBarLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				brightnessSeekBar.setVisibility(View.INVISIBLE);
				saturationSeekBar.setVisibility(View.INVISIBLE);
				toonSmoothSeekBar.setVisibility(View.INVISIBLE);
				sharpnessSeekBar.setVisibility(View.INVISIBLE);
			}
		});
		// --------------------------------------Saturation---------------------
		saturationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same toggle, applied to the saturation slider.
				titleText.setText("Saturation");
				saturationButton.setColorFilter(Color.parseColor("#6DE2D4"));
				contrastButton.setColorFilter(0);
				brightnessButton.setColorFilter(0);
				sharpnessButton.setColorFilter(0);
				toonSmoothButton.setColorFilter(0);
				if ((saturationSeekBar.getVisibility() == View.INVISIBLE)) {
					
					try {
						saturationSeekBar.setVisibility(View.VISIBLE);
						seekBarLayout.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					
					try {
						saturationSeekBar.setVisibility(View.INVISIBLE);
						seekBarLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						
						e.printStackTrace();
					}
				}
				brightnessSeekBar.setVisibility(View.INVISIBLE);
				contrastSeekBar.setVisibility(View.INVISIBLE);
				toonSmoothSeekBar.setVisibility(View.INVISIBLE);
				sharpnessSeekBar.setVisibility(View.INVISIBLE);
			}
		});

		// --------------------------------------Sharpness---------------------
		sharpnessButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same toggle, applied to the sharpness slider.
				titleText.setText("Sharpness");
				sharpnessButton.setColorFilter(Color.parseColor("#6DE2D4"));
				contrastButton.setColorFilter(0);
				saturationButton.setColorFilter(0);
				brightnessButton.setColorFilter(0);
				toonSmoothButton.setColorFilter(0);
				if ((sharpnessSeekBar.getVisibility() == View.INVISIBLE)) {
					
					try {
						sharpnessSeekBar.setVisibility(View.VISIBLE);
						seekBarLayout.setVisibility(View.VISIBLE);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
				
					try {
						sharpnessSeekBar.setVisibility(View.INVISIBLE);
						seekBarLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				brightnessSeekBar.setVisibility(View.INVISIBLE);
				contrastSeekBar.setVisibility(View.INVISIBLE);
				saturationSeekBar.setVisibility(View.INVISIBLE);
				toonSmoothSeekBar.setVisibility(View.INVISIBLE);
			}
		});

		// --------------------------------------ToonSmooth---------------------
		toonSmoothButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same toggle, applied to the toon-smooth slider.
				titleText.setText("ToonSmooth");
				toonSmoothButton.setColorFilter(Color.parseColor("#6DE2D4"));
				contrastButton.setColorFilter(0);
				saturationButton.setColorFilter(0);
				brightnessButton.setColorFilter(0);
				sharpnessButton.setColorFilter(0);
				if ((toonSmoothSeekBar.getVisibility() == View.INVISIBLE)) {
					
					try {
						toonSmoothSeekBar.setVisibility(View.VISIBLE);
						seekBarLayout.setVisibility(View.VISIBLE);	
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					
					try {
						toonSmoothSeekBar.setVisibility(View.INVISIBLE);
						seekBarLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				brightnessSeekBar.setVisibility(View.INVISIBLE);
				contrastSeekBar.setVisibility(View.INVISIBLE);
				saturationSeekBar.setVisibility(View.INVISIBLE);
				sharpnessSeekBar.setVisibility(View.INVISIBLE);
			}
		});


		// commits the current adjustment while a slider is shown, otherwise saves and returns the image
		doneImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A visible slider means a preview may be on screen. It is captured from the
				// ImageView and becomes the new base, so the next adjustment applies on top of it.
				if ((brightnessSeekBar.getVisibility() == View.VISIBLE) || (contrastSeekBar.getVisibility() == View.VISIBLE) || (saturationSeekBar.getVisibility() == View.VISIBLE)
						|| (sharpnessSeekBar.getVisibility() == View.VISIBLE) || (toonSmoothSeekBar.getVisibility() == View.VISIBLE)) {
					
					try {
						// captureSettingImage draws the ImageView as displayed, so the committed
						// bitmap has the view's pixel size, with transparent pixels wherever the
						// image does not fill the view.
						EditedBitmap = captureSettingImage();
						edited = true;
						// Hiding every slider here makes the next done tap a save.
						brightnessSeekBar.setVisibility(View.INVISIBLE);
						contrastSeekBar.setVisibility(View.INVISIBLE);
						saturationSeekBar.setVisibility(View.INVISIBLE);
						sharpnessSeekBar.setVisibility(View.INVISIBLE);
						toonSmoothSeekBar.setVisibility(View.INVISIBLE);
						contrastButton.setColorFilter(0);
						brightnessButton.setColorFilter(0);
						saturationButton.setColorFilter(0);
						sharpnessButton.setColorFilter(0);
						toonSmoothButton.setColorFilter(0);
						
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e1) {
						e1.printStackTrace();
					}catch (StackOverflowError e1) {
						
						e1.printStackTrace();
					}
					
				}else if((brightnessSeekBar.getVisibility() == View.INVISIBLE) || (contrastSeekBar.getVisibility() == View.INVISIBLE) || (saturationSeekBar.getVisibility() == View.INVISIBLE)
						|| (sharpnessSeekBar.getVisibility() == View.INVISIBLE) || (toonSmoothSeekBar.getVisibility() == View.INVISIBLE)){
					
					try {
						// SaveImageTask captures the view again, so the save holds whatever is on
						// screen at that moment. That includes a preview still showing after its
						// slider was hidden with a tool button.
						new SaveImageTask().execute();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}catch (OutOfMemoryError e1) {
						e1.printStackTrace();
					}catch (StackOverflowError e1) {
						
						e1.printStackTrace();
					}	
				

			}

			}
		});

		// discards the current adjustment while a slider is shown, otherwise closes the screen
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ((brightnessSeekBar.getVisibility() == View.VISIBLE) || (contrastSeekBar.getVisibility() == View.VISIBLE) || (saturationSeekBar.getVisibility() == View.VISIBLE)
						|| (sharpnessSeekBar.getVisibility() == View.VISIBLE) || (toonSmoothSeekBar.getVisibility() == View.VISIBLE)) {
					
					try {
						// Shows the last committed image again, discarding the slider's preview:
						// EditedBitmap once something was committed, otherwise the original.
						settingImage.setImageBitmap(edited ? EditedBitmap : OriginalBitmap);
							brightnessSeekBar.setVisibility(View.INVISIBLE);
							contrastSeekBar.setVisibility(View.INVISIBLE);
							saturationSeekBar.setVisibility(View.INVISIBLE);
							sharpnessSeekBar.setVisibility(View.INVISIBLE);
							toonSmoothSeekBar.setVisibility(View.INVISIBLE);
						
						// The tool row is made visible again.
						settingLayout.setVisibility(View.VISIBLE);
						
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e1) {
						e1.printStackTrace();
					}catch (StackOverflowError e1) {
						
						e1.printStackTrace();
					}
					
				}else if((brightnessSeekBar.getVisibility() == View.INVISIBLE) || (contrastSeekBar.getVisibility() == View.INVISIBLE) || (saturationSeekBar.getVisibility() == View.INVISIBLE)
						|| (sharpnessSeekBar.getVisibility() == View.INVISIBLE) || (toonSmoothSeekBar.getVisibility() == View.INVISIBLE)){
					
					
					try {
						// With no slider open, cancel leaves without calling setResult, so the
						// caller receives the default canceled result.
						finish();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}catch (OutOfMemoryError e1) {
						e1.printStackTrace();
					}catch (StackOverflowError e1) {
						
						e1.printStackTrace();
					}
					
				}
				
				

			}
		});
		
		// The brightness, saturation and toon-smooth sliders start a task on release; contrast
		// filters directly in its listener, and sharpness goes through runOnUiThread. Each render
		// starts from the current base, not from the previous preview. Moving a slider again
		// therefore replaces the preview instead of adding to it.
		brightnessSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The value is read and dropped; previews are made only when the thumb is
				// released.
				seekBar.getProgress();
			}


			public void onStartTrackingTouch(SeekBar seekBar) {
			}


			public void onStopTrackingTouch(SeekBar seekBar) {
				new BrightnessTask().execute();
			
			}
		});
		contrastSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				// Releasing the contrast slider renders the preview on the main thread straight
				// away.
				if (OriginalBitmap != null) {
					try {
						int progress = contrastSeekBar.getProgress();
						// A progress of zero is raised to 10, so the lowest contrast used is 10/60
						// ≈ 0.17 rather than 0. Progress 30 gives 0.5 and progress 60 gives 1.0.
						if (progress <= 0)
								progress = 10;
							Bitmap preview = null;
							// Base choice shared by every preview path: the committed snapshot
							// after the first commit, the decoded original before it.
							if (edited){
								try{
									preview = EditedBitmap;
								}catch (Exception e){
									e.printStackTrace();

								}

							}else {
								try{
									preview = OriginalBitmap;
								}catch (Exception e){
									e.printStackTrace();
								}
							}
							// A fresh GPUImage per render holds only this base and this filter.
							// The filtered result is only shown, never stored in either bitmap
							// field.
							GPUImage mGPUImage = new GPUImage(context);
							mGPUImage.setImage(preview);
							GPUImageContrastFilter contrast = new GPUImageContrastFilter();
							contrast.setContrast(progress/60.0f);
							mGPUImage.setFilter(contrast);
							settingImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e1) {
						e1.printStackTrace();
					}catch (StackOverflowError e1) {
						e1.printStackTrace();
					}
				}
			
			
				
			}
		});

		saturationSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			
			
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				new SaturationTask().execute();
			}

		});

		sharpnessSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				// onStopTrackingTouch already runs on the main thread, so runOnUiThread runs this
				// block immediately.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (OriginalBitmap != null) {
							try {
								int progress = sharpnessSeekBar.getProgress();
								Bitmap preview = null;
								if (edited){
									try{
										preview = EditedBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}

								}else {
									try{
										preview = OriginalBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}
								}
								GPUImage mGPUImage = new GPUImage(context);
								mGPUImage.setImage(preview);
								GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
								// Example: progress 0 gives sharpness 0, progress 25 gives 0.5,
								// and progress 50 gives 1.0.
								sharpness.setSharpness(progress/50.0f);
								mGPUImage.setFilter(sharpness);
								settingImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			}

		});
		
		toonSmoothSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				new ToonSmoothTask().execute();
			}

		});
		
	}
	
	 /**
	  * The background thread only posts the render to the main thread and returns null at once, so
	  * the drawing and the view update both happen on the main thread. Unlike the other
	  * adjustments, this one uses the platform ColorMatrix instead of GPUImage.
	  */
	 final class SaturationTask extends AsyncTask {

	        private SaturationTask() {
	            super();
	        }

	        protected final Object doInBackground(Object[] objArr) {
	        	Edit_SettingsActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (OriginalBitmap != null) {
							try {

								int progress = saturationSeekBar.getProgress();
							
								// Example: progress 0 gives saturation 0, which
								// ColorMatrix.setSaturation renders as grayscale. Progress 50
								// gives 1.0, leaving colours unchanged, and progress 75 gives 1.5,
								// making colours stronger.
								float g = progress/50.0f;
								Bitmap preview = null;
								if (edited){
									try{
										preview = EditedBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}

								}else {
									try{
										preview = OriginalBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}
								}
								// The output is a fresh, transparent ARGB_8888 bitmap the size of
								// the base. Drawing the base with the colour-matrix paint fills it
								// and leaves the base untouched.
								Bitmap bmp = Bitmap.createBitmap
										(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
								Canvas c = new Canvas(bmp);
								Paint paint = new Paint();
								ColorMatrix cm = new ColorMatrix();
								cm.setSaturation(g);
								ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
								paint.setColorFilter(f);
								c.drawBitmap(preview, 0, 0, paint);

								settingImage.setImageBitmap(bmp);
							} catch (Exception e) {

								e.printStackTrace();
							}
						}
					
					}
				});
	           
	            return null;
	        }
	    }
	 
	 /**
	  * Uses the same posting pattern as SaturationTask, applying GPUImage's smooth-toon filter
	  * with a blur size taken from the slider.
	  */
	 final class ToonSmoothTask extends AsyncTask {

	        private ToonSmoothTask() {
	            super();
	        }

	        protected final Object doInBackground(Object[] objArr) {
	        	Edit_SettingsActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (OriginalBitmap != null) {
							try {

								int progress = toonSmoothSeekBar.getProgress();
							
								// Example: progress 50 gives blur size 0.5, and progress 100 gives
								// 1.0.
								float g = (progress/100.0f);
								Bitmap preview = null;
								if (edited){
									try{
										preview = EditedBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}

								}else {
									try{
										preview = OriginalBitmap;
									}catch (Exception e){
										e.printStackTrace();
									}
								}
								GPUImage mGPUImage = new GPUImage(context);
								mGPUImage.setImage(preview);
								GPUImageSmoothToonFilter toonSmooth = new GPUImageSmoothToonFilter();
								toonSmooth.setBlurSize(g);
								mGPUImage.setFilter(toonSmooth);
								settingImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
								
							} catch (Exception e) {

								e.printStackTrace();
							}
						}
					
					}
				});
	           
	            return null;
	        }
	    }

	
	/**
	 * Uses the same posting pattern again, applying GPUImage's brightness filter.
	 */
	final class BrightnessTask extends AsyncTask{

		private BrightnessTask() {
			
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			Edit_SettingsActivity.this.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (OriginalBitmap != null) {
						try {

							int g = brightnessSeekBar.getProgress();
							// Example: progress 0 gives brightness 0, and progress 78 gives 78/156
							// = 0.5.
							float progress = (g/156.0f);

							Bitmap preview = null;
							if (edited) {
								try {
									preview = EditedBitmap;
								} catch (Exception e) {
									e.printStackTrace();

								}

							} else {
								try {
									preview = OriginalBitmap;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							GPUImage mGPUImage = new GPUImage(context);
							mGPUImage.setImage(preview);
							GPUImageBrightnessFilter brightness = new GPUImageBrightnessFilter();
							brightness.setBrightness(progress);
							mGPUImage.setFilter(brightness);
							settingImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
						} catch (Exception e) {
							e.printStackTrace();

						}
					}

				}
			});

			return null;


		}

	}

	/**
	 * Snapshots the setting ImageView as it is drawn. The drawing-cache copy is used only for its
	 * width and height. The returned bitmap is a new ARGB_8888 bitmap of that size, into which the
	 * view draws itself after its background is cleared. Both commit and save rely on it, so what
	 * they keep is the on-screen rendering at the view's size.
	 */
	public final Bitmap captureSettingImage(){
		View captureView = findViewById(R.id.setting_image);
		// The drawing cache must be enabled for getDrawingCache to build a bitmap; it is disabled
		// again right after the copy.
		captureView.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(captureView.getDrawingCache());
		captureView.setDrawingCacheEnabled(false);
		// Setting the background colour to 0 makes it transparent before the final draw, so areas
		// outside the image stay transparent.
		settingImage.setBackgroundColor(0);
		Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		System.out.println("width-------" + b.getWidth() + "height" + b.getHeight());
		Canvas c = new Canvas(b);
		captureView.draw(c);

		return b;
	}

	/**
	 * Posts a block to the main thread that captures the view, writes it as a PNG, registers it
	 * with MediaStore and finishes with the file URI as the result.
	 */
	final class SaveImageTask extends AsyncTask {

		private SaveImageTask() {
		}

		protected final Object doInBackground(Object[] objArr) {
			


			Edit_SettingsActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The capture is taken when this block runs, so it reflects whatever the
					// ImageView shows at that moment.
					final Bitmap b = captureSettingImage();
					Time now = new Time();
					now.setToNow();
					if (b != null) {
						if (!b.isRecycled()) {
							try {
								// The folder sits at the root of shared external storage. mkdirs
								// creates any missing parents, and its result is not checked, so a
								// folder that could not be made shows up as a failure to open the
								// stream below.
								File folder = new File(Environment.getExternalStorageDirectory() + "/Setting_Images");

								if (!folder.exists()) {
									try {
										folder.mkdirs();

									} catch (Exception e) {

										e.printStackTrace();
									}

								}
								Random generator = new Random();
								generator.nextInt(1000);
								// The name is fixed, so each save overwrites the previous file in
								// the same folder.
								String imageName = "Wallpaper.png";
								File file = new File(folder, imageName);
								// An existing file is deleted and recreated empty before writing.
								// If the delete fails, opening the stream below still truncates
								// and overwrites it.
								if (file.exists()) {

									if (file.delete()) {
										try {
											file.createNewFile();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}

								FileOutputStream destination = null;
								try {
									destination = new FileOutputStream(file);
									try {
										// PNG is lossless, so the quality argument of 100 has no
										// effect.
										b.compress(Bitmap.CompressFormat.PNG, 100, destination);
										destination.close();
									} catch (Exception e) {
										// a failed write registers nothing and closes the screen with no result
										e.printStackTrace();
										finish();
										return;
									}
								} catch (Exception e) {
									e.printStackTrace();
									finish();
									return;
								} catch (Throwable t) {
									// errors are logged, once more when the stream could not be opened, and the screen closes with no result
									if (destination == null) {
										t.printStackTrace();
									}
									t.printStackTrace();
									finish();
									return;
								}

								// Three columns are stored: a title, the MIME type and the
								// absolute file path in the DATA column, which is how the row
								// points at the written file.
								ContentValues values = new ContentValues(3);
								values.put(MediaStore.Images.Media.TITLE, "EditorPlus");
								values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
								values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
								// The returned URI is a file URI built from the absolute path, not
								// the content URI of the MediaStore row.
								outputUri = Uri.fromFile(file.getAbsoluteFile());

								// the file keeps its name from save to save, so its earlier row is removed first
								getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
								getContentResolver()
										.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


							} catch (Exception e) {
								e.printStackTrace();

							}
						}

					}

					System.out.println("Width:" + b.getWidth() + "Height" + b.getHeight());
					Intent returnIntent = new Intent();
					// The caller reads the saved location from the "Image" extra as a URI string.
					returnIntent.putExtra("Image", outputUri.toString());

					setResult(RESULT_OK, returnIntent);
					finish();
				}
			});
			
			return null;

		}
	}
	
	@Override
	public void onDestroy() {

		Runtime.getRuntime().gc();
		
			// The null check matters because onCreate can finish before decoding succeeds, leaving
			// the bitmap null.
			if (OriginalBitmap != null) {
				OriginalBitmap.recycle();
				OriginalBitmap = null;
			}

			
			try {
				// deleteRecursively removes the cache directory itself as well as its contents;
				// any failure is ignored here.
				deleteRecursively(getCacheDir());
			} catch (Exception e) {
			}
		
		
		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	/**
	 * Deletes a single file, or a directory depth first, and returns true only when everything,
	 * including the given directory, was removed. It returns false for null, for a path that is
	 * neither a file nor a directory, or at the first child that fails to delete, leaving the
	 * remaining children in place. Example: for a directory holding files a and b where a cannot
	 * be deleted, it returns false and b and the directory remain.
	 */
	private static boolean deleteRecursively(File file) {
		if (file != null && file.isDirectory()) {

			try {
				// File.list returns null when the directory cannot be read. The exception that
				// follows is caught by the outer handler, and the method returns false.
				for (String children : file.list()) {

					try {
						boolean success = deleteRecursively(new File(file, children));
						// The first failure stops the walk, so the parent is not deleted.
						if (!success) {
							return false;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				return file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		} else if (file != null && file.isFile()) {

			try {
				return file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		} else {
			return false;
		}
	}

}
