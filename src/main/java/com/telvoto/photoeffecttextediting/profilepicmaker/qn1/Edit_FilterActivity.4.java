package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import org.wysaid.view.ImageGLSurfaceView;

// Holds the bokeh filter buttons and the handler that applies the chosen bokeh overlay
// and highlights the button of the chosen option.
@SuppressLint("WrongConstant")
public class Edit_FilterActivity extends AppCompatActivity {
    /**
     * The filter config lives in a field rather than a local variable because the posted runnable
     * below reads it later. The field also keeps the most recent choice between taps, so a tap on
     * an unrelated view repeats the previous choice instead of clearing it.
     */
    private String filterConfig;
    /**
     * Must be assigned before any button can be tapped. applybok dereferences this view inside the
     * posted runnable, so if it is still null the failure appears later on the main thread, not at
     * the tap.
     */
    ImageGLSurfaceView filterView;
    /**
     * All fifteen buttons must be bound before applybok first runs. Every case calls setBackground
     * on each of them, so a single unbound button makes every tap fail, not only a tap on that
     * button. The numeric suffix of each field has to match both the R.id.bN it is compared
     * against and the bokeh_N.png its case selects. Otherwise the highlight lands on a different
     * button from the one that chose the overlay.
     */
    Button bokehButton1, bokehButton2, bokehButton3, bokehButton4, bokehButton5,
            bokehButton6, bokehButton7, bokehButton8, bokehButton9, bokehButton10,
            bokehButton11, bokehButton12, bokehButton13, bokehButton14, bokehButton15;
    /**
     * Click handler for the fifteen bokeh buttons. The public void signature taking a single View
     * fits a handler wired through android:onClick in a layout. The switch keys only on the
     * clicked view's id, so button R.id.bN selects overlay bokeh_N.png for every N from 1 to 15.
     * Every branch writes the backgrounds of all fifteen buttons, not just the pair that changed.
     * This makes exactly one button show its highlighted drawable after any matching tap, whatever
     * the earlier selection was. The rule holds only while every case keeps setting all fifteen,
     * so adding a sixteenth option means adding a line to every existing case as well as a new
     * case.
     */
    public void applybok(View view) {
        switch (view.getId()) {
            case R.id.b1:
                // Config in the filter-rule syntax that setFilterWithConfig accepts. It blends the
                // named bundled bokeh texture over the image with the ol mode; the trailing 100 is
                // the blend amount. Only the texture file name differs between cases, so for
                // example button b7 yields "#unpack @krblend ol bokeh_7.png 100".
                filterConfig = "#unpack @krblend ol bokeh_1.png 100";
                // The selected button gets its "bok" drawable and every other button gets its "bk"
                // drawable. The idle names are not uniform: buttons 1 and 2 use bk1 and bk2, while
                // buttons 3 to 15 use a zero-padded form such as bk03 or bk015. Copying a line
                // from one position to another therefore needs the name adjusted by hand.
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bok1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b2:
                // Same overlay rule as the first case with the texture index changed to 2. The
                // index in the file name, the R.id in the case label and the highlighted button
                // must all stay equal.
                filterConfig = "#unpack @krblend ol bokeh_2.png 100";
                // Button 1 returns to its idle drawable here. Each case undoes whatever highlight
                // an earlier tap left, because the selected button is not tracked anywhere else.
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                // Only this line differs from the idle pattern in this case. Each later case moves
                // the single "bok" drawable to its own button and leaves the other fourteen on
                // their "bk" drawables.
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bok2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b3:
                filterConfig = "#unpack @krblend ol bokeh_3.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bok3));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b4:
                filterConfig = "#unpack @krblend ol bokeh_4.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bok4));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b5:
                filterConfig = "#unpack @krblend ol bokeh_5.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bok5));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b6:
                filterConfig = "#unpack @krblend ol bokeh_6.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bok6));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b7:
                filterConfig = "#unpack @krblend ol bokeh_7.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bok7));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b8:
                filterConfig = "#unpack @krblend ol bokeh_8.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bok8));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b9:
                filterConfig = "#unpack @krblend ol bokeh_9.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bok9));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b10:
                // From 10 upward the index has two digits in the texture name, bokeh_10.png, with
                // no padding. The idle drawable names for these buttons do carry a leading zero,
                // for example bk010.
                filterConfig = "#unpack @krblend ol bokeh_10.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                // The highlight name for two-digit buttons has no padding, bok10, unlike the idle
                // name bk010 used in every other case.
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bok10));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b11:
                filterConfig = "#unpack @krblend ol bokeh_11.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bok11));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b12:
                filterConfig = "#unpack @krblend ol bokeh_12.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bok12));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b13:
                filterConfig = "#unpack @krblend ol bokeh_13.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bok13));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b14:
                filterConfig = "#unpack @krblend ol bokeh_14.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bok14));
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bk015));
                break;
            case R.id.b15:
                // Last option. There is no default branch, so any id outside b1 to b15 skips every
                // background change and leaves filterConfig unchanged before the post below.
                filterConfig = "#unpack @krblend ol bokeh_15.png 100";
                bokehButton1.setBackground(getResources().getDrawable(R.drawable.bk1));
                bokehButton2.setBackground(getResources().getDrawable(R.drawable.bk2));
                bokehButton3.setBackground(getResources().getDrawable(R.drawable.bk03));
                bokehButton4.setBackground(getResources().getDrawable(R.drawable.bk04));
                bokehButton5.setBackground(getResources().getDrawable(R.drawable.bk05));
                bokehButton6.setBackground(getResources().getDrawable(R.drawable.bk06));
                bokehButton7.setBackground(getResources().getDrawable(R.drawable.bk07));
                bokehButton8.setBackground(getResources().getDrawable(R.drawable.bk08));
                bokehButton9.setBackground(getResources().getDrawable(R.drawable.bk09));
                bokehButton10.setBackground(getResources().getDrawable(R.drawable.bk010));
                bokehButton11.setBackground(getResources().getDrawable(R.drawable.bk011));
                bokehButton12.setBackground(getResources().getDrawable(R.drawable.bk012));
                bokehButton13.setBackground(getResources().getDrawable(R.drawable.bk013));
                bokehButton14.setBackground(getResources().getDrawable(R.drawable.bk014));
                // Button 15 is highlighted here; buttons 1 to 14 were each set back to their idle
                // drawables above.
                bokehButton15.setBackground(getResources().getDrawable(R.drawable.bok15));
                break;
        }

        // Applying the filter is posted to the view's message queue rather than called inline, so
        // it runs after applybok returns and after the fifteen background changes above. The
        // runnable does not capture the string; it reads the filterConfig field when it runs. If
        // two taps are queued before the first runnable runs, both runnables apply whichever
        // config was assigned last, so the view ends up on the latest choice rather than
        // flickering through the earlier one.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                // The field is read here, not when the runnable was created. If applybok was
                // called for a view whose id matches none of the fifteen cases, no case assigns
                // filterConfig, and this line reapplies whatever value it already held. Before any
                // matching tap, that value is the field's default, null.
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }
}
