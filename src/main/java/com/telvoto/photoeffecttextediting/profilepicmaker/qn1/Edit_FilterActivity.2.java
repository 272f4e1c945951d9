package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * WrongConstant lint warnings are suppressed for the whole class, so misused int constants in this
 * activity are not flagged at build time.
 */
@SuppressLint({"WrongConstant"})
public class Edit_FilterActivity extends AppCompatActivity  {
    // Target of every filter change; it is only touched from a Runnable posted to it, so the
    // filter is set from the view's own queue rather than inside the click callback.
    ImageGLSurfaceView filterView;
    // Last chosen filter config string, shared between the click handler and the posted Runnable.
    // It stays null until a known button has been tapped.
    private String filterConfig;

    // Stays unused by the shown code.
    Button actionButton;
    // The 23 filter selector buttons. Button N maps to id back N, to the highlight drawable dN (c1
    // for button 1) and to the plain drawable eN, so adding a button means adding it to every case
    // below.
    Button back1,back2,back3,back4,back5,back6,back7,back8,back9,back10,back11,back12,back13,back14,back15,back16,back17,back18,back19,back20,back21,back22,back23;
    // Click handler for all 23 selector buttons. It records the filter config for the tapped
    // button, redraws every button so exactly one shows its highlighted background, then asks the
    // GL view to apply the config. All 23 fields must already be bound, or the first setBackground
    // on a null field throws.
    public void applyfilter(View v) {
        // Dispatch is by view id, so the same handler can be wired to each button in the layout.
        // An id matching no case leaves filterConfig as it was, and the old filter (or null before
        // any pick) is sent to the view again.
        int id = v.getId();
        switch (id)
        {
            // Each case follows the same pattern: set the config, give the tapped button its
            // highlighted drawable, and reset the other 22 to their plain drawables. Each button
            // is set once per case, so the order of the calls does not matter.
            case R.id.back1:
                filterConfig = "@adjust lut cube_1.png";
                // This call gives the tapped button its highlighted look. Every other case resets
                // this button to e1, which keeps only one button highlighted at a time.
                back1.setBackground(getResources().getDrawable(R.drawable.c1));
                // Every button other than the tapped one is reset explicitly, because the handler
                // does not remember which button was highlighted before.
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                // Without this break, execution would fall into the next case and overwrite both
                // the config and the highlight.
                break;
            // Same pattern as back1: config cube_2, highlight d2, plain drawables for the rest.
            case R.id.back2:
                filterConfig = "@adjust lut cube_2.png";
                back2.setBackground(getResources().getDrawable(R.drawable.d2));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back3:
                filterConfig = "@adjust lut cube_3.png";
                back3.setBackground(getResources().getDrawable(R.drawable.d3));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back4:
                filterConfig = "@adjust lut cube_4.png";
                back4.setBackground(getResources().getDrawable(R.drawable.d4));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            // Same pattern: highlight d5, plain drawables for the rest. The config string is set
            // on the next line.
            case R.id.back5:
                filterConfig = "@adjust lut cube_1.png";
                back5.setBackground(getResources().getDrawable(R.drawable.d5));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                // The next case label shares this line with the break. The break still ends the
                // case before it.
                break;     case R.id.back6:
                filterConfig = "@adjust lut cube_6.png";
                back6.setBackground(getResources().getDrawable(R.drawable.d6));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;    case R.id.back7:
                filterConfig = "@adjust lut cube_7.png";
                back7.setBackground(getResources().getDrawable(R.drawable.d7));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back8:
                filterConfig = "@adjust lut cube_8.png";
                back8.setBackground(getResources().getDrawable(R.drawable.d8));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;  case R.id.back9:
                filterConfig = "@adjust lut cube_9.png";
                back9.setBackground(getResources().getDrawable(R.drawable.d9));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            // Ids from back10 upward follow the same scheme: file cube_N.png, highlight dN, and
            // plain eN for every other button.
            case R.id.back10:
                filterConfig = "@adjust lut cube_10.png";
                back10.setBackground(getResources().getDrawable(R.drawable.d10));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back11:
                filterConfig = "@adjust lut cube_11.png";
                back11.setBackground(getResources().getDrawable(R.drawable.d11));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back12:
                filterConfig = "@adjust lut cube_12.png";
                back12.setBackground(getResources().getDrawable(R.drawable.d12));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back13:
                filterConfig = "@adjust lut cube_13.png";
                back13.setBackground(getResources().getDrawable(R.drawable.d13));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back14:
                filterConfig = "@adjust lut cube_14.png";
                back14.setBackground(getResources().getDrawable(R.drawable.d14));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back15:
                filterConfig = "@adjust lut cube_15.png";
                back15.setBackground(getResources().getDrawable(R.drawable.d15));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back16:
                filterConfig = "@adjust lut cube_16.png";
                back16.setBackground(getResources().getDrawable(R.drawable.d16));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back17:
                filterConfig = "@adjust lut cube_17.png";
                back17.setBackground(getResources().getDrawable(R.drawable.d17));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back18:
                filterConfig = "@adjust lut cube_18.png";
                back18.setBackground(getResources().getDrawable(R.drawable.d18));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back19:
                filterConfig = "@adjust lut cube_19.png";
                back19.setBackground(getResources().getDrawable(R.drawable.d19));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back20:
                filterConfig = "@adjust lut cube_20.png";
                back20.setBackground(getResources().getDrawable(R.drawable.d20));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back21:
                filterConfig = "@adjust lut cube_21.png";
                back21.setBackground(getResources().getDrawable(R.drawable.d21));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            case R.id.back22:
                filterConfig = "@adjust lut cube_22.png";
                back22.setBackground(getResources().getDrawable(R.drawable.d22));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));
                back23.setBackground(getResources().getDrawable(R.drawable.e23));

