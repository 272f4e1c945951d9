/*
 * Stand-in for GPUImage's base filter (an OpenGL shader, not rebuilt here): the type the
 * app's filters share.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
