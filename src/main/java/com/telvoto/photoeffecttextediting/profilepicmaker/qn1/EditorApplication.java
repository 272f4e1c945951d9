/*
 * Application subclass exposing one static, process-wide editImage reference.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.app.Application;

public final class EditorApplication extends Application{
	public static Edit_Imageffect editImage;
}
