package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Lint's WrongConstant check is silenced for the whole class, so no method here gets that check.
 */
@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends AppCompatActivity {
    /**
     * Thumbnails 1 to 15 map one-to-one to the view ids g1 to g15 and to the overlay files
     * back_1.png to back_15.png. All fifteen must be assigned before applygrd runs, because every
     * matched case dereferences each of them.
     */
    Button thumbButton1 ;
    Button thumbButton2 ;
    Button thumbButton3 ;
    Button thumbButton4 ;
    Button thumbButton5 ;
    Button thumbButton6 ;
    Button thumbButton7 ;
    Button thumbButton8 ;
    Button thumbButton9 ;
    Button thumbButton10;
    Button thumbButton11;
    Button thumbButton12;
    Button thumbButton13;
    Button thumbButton14;
    Button thumbButton15;
    /**
     * Not read or written in applygrd.
     */
    Button actionButton;

    // Highlights the chosen gradient thumbnail and applies its blend overlay to the image
    public void applygrd(View view) {
        // The case labels are not in numeric order (g1, g10 to g15, then g2 to g9), but that order
        // has no effect. Every case sets the same fields in the same way, differing only in N.
        switch (view.getId()) {
            // Each case does two things. It picks the overlay whose file number equals the
            // thumbnail number. It then redraws all fifteen thumbnails, giving the chosen one its
            // gN drawable and every other one its gdN drawable. Resetting all fifteen, not just
            // the new choice, is what clears the highlight from the previously chosen thumbnail.
            // As a result, exactly one thumbnail shows gN after any matched click. If you add a
            // sixteenth thumbnail, add it to every case, or its highlight will never be cleared.
            case R.id.g1:
                // The last token, 100, is the same for every overlay. Only the file number changes
                // between cases.
                this.filterConfig = "#unpack @krblend ol back_1.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.g1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            // Same pattern for thumbnail 10: only thumbButton10 receives g10, and all others
            // receive their gd drawable.
            case R.id.g10:
                this.filterConfig = "#unpack @krblend ol back_10.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.g10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g11:
                this.filterConfig = "#unpack @krblend ol back_11.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.g11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g12:
                this.filterConfig = "#unpack @krblend ol back_12.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.g12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g13:
                this.filterConfig = "#unpack @krblend ol back_13.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.g13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g14:
                this.filterConfig = "#unpack @krblend ol back_14.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.g14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g15:
                this.filterConfig = "#unpack @krblend ol back_15.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.g15));
                break;
            // Same pattern for thumbnail 2: only thumbButton2 receives g2.
            case R.id.g2:
                this.filterConfig = "#unpack @krblend ol back_2.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.g2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g3:
                this.filterConfig = "#unpack @krblend ol back_3.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.g3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g4:
                this.filterConfig = "#unpack @krblend ol back_4.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.g4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g5:
                this.filterConfig = "#unpack @krblend ol back_5.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.g5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g6:
                this.filterConfig = "#unpack @krblend ol back_6.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.g6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g7:
                this.filterConfig = "#unpack @krblend ol back_7.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.g7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g8:
                this.filterConfig = "#unpack @krblend ol back_8.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.g8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.gd9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            case R.id.g9:
                this.filterConfig = "#unpack @krblend ol back_9.png 100";
                this.thumbButton1.setBackground(getResources().getDrawable(R.drawable.gd1));
                this.thumbButton2.setBackground(getResources().getDrawable(R.drawable.gd2));
                this.thumbButton3.setBackground(getResources().getDrawable(R.drawable.gd3));
                this.thumbButton4.setBackground(getResources().getDrawable(R.drawable.gd4));
                this.thumbButton5.setBackground(getResources().getDrawable(R.drawable.gd5));
                this.thumbButton6.setBackground(getResources().getDrawable(R.drawable.gd6));
                this.thumbButton7.setBackground(getResources().getDrawable(R.drawable.gd7));
                this.thumbButton8.setBackground(getResources().getDrawable(R.drawable.gd8));
                this.thumbButton9.setBackground(getResources().getDrawable(R.drawable.g9));
                this.thumbButton10.setBackground(getResources().getDrawable(R.drawable.gd10));
                this.thumbButton11.setBackground(getResources().getDrawable(R.drawable.gd11));
                this.thumbButton12.setBackground(getResources().getDrawable(R.drawable.gd12));
                this.thumbButton13.setBackground(getResources().getDrawable(R.drawable.gd13));
                this.thumbButton14.setBackground(getResources().getDrawable(R.drawable.gd14));
                this.thumbButton15.setBackground(getResources().getDrawable(R.drawable.gd15));
                break;
            // For an id not listed here, filterConfig and every thumbnail background stay as they
            // were. The post below still runs and reapplies whatever configuration was last
            // stored.
            default:
                break;
        }
        // setFilterWithConfig is posted to filterView rather than called directly, so it runs
        // later from the view's message queue and not inside this click handler. filterView must
        // already be assigned, or this line throws a NullPointerException.
        this.filterView.post(new Runnable() {
            @Override
            public final void run() {
                // This reads the filterConfig field when the Runnable runs, not when it was
                // posted. If two thumbnails are tapped before the first post runs, both runs apply
                // the later choice.
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }
    /**
     * Holds the last selected overlay configuration. Only applygrd writes it, and the posted
     * Runnable reads it.
     */
    private String filterConfig;
    /**
     * Receives the overlay configuration through setFilterWithConfig. It is only reached through
     * post, never called directly from applygrd.
     */
    ImageGLSurfaceView filterView;
}
