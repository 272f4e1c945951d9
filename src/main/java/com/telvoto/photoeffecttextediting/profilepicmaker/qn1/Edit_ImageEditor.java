package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("WrongConstant")
public class Edit_ImageEditor extends Activity {

	RelativeLayout rootLayout;//layout that is captured in the final image
	ImageView previewView;
	TextView titleLabel;
	TextView effectLabel;
	TextView blurLabel;
	ImageButton doneButton;
	ImageButton cancelButton;
	ImageButton effectButton;
	ImageButton blurButton;
	SeekBar blurBar;
	HorizontalScrollView effectsScroll;
	RelativeLayout blurLayout;
	Bitmap filteredBitmap, sourceBitmap, baseBitmap;
	Uri sourceUri, savedUri;
	boolean filterApplied;
	ImageView topImage;
	int screenWidth,screenHeight;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.image_editor);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
	    //Get screen Width and Breadth
	    screenWidth = metrics.widthPixels;
	    screenHeight = metrics.heightPixels;
	    //Effect_Status Label
	    effectLabel = (TextView) findViewById(R.id.text_1);
	    //Blur_Status Label
	    blurLabel = (TextView) findViewById(R.id.text_2);
	    //Used for displaying "effects" or "blur" at top,according to the option selected
	    titleLabel = (TextView) findViewById(R.id.edit);
	    //Blur Seek bar Layout
	    blurLayout = (RelativeLayout) findViewById(R.id.rlblur);
	    //Used for capturing screen view to be saved as bitmap image
	    rootLayout = (RelativeLayout) findViewById(R.id.rootRelative1);
	    //Used for previewing changes on image like Filters applied
	    previewView = (ImageView) findViewById(R.id.imageView1);
	    //Top Image
	    topImage = (ImageView) findViewById(R.id.top);
	    //Root layout is made square with the screen width as side
	    rootLayout.getLayoutParams().width = screenWidth;
	    // Both sides use screenWidth, so the captured area is always a square of the screen width,
	    // whatever the image shape.
	    rootLayout.getLayoutParams().height = screenWidth;
	    //Result image come from Previous Activity
	    String source = getIntent().getStringExtra("Bitmap");
	    sourceUri = android.net.Uri.parse(source);
	  //Image source uri i.e. sourceUri is used to preview image in preview option along with capturing the view of image in final image
	    previewView.setImageURI(sourceUri);
	    //Image stream of the source uri
	    InputStream stream;
		try {
			stream = getContentResolver().openInputStream(sourceUri);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			stream = null;
		} catch (OutOfMemoryError e1) {
			e1.printStackTrace();
			stream = null;
		} catch (StackOverflowError e1) {
			e1.printStackTrace();
			stream = null;
		}
	    //Image bitmap is decoded into the bitmapIn variable
		Bitmap bitmapIn = BitmapFactory.decodeStream(stream);
		try {
			if(stream != null) stream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		//An image that cannot be opened or decoded closes the screen without a result, as cancel does
		if(bitmapIn == null){
			finish();
			return;
		}

		sourceBitmap = bitmapIn;
		//Image exact Width and Height are captured
		sourceHeight = bitmapIn.getHeight();
		sourceWidth = bitmapIn.getWidth();
		//if both image sides exceed the screen by 100px, both sides are repeatedly multiplied by 0.8 until the checked side fits the screen, then the bitmap is scaled
		if(sourceWidth >= screenWidth+100 && sourceHeight >= screenHeight+100){
			//if width is smaller than height the image is VERTICAL, otherwise it is HORIZONTAL
			if(sourceWidth<sourceHeight){
			 //vertical image: shrink until the width fits the screen
	         while(true){
	         try {
	        	 // The bitmap is scaled only once, on the first size where the width is below
	        	 // screenWidth+100. The loop itself only changes the two int sizes.
	        	 if(sourceWidth < screenWidth+100){
	        		 sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceWidth, sourceHeight, false);
	        		 break;
	        	 }
	        	 try{
	        		 // The int casts truncate, so 1536*0.8 = 1228.8 becomes 1228. Width and height
	        		 // are cut separately, so the aspect ratio can drift by a pixel per step.
	        		 sourceWidth = (int) (sourceWidth *0.8);
	        		 sourceHeight = (int) (sourceHeight *0.8);
	        	 }catch(Exception e){
	        		 e.printStackTrace();
	        	 }catch(OutOfMemoryError e){
	        		 e.printStackTrace();
	        	 }catch(StackOverflowError e){
	        		 e.printStackTrace();
	        	 }
	        	 } catch (Exception f) { 	  
				 f.printStackTrace();
				 // Any throwable in a step leaves the loop. sourceBitmap then keeps whatever it
				 // held before that step, which is the unscaled decode if createScaledBitmap never
				 // succeeded.
				 break;
				} catch (OutOfMemoryError f) {	  
				 f.printStackTrace();
				 break;
				}catch(StackOverflowError f){
					f.printStackTrace();
					break;
				}
	         }
	         
				}else{
	         //horizontal image: shrink until the height fits the screen
	         while(true){
	         try {
	        		 // Worked example with a 1080x1920 screen and a 4000x3000 image: height is
	        		 // tested against 2020. The sizes go 4000x3000, 3200x2400, 2560x1920, and the
	        		 // bitmap is scaled to 2560x1920. The width may stay far wider than the
	        		 // screen.
	        		 if(sourceHeight < screenHeight+100){
	        			 sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceWidth, sourceHeight, false);
	        			 break;
	        		 }
	        		 try{
	        			 sourceWidth = (int) (sourceWidth *0.8);
	        			 sourceHeight = (int) (sourceHeight *0.8);
	        		 }catch(Exception e){
	        			 e.printStackTrace();
	        		 }catch(OutOfMemoryError e){
	        			 e.printStackTrace();
	        		 }catch(StackOverflowError e){
	        			 e.printStackTrace();
	        		 }
	        	 
	        	 }catch (Exception f) { 	  
	        		 f.printStackTrace();
	        		 break;
			 } catch (OutOfMemoryError f) {	  
				 f.printStackTrace();
				 break;
			 }catch(StackOverflowError f){
				 f.printStackTrace();
				 break;
			 }
	         }
			}
			}else{
				try{
					// Images with at least one side under the screen size plus 100 are shown at
					// their decoded size, with no scaling.
					sourceBitmap = bitmapIn;
				}catch(Exception e){
					e.printStackTrace();
				}catch(OutOfMemoryError e){
					e.printStackTrace();
				}catch(StackOverflowError e){
					e.printStackTrace();
				}
			}
		//Resulting bitmap is shown in the preview
		previewView.setImageBitmap(sourceBitmap);	
	    //Filter Horizontal Scroll view
	    effectsScroll = (HorizontalScrollView) findViewById(R.id.effectsscroll);
	    //Blur Seekbar itself
	    blurBar = (SeekBar) findViewById(R.id.blurbar);
	    //Top image
	    topImage = (ImageView) findViewById(R.id.top);
	    //Required Buttons and Scrollview setup for user interface and interaction
	    effectButton = (ImageButton) findViewById(R.id.Effect);
	    blurButton = (ImageButton) findViewById(R.id.Blur);
	    cancelButton = (ImageButton) findViewById(R.id.cancel);
	    doneButton = (ImageButton) findViewById(R.id.done);
	    //Cancel Button
	    cancelButton.setOnClickListener(new View.OnClickListener(){
	    	 @Override
	         public void onClick(View v) {
	    		 Edit_ImageEditor.this.finish();
	    	 }
	     });
	    //Done button: captures the layout, saves it as PNG and returns its uri
	    doneButton.setOnClickListener(new View.OnClickListener(){
	    	 @Override
	         public void onClick(View v) {
	    		 //set drawing cache
	    		 View view = findViewById(R.id.rootRelative1);
	    		 view.setDrawingCacheEnabled(true); 
	    		 // Get the layout graphical content
	    		 Bitmap cacheCopy = Bitmap.createBitmap(view.getDrawingCache());
	    		 //disable drawing cache
	    		 view.setDrawingCacheEnabled(false); 
	    		 //create bitmap but not from drawing cache 
	    		 Bitmap bitmap = Bitmap.createBitmap(cacheCopy.getWidth(), cacheCopy.getHeight(), Bitmap.Config.ARGB_8888);
	    		 // Draw the whole canvas and its contents into our bitmap
	    		 view.draw(new Canvas(bitmap));
	    		 if (bitmap != null && !bitmap.isRecycled()){
	    			 //bitmap is created
	    			 String fileName = "EditorPlus";
	    	 		 try{
	    	 				File path = new File(Environment.getExternalStorageDirectory() +"/"+"EditorPlus");
	    	 				
	    	 				if(!path.exists()){
	    	 					try{
	    	 						path.mkdirs();
	    	 					}catch(Exception e){
	    	 						e.printStackTrace();
	    	 					}
	    	 					
	    	 				} 
	    	 				// The name is EditorPlus_<current time in ms>.png, so a later save does
	    	 				// not reuse the name of an earlier picture.
	    	 				long num = System.currentTimeMillis();			
	    	 				File newFile = new File(path,String.format("%s_%d.png", fileName,num));
	    	 				 // delete() runs only when the file exists. When the delete fails, no
	    	 				 // new file is created here, and the stream below writes over the
	    	 				 // existing file.
	    	 				 if (newFile.exists () && newFile.delete()) {
	    	 					try{
	    	 						newFile.createNewFile();
	    	 					}catch(IOException e){
	    	 						e.printStackTrace();
	    	 					}catch(OutOfMemoryError e ){
	    	 						e.printStackTrace();
	    	 					}catch(StackOverflowError e){
	    	 						e.printStackTrace();
	    	 					}
	    	 					
	    	 				 } 
	    	 				
	    	 				// The bitmap is written to the new file
	    	 				FileOutputStream foutStream = null;
	    	 				try {
	    	 					foutStream = new FileOutputStream(newFile);
	    	 					// PNG is lossless, so the quality value of 100 has no effect on
	    	 					// the output.
	    	 					bitmap.compress(Bitmap.CompressFormat.PNG, 100, foutStream);
	    	 					foutStream.close();
	    	 				} catch (Exception e) {
	    	 					// writing failed: nothing is registered and the screen closes without
	    	 					// a result, as cancel does
	    	 					e.printStackTrace();
	    	 					finish();
	    	 					return;
	    	 				} catch (Throwable t) {
	    	 					t.printStackTrace();
	    	 					finish();
	    	 					return;
	    	 				}
	    	 				ContentValues values = 
	    	 					new ContentValues(3);
	    	 				values.put(MediaStore.Images.Media.TITLE, fileName);
	    	 				values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
	    	 				values.put("_data", newFile.getAbsolutePath());
	    	 				
	    	 				savedUri = Uri.fromFile(newFile.getAbsoluteFile());
	    	 				
	    	 				getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    	    		} catch (Exception e) {
	    	    			e.printStackTrace();
	    	    		}catch(OutOfMemoryError e){
	    	    			e.printStackTrace();
	    	    		}catch(StackOverflowError e){
	    	    			e.printStackTrace();
	    	    		}
	    	 		 
	    	 	}
	    		 Intent result = new Intent();
	            // The caller gets the saved image under the "Image" extra with result code 2.
	            // savedUri is only set inside the save block above.
	            result.putExtra("Image", savedUri.toString());
	            setResult(2, result);
	            finish();
	    		   
	    	 }
	     });
	    
	 //Set up OnclickListener for Effect Setting
	    effectButton.setOnClickListener(new View.OnClickListener(){
	    	 @Override
	         public void onClick(View v) {
	    		 // blurLayout is made visible even in effects mode, but blurBar inside it is
	    		 // hidden just below, so only its container shows.
	    		 blurLayout.setVisibility(RelativeLayout.VISIBLE);
	    		//Set active Effect but deactivating Blur
	    		 effectButton.setColorFilter(Color.parseColor("#E91E63"));
	    		 effectLabel.setTextColor(Color.parseColor("#E91E63"));
	    		 blurButton.setColorFilter(Color.WHITE);
	    		 blurLabel.setTextColor(Color.WHITE);
	    		 titleLabel.setText("Effects");
	    		 //blurBar is set invisible
	    		 blurBar.setVisibility(SeekBar.INVISIBLE);
	    		//Checking Current status of effects scroll. If Visible, click will make it invisible 
	    	    	if (effectsScroll.getVisibility() == HorizontalScrollView.INVISIBLE) {
	    	    		try{
	        	    		effectsScroll.setVisibility(HorizontalScrollView.VISIBLE);
	        	    		return;
	    	    		}catch(Exception e){
	    	    			e.printStackTrace();
	    	    		}catch(OutOfMemoryError e){
	    	    			e.printStackTrace();
	    	    		}catch(StackOverflowError e){
	    	    			e.printStackTrace();
	    	    		}
	    	    	}
	    	    	effectsScroll.setVisibility(HorizontalScrollView.INVISIBLE);
	    	 }
	     });
	    //Short scrollbar fade on the top image where supported
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
	        // setScrollBarFadeDuration is guarded to API 16 and newer.
	        topImage.setScrollBarFadeDuration(10);
	    }
	/*invisible Seekbar at time when about to start*/    
	    blurBar.setVisibility(SeekBar.INVISIBLE);
	    //Etstablish OnClickListener for Blur Setting
	    blurButton.setOnClickListener(new View.OnClickListener(){
	    	 @Override
	         public void onClick(View v) {
	    		 //Blur selcted and effect deactivate
	    		 blurButton.setColorFilter(Color.parseColor("#E91E63"));
	    		 blurLabel.setTextColor(Color.parseColor("#E91E63"));
	    		 effectButton.setColorFilter(Color.WHITE);
	    		 effectLabel.setTextColor(Color.WHITE);
	    		 titleLabel.setText("Blur");
	    		 //invisible Horizontal In the background
	    		 effectsScroll.setVisibility(HorizontalScrollView.INVISIBLE);
	    		//Check Current Status
	    	    	if (blurBar.getVisibility() == SeekBar.INVISIBLE) {
	    	    		try{
	    	    		//make it viible
	    	    		blurBar.setVisibility(SeekBar.VISIBLE);
	    	    		}catch(Exception e){
	    	    			e.printStackTrace();
		    	    		}catch(OutOfMemoryError e){
		    	    			e.printStackTrace();
		    	    		}catch(StackOverflowError e){
		    	    			e.printStackTrace();
		    	    		}
	    	    	} else if(blurBar.getVisibility() == SeekBar.VISIBLE) {
	    	    		//if it is visible make it Invisible
	    	    		try{
	    	    		blurBar.setVisibility(SeekBar.INVISIBLE);
	    	    		}catch(Exception e){
	    	    			e.printStackTrace();
		    	    		}catch(OutOfMemoryError e){
		    	    			e.printStackTrace();
		    	    		}catch(StackOverflowError e){
		    	    			e.printStackTrace();
		    	    		}
	    	    	}
	    	 }
	     });
	    //Setup Seekbar ImageChanged such that every change in setting, imageis affrctively updated 
	    blurBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	    	@Override
	    	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
	    		try{
	    		//progress is +1 because the blur bar lowest can be 0, but the blur level should start from 1
		    		previewView.setImageBitmap(ImageUtils.blurBitmap(filteredBitmap != null ? filteredBitmap : sourceBitmap,getApplicationContext(), progress+1 ));
	    		}catch(OutOfMemoryError e){
	    			e.printStackTrace();
	    		}
	    		
	    	}
	    	@Override
	    	public void onStartTrackingTouch(SeekBar bar) {}
	    	@Override
	    	public void onStopTrackingTouch(SeekBar bar) {}
	    });

	 }
	//puts the scaled source image back into the preview and copies it into baseBitmap
    private void captureBaseBitmap() {
    	previewView.setImageBitmap(sourceBitmap);
        
    	// Filters start from this fresh copy of the scaled sourceBitmap, not from the last
    	// filtered result. Picking a second effect replaces the first rather than stacking on it.
    	Drawable drawable = previewView.getDrawable();
        // ARGB_8888 gives a mutable 4-bytes-per-pixel copy that the filters can work on.
        baseBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);
        drawable.draw(canvas);
    }
    //used when any filter is applied
    public void applyFilter(View view) {
       
        // The flag is set before the switch, so a view id with no matching case still marks a
        // filter as applied.
        filterApplied = true;

        switch (view.getId()) {
        case R.id.effect1:
        	//this is mandatory and required for any filter as capture current base image view and make it soft copy for further opeartions
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter1 = new com.zomato.photofilters.imageprocessors.Filter();
			filter1.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter(2.3f));
			//the filter is applied to the base bitmap copy
			filteredBitmap = filter1.processFilter(baseBitmap);																		
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect2:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter2 = new com.zomato.photofilters.imageprocessors.Filter();
			filter2.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.7f, 0.0f, 1.0f));
			filteredBitmap = filter2.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect3:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter3 = new com.zomato.photofilters.imageprocessors.Filter();
			filter3.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.2f, 0.2f, 0.0f));
			filteredBitmap = filter3.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect4:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter4 = new com.zomato.photofilters.imageprocessors.Filter();
			filter4.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter());
			filteredBitmap = filter4.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect5:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter5 = new com.zomato.photofilters.imageprocessors.Filter();
			filter5.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter());
			filteredBitmap = filter5.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect6:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter6 = new com.zomato.photofilters.imageprocessors.Filter();
			filter6.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.0f, 0.4f, 1.0f));
			filteredBitmap = filter6.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect7:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter7 = new com.zomato.photofilters.imageprocessors.Filter();
			filter7.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.5f, 0.5f,0.5f));
			filteredBitmap = filter7.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect8:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter8 = new com.zomato.photofilters.imageprocessors.Filter();
			filter8.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.1f, 1.0f,0.8f));
			filteredBitmap = filter8.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;

		case R.id.effect9:
			captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter9 = new com.zomato.photofilters.imageprocessors.Filter();
			filter9.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.3f, 0.5f, 0.0f));
			filteredBitmap = filter9.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
			break;
			
        case R.id.effect10:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter10 = new com.zomato.photofilters.imageprocessors.Filter();
			filter10.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.8f, 0.0f, 0.5f));
			filteredBitmap = filter10.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
            
        case R.id.effect11:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter11 = new com.zomato.photofilters.imageprocessors.Filter();
			filter11.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(1.0f, 0.5f, 0.0f));
			filteredBitmap = filter11.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect12:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter12 = new com.zomato.photofilters.imageprocessors.Filter();
			filter12.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.0f, 0.0f, 1.0f));
			filteredBitmap = filter12.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect13:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter13 = new com.zomato.photofilters.imageprocessors.Filter();
			filter13.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(1.0f, 0.5f, 0.0f));
			filteredBitmap = filter13.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect14:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter14 = new com.zomato.photofilters.imageprocessors.Filter();
			filter14.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.3f, 0.0f, 0.8f));
			filteredBitmap = filter14.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect15:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter15 = new com.zomato.photofilters.imageprocessors.Filter();
			filter15.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter(getApplicationContext()));
			filteredBitmap = filter15.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect16:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter16 = new com.zomato.photofilters.imageprocessors.Filter();
			// The three point pairs run from 0 to 255 with one middle point. effect19 uses the
			// same shape with a different middle value.
			filter16.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter(new com.zomato.photofilters.geometry.Point[] {
			                new com.zomato.photofilters.geometry.Point(0.0f, 0.0f),
			                new com.zomato.photofilters.geometry.Point(100.0f, 159.0f),
			                new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)
			        }));
			filteredBitmap = filter16.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect17:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter17 = new com.zomato.photofilters.imageprocessors.Filter();
			filter17.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.8f, 0.0f, 0.0f));
			filteredBitmap = filter17.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect18:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter18 = new com.zomato.photofilters.imageprocessors.Filter();
			filter18.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(0.0f, 0.6f, 0.0f));
			filteredBitmap = filter18.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect19:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter19 = new com.zomato.photofilters.imageprocessors.Filter();
			filter19.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter(new com.zomato.photofilters.geometry.Point[] {
			                new com.zomato.photofilters.geometry.Point(0.0f, 0.0f),
			                new com.zomato.photofilters.geometry.Point(100.0f, 200.0f),
			                new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)
			        }));
			filteredBitmap = filter19.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
        case R.id.effect20:
        	captureBaseBitmap();
			com.zomato.photofilters.imageprocessors.Filter filter20 = new com.zomato.photofilters.imageprocessors.Filter();
			filter20.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter(4.3f));
			filteredBitmap = filter20.processFilter(baseBitmap);
			previewView.setImageBitmap(filteredBitmap);
            break;
	}
}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    /**
     * After onCreate these hold the final scaled size, not the decoded size.
     */
    private int sourceWidth;
	private int sourceHeight;
	
	
	}
