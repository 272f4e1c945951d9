package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Suppresses one lint check for the whole class, so it also hides that warning for any code added
 * here later.
 */
@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends AppCompatActivity {

    /**
     * These must all be assigned before applyold can run; the switch calls setBackground on them
     * without null checks, so an unbound button throws. applyold sets oldButton1 to oldButton11
     * only and never touches oldButton12.
     */
    Button oldButton1, oldButton2, oldButton3, oldButton4, oldButton5, oldButton6, oldButton7, oldButton8, oldButton9, oldButton10, oldButton11, oldButton12;

    /**
     * Must be assigned before the first tap; the posted Runnable dereferences it when it runs, not
     * when it is queued.
     */
    ImageGLSurfaceView filterView;
    /**
     * Holds the most recently chosen preset. It is shared between applyold and the posted
     * Runnable, so it keeps its value across taps and between switch and post.
     */
    private String filterConfig;

    // Highlights the tapped "old" preset button, resets the others and applies the preset's filter.
    public void applyold(View view) {
        // One click handler serves every preset button, so the view id decides the preset. The
        // layout's onClick entries must name this method with a View parameter, and each button id
        // must appear here or fall to default.
        switch (view.getId()) {
            // Every case follows the same pattern. It sets filterConfig, then sets the tapped
            // button to its "od" drawable and every other button to its "old" drawable. A new
            // preset needs a case here, plus one more setBackground line added to every existing
            // case.
            case R.id.old1:
                // A "@" word starts a filter step in the config string parsed by
                // ImageGLSurfaceView. Here "lut" takes an image by file name, so the named file
                // has to be reachable by that name when the filter is built.
                filterConfig = "@adjust lut edgy_amber.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.od1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old2:
                filterConfig = "@adjust lut foggy_night.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.od2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old3:
                filterConfig = "@adjust lut late_sunset.png";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.od3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old4:
                // This whole preset is a single hsv adjust step with six parameters.
                filterConfig = "@adjust hsv -1 -1 -1 -1 -1 -1";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.od4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old5:
                // Filter steps apply left to right, so the colour matrix runs before the curve,
                // and swapping them changes the result. The three matrix rows are identical, so R,
                // G and B come out equal. For example, pixel (100, 200, 50) gives 0.34*100 +
                // 0.48*200 + 0.22*50 = 34 + 96 + 11 = 141 on every channel. The weights add up to
                // 1.04, so the result can run slightly above the input brightness before the curve
                // reshapes it.
                filterConfig = "@colormul mat 0.34 0.48 0.22 0.34 0.48 0.22 0.34 0.48 0.22 @curve R(0, 29)(20, 48)(83, 103)(164, 166)(255, 239)G(0, 30)(30, 61)(66, 94)(151, 160)(255, 241)B(2, 48)(82, 93)(166, 143)(255, 199)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.od5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old6:
                // This uses the same matrix as the preset above, so the two presets differ only in
                // their curve points.
                filterConfig = "@colormul mat 0.34 0.48 0.22 0.34 0.48 0.22 0.34 0.48 0.22 @curve R(0, 0)(9, 10)(47, 38)(87, 69)(114, 92)(134, 116)(175, 167)(218, 218)(255, 255)G(40, 0)(45, 14)(58, 34)(74, 55)(125, 118)(192, 205)(255, 255)B(0, 0)(15, 16)(37, 31)(71, 55)(108, 88)(159, 151)(204, 201)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.od6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old7:
                // Each curve lists (input, output) points per channel on the 0 to 255 scale. The
                // points for each channel are listed in order of rising input.
                filterConfig = "@curve R(81, 3)(161, 129)(232, 253)G(91, 0)(164, 136)(255, 225)B(76, 0)(196, 162)(255, 225)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.od7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old8:
                // Saturation 0 is applied before the curve, so the curve works on a grey image.
                // Because the three channels then get different curves, the tint comes from the
                // curve alone.
                filterConfig = "@adjust saturation 0 @curve R(9, 13)(37, 13)(63, 23)(81, 43)(91, 58)(103, 103)(159, 239)(252, 242)G(3, 20)(29, 20)(56, 19)(77, 37)(107, 108)(126, 184)(137, 217)(150, 248)(182, 284)(255, 255)B(45, 17)(78, 51)(96, 103)(131, 202)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.od8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old9:
                // Here the vignette blend runs first and the curve then applies to the blended
                // result.
                filterConfig = "@vigblend mix 10 10 30 255 91 0 1.0 0.5 0.5 3 @curve R(0, 31)(35, 75)(81, 139)(109, 174)(148, 207)(255, 255)G(0, 24)(59, 88)(105, 146)(130, 171)(145, 187)(180, 214)(255, 255)B(0, 96)(63, 130)(103, 157)(169, 194)(255, 255)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.od9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old10:
                filterConfig = "@adjust saturation 0 @curve R(0, 49)(16, 44)(34, 56)(74, 120)(120, 185)(151, 223)(255, 255)G(0, 46)(34, 73)(85, 129)(111, 164)(138, 192)(170, 215)(255, 255)B(0, 77)(51, 101)(105, 143)(165, 182)(210, 213)(250, 229)";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.od10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.old11));
                break;
            case R.id.old11:
                // This turns the image to grey first, and the level step then remaps that grey
                // range.
                filterConfig = "@adjust saturation 0 @adjust level 0 0.83921 0.8772";
                oldButton1.setBackground(getResources().getDrawable(R.drawable.old1));
                oldButton2.setBackground(getResources().getDrawable(R.drawable.old2));
                oldButton3.setBackground(getResources().getDrawable(R.drawable.old3));
                oldButton4.setBackground(getResources().getDrawable(R.drawable.old4));
                oldButton5.setBackground(getResources().getDrawable(R.drawable.old5));
                oldButton6.setBackground(getResources().getDrawable(R.drawable.old6));
                oldButton7.setBackground(getResources().getDrawable(R.drawable.old7));
                oldButton8.setBackground(getResources().getDrawable(R.drawable.old8));
                oldButton9.setBackground(getResources().getDrawable(R.drawable.old9));
                oldButton10.setBackground(getResources().getDrawable(R.drawable.old10));
                oldButton11.setBackground(getResources().getDrawable(R.drawable.od11));
                break;
            // An unrecognised id leaves both filterConfig and all button backgrounds unchanged.
            // The post below still runs, so it reapplies the previous preset, or passes whatever
            // filterConfig already holds if no preset was ever chosen.
            default:
                break;

        }
        // Posting queues the call on the view's message queue instead of applying the filter
        // inside the click handler. The Runnable reads filterConfig when it runs, not when it is
        // posted, so after quick repeated taps each queued run uses the latest value.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }

}
