package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Share screen: shows the saved image, handed over in ImageUtils.cachedBitmap, and shares the file
 * named by the "imageToShare-uri" extra through an ACTION_SEND chooser. Back returns with no result
 * of its own.
 */
public class Edit_ShareActivity extends AppCompatActivity {
    Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getSupportActionBar().hide();
        // Uri.parse throws on a null string, so every caller has to put "imageToShare-uri".
        this.imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(ImageUtils.cachedBitmap);
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser lets the user pick the receiving app each time.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, Edit_ShareActivity.this.imageUri);
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
    }
}
