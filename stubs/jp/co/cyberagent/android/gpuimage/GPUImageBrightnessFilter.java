/*
 * Stand-in for GPUImage's brightness filter (an OpenGL shader, not rebuilt here): only the member
 * the app calls. The value is dropped, as the stand-in GPUImage draws nothing.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public void setBrightness(float brightness) {
    }
}
