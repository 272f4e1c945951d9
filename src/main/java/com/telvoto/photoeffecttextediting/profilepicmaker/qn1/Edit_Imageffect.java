/*
 * Runs a one-screen picture editor. A background ImageView fills a RelativeLayout, the user stacks
 * movable text boxes (StyledTextView) and stickers (StickerView) on it, and the finished layout is
 * saved as a PNG. The tab buttons recolour their own icon and label, hide the other panels, and
 * then toggle a panel or open another screen. Public handlers such as applyFonts, applycolor,
 * applyShade, applyShadowColor, setBackgroundImage and Applycolor take the tapped view and switch
 * on its id to style the selected text, change the background or add a sticker. The gallery,
 * cropper, image editor, quote picker, full-screen ads and share screen are started with request
 * codes, and onActivityResult routes their results into background changes, new quote texts or the
 * save-and-share path. A save runs captureScreen, then saveBitmap, then opens Edit_ShareActivity
 * with the file URI.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerInfo;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerView;
import com.google.android.gms.ads.AdListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The two interfaces supply the onTouchDown and onTouchUp callbacks. addSticker registers this
 * activity as each new sticker's touchListener, so sticker touches arrive here.
 */
@SuppressLint("WrongConstant")
public class Edit_Imageffect extends android.support.v7.app.AppCompatActivity implements StickerView.StickerTouchListener,
        TextComponent.TouchCallbacks
{

	/**
	 * Holds the background view, every text and every sticker. deselectStickers and
	 * showAllControls walk its children, and captureScreen looks the same layout up again by id
	 * and draws it to make the saved picture.
	 */
	RelativeLayout rootLayout;
	/**
	 * This is the text that every format, colour, font, shadow, size and pattern control acts on.
	 * It is the text or quote added or tapped last, and null until the first one is added.
	 */
	public StyledTextView currentText;
	/**
	 * A single dialog shared by all texts. onEdit points its targetText at the text being edited
	 * before it shows the dialog.
	 */
	EditTextDialog editDialog;
	LinearLayout modifyTextLayout;
	/**
	 * The typeface last chosen in applyFonts, shared by all texts. The bold button compares it by
	 * reference with the current text's font. It is null until a font is picked.
	 */
	Typeface currentTypeface = null;
    ImageView backgroundView;
    Context context;

	ImageButton addTextButton, stickersButton, quotesButton, frameButton,
	saveButton, fontAlignButton, colorButton, fontChangeButton, opacityButton,
	shadowButton, effectButton, leftAlignButton, boldButton,
	underlineButton, rightAlignButton, centerAlignButton;

	SeekBar shadowSeekBar, textOpacitySeekBar;

	HorizontalScrollView colorScroll, fontScroll, shadowColorScroll;

	LinearLayout formatAlignmentLayout;
	/**
	 * The view last reported by onTouchDown. A second touch on the same view skips the deselect
	 * step, and a tap on the background leaves this field as it is.
	 */
	private View lastTouchedView;
	/**
	 * categoryRequest 10 is the quote picker, pickImageRequest 1 is the gallery pick, and
	 * editorRequest 2 serves both the image editor and the share screen. The full-screen ads use
	 * the literal 200, and the cropper uses its own library code.
	 */
	int categoryRequest = 10;
	private static int pickImageRequest = 1, editorRequest = 2;
	/**
	 * This is set only inside saveBitmap, after a successful write. The share intents call
	 * toString on it only when saveBitmap returned a Uri.
	 */
	Uri savedUri;
	
	/**
	 * The shadow colour picked last. It is reused with shadowWidth whenever either value changes,
	 * and the add-text button seeds it from the new text's own shadow.
	 */
	int shadowColor;

	/**
	 * These are static, so they point at the views of the most recently created instance and can
	 * be reached without an instance. onCreate assigns them.
	 */
	public static HorizontalScrollView backScrollView,stickerColorScroll,patternScroll;

	/**
	 * False until the underline button first goes through apply_format, and true from then on. It
	 * is one flag for the whole activity, not one per text.
	 */
	boolean underlineEnabled = false;

	TextView addTextLabel, stickersTabLabel, effectTabLabel,frameTabLabel,quotesTabLabel;
	TextView alignTabLabel, fontTabLabel, colorTabLabel, opacityTabLabel, shadowTabLabel;

	/**
	 * backgroundIndex records where the background came from: 0 is a picked and cropped image
	 * (pickedUri), 1 to 10 are the bundled img_1 to img_10, and 21 is an image returned by the
	 * editor (assetUri). textSize and shadowWidth mirror the two seek bars, and screenWidth copies
	 * the display width.
	 */
	int backgroundIndex, textSize = 10, shadowWidth = 0,screenWidth;
	
	/**
	 * Compared with the exact string samsung in the gallery-pick branch of onActivityResult. The
	 * result decides whether a picked image is rescaled and copied before cropping.
	 */
	String deviceManufacturer;
	
	RelativeLayout iconLayout1,iconLayout2,iconLayout3,iconLayout4,iconLayout5,iconLayout6;
	RelativeLayout seekbarLayout,shadowSeekbarLayout;
	
	/**
	 * Holds the picked image while decodeScaledImage measures it, and afterwards holds the scaled
	 * copy that was saved.
	 */
	Bitmap decodedBitmap;


	/**
	 * viewLayers is the list that onBringToFront reorders, moving the selected text to its end.
	 */
	public ArrayList<View> viewLayers, allViews;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageffect);
        getSupportActionBar().hide();
		// Below JELLY_BEAN the fullscreen flag is set here. The addFlags call further down adds
		// the same flag again on every version.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// Read once here for later use when a gallery pick returns.
		deviceManufacturer = Build.MANUFACTURER;
		System.out.println("manufacturer"+deviceManufacturer);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		System.gc();

		allViews = new ArrayList<View>();
		viewLayers = new ArrayList<View>();

		iconLayout1=(RelativeLayout) findViewById(R.id.icon1);  //add_Text
		iconLayout2=(RelativeLayout) findViewById(R.id.icon2); //quotes
		iconLayout3=(RelativeLayout) findViewById(R.id.icon3); //frame
		iconLayout4=(RelativeLayout) findViewById(R.id.icon4); //Stikcers
		iconLayout5=(RelativeLayout) findViewById(R.id.icon5); //Effects
		iconLayout6=(RelativeLayout) findViewById(R.id.icon6); //if any
		
		addTextLabel=(TextView)findViewById(R.id.addTextpart);
		quotesTabLabel=(TextView)findViewById(R.id.newStickerText);
		frameTabLabel=(TextView)findViewById(R.id.newFrameAdd);
		stickersTabLabel= (TextView) findViewById(R.id.stickers_text);
		effectTabLabel = (TextView) findViewById(R.id.effect_text);
		alignTabLabel=(TextView)findViewById(R.id.text1);
		fontTabLabel=(TextView)findViewById(R.id.text2);
		colorTabLabel=(TextView)findViewById(R.id.text3);
		opacityTabLabel=(TextView)findViewById(R.id.text4);
		shadowTabLabel=(TextView)findViewById(R.id.text5);		

		stickerColorScroll= (HorizontalScrollView) findViewById(R.id.sticker_color);
		patternScroll=(HorizontalScrollView) findViewById(R.id.PatternScroll);
		stickersButton = (ImageButton) findViewById(R.id.stickers);  //add_stikersbutton
		quotesButton = (ImageButton) findViewById(R.id.quotes_id);  //add_quotesbutton
		frameButton = (ImageButton) findViewById(R.id.frame_btn);  //add_FrameButton
		saveButton = (ImageButton) findViewById(R.id.save_image); //save_button
		modifyTextLayout = (LinearLayout) findViewById(R.id.linear_modifytextButton); //modify text buttons
		fontAlignButton = (ImageButton) findViewById(R.id.font_alligment);  //alignment button and there text
		colorButton = (ImageButton) findViewById(R.id.changeColor);
		fontChangeButton = (ImageButton) findViewById(R.id.font_changing); //font_chnagwe button
		opacityButton = (ImageButton) findViewById(R.id.seek_opacityId); //opacity button
		shadowButton = (ImageButton) findViewById(R.id.shadow_btnID); //shadow button
		backgroundView = (ImageView) findViewById(R.id.bottom_img);
		context=this;
		editDialog = new EditTextDialog(context);
		effectButton = (ImageButton) findViewById(R.id.effect);
		textOpacitySeekBar = (SeekBar) findViewById(R.id.textOpacoty_seek); //text opcacityseekbar
		shadowSeekBar = (SeekBar) findViewById(R.id.seek_shadowColor); //shadow seekbar
		colorScroll= (HorizontalScrollView) findViewById(R.id.color_test); //color_scroll_horizantal
		fontScroll=(HorizontalScrollView) findViewById(R.id.font_test); //font_horizantal_scroll
		shadowColorScroll = (HorizontalScrollView) findViewById(R.id.shadow_color_test);//shadow_color
		formatAlignmentLayout= (LinearLayout) findViewById(R.id.format_allignment); //alignment text controlls
		addTextButton = (ImageButton) findViewById(R.id.addText);   //add text button
		backScrollView=(HorizontalScrollView) findViewById(R.id.back_imgScroolView);//background scrool background view
	    seekbarLayout=(RelativeLayout) findViewById(R.id.relative_seekbar); ///tect opacity layout
	    shadowSeekbarLayout=(RelativeLayout) findViewById(R.id.relative_seekbar1); //shadow opacity layout

		// The full display size in pixels. rootLayout is stretched to it below, and captureScreen
		// later sizes its bitmap from the layout's measured size.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		screenWidth=width;

		// Every save path ends the same way: capture, save, then open the share screen with the
		// saved URI, or nothing when the save failed. Ads only change when that happens.
		saveButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// When offline, the save runs at once with no ad and the counter is left alone.
				// When online, showCount picks the ad step.
				if(NetworkReceiver.isNetworkAvailable())
				{

					// showCount alternates across online saves: after the switch it is
					// incremented, and once it passes 1 it is reset to 0. Trace: 0 runs case 0 and
					// becomes 1; the next save runs case 1, reaches 2 and is reset to 0.
					switch (AdManager.showCount){


						case 0:

							// The save runs when the interstitial closes or fails to load.
							AdManager.showInterstitial(new SaveAndShareAdListener(Edit_Imageffect.this));


							break;

						case 1:

							// Case 1 starts a full-screen ad screen only when AdData.appDetails is
							// set. Those screens use request code 200, and onActivityResult runs
							// the save for any result with that code.
							if(AdData.appDetails != null)

							{

								// adInterval rotates through the three ad screens: 1 is basic, 2
								// is gradient, and 3 is round-rect. For 3 the field is first set
								// to 0, so the increment below makes it 1 again. Trace: 1→2, 2→3,
								// 3→0→1. A value outside 1 to 3 starts no ad screen and no save on
								// this press, but it is still incremented.
								if(AdManager.adInterval == 1)
									startActivityForResult(new Intent(Edit_Imageffect.this, FullScreenAdBasic.class).putExtra("resultCode",200),200);

								else if(AdManager.adInterval == 2)
									startActivityForResult(new Intent(Edit_Imageffect.this, FullScreenAdGradient.class).putExtra("resultCode",200),200);

								else if(AdManager.adInterval == 3)
								{

									AdManager.adInterval = 0;
									startActivityForResult(new Intent(Edit_Imageffect.this, FullScreenAdRoundRect.class).putExtra("resultCode",200),200);
								}
								AdManager.adInterval ++;
								break;
							}
							else
							{


								screenshot = captureScreen();
								if (saveBitmap(screenshot) == null)
									break;

								Intent shareActivity = new Intent(Edit_Imageffect.this,Edit_ShareActivity.class);
								// The capture is handed to the share screen as the static
								// ImageUtils.cachedBitmap as well as by URI. onDestroy recycles
								// this same bitmap.
								ImageUtils.cachedBitmap = screenshot;
								shareActivity.putExtra("imageToShare-uri", savedUri.toString());
								startActivityForResult(shareActivity, editorRequest);

							}
							break;


						// Reached only when showCount holds a value other than 0 or 1 when the
						// button is pressed.
						default:


							screenshot = captureScreen();
							if (saveBitmap(screenshot) == null)
								break;

							Intent shareActivity = new Intent(Edit_Imageffect.this,Edit_ShareActivity.class);
							ImageUtils.cachedBitmap = screenshot;
							shareActivity.putExtra("imageToShare-uri", savedUri.toString());
							startActivityForResult(shareActivity, editorRequest);

							break;


					}


					AdManager.showCount++;

					if(AdManager.showCount>1)


						AdManager.showCount = 0;

				}


				else
				{


					screenshot = captureScreen();
					if (saveBitmap(screenshot) == null)
						return;

					Intent shareActivity = new Intent(Edit_Imageffect.this,Edit_ShareActivity.class);
					ImageUtils.cachedBitmap = screenshot;
					shareActivity.putExtra("imageToShare-uri", savedUri.toString());
					startActivityForResult(shareActivity, editorRequest);

				}


			
			}
		});

		// when applied effect button points to this
		effectButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The chosen tab is tinted #E91E63 and the other tabs are reset to white text and
				// no tint. The other main tab handlers follow the same pattern.
				effectButton.setColorFilter(Color.parseColor("#E91E63"));
				effectTabLabel.setTextColor(Color.parseColor("#E91E63"));
				addTextLabel.setTextColor(Color.WHITE);
				quotesTabLabel.setTextColor(Color.WHITE);
				frameTabLabel.setTextColor(Color.WHITE);
				stickersTabLabel.setTextColor(Color.WHITE);
				addTextButton.setColorFilter(Color.TRANSPARENT);
				quotesButton.setColorFilter(Color.TRANSPARENT);
				stickersButton.setColorFilter(Color.TRANSPARENT);
				frameButton.setColorFilter(Color.TRANSPARENT);
				Uri resultUri = null;
				
				// The editor needs a URI for the current background: the cropped pick for 0, an
				// android.resource URI for a bundled drawable for 1 to 10, or the editor's own
				// earlier output for 21.
				switch (backgroundIndex)
				{
					case 0:
						resultUri = pickedUri;
						break;
					
					case 1:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
								+ getResources().getResourcePackageName(R.drawable.img_1) + '/'
								+ getResources().getResourceTypeName(R.drawable.img_1) + '/'
								+ getResources().getResourceEntryName(R.drawable.img_1));
						break;

					case 2:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_2) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_2) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_2));
						break;

					case 3:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_3) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_3) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_3));
						break;

					case 4:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_4) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_4) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_4));
						break;

					case 5:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_5) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_5) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_5));
						break;

					case 6:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_6) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_6) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_6));
						break;

					case 7:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_7) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_7) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_7));
						break;

					case 8:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_8) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_8) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_8));
						break;

					case 9:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_9) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_9) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_9));
						break;

					case 10:
						resultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" 
						        + getResources().getResourcePackageName(R.drawable.img_10) + '/'
						        + getResources().getResourceTypeName(R.drawable.img_10) + '/'
						        + getResources().getResourceEntryName(R.drawable.img_10));
						break;
						
					case 21:
						resultUri = assetUri;
						break;
				}

				// resultUri is null when backgroundIndex is 0 and nothing has been cropped yet,
				// which is the state on a fresh start, and also for any index none of the cases
				// match.
				if(resultUri == null)
				{
					android.support.v7.app.AlertDialog.Builder errorAlert = new android.support.v7.app.AlertDialog.Builder(context);
					errorAlert.setTitle("Invalid Background");
					errorAlert.setMessage("There is no image selected at the background");
					errorAlert.setPositiveButton("OK", new BackgroundAlertOkListener(Edit_Imageffect.this));
					
					errorAlert.show();
				}
				else
				{

					Intent intent = new Intent();
					intent.setClass(Edit_Imageffect.this, Edit_ImageEditor.class);
					// The URI travels as a string under the key Bitmap. onActivityResult treats
					// result code 2 with an Image extra under editorRequest as the editor's new
					// background.
					intent.putExtra("Bitmap", resultUri.toString());
					Edit_Imageffect.forceGarbageCollect();
					startActivityForResult(intent, editorRequest);
				}
			}
		});

		// when applied Frame button points to this
		frameButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				frameButton.setColorFilter(Color.parseColor("#E91E63"));
				frameTabLabel.setTextColor(Color.parseColor("#E91E63"));
				effectTabLabel.setTextColor(Color.WHITE);
				effectButton.setColorFilter(Color.TRANSPARENT);
				addTextButton.setColorFilter(Color.TRANSPARENT);
				addTextLabel.setTextColor(Color.WHITE);
				iconLayout1.setBackgroundColor(Color.TRANSPARENT);
				quotesButton.setColorFilter(Color.TRANSPARENT);
				quotesTabLabel.setTextColor(Color.WHITE);
				iconLayout2.setBackgroundColor(Color.TRANSPARENT);
				stickersButton.setColorFilter(Color.TRANSPARENT);
				iconLayout4.setBackgroundColor(Color.TRANSPARENT);
				stickersTabLabel.setTextColor(Color.WHITE);
				// The frame tab hides every text-styling panel and the sticker palette, then
				// toggles only the background thumbnail strip.
				modifyTextLayout.setVisibility(View.INVISIBLE);
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
				fontScroll.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);

				if(backScrollView.getVisibility() == View.INVISIBLE)
				{
					backScrollView.setVisibility(View.VISIBLE);
				}
				else
				{
					backScrollView.setVisibility(View.INVISIBLE);
				}	
				stickerColorScroll.setVisibility(View.INVISIBLE);
			}
		});

		rootLayout = (RelativeLayout) findViewById(R.id.parentrootlayout);
		// Sets rootLayout's requested size to the full display size in pixels.
		rootLayout.getLayoutParams().width = width;
		rootLayout.getLayoutParams().height = height;

        backgroundView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // A tap on the background turns off every sticker border and takes the frame off
                // every text. Unlike onTouchDown, it leaves lastTouchedView as it is, so touching
                // that same view again afterwards does not run the deselect step.
                deselectStickers();
                showAllControls();

            }
        });

		addTextButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				addTextButton.setColorFilter(Color.parseColor("#E91E63"));   //addtext_Button
				addTextLabel.setTextColor(Color.parseColor("#E91E63"));
				effectButton.setColorFilter(Color.TRANSPARENT);
				quotesButton.setColorFilter(Color.TRANSPARENT);
				iconLayout2.setBackgroundColor(Color.TRANSPARENT);
				quotesTabLabel.setTextColor(Color.WHITE);
				frameTabLabel.setTextColor(Color.WHITE);
				stickersTabLabel.setTextColor(Color.WHITE);
				effectTabLabel.setTextColor(Color.WHITE);
				frameButton.setColorFilter(Color.TRANSPARENT);
				iconLayout3.setBackgroundColor(Color.TRANSPARENT);
				stickersButton.setColorFilter(Color.TRANSPARENT);
				iconLayout4.setBackgroundColor(Color.TRANSPARENT);
				stickerColorScroll.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);
				backScrollView.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				modifyTextLayout.setVisibility(View.VISIBLE);


				// Each press adds a new text, which becomes currentText at once, so the styling
				// controls act on it without a tap.
				currentText = new StyledTextView(getApplicationContext());
				// newText pins this particular text for its listener, because currentText is
				// reassigned whenever another text is added or selected.
				final StyledTextView newText = currentText;
				currentText.setText("Double Click To Edit");
				currentText.setTextColor(Color.BLACK);
				currentText.setShadow(Color.WHITE, 0);
				currentText.setTextSize(24);

				// The seek bar is synced to the new text's shadow. When the value changes,
				// setProgress fires onProgressChanged, which re-applies shadowColor and
				// shadowWidth to this text.
				shadowColor = currentText.getShadowColor();
				shadowWidth = currentText.getShadowWidth();
				shadowSeekBar.setProgress(shadowWidth);

				currentText
						.setOperationListener(new TextComponent.OperationListener()
						{
							
							@Override
							public void onSelect()
							{
								// The frame of the text selected so far is hidden, then the tapped
								// text becomes currentText and shows its frame.
								if(currentText != null)
								{
									currentText.setControlItemsHidden(false);
								}
								currentText = newText;
								currentText.setControlItemsHidden(true);
								modifyTextLayout.setVisibility(View.VISIBLE);

								if(stickerColorScroll.getVisibility() == View.VISIBLE)
								{
									stickerColorScroll.setVisibility(View.INVISIBLE);
								}
								

							}
							
							@Override
							public void onEdit()
							{
								// The dialog edits currentText, which the first tap of the double
								// tap has set to this text.
								editDialog.targetText = currentText;
								currentText.setText(currentText.getText());
								editDialog.show();
							}
							
							@Override
							public void onBringToFront() {
								// indexOf gives -1 when the text is not in viewLayers; with an
								// empty list that equals size − 1, so nothing moves. Only the list
								// order changes here; rootLayout's children keep their order.
								int i = viewLayers.indexOf(currentText);
								if(i != viewLayers.size() - 1)
								{
									// The removed text is appended at the end, so it ends up last.
									// Example: [A, B, C] with A current becomes [B, C, A].
									viewLayers.add(viewLayers.size(), viewLayers.remove(i) /*Returns deleted item*/);
								}
							}
						});
				

				// The new text goes on top of the existing children. hideControls then leaves it
				// showing its frame, like a freshly selected text, while the frame of the
				// previously selected text is not touched here.
				rootLayout.addView(currentText);
				hideControls(currentText);
				forceGarbageCollect();
				
			}
		});

		stickersButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Pressing the tab drops sticker st1 onto the canvas straight away, as well as
				// toggling the sticker palette. Palette items add other stickers through
				// Applycolor.
				stickerResId = R.drawable.st1;
				addSticker(stickerResId);

				addTextLabel.setTextColor(Color.WHITE);
				quotesTabLabel.setTextColor(Color.WHITE);
				frameTabLabel.setTextColor(Color.WHITE);
				effectTabLabel.setTextColor(Color.WHITE);
				stickersTabLabel.setTextColor(Color.parseColor("#E91E63"));
				stickersButton.setColorFilter(Color.parseColor("#E91E63"));
				effectButton.setColorFilter(Color.TRANSPARENT);
				addTextButton.setColorFilter(Color.TRANSPARENT);
				iconLayout1.setBackgroundColor(Color.TRANSPARENT);
				quotesButton.setColorFilter(Color.TRANSPARENT);
				iconLayout2.setBackgroundColor(Color.TRANSPARENT);
				frameButton.setColorFilter(Color.TRANSPARENT);
				iconLayout3.setBackgroundColor(Color.TRANSPARENT);
				
				backScrollView.setVisibility(View.INVISIBLE);
				modifyTextLayout.setVisibility(View.INVISIBLE);
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				
				shadowSeekBar.setVisibility(View.INVISIBLE);

				fontScroll.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);
				// The sticker palette toggles, while patternScroll and formatAlignmentLayout are
				// hidden in either case.
				if(stickerColorScroll.getVisibility() == View.INVISIBLE)
					stickerColorScroll.setVisibility(View.VISIBLE);
					else
						stickerColorScroll.setVisibility(View.INVISIBLE);
					patternScroll.setVisibility(View.INVISIBLE);

				formatAlignmentLayout.setVisibility(View.INVISIBLE);
			}
		});

		quotesButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{


				// The quote picker opens only after the interstitial closes or fails to load. Both
				// callbacks run the same UI reset and start Edit_CategoryGridView with
				// categoryRequest.
				AdManager.showInterstitial(new AdListener(){


					@Override
					public void onAdClosed() {

						quotesTabLabel.setTextColor(Color.parseColor("#E91E63"));
						frameTabLabel.setTextColor(Color.WHITE);
						stickersTabLabel.setTextColor(Color.WHITE);
						addTextLabel.setTextColor(Color.WHITE);
						effectTabLabel.setTextColor(Color.WHITE);
						quotesButton.setColorFilter(Color.parseColor("#E91E63"));
						effectButton.setColorFilter(Color.TRANSPARENT);
						stickersButton.setColorFilter(Color.TRANSPARENT);
						addTextButton.setColorFilter(Color.TRANSPARENT);
						iconLayout1.setBackgroundColor(Color.TRANSPARENT);
						frameButton.setColorFilter(Color.TRANSPARENT);
						iconLayout3.setBackgroundColor(Color.TRANSPARENT);
						stickerColorScroll.setVisibility(View.INVISIBLE);
						backScrollView.setVisibility(View.INVISIBLE);
						// The text-styling row is shown even if no text exists yet. The styling
						// handlers and seek bars check currentText for null first.
						modifyTextLayout.setVisibility(View.VISIBLE);
						shadowSeekbarLayout.setVisibility(View.INVISIBLE);
						seekbarLayout.setVisibility(View.INVISIBLE);
						shadowSeekBar.setVisibility(View.INVISIBLE);
						fontScroll.setVisibility(View.INVISIBLE);
						shadowColorScroll.setVisibility(View.INVISIBLE);
						colorScroll.setVisibility(View.INVISIBLE);
						textOpacitySeekBar.setVisibility(View.INVISIBLE);
						patternScroll.setVisibility(View.INVISIBLE);
						formatAlignmentLayout.setVisibility(View.INVISIBLE);
						// onActivityResult treats result code 11 with a categoryData string as a
						// chosen quote.
						startActivityForResult(new Intent(getApplicationContext(), Edit_CategoryGridView.class),categoryRequest);



					}

					@Override
					public void onAdFailedToLoad(int errorCode) {


						quotesTabLabel.setTextColor(Color.parseColor("#E91E63"));
						frameTabLabel.setTextColor(Color.WHITE);
						stickersTabLabel.setTextColor(Color.WHITE);
						addTextLabel.setTextColor(Color.WHITE);
						effectTabLabel.setTextColor(Color.WHITE);
						quotesButton.setColorFilter(Color.parseColor("#E91E63"));
						effectButton.setColorFilter(Color.TRANSPARENT);
						stickersButton.setColorFilter(Color.TRANSPARENT);
						addTextButton.setColorFilter(Color.TRANSPARENT);
						iconLayout1.setBackgroundColor(Color.TRANSPARENT);
						frameButton.setColorFilter(Color.TRANSPARENT);
						iconLayout3.setBackgroundColor(Color.TRANSPARENT);
						stickerColorScroll.setVisibility(View.INVISIBLE);
						backScrollView.setVisibility(View.INVISIBLE);
						modifyTextLayout.setVisibility(View.VISIBLE);
						shadowSeekbarLayout.setVisibility(View.INVISIBLE);
						seekbarLayout.setVisibility(View.INVISIBLE);
						shadowSeekBar.setVisibility(View.INVISIBLE);
						fontScroll.setVisibility(View.INVISIBLE);
						shadowColorScroll.setVisibility(View.INVISIBLE);
						colorScroll.setVisibility(View.INVISIBLE);
						textOpacitySeekBar.setVisibility(View.INVISIBLE);
						patternScroll.setVisibility(View.INVISIBLE);
						formatAlignmentLayout.setVisibility(View.INVISIBLE);
						startActivityForResult(new Intent(getApplicationContext(), Edit_CategoryGridView.class),categoryRequest);



					}
				});
				
				
			}
		});
		
		// Publishes this instance through a static field of EditorApplication, so other classes
		// can reach the editor.
		EditorApplication.editImage = this;

		fontAlignButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{


				// The align tab lights alignTabLabel and toggles the row of alignment, bold and
				// underline buttons. The four other format tabs below likewise reset the other
				// labels and tints and hide the other panels before toggling their own.
				alignTabLabel.setTextColor(Color.parseColor("#E91E63"));
				fontTabLabel.setTextColor(Color.WHITE);
				colorTabLabel.setTextColor(Color.WHITE);
				opacityTabLabel.setTextColor(Color.WHITE);
				shadowTabLabel.setTextColor(Color.WHITE);

				stickerColorScroll.setVisibility(View.INVISIBLE);

				shadowButton.setBackgroundColor(Color.TRANSPARENT);
				// #00ffffff has zero alpha, so this tint leaves the icon unchanged, the same as
				// Color.TRANSPARENT.
				shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
				colorButton.setBackgroundColor(Color.TRANSPARENT);
				colorButton.setColorFilter(Color.parseColor("#00ffffff"));
				opacityButton.setBackgroundColor(Color.TRANSPARENT);
				opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
				fontChangeButton.setColorFilter(Color.TRANSPARENT);
				fontAlignButton.setBackgroundColor(Color.TRANSPARENT);
				fontAlignButton.setColorFilter(Color.parseColor("#E91E63"));
				
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
				fontScroll.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);
				if(formatAlignmentLayout.getVisibility() == View.INVISIBLE)
					formatAlignmentLayout.setVisibility(View.VISIBLE);
				else
					formatAlignmentLayout.setVisibility(View.INVISIBLE);
				
			}
		});

		colorButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{


				alignTabLabel.setTextColor(Color.WHITE);
				// This tab lights fontTabLabel, the view with id text2. It shows the solid-colour
				// strip and the pattern strip together.
				fontTabLabel.setTextColor(Color.parseColor("#E91E63"));
				colorTabLabel.setTextColor(Color.WHITE);
				opacityTabLabel.setTextColor(Color.WHITE);
				shadowTabLabel.setTextColor(Color.WHITE);

				stickerColorScroll.setVisibility(View.INVISIBLE);

				shadowButton.setBackgroundColor(Color.TRANSPARENT);
				shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontAlignButton.setBackgroundColor(Color.TRANSPARENT);
				fontAlignButton.setColorFilter(Color.parseColor("#00ffffff"));
				opacityButton.setBackgroundColor(Color.TRANSPARENT);
				opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
				fontChangeButton.setColorFilter(Color.TRANSPARENT);
				colorButton.setColorFilter(Color.parseColor("#E91E63"));
				colorButton.setBackgroundColor(Color.TRANSPARENT);
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
				fontScroll.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);

				// The two strips toggle as a pair: both are shown only when both are hidden, and
				// otherwise both are hidden.
				if(colorScroll.getVisibility() == View.INVISIBLE&& patternScroll.getVisibility() == View.INVISIBLE)
				{
					colorScroll.setVisibility(View.VISIBLE);
					patternScroll.setVisibility(View.VISIBLE);
				}
				else
				{
					colorScroll.setVisibility(View.INVISIBLE);
					patternScroll.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		opacityButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// The bar this tab shows feeds setTextSize through the textOpacitySeekBar
				// listener. The bar and its layout toggle together.
				opacityTabLabel.setTextColor(Color.parseColor("#E91E63"));
				fontTabLabel.setTextColor(Color.WHITE);
				alignTabLabel.setTextColor(Color.WHITE);
				colorTabLabel.setTextColor(Color.WHITE);
				shadowTabLabel.setTextColor(Color.WHITE);

				shadowButton.setBackgroundColor(Color.TRANSPARENT);
				shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontAlignButton.setBackgroundColor(Color.TRANSPARENT);
				fontAlignButton.setColorFilter(Color.parseColor("#00ffffff"));
				colorButton.setBackgroundColor(Color.TRANSPARENT);
				colorButton.setColorFilter(Color.TRANSPARENT);
				opacityButton.setBackgroundColor(Color.TRANSPARENT);
				opacityButton.setColorFilter(Color.parseColor("#E91E63"));
				fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
				fontChangeButton.setColorFilter(Color.TRANSPARENT);

				stickerColorScroll.setVisibility(View.INVISIBLE);
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				fontScroll.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);

				if(textOpacitySeekBar.getVisibility() == View.INVISIBLE && seekbarLayout.getVisibility()==View.INVISIBLE)
				{
                    seekbarLayout.setVisibility(View.VISIBLE);
					textOpacitySeekBar.setVisibility(View.VISIBLE);
				}
				else
				{
					seekbarLayout.setVisibility(View.INVISIBLE);
					textOpacitySeekBar.setVisibility(View.INVISIBLE);
				}
				
			}
		});

		fontChangeButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// The font tab lights colorTabLabel, the view with id text3, and toggles the font
				// list.
				colorTabLabel.setTextColor(Color.parseColor("#E91E63"));
				fontTabLabel.setTextColor(Color.WHITE);
				opacityTabLabel.setTextColor(Color.WHITE);
				alignTabLabel.setTextColor(Color.WHITE);
				shadowTabLabel.setTextColor(Color.WHITE);

				shadowButton.setBackgroundColor(Color.TRANSPARENT);
				shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontAlignButton.setBackgroundColor(Color.TRANSPARENT);
				fontAlignButton.setColorFilter(Color.parseColor("#00ffffff"));
				colorButton.setBackgroundColor(Color.TRANSPARENT);
				colorButton.setColorFilter(Color.parseColor("#00ffffff"));
				opacityButton.setBackgroundColor(Color.TRANSPARENT);
				opacityButton.setColorFilter(Color.TRANSPARENT);
				fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
				fontChangeButton.setColorFilter(Color.parseColor("#E91E63"));
				shadowSeekbarLayout.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
				shadowColorScroll.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);
				stickerColorScroll.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);

				if(fontScroll.getVisibility() == View.INVISIBLE)
					fontScroll.setVisibility(View.VISIBLE);
				else
					fontScroll.setVisibility(View.INVISIBLE);
				
			}
		});

		//text shadow_color seekbar onseekbar change listner  for text shadow
		shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// shadowWidth is stored even when no text exists, so the next shadow-colour pick
				// uses it.
				shadowWidth = progress;
				System.out.println(shadowWidth);
				// The bar can move before any text exists.
				if (currentText != null)
					currentText.setShadow(shadowColor, shadowWidth);
			}
		});

		textOpacitySeekBar
		.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// textSize already holds the last progress from onProgressChanged, so this sets
				// the bar to the value it already shows.
				seekBar.setProgress(textSize);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			//text size
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Progress goes straight to setTextSize, so a progress of 0 gives a text size of
				// 0.
				textSize = progress;
				System.out.println(progress);
				if (currentText != null)
					currentText.setTextSize(textSize);
			}
		});

		shadowButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				shadowTabLabel.setTextColor(Color.parseColor("#E91E63"));
				fontTabLabel.setTextColor(Color.WHITE);
				colorTabLabel.setTextColor(Color.WHITE);
				opacityTabLabel.setTextColor(Color.WHITE);
				alignTabLabel.setTextColor(Color.WHITE);

				fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
				fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
				opacityButton.setBackgroundColor(Color.TRANSPARENT);
				opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
				colorButton.setBackgroundColor(Color.TRANSPARENT);
				colorButton.setColorFilter(Color.parseColor("#00ffffff"));
				fontAlignButton.setBackgroundColor(Color.TRANSPARENT);
				fontAlignButton.setColorFilter(Color.parseColor("#00ffffff"));
				shadowButton.setBackgroundColor(Color.TRANSPARENT);
				shadowButton.setColorFilter(Color.parseColor("#E91E63"));
				stickerColorScroll.setVisibility(View.INVISIBLE);
				seekbarLayout.setVisibility(View.INVISIBLE);
				colorScroll.setVisibility(View.INVISIBLE);
				fontScroll.setVisibility(View.INVISIBLE);
				formatAlignmentLayout.setVisibility(View.INVISIBLE);
				textOpacitySeekBar.setVisibility(View.INVISIBLE);
				patternScroll.setVisibility(View.INVISIBLE);

				// The shadow panel is three views, shown only when all three are hidden. The
				// return skips the hide step below. If showing them throws, the catch falls
				// through and all three are hidden.
				if(shadowColorScroll.getVisibility() == View.INVISIBLE
						&& shadowSeekBar.getVisibility() == View.INVISIBLE
						&& shadowSeekbarLayout.getVisibility()== View.INVISIBLE)
				{
					try{
					shadowColorScroll.setVisibility(View.VISIBLE);
					shadowSeekBar.setVisibility(View.VISIBLE);
                    shadowSeekbarLayout.setVisibility(View.VISIBLE);
					return;
				}
				catch (Exception e) {
					e.printStackTrace();
}catch (OutOfMemoryError e) {
	e.printStackTrace();
}catch (StackOverflowError e) {
	e.printStackTrace();
}
				
				}
				shadowColorScroll.setVisibility(View.INVISIBLE);
				shadowSeekBar.setVisibility(View.INVISIBLE);
                shadowSeekbarLayout.setVisibility(View.INVISIBLE);
			}
		});

		// The format buttons are wired to apply_format. Each press marks only the pressed button
		// with #414a4c, whatever the text's actual alignment, weight or underline.
		rightAlignButton = (ImageButton) findViewById(R.id.right_align);
		leftAlignButton = (ImageButton) findViewById(R.id.leftAlign);
		centerAlignButton = (ImageButton) findViewById(R.id.center_align);
		boldButton = (ImageButton) findViewById(R.id.bold);
		underlineButton = (ImageButton) findViewById(R.id.underline);

		rightAlignButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				apply_format(v);
				rightAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
				leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
				centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
				boldButton.setBackgroundColor(Color.TRANSPARENT);
				underlineButton.setBackgroundColor(Color.TRANSPARENT);
				
			}
		});
		leftAlignButton.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				apply_format(v);
				rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
				leftAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
				centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
				boldButton.setBackgroundColor(Color.TRANSPARENT);
				underlineButton.setBackgroundColor(Color.TRANSPARENT);
			}
		});


		//for center allign

		centerAlignButton.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				apply_format(v);
				rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
				leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
				centerAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
				boldButton.setBackgroundColor(Color.TRANSPARENT);
				underlineButton.setBackgroundColor(Color.TRANSPARENT);
			}
		});

		boldButton.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				apply_format(v);
				rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
				leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
				centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
				boldButton.setBackgroundColor(Color.parseColor("#414a4c"));
				underlineButton.setBackgroundColor(Color.TRANSPARENT);
			}
		});


		underlineButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				  // The first press goes through apply_format, which sets or clears the underline
				  // bit and turns underlineEnabled on for good. Later presses flip the same bit
				  // with XOR, which is the same toggle, on whichever text is current.
				  if(underlineEnabled == false)
				{
					apply_format(v);
				}

				else if(underlineEnabled == true)
				{
					currentText.textView.setPaintFlags(currentText.textView.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
				}

				rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
				leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
				centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
				boldButton.setBackgroundColor(Color.TRANSPARENT);
				underlineButton.setBackgroundColor(Color.parseColor("#414a4c"));
			}
		});
		
		
		
		((Button) findViewById(R.id.btn1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
		((Button) findViewById(R.id.btn2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
		((Button) findViewById(R.id.btn3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
		((Button) findViewById(R.id.btn4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
		((Button) findViewById(R.id.btn5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF"));
		((Button) findViewById(R.id.btn6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF"));
		((Button) findViewById(R.id.btn7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF"));
		((Button) findViewById(R.id.btn8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
		((Button) findViewById(R.id.btn9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF"));
		((Button) findViewById(R.id.btn10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
		((Button) findViewById(R.id.btn11)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));
		((Button) findViewById(R.id.btn12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
		((Button) findViewById(R.id.btn13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
		((Button) findViewById(R.id.btn14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
		((Button) findViewById(R.id.btn15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
		((Button) findViewById(R.id.btn16)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kitten.swash.ttf"));
		((Button) findViewById(R.id.btn17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
		((Button) findViewById(R.id.btn18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
		((Button) findViewById(R.id.btn19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
		((Button) findViewById(R.id.btn20)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf"));
		((Button) findViewById(R.id.btn21)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
		((Button) findViewById(R.id.btn22)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
		((Button) findViewById(R.id.btn23)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
		((Button) findViewById(R.id.btn24)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
		((Button) findViewById(R.id.btn25)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
		((Button) findViewById(R.id.btn26)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
		((Button) findViewById(R.id.btn27)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
		((Button) findViewById(R.id.btn28)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
		((Button) findViewById(R.id.btn29)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
		((Button) findViewById(R.id.btn30)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
		((Button) findViewById(R.id.btn31)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
		((Button) findViewById(R.id.btn32)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
		((Button) findViewById(R.id.btn33)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
		((Button) findViewById(R.id.btn34)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
	}

	/**
	 * Creates a sticker from a drawable id, with a side of dpToPx(140), centred in rootLayout.
	 * Example: if dpToPx(70) is 210 and dpToPx(140) is 420 on a 1080 px wide layout, posX is 540 −
	 * 210 = 330 and the sticker spans 330 to 750. Before the first layout, getWidth and getHeight
	 * are 0, so the position would be negative. The listed errors are printed, not thrown.
	 */
	public final void addSticker(int sticker)
	{

		try
		{
			StickerInfo info = new StickerInfo();

			info.posX = rootLayout.getWidth() / 2 - ImageUtils.dpToPx(this, (70));
			info.posY = rootLayout.getHeight() / 2 - ImageUtils.dpToPx(
					this, (70));
			info.height = ImageUtils.dpToPx(this, (140));
			info.width = ImageUtils.dpToPx(this, (140));

			info.rotation = 0.0f;
			info.resourceId = sticker;
			// The "res" type tells the sticker that resourceId is a drawable resource.
			info.resourceType = "res";

			StickerView component = new StickerView(this);
			component.setComponentInfo(info);

			// The touch listener is set after addView, and from then on touches reach onTouchDown.
			// The new sticker shows its border, and earlier stickers keep theirs until
			// deselectStickers runs.
			rootLayout.addView(component);

			component.touchListener = this;
			component.setBorderVisibility(true);
			

		}
		catch(OutOfMemoryError oom)
		{
			oom.printStackTrace();
		}
		catch(ArrayIndexOutOfBoundsException aioobe)
		{
			aioobe.printStackTrace();
		}
		catch (ActivityNotFoundException ae)
		{
			ae.printStackTrace();
		}
		catch (Resources.NotFoundException re)
		{
			re.printStackTrace();
		}
		catch (NullPointerException ne)
		{
			ne.printStackTrace();
		}
		catch (StackOverflowError se)
		{
			se.printStackTrace();
		}
		catch (IllegalArgumentException ie)
		{
			ie.printStackTrace();
		}
	}

	/**
	 * The drawable of the sticker added last. addSticker itself takes the id as its argument.
	 */
	int stickerResId;

	//to select sticker component
	@Override
	public void onTouchDown(View view)
	{
		// The deselect step runs only when a different view is touched: every sticker border is
		// turned off, every text frame is taken off, and the touched view is remembered.
		if(view != lastTouchedView)
		{
			deselectStickers();
			showAllControls();
			lastTouchedView = view;
		}
	}

	@Override
	public void onTouchUp(View view)
	{

	}

	/**
	 * Turns off the border of each StickerView child of rootLayout and skips other children. Each
	 * child has its own try, so one failing sticker does not stop the rest.
	 */
	public final void deselectStickers()
	{
		int childCount = rootLayout.getChildCount();
		for(int i = 0; i < childCount; i ++)
		{
			try
			{

				View childAt = rootLayout.getChildAt(i);
				if(childAt instanceof StickerView)
				{
                    try {
						((StickerView) childAt)
								.setBorderVisibility(false);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					catch (OutOfMemoryError e)
					{
						e.printStackTrace();
					}
					catch (StackOverflowError e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
	         {
		       e.printStackTrace();
	         }
			catch (OutOfMemoryError e)
	         {
		       e.printStackTrace();
	         }
			catch (StackOverflowError e)

	         {
		         e.printStackTrace();
	         }
		}
	}

	/**
	 * Calls setControlItemsHidden(false) on each StyledTextView child. onSelect makes the same
	 * call to take the frame off a text that loses selection.
	 */
	public final void showAllControls()
    {
        int childCount = rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            try
            {
            View childAt = rootLayout.getChildAt(i);
            if (childAt instanceof StyledTextView)
            {
               try {
                   ((StyledTextView) childAt).setControlItemsHidden(false);
               }
               catch (Exception e)
               {
                   e.printStackTrace();
               }
               catch (OutOfMemoryError e)
               {
                   e.printStackTrace();
               }
               catch (StackOverflowError e)
               {
                   e.printStackTrace();
               }
            }
            }
            catch (Exception e)
            {
            e.printStackTrace();
            }
            catch (OutOfMemoryError e)
            {
            e.printStackTrace();
            }
            catch (StackOverflowError e)

            {
            e.printStackTrace();
            }
        }
    }

	/**
	 * Calls setControlItemsHidden(false) and then true on the given text, which leaves it in the
	 * same state onSelect gives a tapped text.
	 */
	private static void hideControls(StyledTextView st)
	{

			try
			{
				if(st != null)
					st.setControlItemsHidden(false);
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (StackOverflowError e)
			{
				e.printStackTrace();
			}

		st.setControlItemsHidden(true);

	}
	
	//shadoeColor
	public void applyShadowColor(View v)
	{
		// Picks a shadow colour by the tapped view's id, keeps it in shadowColor for later
		// seek-bar moves, and applies it with the current shadowWidth. The pattern strip is hidden
		// even when no text exists.
		patternScroll.setVisibility(View.INVISIBLE);
		if (currentText == null)
			return;
		 switch(v.getId())
		 {
		 case R.id.shadow_color1:
			 // applyShadowLayer takes width first and colour second, the reverse of the setShadow
			 // order the seek bar uses.
			 shadowColor=Color.GREEN;
			currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;

		 case R.id.shadow_color2:
			 shadowColor=Color.BLUE;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color3:
			 shadowColor=Color.CYAN;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color4:
			 shadowColor=Color.BLACK;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color5:
			 shadowColor=Color.YELLOW;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color6:
			 shadowColor=Color.DKGRAY;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color7:
			 shadowColor=Color.GRAY;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color8:
			 shadowColor=Color.LTGRAY;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);
			break;
			
		 case R.id.shadow_color9:
			 shadowColor=Color.MAGENTA;
			 currentText.applyShadowLayer(shadowWidth, shadowColor);
			break;
			
		 case R.id.shadow_color10:
			 shadowColor=Color.RED;
			 currentText.applyShadowLayer(shadowWidth,shadowColor);	
			break;
		 }
	}

	//Apply Colors
	public void applycolor(View v)
	{
		// Clearing the paint shader lets a solid colour replace a pattern set by applyShade; while
		// a shader is set, the text is drawn with it instead of the paint colour.
		if (currentText != null)
			currentText.textView.getPaint().setShader(null);
		if (currentText != null)
		{
			// An id with no case leaves the text with the shader removed and its old colour.
			switch (v.getId())
			{
				case R.id.color19:
					currentText.setTextColor(Color
							.parseColor("#FFFFFF"));
					break;

				case R.id.color20:
					currentText.setTextColor(Color
							.parseColor("#000000"));
					break;

				case R.id.color1_indian_red:
					currentText.setTextColor(Color
							.argb(255, 176, 23, 31)); 
					break;

				case R.id.color2:
					currentText
							.setTextColor(Color.argb(255, 255, 255, 0));
					break;
				case R.id.color3:
					currentText.setTextColor(Color.argb(255, 255, 0, 0));
					break;
				case R.id.color4:
					currentText.setTextColor(Color.argb(255, 0, 255, 255));
					break;
				case R.id.color5:
					currentText.setTextColor(Color.argb(255, 0, 0, 255));
					break;
				case R.id.color6:
					currentText.setTextColor(Color.argb(255, 255, 0, 255));
					break;
				case R.id.color7:
					currentText.setTextColor(Color.argb(255, 142, 56, 142));
					break;
				case R.id.color8:
					currentText.setTextColor(Color.argb(255, 113, 113, 198));
					break;
				case R.id.color9:
					currentText.setTextColor(Color.argb(255, 142, 142, 56));
					break;
				case R.id.color10:
					currentText.setTextColor(Color.argb(255, 198, 113, 113));
					break;
				case R.id.color11:
					currentText.setTextColor(Color.argb(255, 255, 165, 0));
					break;
				case R.id.color12:
					currentText.setTextColor(Color.parseColor("#2e9f83"));
					break;
				case R.id.color13:
					currentText.setTextColor(Color.parseColor("#666633"));
					break;
				case R.id.color14:
					currentText.setTextColor(Color.parseColor("#ffcc66"));
					break;
				case R.id.color15:
					currentText.setTextColor(Color.parseColor("#006699"));
					break;
				case R.id.color17:
					currentText.setTextColor(Color.parseColor("#f58996"));
					break;
				case R.id.color18:
					currentText.setTextColor(Color.parseColor("#900c3e"));
					break;
			}
		}
	}

	//text formatting
	public void apply_format(View v)
	{
		// The format buttons show before any text exists, e.g. after a cancelled quote pick.
		if (currentText == null)
			return;
		switch (v.getId())
		{
		case R.id.right_align:
			currentText.setTextGravity(Gravity.RIGHT);
			break;
		
		case R.id.leftAlign:
			currentText.setTextGravity(Gravity.LEFT);
			break;
		
		case R.id.center_align:
			currentText.setTextGravity(Gravity.CENTER);
			break;

		case R.id.bold:
				// Bold applies only when getFontType returns the same object as currentTypeface.
				// Otherwise the text is given currentTypeface in normal style. Example: after
				// applyFonts sets font A on this text, bold gives A bold; for a text whose font is
				// a different object, the press sets A, normal.
				if (currentText.getFontType() == currentTypeface)
				{
					currentText.setTypefaceStyle(currentTypeface,
							Typeface.BOLD);
				}
				else
				{
					currentText.setTypefaceStyle(currentTypeface,
							Typeface.NORMAL);
				}
			break;

		case R.id.underline:
			// toggles the underline flag
			if(currentText.textView != null)
			{
				// Only the underline bit changes; the other paint flags, such as anti-aliasing, stay.
				if((currentText.textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0)
				{
					try
					{
						currentText.textView.setPaintFlags(currentText.textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				
				else 
				{
					try
					{
						currentText.textView.setPaintFlags(currentText.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			
			// Set even when textView is null, so the underline button uses its XOR path from the
			// next press on.
			underlineEnabled = true;
			break;
			
		default:
			break;
		}
	}

	// fonts for text
	public void applyFonts(View v)
	{
		// Each case loads the face from assets, keeps it in currentTypeface for the bold button,
		// and applies it in normal style, which drops any bold set earlier.
		if (currentText == null)
			return;
			switch (v.getId())
			{

			case R.id.btn1:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn2:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn3:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn4:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn5:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn6:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn7:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn8:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn9:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn10:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn11:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn12:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn13:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn14:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;


			case R.id.btn15:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn16:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/kitten.swash.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn17:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn18:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn19:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn20:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn21:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn22:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn23:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn24:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn25:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn26:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn27:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn28:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn29:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn30:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn31:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn32:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn33:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;

			case R.id.btn34:
				currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
				currentText.setTypefaceStyle(currentTypeface, Typeface.NORMAL);
				break;



			default:
				break;
			}
	}

	Bitmap screenshot;

	/**
	 * Captures screenshot of the workspace.
	 */
	public final Bitmap captureScreen()
	{
		// Null is returned if setting up or drawing the capture throws an exception.
		Bitmap screenImage = null;
		try
		{
			RelativeLayout rootView = (RelativeLayout) findViewById(R.id.parentrootlayout);

			// The loop visits child indices 1 up to the child count. An index past the last child
			// yields null, which matches neither type test and is skipped. Text frames and sticker
			// borders are turned off so they stay out of the picture, and they remain off
			// afterwards.
			int childviews[] = new int[rootView.getChildCount()];

			for (int count = 1; count <= childviews.length; count++)
			{
				try
				{
					View currentView = rootView.getChildAt(count);

					if(currentView instanceof StyledTextView)
					{
						try
						{
						((StyledTextView) rootView.getChildAt(count))
								.setControlItemsHidden(false);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						catch (OutOfMemoryError e)
						{
							e.printStackTrace();
						}
						catch (StackOverflowError e)
						{
							e.printStackTrace();
						}
					}
					else if(currentView instanceof StickerView)
					{
						try {
						((StickerView) rootView.getChildAt(count))
								.setBorderVisibility(false);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						catch (OutOfMemoryError e)
						{
							e.printStackTrace();
						}
						catch (StackOverflowError e)
						{
							e.printStackTrace();
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				catch (OutOfMemoryError e)
				{
					e.printStackTrace();
				}
				catch (StackOverflowError e)
				{
					e.printStackTrace();
				}
			}
			// The bitmap takes rootLayout's measured size at ARGB_8888, 4 bytes per pixel, so a
			// 1080 × 1920 layout needs about 8.3 MB. createBitmap throws on a zero width or
			// height; the catch below handles that, and null is returned.
			screenImage = Bitmap.createBitmap(rootView.getMeasuredWidth(),
					rootView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas imageCanvas = new Canvas(screenImage);

			// draw renders the layout and all its children, in their current state, into the
			// bitmap.
			rootView.draw(imageCanvas);
		}
		catch (Exception e)
		{
			new StringBuilder("Failed to capture screenshot because:")
					.append(e.getMessage());
		}

		return screenImage;
	}

	/**
	 * Saves the specified {@link Bitmap} to {@link File}.
	 * 
	 * @param bitmap
	 *            Screenshot
	 * @return The {@link Uri} of the saved file, or null if writing it failed.
	 */
	public final Uri saveBitmap(final Bitmap bitmap)
	{
		// When bitmap is null or recycled, nothing is written and the method returns whatever
		// savedUri already holds from an earlier save, which is null before the first one.
		if (bitmap != null && !bitmap.isRecycled())
		{
			try
			{
				// The picture goes into an EditorPlus folder at the root of external storage.
				// mkdirs just returns false when the folder already exists.
				final File dir = new File(Environment.getExternalStorageDirectory()
						+ "/EditorPlus");

				dir.mkdirs();
				// The name carries the time of the save, so a later save does not overwrite an
				// earlier picture.
				final long time = System.currentTimeMillis();
				File file = new File(dir, String.format("%s_%d.png", "EditorPlus", time));

				FileOutputStream out = null;
				try
				{
					out = new FileOutputStream(file);
					// PNG is lossless, so the quality value 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				}
				catch (Exception e)
				{
					// If writing fails, nothing is registered, savedUri is left as it was and
					// null is returned.
					e.printStackTrace();
					return null;
				}
				catch (Throwable t)
				{
					t.printStackTrace();
					return null;
				}
				final ContentValues values = new ContentValues(3);
				values.put(MediaStore.Images.Media.TITLE, "EditorPlus");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
				values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
				// savedUri is set before the insert, so if the insert throws, the catch below
				// still lets the new file URI be returned.
				savedUri = Uri.fromFile(file.getAbsoluteFile());

				getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError ex)
			{
				ex.printStackTrace();
			}
			catch (StackOverflowError sf)
			{
				sf.printStackTrace();
			}
		}
		
		return savedUri;
	}
	
	/**
	 * back0 only opens the gallery; the background changes later, when the crop result arrives. A
	 * bundled image 1 to 10 is shown at once and recorded in backgroundIndex for the effect
	 * button.
	 */
	public void setBackgroundImage(View v)
	{
		int imageID = v.getId();
		
		switch(imageID)
		{
			case R.id.back0:
				// backgroundIndex is 0 here before any pick has succeeded, so a cancelled pick
				// leaves the effect button using pickedUri, which keeps the previous crop or stays
				// null.
				backgroundIndex = 0;
				Intent gallery = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(gallery, pickImageRequest);
				break;
			
			case R.id.back1:
				backgroundIndex = 1;
				backgroundView.setImageResource(R.drawable.img_1);
				break;

			case R.id.back2:
				backgroundIndex = 2;
				backgroundView.setImageResource(R.drawable.img_2);
				break;

			case R.id.back3:
				backgroundIndex = 3;
				backgroundView.setImageResource(R.drawable.img_3);
				break;

			case R.id.back4:
				backgroundIndex = 4;
				backgroundView.setImageResource(R.drawable.img_4);
				break;

			case R.id.back5:
				backgroundIndex = 5;
				backgroundView.setImageResource(R.drawable.img_5);
				break;

			case R.id.back6:
				backgroundIndex = 6;
				backgroundView.setImageResource(R.drawable.img_6);
				break;

			case R.id.back7:
				backgroundIndex = 7;
				backgroundView.setImageResource(R.drawable.img_7);
				break;

			case R.id.back8:
				backgroundIndex = 8;
				backgroundView.setImageResource(R.drawable.img_8);
				break;

			case R.id.back9:
				backgroundIndex = 9;
				backgroundView.setImageResource(R.drawable.img_9);
				break;

			case R.id.back10:
				backgroundIndex = 10;
				backgroundView.setImageResource(R.drawable.img_10);
				break;
		}
	}

	

	/**
	 * Routes results by request code: quote picker 10, gallery 1, cropper, editor and share 2, and
	 * full-screen ads 200. The crop, editor and ad checks are separate if statements from the
	 * first chain.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null data intent throws NullPointerException, which the catch below prints, and no
		// text is added.
		if (requestCode == categoryRequest && resultCode == 11)
		{
			try
			{
				String quoteRaw = data.getStringExtra("categoryData");

				// The quote becomes a new text and the new currentText, with the same size and
				// colour as an added text but without the initial shadow the add-text button sets.
				currentText = new StyledTextView(getApplicationContext());
				// quoteText pins this text for its listener, because currentText keeps changing.
				final StyledTextView quoteText = currentText;
				
				currentText.setText(quoteRaw);
				currentText.setTextSize(24);
				currentText.setTextColor(Color.BLACK);

				currentText

						.setOperationListener(new TextComponent.OperationListener()
						{
							
							@Override
							public void onSelect()
							{
								if(currentText != null)
								{
								try {
									currentText.setControlItemsHidden(false);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								catch (OutOfMemoryError e)
								{
									e.printStackTrace();
								}
								catch (StackOverflowError e)
								{
									e.printStackTrace();
								}
								}
								// This is the same false-then-true sequence as the first text's
								// listener: the tapped quote becomes currentText.
								currentText = quoteText;
								currentText.setControlItemsHidden(true);
								modifyTextLayout.setVisibility(View.VISIBLE);
								
								if(stickerColorScroll.getVisibility() == View.VISIBLE)
								{
									try {
										stickerColorScroll.setVisibility(View.INVISIBLE);
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
									catch (OutOfMemoryError e)
									{
										e.printStackTrace();
									}
									catch (StackOverflowError e)
									{
										e.printStackTrace();
									}
								}
								
							}
							
							// A double tap on a quote does nothing, so quotes are never opened in
							// editDialog.
							@Override
							public void onEdit() {
								
								
							}
							
							@Override
							public void onBringToFront() 
							{
								// This is the same reorder as the add-text listener, with the list
								// change wrapped so that a failing remove is printed rather than
								// thrown.
								int i = viewLayers.indexOf(currentText);
								if(i != viewLayers.size() - 1)
								{
							try
							     {
									viewLayers.add(viewLayers.size(), viewLayers.remove(i) /*Returns deleted item*/);
								 }
							catch (Exception e)
								{
									e.printStackTrace();
								}
							catch (OutOfMemoryError e)
								{
									e.printStackTrace();
								}
							catch (StackOverflowError e)
								{
									e.printStackTrace();
								}
								}
							}
						});
				

				// The quote is added on top and given the selected look through hideControls, like
				// a text from the add-text button.
				rootLayout.addView(currentText);
				hideControls(currentText);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch(OutOfMemoryError ori) {
				ori.printStackTrace();
			}
			catch(StackOverflowError sfo) {
				sfo.printStackTrace();
			}
		}
		else if (requestCode == pickImageRequest && resultCode == RESULT_OK)
		{
			try
			{

				Uri selectedImage = data.getData();


              // On devices whose manufacturer is not exactly samsung, the picked image is decoded,
              // shrunk if large and written as a PNG copy in the EditorPlus folder. The cropper
              // then receives the copy's file URI instead of the gallery's URI.
              if(!deviceManufacturer.equals("samsung"))

              {
				  try
				  {
					  // If rescaling throws, the original URI is kept and still sent to the
					  // cropper. A null result (image not readable, copy not written) starts no crop.
					  selectedImage = decodeScaledImage(selectedImage);
				  }
				  catch (FileNotFoundException fn)
				  {
					  fn.printStackTrace();
				  }
				  catch (OutOfMemoryError ori) {
					  ori.printStackTrace();
				  }
				  catch(StackOverflowError sfo) {
					  sfo.printStackTrace();
				  }
              }
				// The crop box is locked to a square: 600 by 600 with a fixed ratio sets a 1:1
				// shape, not an output size.
				if (selectedImage == null)
					return;

				// This starts CropImageActivity with request code 203, the code checked below for
				// the crop result.
				CropImage.activity(selectedImage)
						.setGuidelines(CropImageView.Guidelines.ON)
						.setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
						.setAspectRatio(600, 600)
						.setFixAspectRatio(true)
						.start(this);
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError ori) {
				ori.printStackTrace();
			}
			catch(StackOverflowError sfo) {
				sfo.printStackTrace();
			}
		}
		// This check is separate from the chain above, so it runs for any result that carries the
		// cropper's request code.
		if(requestCode== CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
		{
			try {

                        Uri resultUri = null;
                        // A null intent gives a null result. Reading its Uri when RESULT_OK then
                        // throws, and the catch swallows it.
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);

                        // Any other result code, such as a cancelled crop, leaves the background
                        // and pickedUri unchanged.
                        if (resultCode == RESULT_OK) {


                            resultUri = result.getUri();

                            // resultUri now contains the correct URI for the selected (and cropped) image.
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                            // The crop becomes the background with source 0, so the effect button
                            // later sends pickedUri to the editor.
                            backgroundView.setImageURI(resultUri);
                            backgroundIndex = 0;
                            pickedUri = resultUri;


                        }

                    }

			
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError ori) {
				ori.printStackTrace();
			}
			catch(StackOverflowError sfo) {
				sfo.printStackTrace();
			}
		}

		else if(requestCode == editorRequest && resultCode == 2)
		{
			try
			{
				imageUri = Uri.parse(data.getStringExtra("Image"));
				
				backgroundView.setImageURI(imageUri);
				backgroundIndex = 21;
				assetUri = imageUri;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError ori) {
				ori.printStackTrace();
			}
			catch(StackOverflowError sfo) {
				sfo.printStackTrace();
			}
		}

		// Any result for code 200 from one of the full-screen ad screens runs the save and share,
		// whatever its result code, so backing out of the ad still saves.
		if(requestCode == 200)
		{

			screenshot = captureScreen();
			if (saveBitmap(screenshot) == null)
				return;

			Intent shareActivity = new Intent(Edit_Imageffect.this,Edit_ShareActivity.class);
			ImageUtils.cachedBitmap = screenshot;
			shareActivity.putExtra("imageToShare-uri", savedUri.toString());
			startActivityForResult(shareActivity, editorRequest);

		}
		
	}

	/**
	 * pickedUri is the last cropped pick for source 0, and assetUri the last editor result for
	 * source 21; imageUri holds the same value as assetUri.
	 */
	Uri pickedUri, assetUri, imageUri;

	////mediastore uri coonvering to file and here getting bitmap
	private Uri decodeScaledImage(Uri inputUri) throws FileNotFoundException{
		// Returns the file URI of a PNG copy of the picked image written by saveBitmap. The image
		// is shrunk first when both sides exceed the screen by at least 100 px. It returns null
		// when the stream can't be opened or decoded. Writing the copy also updates savedUri.
		InputStream mInputStream = null;
		try
		{
			mInputStream = getContentResolver().openInputStream(inputUri);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}

		// The full image is decoded before any scaling. An OutOfMemoryError here reaches the
		// caller, which prints it and crops the original URI instead.
		decodedBitmap = BitmapFactory.decodeStream(mInputStream);
		try
		{
			mInputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// An image that can't be decoded gives null, and the caller then starts no crop.
		if (decodedBitmap == null)
			return null;

		int originalBitmapWidth = decodedBitmap.getWidth();
		int originalBitmapHeight = decodedBitmap.getHeight();
		
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// These locals hide the screenWidth field, and both read the same display width.
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		// images not larger than the screen by 100 px are saved without scaling
		
		if(originalBitmapWidth < (screenWidth + 100) || originalBitmapHeight < (screenHeight + 100))
		{
			try 
			{ 
	    	    // The copy's file URI is returned, and a null from saveBitmap makes the caller
	    	    // start no crop.
	    	    return saveBitmap(decodedBitmap); 
	    	} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (StackOverflowError e)
			{
				e.printStackTrace();
			}
		}

		// Portrait images shrink both sides by 20% per step until the width is below the screen
		// width plus 100. Example on 1080 × 1920 with 3000 × 4000: 2400×3200, 1920×2560,
		// 1536×2048, 1228×1638, then 982×1310, where it stops because 982 < 1180.
		if(originalBitmapWidth < originalBitmapHeight)
		{
			while(originalBitmapWidth >= (screenWidth + 100))
			{
				originalBitmapWidth = (int) (originalBitmapWidth * 0.8);
				originalBitmapHeight = (int) (originalBitmapHeight * 0.8);
			}
			
			// If scaling or saving throws here, the catch falls through to the height loop below,
			// which starts from the already reduced sizes.
			try 
			{
			decodedBitmap = Bitmap.createScaledBitmap(decodedBitmap, originalBitmapWidth, originalBitmapHeight, false); 
            return saveBitmap(decodedBitmap); 
			} 
			catch (Exception e) 
			{ 
				e.printStackTrace(); 
			} 
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (StackOverflowError e)
			{
				e.printStackTrace();
			}
		}
		
		// Landscape and square images shrink by 20% per step until the height is below the screen
		// height plus 100. Example on 1080 × 1920 with 4000 × 3000: 3200×2400, then 2560×1920,
		// where it stops because 1920 < 2020. The int casts truncate at each step.
		while(originalBitmapHeight >= (screenHeight + 100))
		{
			originalBitmapWidth = (int) (originalBitmapWidth * 0.8);
			originalBitmapHeight = (int) (originalBitmapHeight * 0.8);
		}
		
		// With filter false, createScaledBitmap does no bilinear filtering when shrinking.
		decodedBitmap = Bitmap.createScaledBitmap(decodedBitmap, originalBitmapWidth, originalBitmapHeight, false);
        return saveBitmap(decodedBitmap); 

		

	}

	// Recurses to clear the cache dir. See onDestroy.
	private static boolean deleteRecursively(File parentFile) 
	{
		// Works depth-first, deleting children before their parent. The first child that fails to
		// delete stops the walk with false and leaves the rest in place. A child that throws is
		// printed and skipped. If list returns null, the loop throws, the outer catch prints it,
		// and the method returns false.
		if(parentFile != null && parentFile.isDirectory())
		{
			try
			{
				for(String child : parentFile.list())
				{
					try
					{
						boolean deletedSuccessfully = deleteRecursively(new File(parentFile, child));
					
						if (!deletedSuccessfully)
						{
							return false;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					catch (OutOfMemoryError e)
					{
						e.printStackTrace();
					}
					catch (StackOverflowError e)
					{
						e.printStackTrace();
					}
				}

			return parentFile.delete();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch (StackOverflowError e)
			{
				e.printStackTrace();
			}
		}
		else if(parentFile != null && parentFile.isFile())
		{
			// A plain file is deleted directly. A path that is neither a directory nor a file,
			// such as one that does not exist, gives false.
			return parentFile.delete();
		}
		
		return false;
	}

	@Override
	public void onDestroy()
	{

		// The screenshot is recycled here, so the share screen must not still need it through
		// ImageUtils.cachedBitmap after this activity is destroyed.
		Runtime.getRuntime().gc();

		if(screenshot != null)
		{
			screenshot.recycle();
			screenshot = null;
		}

		try {
		// Clears the app's cache directory. deleteRecursively deletes the directory itself as
		// well, and its result is ignored.
		deleteRecursively(getCacheDir());
		}
		catch (Exception e)
		{
			// ignored
		}

		// runFinalization and gc only ask the VM to finalize and collect; they do not force
		// either.
		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();

		super.onDestroy();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	/**
	 * Each col id sets stickerResId and calls addSticker, so every tap stacks another new sticker
	 * on the canvas. col17 to col21 map to st16 to st20.
	 */
	public void Applycolor(View v)
	{
				
		switch (v.getId())
		{
		case R.id.col1:
			stickerResId = R.drawable.st1;
			addSticker(stickerResId);
			break;
		case R.id.col2:
			stickerResId = R.drawable.st2;
			addSticker(stickerResId);
			break;
		
		case R.id.col3:
			stickerResId = R.drawable.st3;
			addSticker(stickerResId);
			break;
			
		case R.id.col4:
			stickerResId = R.drawable.st4;
			addSticker(stickerResId);
			break;
			
		case R.id.col5:
			stickerResId = R.drawable.st5;
			addSticker(stickerResId);
			break;
			
		case R.id.col6:
			stickerResId = R.drawable.st6;
			addSticker(stickerResId);
			break;
			
		case R.id.col7:
			stickerResId = R.drawable.st7;
			addSticker(stickerResId);
			break;
			
		case R.id.col8:
			stickerResId = R.drawable.st8;
			addSticker(stickerResId);
			break;
			
		case R.id.col9:
			stickerResId = R.drawable.st9;
			addSticker(stickerResId);
			break;
		
		case R.id.col10:
			stickerResId = R.drawable.st10;
			addSticker(stickerResId);
			break;	
		
		case R.id.col11:
			stickerResId = R.drawable.st11;
			addSticker(stickerResId);
			break;	
		
		case R.id.col12:
			stickerResId = R.drawable.st12;
			addSticker(stickerResId);
			break;	
			
		case R.id.col13:
			stickerResId = R.drawable.st13;
			addSticker(stickerResId);
			break;	
			
		case R.id.col14:
			stickerResId = R.drawable.st14;
			addSticker(stickerResId);
			break;	
			
		case R.id.col15:
			stickerResId = R.drawable.st15;
			addSticker(stickerResId);
			break;

		case R.id.col17:
			stickerResId = R.drawable.st16;
			addSticker(stickerResId);
			break;

		case R.id.col18:
			stickerResId = R.drawable.st17;
			addSticker(stickerResId);
			break;

		case R.id.col19:
			stickerResId = R.drawable.st18;
			addSticker(stickerResId);
			break;

		case R.id.col20:
			stickerResId = R.drawable.st19;
			addSticker(stickerResId);
			break;

		case R.id.col21:
			stickerResId = R.drawable.st20;
			addSticker(stickerResId);
			break;

		}
		
	}


	/**
	 * Fills the current text with a bitmap pattern decoded from a drawable; applycolor removes it
	 * again by clearing the shader. Each tap decodes the drawable again.
	 */
	public void applyShade(View v)
	{
		if (currentText == null)
			return;
		switch(v.getId())
		{
		case R.id.pattren1:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img1));
			break;

		case R.id.pattren2:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img2));
			break;
			
		case R.id.pattren3:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img3));
			break;
			
		case R.id.pattren4:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img4));
			break;
			
		case R.id.pattren5:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(),R.drawable.img5));
			break;
			
		case R.id.pattren6:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img6));
			break;
			
		case R.id.pattren7:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img7));
			break;
			
		case R.id.pattren8:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img9));
			break;
			
		case R.id.pattren9:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img10));
			break;

		case R.id.pattren10:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img11));
			break;

		case R.id.pattren11:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img12));
			break;

		case R.id.pattren12:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img13));
			break;

		case R.id.pattren13:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img14));
			break;

		case R.id.pattren14:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img15));
			break;


		case R.id.pattren15:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img16));
			break;

		case R.id.pattren16:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img17));
			break;

		case R.id.pattren17:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img18));
			break;

		case R.id.pattren18:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img19));
			break;

		case R.id.pattren19:
			currentText.setTextShader(BitmapFactory.decodeResource(getResources(), R.drawable.img20));
			break;

		}		
	}
	
	/**
	 * Asks the VM to run finalizers and to collect twice. It is called after a text is added and
	 * before the image editor starts.
	 */
	public static void forceGarbageCollect()
	{
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}

	//used for conformation dialog to user
	@Override
	public void onBackPressed()
	{
				// Back only opens a confirmation dialog, and super is not called here, so whether
				// the activity closes depends on ExitYesListener.
				android.support.v7.app.AlertDialog.Builder errorAlert = new android.support.v7.app.AlertDialog.Builder(context);
				errorAlert.setTitle("Do you want to exit");
				errorAlert.setMessage("You will loose the current Process.\nDo You Want To Proceed..?");
				errorAlert.setPositiveButton("YES", new ExitYesListener(Edit_Imageffect.this));
				errorAlert.setNegativeButton("NO", new ExitNoListener(Edit_Imageffect.this));
				errorAlert.show();
		}
	
	}
