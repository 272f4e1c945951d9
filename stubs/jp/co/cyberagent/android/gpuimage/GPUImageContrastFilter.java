/*
 * Stand-in for GPUImage's contrast filter (an OpenGL shader, not rebuilt here): only the member
 * the app calls. The value is dropped, as the stand-in GPUImage draws nothing.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    public void setContrast(float contrast) {
    }
}