                break;
            // Last button. The upper bound of 23 is fixed by the declared fields and the drawable
            // names, not by any loop.
            case R.id.back23:
                filterConfig = "@adjust lut cube_23.png";
                back23.setBackground(getResources().getDrawable(R.drawable.d23));
                back2.setBackground(getResources().getDrawable(R.drawable.e2));
                back3.setBackground(getResources().getDrawable(R.drawable.e3));
                back4.setBackground(getResources().getDrawable(R.drawable.e4));
                back5.setBackground(getResources().getDrawable(R.drawable.e5));
                back6.setBackground(getResources().getDrawable(R.drawable.e6));
                back7.setBackground(getResources().getDrawable(R.drawable.e7));
                back8.setBackground(getResources().getDrawable(R.drawable.e8));
                back9.setBackground(getResources().getDrawable(R.drawable.e9));
                back10.setBackground(getResources().getDrawable(R.drawable.e10));
                back11.setBackground(getResources().getDrawable(R.drawable.e11));
                back12.setBackground(getResources().getDrawable(R.drawable.e12));
                back13.setBackground(getResources().getDrawable(R.drawable.e13));
                back14.setBackground(getResources().getDrawable(R.drawable.e14));
                back15.setBackground(getResources().getDrawable(R.drawable.e15));
                back16.setBackground(getResources().getDrawable(R.drawable.e16));
                back17.setBackground(getResources().getDrawable(R.drawable.e17));
                back18.setBackground(getResources().getDrawable(R.drawable.e18));
                back19.setBackground(getResources().getDrawable(R.drawable.e19));
                back20.setBackground(getResources().getDrawable(R.drawable.e20));
                back21.setBackground(getResources().getDrawable(R.drawable.e21));
                back22.setBackground(getResources().getDrawable(R.drawable.e22));
                back1.setBackground(getResources().getDrawable(R.drawable.e1));

                break;
        }

        // The filter is applied through post, so it runs later on the view's message queue instead
        // of inside the click callback.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                // The field is read when the Runnable runs, not when it is posted. If several taps
                // arrive before the queue drains, each posted run applies the latest selection.
                filterView.setFilterWithConfig(filterConfig);
            }
        });
    }
}
