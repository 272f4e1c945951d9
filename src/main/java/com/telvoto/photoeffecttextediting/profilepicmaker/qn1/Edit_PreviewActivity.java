package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows one saved image from the gallery grid and opens it in the photo screen for editing.
 */
public class Edit_PreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // The grid passes the file path under "ImagePath". decodeFile gives null for a file it
        // cannot read, and the preview then shows nothing.
        final String imagePath = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.previewImage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo screen reads "picture" instead of "image_Uri" while gridOpened is set.
                Edit_ChooseOption.gridOpened = true;
                startActivity(new Intent(Edit_PreviewActivity.this, Edit_ResultImage.class)
                        .putExtra("picture", Uri.fromFile(new File(imagePath)).toString()));
            }
        });
    }
}
